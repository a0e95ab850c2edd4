/*
 * Manages the current device held in the inherited mTarget for V3.2. It converts or parses that
 * device's SIT into the V34 format, and its getters throw nINVALID_CURRENT_NWG when no device is
 * selected. revisionup runs SNAP firmware updates one at a time per IP address through the
 * inherited mRevisionUpIp list. It builds an image from SI code, SIT and firmware code, writes it
 * with changefw and then reboots, while non-SNAP devices use the parent update path.
 */
package util.nwg.v32;

import sit.v3.AdjustSIT;
import sit.v3.BintoSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;
import sit.v3.v34.V34SITtoBin;

import system.v30.V30SystemProperty;
import system.v32.V32SystemProperty;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.V3Nwg;
import util.nwg.v31.V31NwgManager;

/**
 * V32NwgManager
 *
 *	Nwgを管理するクラス
 *
 */
public class V32NwgManager extends V31NwgManager {

	/**
	 * コンストラクタ
	 *
	 */
	public V32NwgManager() {
		super();
	}

	/**
	 *
	 *
	 *	@param isFileLogging     自動でログファイル出力
	 *
	 */
	public V32NwgManager( boolean isFileLogging ) {
		super( isFileLogging );
	}


	/**
	 *
	 * 	機種に応じたSITを取得する
	 *
	 * 	@return                                 SIT
	 * 	@exception                              NwgException
	 */
	@Override
	public synchronized SystemInformationTable getSIT()
		throws NwgException {

		SystemInformationTable	target_sit = null;
		// The parent's SIT is read first in every case, because it is the source for the V2
		// conversion and the result for devices that are neither V2 nor V32.
		SystemInformationTable	current_sit = super.getSIT();

		if ( true == mTarget.isV2() ) {

			SystemInformationTable	default_sit;
			{
				// Masking with 0xFFFFFF00 clears the low byte of the latest V32 version, so
				// 0x03020105 becomes 0x03020100, before the most suitable factory-default version
				// is chosen; the conversion below uses the same version.
				default_sit = V34FactoryDefault.fromBinary(
								mTarget.getOemCode(),
								V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(
									V32SystemProperty.getV32LatestFwVersion() &0xFFFFFF00 ),
								mTarget.getRomSize() );
			}

			{
				target_sit = V33toV34SIT.change(
								mTarget.getOemCode(),
								V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(
									V32SystemProperty.getV32LatestFwVersion() &0xFFFFFF00 ),
								mTarget.getRomSize(),
								default_sit,
								current_sit );
			}

		} else if ( true == mTarget.isV32() ) {

			// A V32 device already carries a binary SIT, which is parsed with that device's own
			// firmware version and ROM size.
			byte[]	bsit = mTarget.getSIT();

			BintoSIT	bts = new BintoSIT();

			target_sit = V34BintoSIT.fromBinary(
								mTarget.getOemCode(),
								mTarget.getFwVersion(),
								mTarget.getRomSize(),
								bsit );

		} else {
			target_sit = current_sit;
		}

		return target_sit;
	}


	/**
	 *
	 *	Nwgが保持するV32以降の情報か否かを取得
	 *	@return 		true : V32以降機種	false :　V32未満
	 *	@exception      NwgException
	 *
	 */
	public boolean isV32()
		throws NwgException {

		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return mTarget.isV32();
	}

