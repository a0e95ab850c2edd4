/*
 * Holds the AT command strings for initialisation, line setup, answering, hangup and a user
 * extension, and clone returns a copy with fresh objects for all five strings.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(ATｺﾏﾝﾄﾞ).
 */
public class V30AtCommandTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 初期化
   */
  public String mInit = null;
  /**
   * 回線初期設定
   */
  public String mSettings = null;
  /**
   * 着信
   */
  public String mAnswer = null;
  /**
   * 切断
   */
  public String mHangup = null;
  /**
   * 拡張ｺﾏﾝﾄﾞ
   */
  public String mUserInit = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30AtCommandTable	clone = (V30AtCommandTable)super.clone();
    // All five strings must be non-null before cloning, because new String throws
    // NullPointerException when given null.
    clone.mInit 		= new String(mInit);
    clone.mSettings 	= new String(mSettings);
    clone.mAnswer 		= new String(mAnswer);
    clone.mHangup 		= new String(mHangup);
    clone.mUserInit	= new String(mUserInit);

    return clone;
  }
}
