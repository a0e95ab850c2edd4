/*
 * Holds the e-mail sharing settings: a use flag, a ServerNameTable, an Account64Table, an entry
 * count and a fixed array of eight per-user tables. The constructor fills every slot, and clone
 * copies the two nested tables and each user entry, so the copy shares no mutable parts with the
 * source.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.Account64Table;
import sit.v3.EmailSharingUserTable;
import sit.v3.NwgDefine;
import sit.v3.ServerNameTable;

/**
 * 構造体(E-mail共有).
 */
public class V30EmailSharingTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short mUse;
  /**
   * The server name settings are created with the object and cloned separately in clone.
   */
  public ServerNameTable mServerNameTable = new ServerNameTable();
  /**
   * The account held in mPop3 is created with the object and is deep-copied through its own clone
   * method.
   */
  public Account64Table mPop3 = new Account64Table();
  /**
   * ｴﾝﾄﾘｰ数
   */
  public short mEntryCount;
  /**
   * ﾕｰｻﾞ別設定
   */
  public EmailSharingUserTable mUser[] = new EmailSharingUserTable[8];

  public V30EmailSharingTable()
  {
    // All eight user slots are filled when the object is created, so clone can copy them without
    // null checks whatever mEntryCount says.
    for( int i = 0 ; i < 8 ; ++i ){
      mUser[i] = new EmailSharingUserTable();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30EmailSharingTable	clone = (V30EmailSharingTable)super.clone();

    clone.mServerNameTable	= (ServerNameTable)mServerNameTable.clone();
    clone.mPop3	= (Account64Table)mPop3.clone();
    // A new array keeps the clone's users separate from the source's users.
    clone.mUser = new EmailSharingUserTable[8];
    for( int i = 0 ; i < 8 ; ++i ){
      clone.mUser[i] = (EmailSharingUserTable)mUser[i].clone();
    }

    return clone;
  }
}
