/*
 * Keeps the state of one device on top of the V30 base and adds port data and version checks. Each
 * version check passes getFwVersion() to the matching V34NwgUtl method. LAN port tables are stored
 * by port number in an array that grows when needed, WAN port data is parsed from a response byte
 * array, and the serial getters read the inherited mNwgStatus. The per-port getters only work
 * after the matching setter has stored data for that port. clone gives the copy its own LAN array
 * and its own clones of the entries and of the WAN data.
 */
package util.nwg.v34;

import java.net.DatagramPacket;
import java.net.InetAddress;

import system.v32.V32SystemProperty;

import util.nwg.ArrayWanPortInfoTable;
import util.nwg.NwgException;
import util.nwg.SearchLanPortInfoTable;
import util.nwg.WanPortInformationTable;
import util.nwg.v30.V30NwgInfo;

/**
 * 装置の情報を保持するクラス(V34): LAN/WANポート情報、SNAP判定、版の判定を加える。
 */
public class V34NwgInfo extends V30NwgInfo {

	// 最大LANポート数
	private short mMaxLanPortCount;
	// LANポート情報 (searchの応答から)
	private SearchLanPortInfoTable[] mSearchLanPortInfoTable = new SearchLanPortInfoTable[0];
	// WANポート情報 (wanportinfoの応答から)
	private ArrayWanPortInfoTable mWanPortInfos;

	// ホスト名から作成する場合
	public V34NwgInfo( String hostname ) {
		super( hostname );
	}

	// アドレスから作成する場合
	public V34NwgInfo( InetAddress address ) {
		super( address );
	}

	// パケットから作成する場合
	public V34NwgInfo( DatagramPacket receive ) {
		super( receive );
	}

	/** SNAP機器か: the family test of V32SystemProperty on the OEM code and ROM size. */
	public boolean isSnap() {
		// The ROM size is narrowed to short because that is the type V32SystemProperty.isSnap
		// takes.
		return V32SystemProperty.isSnap( getOemCode(), (short)getRomSize() );
	}

	/** V3.1か */
	public boolean isV31() {
		// Without isUpper the helper is called with false, so only that exact release matches; the
		// overloads below pass the caller's isUpper.
		return V34NwgUtl.isV31( getFwVersion() );
	}
	/** V3.1か (isUpper: V3.1以降) */
	public boolean isV31( boolean isUpper ) {
		return V34NwgUtl.isV31( getFwVersion(), isUpper );
	}
	/** V3.2か */
	public boolean isV32() {
		return V34NwgUtl.isV32( getFwVersion() );
	}
	/** V3.2か (isUpper: V3.2以降) */
	public boolean isV32( boolean isUpper ) {
		return V34NwgUtl.isV32( getFwVersion(), isUpper );
	}
	/** V3.3か */
	public boolean isV33() {
		return V34NwgUtl.isV33( getFwVersion() );
	}
	/** V3.3か (isUpper: V3.3以降) */
	public boolean isV33( boolean isUpper ) {
		return V34NwgUtl.isV33( getFwVersion(), isUpper );
	}
	/** V3.4か */
	public boolean isV34() {
		return V34NwgUtl.isV34( getFwVersion() );
	}
	/** V3.4か (isUpper: V3.4以降) */
	public boolean isV34( boolean isUpper ) {
		return V34NwgUtl.isV34( getFwVersion(), isUpper );
	}

	/** 最大LANポート数の取得 */
	public short getMaxLanPortCount() {
		return mMaxLanPortCount;
	}
	/** 最大LANポート数の設定 */
	public void setMaxLanPortCount( short count ) {
		mMaxLanPortCount = count;
	}

