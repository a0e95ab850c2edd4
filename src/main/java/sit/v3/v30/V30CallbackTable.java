/*
 * Holds callback settings as a use flag, a flag byte, an address type and a dial number, and clone
 * returns a copy with its own string for the number.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(ｺｰﾙﾊﾞｯｸ).
 */
public class V30CallbackTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short mUse;
  /**
   * ﾌﾗｸﾞ
   */
  public byte	mFlag;
  /**
   * ｱﾄﾞﾚｽ種別
   */
  public byte	mAddressType;
  /**
   * 電話番号
   */
  public String mDialNumber = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30CallbackTable	clone = (V30CallbackTable)super.clone();

    // mDialNumber must be set before cloning, because new String throws NullPointerException when
    // given null.
    clone.mDialNumber = new String(mDialNumber);

    return clone;
  }
}
