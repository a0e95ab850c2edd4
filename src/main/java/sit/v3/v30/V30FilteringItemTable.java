/*
 * Holds one IP filtering entry: a mode, an entry number, input and output port flags, a protocol
 * number, TCP flags with their mask, a check mode, source and destination addresses with their
 * masks, and source and destination port ranges. clone copies the four address fields through
 * InetAddressEx.clone and leaves the primitive fields to super.clone.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(項目).
 */
public class V30FilteringItemTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * ﾓｰﾄﾞ
   */
  public byte mMode;
  /**
   * ｴﾝﾄﾘｰ番号
   */
  public byte mEntryNumber;
  /**
   * 入力ﾎﾟｰﾄ
   */
  public byte mInputPortFlag;
  /**
   * 出力ﾎﾟｰﾄ
   */
  public byte mOutputPortFlag;
  /**
   * ﾌﾟﾛﾄｺﾙ
   */
  public byte mProtocolNumber;
  /**
   * TCPﾌﾗｸﾞ
   */
  public byte mTcpFlags;
  /**
   * TCPﾌﾗｸﾞﾏｽｸ
   */
  public byte mTcpFlagsMask;
  /**
   * ﾁｪｯｸﾓｰﾄﾞ
   */
  public byte mCheckMode;
  /**
   * 送信元IPｱﾄﾞﾚｽ
   */
  public InetAddress	mSourceIpAddress = null;
  /**
   * 送信元ｻﾌﾞﾈｯﾄﾏｽｸ
   */
  public InetAddress	mSourceSubnetMask = null;
  /**
   * 宛先IPｱﾄﾞﾚｽ
   */
  public InetAddress	mDestinationIpAddress = null;
  /**
   * 宛先ｻﾌﾞﾈｯﾄﾏｽｸ
   */
  public InetAddress	mDestinationSubnetMask = null;
  /**
   * 始点送信元ﾎﾟｰﾄ番号
   */
  public short	mStartSourcePortNumber;
  /**
   * 終点送信元ﾎﾟｰﾄ番号
   */
  public short	mEndSourcePortNumber;
  /**
   * 始点宛先ﾎﾟｰﾄ番号
   */
  public short	mStartDestinationPortNumber;
  /**
   * 終点宛先ﾎﾟｰﾄ番号
   */
  public short	mEndDestinationPortNumber;

  /**
   * The byte and short fields are already copied by super.clone; only the four InetAddress
   * references need separate copies.
   */
  public Object clone() throws CloneNotSupportedException
  {
    V30FilteringItemTable	clone = (V30FilteringItemTable)super.clone();

    // A short holds values only from -32768 to 32767, so if a port number is stored as its 16-bit
    // pattern, a port above 32767 reads back as negative, for example 65535 as -1.
    clone.mSourceIpAddress		= InetAddressEx.clone(mSourceIpAddress);
    clone.mSourceSubnetMask		= InetAddressEx.clone(mSourceSubnetMask);
    clone.mDestinationIpAddress		= InetAddressEx.clone(mDestinationIpAddress);
    clone.mDestinationSubnetMask		= InetAddressEx.clone(mDestinationSubnetMask);

    return clone;
  }
}
