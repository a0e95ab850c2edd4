package util.nwg.v31;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Vector;

import sit.v2.V2BintoSIT;
import sit.v2.V2toSIT;
import sit.v3.AdjustSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;
import sit.v3.v34.V34SITtoBin;

import system.v30.V30SystemProperty;
import system.v32.V32SystemProperty;

import util.nwg.NwgDatagramReadConfig;
import util.nwg.NwgDatagramRevisionUp;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.V3Nwg;

/**
 * V31NwgManager
 *
 *	Nwgを管理するクラス: 対象の装置 (mTarget) を1台保持し、ページやツールからの要求を装置へのコマンドにする。
 *	The manager holds no socket (every command opens its own), so it is serialized with the web
 *	session; a restored copy keeps the target and its login.
 */
public class V31NwgManager implements V31NwgCommand, Serializable {

	/** 対象の装置 */
	protected NwgInfo mTarget;

	/** リビジョンアップ中の装置のIPアドレス (全セッション共通) */
	protected static Vector mRevisionUpIp = new Vector();

	/** 接続/切断の完了を待つ最大のgetstatus回数 */
	private static final int iMAX_WAIT_COUNT = 91;

	/**
	 * コンストラクタ
	 */
	public V31NwgManager() {
	}

	/**
	 * コンストラクタ
	 * @param flag subclasses' option (every caller passes false); no layer reads it
	 */
	public V31NwgManager( boolean flag ) {
	}

