package util.nwg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;

import system.v30.V30SystemProperty;

import util.com.ByteArray;
import util.com.LEDataInputStream;
import util.com.LEDataOutputStream;

/** <P>REVISIONUP(0x4600)コマンドを送信するクラス。</P>
 *  Request data: server address, write pointer (int), 1024 bytes of data.
 * @see util.nwg.NwgDatagram
 */
public final class NwgDatagramRevisionUp
   extends NwgDatagram {
  /***** private constant definition *****/
  // bit definition for command
  private static final short CREAR_BIT = 0x10;
  private static final short WRITE_BIT = 0x20;

  // offset array for firmware sections (column 0: mRomSize 1, column 1: otherwise)
  private final static int [][] mOffset = {
    {0x00000, 0x40000}, {0x08000, 0x48000}, {0x10000, 0x50000}, {0x18000, 0x58000},
    {0x20000, 0x60000}, {0x28000, 0x68000}, {       0x0,      0x0}, {0x00000, 0x08000},
    {0x00000, 0x10000}, {0x00000, 0x18000}, {0x00000, 0x20000}, {0x00000, 0x28000},
    {0x00000, 0x30000}, {0x00000, 0x38000},
  };

  /***** private member variables *****/
  /** 送信するbootloaderデータ。 */
  private byte []     mBl;
  /** 送信するfirmwareデータ。 */
  private byte []     mFw;
  /** 送信するserial infoデータ。 */
  private byte []     mSi;

  /***** member methods *****/
  /**
   * <P>コンストラクター。</P>
   *
   */
  public NwgDatagramRevisionUp( ) {
    // The low six bits start at zero. makeData rewrites them for every block.
    mCommand = (short)0x4600;
  }


  /**
   * <P>送る情報のセット。</P>
   * @param info ルータ情報。
   * @param bl bootloaderデータ。
   * @param fw firmwareデータ。
   * @param si serial infoデータ。
   * @see util.nwg.NwgInfo
   */
  public void makeRequest( NwgInfo info, byte [] bl, byte [] fw, byte [] si ) {
    super.makeRequest( info );
    // bootloader, firmware and serial-info data.
    mBl = bl;
    mFw = fw;
    mSi = si;
  }

  /**
   * <P>revisionup成功か否か。</P>
   * @return true:成功、false:失敗。
   */
  public boolean isSuccess( ) {
    return super.isSuccess();
  }
  /**
   * <P>要求パケットの取得。</P>
   * @param nBlock block number.
   * @return request packet, or null for an invalid block number.
   */
  public byte [] getRequest( int nBlock ) {
    // without bootloader data, start from the firmware blocks.
    if ( null == mBl ) {
      // Without bootloader data, the caller's block 0 becomes firmware block 0x20, so the
      // bootloader range is never sent.
      nBlock += 0x20;
    }
    // This check runs after the shift above. With ROM size 1 only firmware blocks 0x20-0xdf are
    // sent, and later numbers jump to serial info: 0xe0 becomes 0x1e0. Anything past 0x1ff gives
    // null.
    if ( ( 1 == mRomSize ) && ( 0xe0 <= nBlock ) ) {
      nBlock += 0x100;
    }

    // make a data and get a binary format. 
    byte []  aUdpData = makeData( nBlock );
    // makeData rewrites the low bits of mCommand for this block, so it has to run before
    // makeHeader.
    if ( null == aUdpData ) return null;

    // response.
    return makeHeader( aUdpData );
  }

  /**
   * <P>パケットの結果分析。</P>
   * @param oPacket 受信した Datagram パケット。
   * @param nPacket 試行回数。
   * @return true:成功、false:失敗。
   */
  public boolean analyzeResponse( DatagramPacket oPacket, int nPacket ) {
    // Cleared first, so a rejected or short reply never leaves an earlier success standing.
    mResult = false;

    // before analyze, check.
    byte [] aBinary = null;
    try {
      aBinary = ByteArray.subByteArray( oPacket.getData(), 0, oPacket.getLength() );
      LEDataInputStream oIn = new LEDataInputStream( new ByteArrayInputStream( aBinary ) );
      byte [] aHeader = new byte[ 16 ];
      // A reply shorter than 16 bytes throws here and is treated as a failure.
      oIn.readFully( aHeader );

      // check headers.
      if ( false == checkResponseHeader( aHeader, (short) oIn.available() ) ) {
        V30SystemProperty.println( 2, "   NG!!" );
        return false;
      }

      // check ip address.
      if ( false == oIn.readInetAddress( ).equals( mSndIpAddress ) ) {
        V30SystemProperty.println( 2, "   NG!!" );
        return false;
      }

      // A status of 0 is the only success value.
      if ( 0 == oIn.readShort( ) ) {
        // ok!!
        V30SystemProperty.println( 2, "   OK!!" );
        mResult = true;
      } else {
        V30SystemProperty.println( 2, "   NG!!" );
        mResult = false;
      }
    } catch ( IOException o ) {
      V30SystemProperty.println( 2, "   NG!!" );
      return false;
    }

    // valid data.
    return mResult;
  }

  /**
   * <P>データの生成。</P>
   * @param nBlock block number.
   * @return data.
   */
  private byte [] makeData( int nBlock ) {
    byte [] aData = null;
    int     nOffset = 0;
    int     nWptr = 0;
    if ( ( 0 <= nBlock ) && ( nBlock <= 0x1f ) ) {
      /** bootloader (to rom). */
      nWptr = nBlock % 32;
      aData = mBl;
      nOffset = nBlock * 1024;
      nWptr   = nWptr * 1024;
      // Middle blocks of a 32-block group send plain 0x4600. The first block adds the clear bit.
      // The last adds the write bit plus area 7, giving 0x4627.
      mCommand &= ~0x3f;
      if ( 0 == ( nBlock % 32 ) ) {
        mCommand |= ( CREAR_BIT | 0x0 );
      } else if ( 31 == ( nBlock % 32 ) ) {
        mCommand |= ( WRITE_BIT | 0x7 );
      }
    } else if ( ( 0x20 <= nBlock ) && ( nBlock <= 0x1df ) ) {
      /** firmware (to flash). */
      int nIndex = nBlock - 0x20;
      nWptr = ( nIndex % 32 ) * 1024;
      aData = mFw;
      // section of 32 blocks.
      int nSection = nIndex / 32;
      if ( 1 == mRomSize ) {
        // Example: block 0x45 gives index 0x25, section 1 and wptr 0x1400. The offset is 0x9400
        // for ROM size 1 and 0x49400 otherwise.
        nOffset = mOffset[nSection][0] + nWptr;
      } else {
        nOffset = mOffset[nSection][1] + nWptr;
      }
      // set Cmd field.
      if ( ( 0xc0 <= nIndex )
        && ( nIndex <= 0x1bf ) ) {
        // Sections 6-13 are sent as 8-15, which keeps them clear of 6 (serial info) and 7
        // (bootloader). Example: the last firmware block of section 6 sends 0x4628.
        nSection += 0x2;
      }
      mCommand &= ~0x3f;
      if ( 0 == ( nIndex % 32 ) ) {
        mCommand |= CREAR_BIT;
      } else if ( 31 == ( nIndex % 32 ) ) {
        mCommand |= ( WRITE_BIT | nSection );
      }
    } else if ( ( 0x1e0 <= nBlock ) && ( nBlock <= 0x1ff ) ) {
      /** serial info. (to flash). */
      nWptr = ( nBlock - 0x1e0 ) % 32;
      aData = mSi;
      nOffset = nWptr * 1024;
      nWptr = nWptr * 1024;
      mCommand &= ~0x3f;
      if ( 0 == ( ( nBlock - 0x1e0 ) % 32 ) ) {
        mCommand |= CREAR_BIT;
      } else if ( 31 == ( ( nBlock - 0x1e0 ) % 32 ) ) {
        mCommand |= ( WRITE_BIT | 0x6 );
      }
    } else {
      // error.
      return null;
    }
V30SystemProperty.print(2, "Cmd : " + Integer.toHexString( mCommand ) + ", ");
V30SystemProperty.print(2, "Off : " + Integer.toHexString( nOffset ) + ", ");
V30SystemProperty.print(2, "Wptr : " + Integer.toHexString( nWptr ) );
    ByteArrayOutputStream oOut = new ByteArrayOutputStream( );
    LEDataOutputStream oDout = new LEDataOutputStream( oOut );

    // The payload is the address, then wptr (0 to 0x7c00), then 1024 bytes from nOffset. The
    // source array must hold at least nOffset + 1024 bytes.
    try {
      // ip address.
      oDout.writeInetAddress( mSndIpAddress );

      // wptr.
      oDout.writeInt( nWptr );

      // add byte data.
      oDout.write( aData, nOffset, 1024 );
    } catch ( IOException o ) {
      return null;
    }

    // return data.
    return oOut.toByteArray( );
  }

}