	/**
	 *
	 *	Nwgが保持するまたはV32以降の情報か否かを判断
	 *
	 *	@param	onlyV32	true：V32のみ
	 *	@return			true : 対象機器
	 *	@exception      NwgException
	 *
	 */
	public boolean isV32( boolean onlyV32 )
		throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return mTarget.isV32( onlyV32 );
	}


	/**
	*
	*	Nwgが保持するSNAPの情報か否かを取得
	*
	*	@return 	true : SNAP機器
	*	@exception  NwgException
	*
	*/
	public boolean isSnap()
		throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return mTarget.isSnap();
	}


	/**
	 *	Mac Addressを表す文字列を取得
	 *	@param  	portno
	 *	@return 	Mac Address
	 *	@exception  NwgException
	 */
	public String getMacAddressString( int portno )
		throws NwgException {

		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		// portno is narrowed to short before the comparison, and a port at or beyond the port
		// count yields null rather than an exception.
		if ( mTarget.getMaxLanPortCount() <= (short) portno ) {
			return null;
		}

		String mac = new String( mTarget.getMacAddressString( portno ) );
		return mac;
	}

	/**
	 *	現在接続中のMAXLANポート数を表す文字列を取得
	 *
	 *	@return 	MAXLANポート数
	 *	@exception  NwgException
	 */
	public String getMaxLanPortString()
		throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return String.valueOf( mTarget.getMaxLanPortCount() );
	}


	/**
	 * 	SIT Checksum を16進文字で取得
	 *
	 * 	@return 					SIT Checksumを16進文字で表した文字列
	 *	@exception  NwgException
	 */
	public String getSitCheckSumHexString()
		throws NwgException {

		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return IntegerEx.toHexString( mTarget.getSitCheckSum() );
	}

	/**
	 * 	FW Checksum を16進文字で取得
	 *
	 * 	@return 					FW Checksumを16進文字で表した文字列
	 *	@exception  NwgException
	 */
	public String getFwCheckSumHexString()
		throws NwgException {

		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		return IntegerEx.toHexString( mTarget.getFwCheckSum() );
	}


	/**
	 *
	 *	リビジョンアップ処理
	 *
	 * 	@param  isforceupdate   強制アップデートか否か(true = 強制アップデート)
	 * 	@param  oemCode			OEMコード
	 *	@exception  NwgException
	 */
	@Override
	public synchronized void revisionup( boolean isforceupdate, short oemCode )
		throws NwgException {

		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}

		if ( true == mTarget.isSnap() ) {

			byte[]		swap_firmware = null;
			byte[]		swap_sit = null;
			byte[]		marge_data = null;
			NwgInfo		currentnwg = null;
			String		currentip = null;

			currentnwg = mTarget;
			// The IP address string is the key that stops two updates of the same SNAP from
			// running at once.
			currentip = mTarget.getIpAddress().getHostAddress();

			int			getCount = 0;

			while ( true ) {
						//	1つのSNAPに対して同時に実行しないよう、
						//　処理中のIPアドレスを登録して待機する。
						//　1秒x300を超えた場合は登録を解除する。
						//　割り込まれた場合は登録を解除して終了する。
				if ( -1 == mRevisionUpIp.indexOf( currentip ) ) {
					mRevisionUpIp.addElement( currentip );
					break;
				} else {
					try{
						Thread.sleep( 1000 );

						// After more than 300 one-second waits the other caller's entry is
						// removed, so the next pass registers this call and goes on, about five
						// minutes in.
						if ( getCount++ > 300 ) {
							mRevisionUpIp.removeElement( currentip );
						}

					} catch ( InterruptedException ex ) {
						mRevisionUpIp.removeElement( currentip );
						return;
					}
				}
			}

			// The current SIT is carried over only when the requested OEM code matches, the device
			// is running FW and the update is not forced; otherwise swap_sit stays null.
			try {

				//	OEMが一致し、FW動作中で強制アップデートでない場合は、現在のSITを引き継ぐ
				if (	   ( oemCode == currentnwg.getOemCode() )
					&& ( true == currentnwg.isFw() )
					&& ( false == isforceupdate ) ) {

					SystemInformationTable currentsit;

					currentsit = getSIT();
					SystemInformationTable fdsit = V34FactoryDefault.fromBinary(
								currentnwg.getOemCode(),
								V30SystemProperty.getLatestFwVersion(),
								currentnwg.getRomSize() );

					//	最新SITへ、CurrentSITの設定を反映する
					fdsit = V33toV34SIT.change(
								currentnwg.getOemCode(),
								V30SystemProperty.getLatestFwVersion(),
								currentnwg.getRomSize(),
								fdsit,
								currentsit );

					// The AdjustSIT instance is not kept, and fdsit is serialized right after its
					// construction.
					new AdjustSIT( fdsit );
					//	バイナリに変換する
					swap_sit = V34SITtoBin.toBinary(
							currentnwg.getOemCode(),
							V30SystemProperty.getLatestFwVersion(),
							currentnwg.getRomSize(),
							fdsit );

				}

				//	FWコードの読み出し
				swap_firmware = V32SystemProperty.getFwCode( oemCode,
					V30SystemProperty.getLatestFwVersion(),
					currentnwg.getRomSize() );

				//	SIコードの読み出し
				byte[]	brc = V32SystemProperty.getSiCode(
							oemCode,
							V30SystemProperty.getLatestFwVersion(),
							currentnwg.getRomSize() );

				// Both files are required, and a missing one ends the update with
				// nFAILED_READ_SYSTEMFILE and frees the IP entry through the catch.
				if ( ( null == swap_firmware ) || ( null == brc ) ) {
					throw new NwgException( this, NwgException.nFAILED_READ_SYSTEMFILE, "" );
				}

						//	強制アップデートまたはBL動作中の場合は、
						//　SITの代わりにSIコードを使用する。
				if ( ( true == isforceupdate )
					|| ( true == currentnwg.isBl() )
					|| ( null == swap_sit ) ) {

					// When no SIT was carried over, the SIT slot is filled with a copy of the SI
					// code, so the image then holds the SI code twice.
					swap_sit = new byte[brc.length];
					System.arraycopy( brc, 0, swap_sit, 0, brc.length );
				}

				//	SIコード、SIT、FWコードの順に連結する
				int templength = brc.length + swap_sit.length + swap_firmware.length;

				// For example, SI code of 100 bytes, a SIT of 200 and firmware of 1000 give a
				// 1300-byte image with the SIT at offset 100 and the firmware at 300.
				marge_data = new byte[templength];
				int pos = 0;
				System.arraycopy( brc, 0, marge_data, pos, brc.length );
				pos = brc.length;
				System.arraycopy( swap_sit, 0, marge_data, pos, swap_sit.length );
				pos += swap_sit.length;
				System.arraycopy( swap_firmware, 0, marge_data, pos, swap_firmware.length );

				// The V3Nwg instance is held through its V32Nwg type; the changefw write comes
				// first, then the reboot.
				V32Nwg		ts = new V3Nwg();
				ts.setChangefwData( currentnwg, marge_data );
				ts.reboot( currentnwg );

				mRevisionUpIp.removeElement( currentip );

			} catch ( NwgException ex ) {
				// The IP entry is removed on success and on NwgException alike, and the exception
				// is then rethrown.
				mRevisionUpIp.removeElement( currentip );
				throw ex;
			}

		} else {
			super.revisionup( isforceupdate, oemCode );
		}
	}
}
