/*
 * Holds one account as an ID and a password, each paired with a byte-sized length field, and clone
 * returns a copy with its own string objects.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 16byte 構造体(アカウント).
 */
public class V30Account16Table implements NwgDefine,Cloneable,Serializable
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
    V30Account16Table	clone = (V30Account16Table)super.clone();
    // Both strings must be set before cloning, because new String throws NullPointerException when
    // given null.
    clone.mId = new String(mId);
    clone.mPassword = new String(mPassword);

    return clone;
  }
}
