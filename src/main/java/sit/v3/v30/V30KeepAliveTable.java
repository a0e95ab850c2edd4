/*
 * Holds keep-alive settings as a use flag, a count and an interval; every field is a short, so the
 * shallow copy from super.clone is already complete.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(Keep-Alive).
 */
public class V30KeepAliveTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * KeepAliveを行うか
   */
  public short	mUse;
  /**
   * 回数
   */
  public short	mCount;
  /**
   * 間隔
   */
  public short	mInterval;

  public Object clone() throws CloneNotSupportedException
  {
    V30KeepAliveTable	clone = (V30KeepAliveTable)super.clone();
    
    return clone;
  }
}
