package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(接続応答文字列).
 */
public class V30ConnectResponseTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 接続応答文字列.
   */
  public String mResponse = null;
  /**
   * 接続速度
   */
  public int mSpeed;

  /**
   * Holds a connect response string and the connection speed that goes with it; clone returns a
   * copy with its own string object.
   */
  public Object clone() throws CloneNotSupportedException
  {
    V30ConnectResponseTable	clone = (V30ConnectResponseTable)super.clone();
    // mResponse must be set before cloning, because new String throws NullPointerException when
    // given null.
    clone.mResponse = new String(mResponse);

    return clone;
  }
}
