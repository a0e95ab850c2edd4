/*
 * Holds one user's e-mail sharing settings as an Account32Table, a flag for receiving unrouted
 * mail and an entry number, and clone copies the account as well.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.Account32Table;
import sit.v3.NwgDefine;

/**
 * 構造体(E-mail共有(ﾕｰｻﾞ別)).
 */
public class V30EmailSharingUserTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * The account is created with the object and is the only field that needs a deep copy; the two
   * bytes are copied by super.clone.
   */
  public Account32Table mAccount = new Account32Table();
  /**
   * 未ﾙｰﾃｨﾝｸﾞﾒｰﾙ受信
   */
  public byte mReceiveUnroutedMailFlag;
  /**
   * ｴﾝﾄﾘｰ番号
   */
  public byte mEntryNumber;

  public Object clone() throws CloneNotSupportedException
  {
    V30EmailSharingUserTable	clone = (V30EmailSharingUserTable)super.clone();

    clone.mAccount = (Account32Table)mAccount.clone();

    return clone;
  }
}
