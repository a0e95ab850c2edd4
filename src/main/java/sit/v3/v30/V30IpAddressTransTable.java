/*
 * Holds IP address translation settings as a mode and a keep time; every field is primitive, so
 * the shallow copy from super.clone is already complete.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(IPｱﾄﾞﾚｽ変換)
 */
public class V30IpAddressTransTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * ﾓｰﾄﾞ
   */
  public short mMode;
  /**
   * 保持時間
   */
  public int	 mKeepTime;

  public Object clone() throws CloneNotSupportedException
  {
    V30IpAddressTransTable	clone = (V30IpAddressTransTable)super.clone();
    
    return clone;
  }
}