	/**
	 * LANポート情報の設定
	 * @param table LANポート情報
	 * @param portno ポート番号 (0から)
	 */
	public void setSearchLanPortInfoTable( SearchLanPortInfoTable table, int portno ) {
		// Grows to exactly portno + 1 slots and copies the old entries across. For example, a
		// length of 0 and portno 2 give a new array of length 3 whose slots 0 and 1 stay null. A
		// negative portno fails at the store below with ArrayIndexOutOfBoundsException.
		if ( mSearchLanPortInfoTable.length <= portno ) {
			SearchLanPortInfoTable[] tables = new SearchLanPortInfoTable[portno + 1];
			System.arraycopy( mSearchLanPortInfoTable, 0, tables, 0, mSearchLanPortInfoTable.length );
			mSearchLanPortInfoTable = tables;
		}
		mSearchLanPortInfoTable[portno] = table;
	}
	/** LANポートのMACアドレス文字列の取得 */
	public String getMacAddressString( int portno ) {
		// The table for portno must have been set first; an index past the array fails with
		// ArrayIndexOutOfBoundsException and a slot left null fails with NullPointerException.
		return mSearchLanPortInfoTable[portno].getMacAddressString();
	}
	/** LANポートのデフォルトMACアドレス文字列の取得 */
	public String getDefaultMacAddressString( int portno ) {
		return mSearchLanPortInfoTable[portno].getDefaultMacAddressString();
	}

	/**
	 * WANポート情報の設定
	 * @param data wanportinfoの応答 (キーコードから)
	 * @return true : 有効なデータ
	 */
	public boolean setWanPortInfos( byte[] data ) {
		// Replaces any earlier WAN data even when the new data is invalid, so a bad response also
		// clears the earlier valid state.
		mWanPortInfos = new ArrayWanPortInfoTable( data );
		return mWanPortInfos.isValid();
	}
	/** WANポート情報を保持しているか */
	public boolean isWanPortInfos() {
		// The null check covers the case where setWanPortInfos has never been called.
		return ( null != mWanPortInfos ) && mWanPortInfos.isValid();
	}
	/** ポート番号でWANポート情報を取得 (無いときnull) */
	public WanPortInformationTable getWanPortInfo( int portno ) {
		// Unlike isWanPortInfos this does not check for null, so setWanPortInfos must have been
		// called first; the same holds for the two methods below.
		return mWanPortInfos.getWanPortInformationTable( portno );
	}
	/** WANポートにIPアドレスが割り当てられているか */
	public boolean isWPIRenew( int portno ) {
		return mWanPortInfos.isRenew( portno );
	}
	/** WANポートのIPアドレスが解放されているか */
	public boolean isWPIRelease( int portno ) {
		return mWanPortInfos.isRelease( portno );
	}

	// 各状態を返す(現在の接続方法)
	public int getNowConnectMode( int serialNumber ) throws NwgException {
		// Each of these three getters throws NwgException through getSerialStatus while the status
		// is not valid.
		return getSerialStatus( serialNumber ).mNowConnectMode;
	}
	// 各状態を返す(接続時間 0.1秒単位)
	public int getConnectTime( int serialNumber ) throws NwgException {
		return getSerialStatus( serialNumber ).mConnectTime;
	}
	// 各状態を返す(回線種別)
	public short getLineKind( int serialNumber ) throws NwgException {
		return getSerialStatus( serialNumber ).mLineKind;
	}
	// 状態取得情報の回線状態 (無効ならnINVALID_STATUS)
	private NwgStatus.SerialStatus getSerialStatus( int serialNumber ) throws NwgException {
		// The status must be valid before any of its serial entries are read, because an invalid
		// status is refused with nINVALID_STATUS.
		if ( false == mNwgStatus.mValid ) {
			throw new NwgException( this, NwgException.nINVALID_STATUS, "" );
		}
		// serialNumber is used as the array index as given, so an out-of-range number throws
		// ArrayIndexOutOfBoundsException.
		return mNwgStatus.mSerialStatus[serialNumber];
	}

	/** クローン (LAN/WANポート情報も複製する) */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies field references, so the two port fields are replaced below;
		// otherwise the copy and the original would share the same array and tables.
		V34NwgInfo newobj = (V34NwgInfo)super.clone();
		// The new array has the same length and empty slots stay null, so the copy has the same
		// ports set.
		newobj.mSearchLanPortInfoTable = new SearchLanPortInfoTable[mSearchLanPortInfoTable.length];
		for ( int i = 0; i < mSearchLanPortInfoTable.length; i++ ) {
			if ( null != mSearchLanPortInfoTable[i] ) {
				newobj.mSearchLanPortInfoTable[i] = (SearchLanPortInfoTable)mSearchLanPortInfoTable[i].clone();
			}
		}
		if ( null != mWanPortInfos ) {
			newobj.mWanPortInfos = (ArrayWanPortInfoTable)mWanPortInfos.clone();
		}
		return newobj;
	}
}
