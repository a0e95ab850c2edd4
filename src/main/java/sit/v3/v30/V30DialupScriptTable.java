/*
 * Holds a dial-up script as raw bytes together with a use flag and a timeout, and clone returns a
 * copy with its own byte array.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(ﾀﾞｲｱﾙｱｯﾌﾟｽｸﾘﾌﾟﾄ).
 */
public class V30DialupScriptTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short 	mUse;
  /**
   * ﾀｲﾑｱｳﾄ
   */
  public short 	mTimeOut;
  /**
   * ｽｸﾘﾌﾟﾄ
   */
  public byte[] mScripts = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30DialupScriptTable	clone = (V30DialupScriptTable)super.clone();
    // Array clone gives an independent byte array of the same length; mScripts must be set first,
    // because calling clone on a null array throws NullPointerException.
    clone.mScripts = (byte[])mScripts.clone();

    return clone;
  }
}
