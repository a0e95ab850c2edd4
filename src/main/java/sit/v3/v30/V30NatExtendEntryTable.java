/*
 * Holds one extended NAT entry: a private IP address, a start and end global port, a protocol
 * number and an entry number. clone copies the address through InetAddressEx.clone.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(NAT変換 拡張設定 ｴﾝﾄﾘｰ).
 */
public class V30NatExtendEntryTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 私用IPｱﾄﾞﾚｽ
   */
  public InetAddress	mPrivateIpAddress = null;
  /**
   * 配信始点ﾎﾟｰﾄ番号
   */
  public short	mStartGlobalPortNumber;
  /**
   * 配信終点ﾎﾟｰﾄ番号
   */
  public short	mEndGlobalPortNumber;
  /**
   * 私用ﾌﾟﾛﾄｺﾙ種別
   */
  public byte		mProtocolNumber;
  /**
   * ｴﾝﾄﾘｰ番号
   */
  public byte		mEntryNumber;

  public Object clone() throws CloneNotSupportedException
  {
    // Apart from the address, every field is a short or a byte and is already copied by
    // super.clone.
    V30NatExtendEntryTable	clone = (V30NatExtendEntryTable)super.clone();

    // How a null private address is handled depends on InetAddressEx.clone, since the field starts
    // as null.
    clone.mPrivateIpAddress		= InetAddressEx.clone(mPrivateIpAddress);

    return clone;
  }
}