	/**
	 * 対象の装置がないときnINVALID_CURRENT_NWG
	 */
	private void checkTarget() throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException( this, NwgException.nINVALID_CURRENT_NWG, "" );
		}
	}

	/**
	 * アドレスで対象の装置を設定し、searchで情報を取得する
	 * @param address IPアドレスまたはホスト名
	 * @exception NwgException nNOT_FOUND_NWG (名前が解決できない), nNO_RESPONSE_NWG ...
	 */
	public synchronized void setTarget( String address ) throws NwgException {
		NwgInfo nwginfo = new NwgInfo( address );
		if ( null == nwginfo.getIpAddress() ) {
			throw new NwgException( this, NwgException.nNOT_FOUND_NWG, "" );
		}
		new V3Nwg().search( nwginfo, true );
		mTarget = nwginfo;
	}

	/**
	 * LAN検索で見つけた装置を対象にする (V3の装置はsearchで情報を取得する)
	 * @param nwginfo 装置
	 * @exception NwgException
	 */
	public synchronized void setTarget( NwgInfo nwginfo ) throws NwgException {
		if ( true == nwginfo.isV3() ) {
			new V3Nwg().search( nwginfo, true );
		}
		mTarget = nwginfo;
	}

	/**
	 * 対象の装置
	 * @return 対象の装置 (未設定のときnull)
	 */
	public NwgInfo elementAt() {
		return mTarget;
	}

	/**
	 * 書込みや再起動の後で、対象の装置の情報を取り直す (エラーは無視する)
	 */
	public synchronized void research() {
		try {
			checkTarget();
			new V3Nwg().search( mTarget, false );
		} catch ( NwgException e ) {
			V30SystemProperty.println( 2, "research : " + e.getErrorNumber() );
		}
	}

	/**
	 * アカウント情報を設定する
	 * @param id "administrator" または "user"
	 * @param password パスワード
	 */
	public synchronized void setAccessInformation( String id, String password ) throws NwgException {
		checkTarget();
		mTarget.setAccessInformation( id, password );
	}

	/**
	 * 設定したアカウントで装置の情報と状態を取得する (認証を確かめる)。
	 * V2の装置は設定(config)を読む。
	 * @exception NwgException nFAILED_AUTHENTICATION, nNO_RESPONSE_NWG, nTFTP_ACCESS_VIOLATION ...
	 */
	public synchronized void getInformation() throws NwgException {
		checkTarget();
		if ( true == mTarget.isV2() ) {
			readConfig();
			return;
		}
		V3Nwg nwg = new V3Nwg();
		nwg.search( mTarget, false );
		nwg.getStatus( mTarget );
	}

	/**
	 * アカウント情報を設定して、装置の情報を取得する
	 */
	public synchronized void refreshInformation( String id, String password ) throws NwgException {
		setAccessInformation( id, password );
		getInformation();
	}

	/**
	 * 装置の状態を取得し直す
	 */
	public synchronized void refreshStatus() throws NwgException {
		checkTarget();
		new V3Nwg().getStatus( mTarget );
	}

	/**
	 * 装置の時計をこのPCの時刻に合わせる
	 * @exception NwgException nALREADY_SET_TIME_BY_NTP (SNTPで設定済み) ...
	 */
	public synchronized void setTime() throws NwgException {
		refreshStatus();
		if ( TIME_SET_MODE_SNTP == mTarget.getTimeSetMode() ) {
			throw new NwgException( this, NwgException.nALREADY_SET_TIME_BY_NTP, "" );
		}
		new V3Nwg().setTime( mTarget );
	}

	/**
	 * 装置の設定を読み、NwgInfoに保持する (V2: UDPのconfig読出し, V3: TFTPのconfig)
	 */
	private void readConfig() throws NwgException {
		if ( true == mTarget.isV2() ) {
			NwgDatagramReadConfig datagram = new NwgDatagramReadConfig();
			datagram.makeRequest( mTarget );
			new V3Nwg().getConfigData( datagram );
			mTarget.setSIT( datagram.getData() );
		} else {
			new V3Nwg().getConfig( mTarget );
		}
	}

	/**
	 * 装置の設定(SIT)を読む。
	 * 3.x: the unit's own layout (V34BintoSIT reads 3.0-3.4); V2: converted into the 3.0 factory
	 * default, which the V32-V34 managers then carry up to the 3.4 layout.
	 * @return SIT
	 * @exception NwgException
	 */
	public synchronized SystemInformationTable getSIT() throws NwgException {
		checkTarget();
		readConfig();
		if ( true == mTarget.isV2() ) {
			return V2toSIT.change(
				V34FactoryDefault.fromBinary( mTarget.getOemCode(), 0x00300000, mTarget.getRomSize() ),
				V2BintoSIT.fromBinary( mTarget.getSIT() ) );
		}
		return V34BintoSIT.fromBinary( mTarget.getOemCode(), mTarget.getFwVersion(), mTarget.getRomSize(), mTarget.getSIT() );
	}

	/**
	 * 設定(SIT)を装置に書き込み、再起動する
	 * @param sit SIT
	 * @exception NwgException nCANNOT_USE_EXCEPT_V3_NWG (V2の装置) ...
	 */
	public synchronized void setSIT( SystemInformationTable sit ) throws NwgException {
		checkTarget();
		if ( false == mTarget.isV3() ) {
			throw new NwgException( this, NwgException.nCANNOT_USE_EXCEPT_V3_NWG, "" );
		}
		byte[] bin = V34SITtoBin.toBinary( mTarget.getOemCode(), mTarget.getFwVersion(), mTarget.getRomSize(), sit );
		V3Nwg nwg = new V3Nwg();
		nwg.setConfig( mTarget, bin );
		nwg.reboot( mTarget );
	}

	/**
	 * リビジョンアップ (SNAP以外: UDPのrevision-up, その後再起動)。
	 * The firmware and SI code are those of the latest version for oemCode. The settings
	 * are kept (carried to the latest layout) when oemCode is the unit's OEM code, the unit runs its
	 * firmware and the update is not forced; otherwise the factory default SI code is sent.
	 * @param isforceupdate 強制アップデートか否か (true = 初期設定値)
	 * @param oemCode OEMコード
	 * @exception NwgException nFAILED_READ_SYSTEMFILE, nNO_RESPONSE_NWG, nFAILED_REVISION_UP ...
	 */
	public synchronized void revisionup( boolean isforceupdate, short oemCode ) throws NwgException {
		checkTarget();
		int version = V30SystemProperty.getLatestFwVersion();
		int romsize = mTarget.getRomSize();
		byte[] firmware = V32SystemProperty.getFwCode( oemCode, version, romsize );
		byte[] si = V32SystemProperty.getSiCode( oemCode, version, romsize );
		if ( ( null == firmware ) || ( null == si ) ) {
			throw new NwgException( this, NwgException.nFAILED_READ_SYSTEMFILE, "" );
		}
		if ( ( oemCode == mTarget.getOemCode() ) && ( true == mTarget.isFw() ) && ( false == isforceupdate ) ) {
			SystemInformationTable currentsit = getSIT();
			SystemInformationTable fdsit = V33toV34SIT.change( oemCode, version, romsize,
				V34FactoryDefault.fromBinary( oemCode, version, romsize ), currentsit );
			new AdjustSIT( fdsit );
			si = V34SITtoBin.toBinary( oemCode, version, romsize, fdsit );
		}
		// ROM size 1 takes 6 firmware sections (0x30000 bytes), others 14 (0x70000); serial info 32 KB
		NwgDatagramRevisionUp datagram = new NwgDatagramRevisionUp();
		datagram.makeRequest( mTarget, null,
			Arrays.copyOf( firmware, Math.max( firmware.length, ( 1 == romsize ) ? 0x30000 : 0x70000 ) ),
			Arrays.copyOf( si, Math.max( si.length, 0x8000 ) ) );
		V3Nwg nwg = new V3Nwg();
		nwg.revisionup( datagram );
		if ( false == datagram.isSuccess() ) {
			throw new NwgException( this, NwgException.nFAILED_REVISION_UP, "" );
		}
		nwg.reboot( mTarget );
	}

	/**
	 * 接続する (NwgManagerが事前チェックの後で呼ぶ)
	 * @param sn シリアルポート番号 (0,1)
	 * @param an アカウント番号 (0-3)
	 * @return true : 接続した
	 */
	public synchronized boolean connect( int sn, int an ) throws NwgException {
		checkTarget();
		new V3Nwg().connect( mTarget, sn, an );
		return connectWaitFor( sn );
	}

	/**
	 * 切断する (NwgManagerが事前チェックの後で呼ぶ)
	 * @param sn シリアルポート番号 (0,1)
	 * @return true : 切断した
	 */
	public synchronized boolean disconnect( int sn ) throws NwgException {
		checkTarget();
		new V3Nwg().disconnect( mTarget, sn );
		return disconnectWaitFor( sn );
	}

	/**
	 * アカウントを切り替える (NwgManagerが事前チェックの後で呼ぶ)
	 * @param sn シリアルポート番号 (0,1)
	 * @param an アカウント番号 (0-3)
	 * @return true : 切り替わった
	 */
	public synchronized boolean switching( int sn, int an ) throws NwgException {
		checkTarget();
		new V3Nwg().changeAccount( mTarget, sn, an );
		refreshStatus();
		return an == getCurrentAccountNumber( sn );
	}

	/** 状態を取り直して、接続できるか */
	protected boolean isConnect( int sn, int an ) throws NwgException {
		refreshStatus();
		return isConnect2( sn, an );
	}

	/** 状態を取り直して、切断できるか */
	protected boolean isDisconnect( int sn ) throws NwgException {
		refreshStatus();
		return isDisconnect2( sn );
	}

	/** 状態を取り直して、切り替えられるか */
	protected boolean isSwitching( int sn, int an ) throws NwgException {
		refreshStatus();
		return isSwitching2( sn, an );
	}

	/**
	 * 接続できるか (保持している状態で)
	 * @return false : 接続または切断の処理中
	 * @exception NwgException nCANNOT_CONNECT_STATUS (使えないポート、接続中), nINVALID_ACCOUNT_NUMBER ...
	 */
	protected boolean isConnect2( int sn, int an ) throws NwgException {
		checkNumber( sn, an );
		if ( true == isProcessing( sn ) ) {
			return false;
		}
		if ( ( false == mTarget.isPortAlive( sn ) ) || ( false == mTarget.isDisconnectState( sn ) ) ) {
			throw new NwgException( this, NwgException.nCANNOT_CONNECT_STATUS, "Serial must be disconnect state." );
		}
		checkAccount( sn, an );
		return true;
	}

	/**
	 * 切断できるか (保持している状態で)
	 * @return false : 接続または切断の処理中
	 * @exception NwgException nCANNOT_DISCONNECT_STATUS (使えないポート、切断中) ...
	 */
	protected boolean isDisconnect2( int sn ) throws NwgException {
		checkNumber( sn, 0 );
		if ( true == isProcessing( sn ) ) {
			return false;
		}
		if ( ( false == mTarget.isPortAlive( sn ) ) || ( true == mTarget.isDisconnectState( sn ) ) ) {
			throw new NwgException( this, NwgException.nCANNOT_DISCONNECT_STATUS, "Serial must be connect state." );
		}
		return true;
	}

	/**
	 * アカウントを切り替えられるか (保持している状態で)
	 * @return false : 接続または切断の処理中
	 * @exception NwgException nCANNOT_SWITCHING_STATUS (使えないポート、接続中), nINVALID_ACCOUNT_NUMBER ...
	 */
	protected boolean isSwitching2( int sn, int an ) throws NwgException {
		checkNumber( sn, an );
		if ( true == isProcessing( sn ) ) {
			return false;
		}
		if ( ( false == mTarget.isPortAlive( sn ) ) || ( false == mTarget.isDisconnectState( sn ) ) ) {
			throw new NwgException( this, NwgException.nCANNOT_SWITCHING_STATUS, "Serial must be disconnect state." );
		}
		checkAccount( sn, an );
		return true;
	}

	/** ポート番号 (0,1) とアカウント番号 (0-3) の範囲 */
	private void checkNumber( int sn, int an ) throws NwgException {
		checkTarget();
		if ( ( 0 > sn ) || ( 2 <= sn ) ) {
			throw new NwgException( this, NwgException.nOUT_OF_RANGE_SERIAL_NUMBER, "Serial port number must be 0 or 1." );
		}
		if ( ( 0 > an ) || ( 4 <= an ) ) {
			throw new NwgException( this, NwgException.nOUT_OF_RANGE_ACCOUNT_NUMBER, "Account number must be 0 - 3." );
		}
	}

	/** ダイアルアップ/RASクライアントのポートでは、使えるアカウントか */
	private void checkAccount( int sn, int an ) throws NwgException {
		if ( ( 0 != ( mTarget.getConnectMode( sn ) & 0x3 ) ) && ( false == mTarget.isValidAccount( sn, an ) ) ) {
			throw new NwgException( this, NwgException.nINVALID_ACCOUNT_NUMBER, "" );
		}
	}

	/** 接続または切断の処理中か */
	private boolean isProcessing( int sn ) {
		return mTarget.isConnectProcessingState( sn ) || mTarget.isDisconnectProcessingState( sn );
	}

	/**
	 * 接続の完了を待つ: getstatus every 2 s, at most 91 times
	 * @return true : 接続した
	 */
	protected boolean connectWaitFor( int sn ) throws NwgException {
		return waitFor( sn, true, 2000 );
	}

	/**
	 * 切断の完了を待つ: getstatus every 1 s, at most 91 times
	 * @return true : 切断した
	 */
	protected boolean disconnectWaitFor( int sn ) throws NwgException {
		return waitFor( sn, false, 1000 );
	}

	/**
	 * 状態を繰り返し取得して、接続(isConnect)または切断の完了を待つ。
	 * The opposite state ends the wait with false once the processing state has been seen, or from
	 * the 10th poll on.
	 */
	private boolean waitFor( int sn, boolean isConnect, long interval ) throws NwgException {
		V3Nwg nwg = new V3Nwg();
		boolean isProcessingFlag = false;
		for ( int cnt = 1; cnt <= iMAX_WAIT_COUNT; cnt++ ) {
			try { Thread.sleep( interval ); } catch ( InterruptedException e ) {}
			nwg.getStatus( mTarget );
			if ( isConnect ? mTarget.isConnectProcessingState( sn ) : mTarget.isDisconnectProcessingState( sn ) ) {
				isProcessingFlag = true;
			} else if ( isConnect ? mTarget.isConnectState( sn ) : mTarget.isDisconnectState( sn ) ) {
				return true;
			} else if ( ( isConnect ? mTarget.isDisconnectState( sn ) : mTarget.isConnectState( sn ) )
				&& ( isProcessingFlag || ( 10 <= cnt ) ) ) {
				return false;
			}
		}
		return false;
	}

	/**
	 * スケジュールを再設定する
	 * @return true : 再設定した
	 */
	public synchronized boolean reScheduling() throws NwgException {
		checkTarget();
		new V3Nwg().reschedule( mTarget );
		return true;
	}

	/** ポートが使えるか */
	public boolean isPortAlive( int sn ) throws NwgException {
		checkTarget();
		return mTarget.isPortAlive( sn );
	}

	/** ポートが接続中か */
	public boolean isConnectState( int sn ) throws NwgException {
		checkTarget();
		return mTarget.isConnectState( sn );
	}

	/** ポートの現在の接続方法 */
	public int getNowConnectMode( int sn ) throws NwgException {
		checkTarget();
		return mTarget.getNowConnectMode( sn );
	}

	/** ポートの接続時間 (0.1秒単位) */
	public int getConnectTime( int sn ) throws NwgException {
		checkTarget();
		return mTarget.getConnectTime( sn );
	}

	/** ポートの接続方法 (ビット: 0 ダイアルアップ, 1 RASクライアント, 2 RASサーバ, 3 ISP LAN, 4/5 専用線, 8 LAN) */
	public int getConnectMode( int sn ) throws NwgException {
		checkTarget();
		return mTarget.getConnectMode( sn );
	}

	/** ポートの現在のアカウント番号 (0-3) */
	public int getCurrentAccountNumber( int sn ) throws NwgException {
		checkTarget();
		return mTarget.getNowUseMultiAccountNumber( sn );
	}

	/** アカウント名の一覧 (ポート×4+アカウント, 使えないものはnull) */
	public String[] getNickNameList() throws NwgException {
		checkTarget();
		return mTarget.getNickNameList();
	}

	/** LAN接続のポートか (接続方法のビット3または8) */
	public boolean isLan( int sn ) throws NwgException {
		return 0 != ( getConnectMode( sn ) & 0x108 );
	}

	/** 内蔵モデムを持つ装置か (ポート0が内蔵モデム) */
	public boolean isBuildInModem() throws NwgException {
		return isBuildInModem( 0 );
	}

	/** ポートが内蔵モデムか (getstatusの回線種別) */
	public boolean isBuildInModem( int sn ) throws NwgException {
		checkTarget();
		return LINE_KIND_BUILDIN_MODEM == mTarget.getLineKind( sn );
	}

	/** OEMコード */
	public short getOemCode() throws NwgException {
		checkTarget();
		return mTarget.getOemCode();
	}

	/** ROMサイズ */
	public int getRomSize() throws NwgException {
		checkTarget();
		return mTarget.getRomSize();
	}

	/** FWバージョン */
	public int getFwVersion() throws NwgException {
		checkTarget();
		return mTarget.getFwVersion();
	}

	/** 装置名 */
	public String getNickName() throws NwgException {
		checkTarget();
		return mTarget.getNickName();
	}

	/** MACアドレス文字列 (LANポート0) */
	public String getMacAddressString() throws NwgException {
		checkTarget();
		return mTarget.getMacAddressString();
	}

	/** IPアドレス */
	public InetAddress getIpAddress() throws NwgException {
		checkTarget();
		return mTarget.getIpAddress();
	}

	/** V3の装置か */
	public boolean isV3() throws NwgException {
		checkTarget();
		return mTarget.isV3();
	}

	/** V3.0の装置か */
	public boolean isV30() throws NwgException {
		checkTarget();
		return mTarget.isV30();
	}

	/** V3.1の装置か */
	public boolean isV31() throws NwgException {
		checkTarget();
		return mTarget.isV31();
	}

	/** V3.1の装置か (isUpper: V3.1以降) */
	public boolean isV31( boolean isUpper ) throws NwgException {
		checkTarget();
		return mTarget.isV31( isUpper );
	}

	/** ブートローダで動作中か */
	public boolean isBl() throws NwgException {
		checkTarget();
		return mTarget.isBl();
	}

	/** ファームウェアで動作中か */
	public boolean isFw() throws NwgException {
		checkTarget();
		return mTarget.isFw();
	}

	/** Colorで動作中か */
	public boolean isCol() throws NwgException {
		checkTarget();
		return mTarget.isCol();
	}
}
