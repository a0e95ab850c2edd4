/*
 * Holds two short flags that stop PAP and CHAP authentication requests from being issued; every
 * field is primitive, so the shallow copy from super.clone is already complete.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 構造体(認証ﾌﾟﾛﾄｺﾙ).
 */
public class V30AuthenticationTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * PAPによる認証の発行抑止
   */
  public short	mInhibitPapRequest;
  /**
   * CHAPによる認証の発行抑止
   */
  public short	mInhibitChapRequest;

  public Object clone() throws CloneNotSupportedException
  {
    V30AuthenticationTable	clone = (V30AuthenticationTable)super.clone();
    
    return clone;
  }
}
