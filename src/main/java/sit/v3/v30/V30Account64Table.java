/*
 * Holds one account as an ID and a password, each paired with a byte-sized length field, and clone
 * returns a copy with both strings passed through StringEx.clone.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

import util.com.StringEx;

/**
 * 64byte 構造体(アカウント).
 */
public class V30Account64Table implements NwgDefine,Cloneable,Serializable
{
  /**
   * ID 文字列長(ワード), バイトサイズ
   */
  public byte	mIdLength;
  /**
   * ID
   */
  public String mId = null;
  /**
   * パスワード, バイトサイズ
   */
  public byte	mPasswordLength;
  /**
   * パスワード
   */
  public String mPassword = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30Account64Table	clone = (V30Account64Table)super.clone();
    // The strings are copied by StringEx.clone rather than by new String, so how a null ID or
    // password is handled here depends on that helper.
    clone.mId = StringEx.clone(mId);
    clone.mPassword = StringEx.clone(mPassword);
    
    return clone;
  }
}
