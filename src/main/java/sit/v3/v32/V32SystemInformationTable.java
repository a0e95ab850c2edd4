/*
 * Extends the V31 system information table with two LAN tables and a DHCP client table, and for
 * V32 data keeps values in step between parallel layouts. The LAN setters and the SIO and
 * multi-account accessors derive a version from the common table's mVersion with
 * V30NwgUtl.changeVersion and apply V32 handling only when V32NwgUtl.isV32 accepts it; otherwise
 * they defer to the parent. LAN and DHCP setters store clones and getters return clones, so edits
 * to a returned table take effect only through a setter. SIO and multi-account connect parameters
 * are written into, and read back from, fixed slots of the parent's scheduling table.
 */
package sit.v3.v32;

import sit.v3.DhcpClientTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.SchedulingTable;
import sit.v3.SioTable;
import sit.v3.v30.V30SchedulingTable;
import sit.v3.v31.V31NwgDefine;
import sit.v3.v31.V31SystemInformationTable;

import util.nwg.v30.V30NwgUtl;
import util.nwg.v32.V32NwgUtl;

/** V31→V32で追加された情報を含むシステム情報テーブルを処理するクラス<BR>
 */
public class V32SystemInformationTable
	extends V31SystemInformationTable implements V31NwgDefine {
	//--------------------------------------------- フィールド

	/** LANテーブル(V32で追加項目あり) */
	private LanTable mLanTable[] = new LanTable[2];
	
	/** DHCPクライアント設定 */
	private DhcpClientTable mDhcpClientTable;

	//--------------------------------------------- メソッド

	/** コンストラクタ
	 */
	public V32SystemInformationTable() {

		// Both LAN slots start with a fresh default table, so getLanTable has a table to clone
		// before any setter runs.
		for (int i = 0; i < mLanTable.length; ++i) {
			mLanTable[i] = new LanTable();
		}

		// Calls the parent directly with a clone of LAN 0, so the parent's single LAN table starts
		// equal to slot 0 without going through the version check in this class's override.
		super.setLanTable(getLanTable(0));

		// インスタンスを生成
		mDhcpClientTable = new DhcpClientTable();
	}

	/**
	 * コピーを生成する。
	 * @return 複製されたインスタンス
	 * @throws CloneNotSupportedException this class does not implement the Cloneable interface.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		V32SystemInformationTable instance;
		// The LAN array, each LAN table and the DHCP table are replaced below, so the copy shares
		// none of those objects with this instance.
		instance = (V32SystemInformationTable) super.clone();
		// mLanTable
		instance.mLanTable = new LanTable[mLanTable.length];
		for (int i = 0; i < mLanTable.length; ++i) {
			instance.mLanTable[i] = (LanTable)mLanTable[i].clone();
		}
		// mDhcpClientTable
		instance.mDhcpClientTable = (DhcpClientTable) mDhcpClientTable.clone();
		return instance;
	}
	
	/** LANテーブルを設定する
	 *	@see LanTable
	 *	@param argLanTable 設定するLANテーブル
	 *	@param argLanNumber LAN番号
	 */
	public void setLanTable(LanTable argLanTable, int argLanNumber) {
		
		try {

			int  version;
			// Under V32 the table goes into slot argLanNumber, which must then be 0 or 1 or the
			// array access throws. Before V32 only the parent's single table is written, whatever
			// argLanNumber is: LAN 1 overwrites it and the slots stay unchanged.
			version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );
			if( V32NwgUtl.isV32(version, true ) )	{
				// 最初のLANテーブルをV31テーブルにも保存する
				if (0 == argLanNumber) {
					// LAN 0 is also handed to the parent before the clone below, so parent code
					// that reads one LAN table sees it.
					super.setLanTable(argLanTable);
				}

				mLanTable[argLanNumber] = (LanTable)argLanTable.clone();
			}
			else
			{
				super.setLanTable(argLanTable);
			}
		}
		catch ( CloneNotSupportedException e )
		{
			// A failed clone empties the slot instead of keeping the previous table; for LAN 0 the
			// parent has already taken the new table by this point.
			mLanTable[argLanNumber] = null;
			return;
		}
	}
	
	/** LANテーブルを取得する
	 *	@see LanTable
	 *	@param argLanNumber LAN番号
	 *	@return LANテーブル
	 */
	public LanTable getLanTable(int argLanNumber) {
		try {
			// Reads the slot in every version and returns a clone.
			return (LanTable)mLanTable[argLanNumber].clone();
		}
		catch ( CloneNotSupportedException e )
		{
			return null;
		}
	
	}
	
	/**
	 * Replaces the parent's single-table setter; under V32 it also mirrors the table into slot 0,
	 * so both views of LAN 0 agree.
	 */
	public void setLanTable(LanTable argTable) {
	
		try
		{
			int  version;
			version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );
			if( V32NwgUtl.isV32(version, true ) )	{
				// The clone runs before the parent update, so if cloning fails the parent is not
				// updated and slot 0 becomes null.
				mLanTable[0] = (LanTable)argTable.clone();
			}
			super.setLanTable(argTable);
		}
		catch ( CloneNotSupportedException e )
		{
			mLanTable[0] = null;
			return;
		}	
	}
	
	/** DHCPクライアント設定を設定する
	 */
	public void setDhcpClientTable(DhcpClientTable argDhcpClientTable) {
		try
		{
			// Stores a clone, so later changes to the caller's object do not reach this table; a
			// failed clone leaves the field null.
			mDhcpClientTable = (DhcpClientTable)argDhcpClientTable.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			mDhcpClientTable = null;
			return;
		}
	}

	/** DHCPクライアント設定を取得する
	 */
	public DhcpClientTable getDhcpClientTable() {
		try
		{
			// Returns a copy; edits need setDhcpClientTable to be kept.
			return (DhcpClientTable)mDhcpClientTable.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			return null;
		}
	}

	/** SIOテーブルを設定する
	 */
	public void setSioTable(SioTable argSioTable, int argLine) {
		int version;
		version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );

		// The V32 branch rewrites the caller's argSioTable in place before the parent stores it.
		if( V32NwgUtl.isV32( version, true ) )
		{
			// テーブル再配置
			argSioTable.mNetworkDialupTable.mIpAddressTransTable.mIpAddress = argSioTable.mNetworkDialupTable.mNatTable.mIpAddress;
			argSioTable.mNetworkDialupTable.mIpAddressTransTable.mIpAddressCount = argSioTable.mNetworkDialupTable.mNatTable.mIpAddressCount;
			argSioTable.mNetworkDialupTable.mIpAddressTransTable.mKeepTime = argSioTable.mNetworkDialupTable.mNatTable.mKeepTime;
			argSioTable.mNetworkDialupTable.mIpAddressTransTable.mUse = argSioTable.mNetworkDialupTable.mNatTable.mUse;
			argSioTable.mLeasedLineTable.mIpAddressTransTable.mIpAddress = argSioTable.mLeasedLineTable.mNatTable.mIpAddress;
			argSioTable.mLeasedLineTable.mIpAddressTransTable.mIpAddressCount = argSioTable.mLeasedLineTable.mNatTable.mIpAddressCount;
			argSioTable.mLeasedLineTable.mIpAddressTransTable.mKeepTime = argSioTable.mLeasedLineTable.mNatTable.mKeepTime;
			argSioTable.mLeasedLineTable.mIpAddressTransTable.mUse = argSioTable.mLeasedLineTable.mNatTable.mUse;

			int con = 0;
			if (argLine == 0) {
				con = 0;
			} else {
				con = 3;
			}

			for( int i = 0; i < 3; i++, con++) {

				// Each pass reads the scheduling table, changes one entry and commits it with
				// setSchedulingTable, so the three entries are saved one at a time; with no
				// scheduling table the loop changes nothing.
				if (null != mSchedulingTable) {
					// HDBS再配置
					SchedulingTable table = getSchedulingTable();
					table.mEntry[con].mSioPortFlag = argSioTable.mConnectParameterTable.mEntry[i].mSioPortFlag;
					table.mEntry[con].mEntryKind = argSioTable.mConnectParameterTable.mEntry[i].mEntryKind;
					table.mEntry[con].mStartTime = argSioTable.mConnectParameterTable.mEntry[i].mStartTime;
					table.mEntry[con].mEndTime = argSioTable.mConnectParameterTable.mEntry[i].mEndTime;
					table.mEntry[con].mUseMultiAccountNumber = argSioTable.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber;
					table.mEntry[con].mNonActiveTimeOutTable.mSend = argSioTable.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend;
					table.mEntry[con].mNonActiveTimeOutTable.mReceive = argSioTable.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive;
					table.mEntry[con].mDisconnectFlag = argSioTable.mConnectParameterTable.mEntry[i].mDisconnectFlag;
					table.mEntry[con].mEntryNumber = argSioTable.mConnectParameterTable.mEntry[i].mEntryNumber;
					this.setSchedulingTable(table);
				}
			}

		}
		// The parent stores the SIO table in every version, after the V32 rewrite above.
		super.setSioTable(argSioTable, argLine);

	}
	
	/** SIOテーブルを取得する
	 */
	public SioTable getSioTable(int argLine) {
		// Starts from the parent's table and, under V32, overlays it before returning.
		SioTable table = super.getSioTable(argLine);

		int version;
		version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );
		if( V32NwgUtl.isV32( version, true ) )
		{
			// テーブル再配置

			// IPアドレス変換テーブルからNATテーブルへ再配置
			table.mNetworkDialupTable.mNatTable.mIpAddress = table.mNetworkDialupTable.mIpAddressTransTable.mIpAddress;
			// Reverse of setSioTable: the translation table fields are copied back into the NAT
			// table for dial-up and leased line.
			table.mNetworkDialupTable.mNatTable.mIpAddressCount = table.mNetworkDialupTable.mIpAddressTransTable.mIpAddressCount;
			table.mNetworkDialupTable.mNatTable.mKeepTime = table.mNetworkDialupTable.mIpAddressTransTable.mKeepTime;
			table.mNetworkDialupTable.mNatTable.mUse = table.mNetworkDialupTable.mIpAddressTransTable.mUse;
			table.mLeasedLineTable.mNatTable.mIpAddress = table.mLeasedLineTable.mIpAddressTransTable.mIpAddress;
			table.mLeasedLineTable.mNatTable.mIpAddressCount = table.mLeasedLineTable.mIpAddressTransTable.mIpAddressCount;
			table.mLeasedLineTable.mNatTable.mKeepTime = table.mLeasedLineTable.mIpAddressTransTable.mKeepTime;
			table.mLeasedLineTable.mNatTable.mUse = table.mLeasedLineTable.mIpAddressTransTable.mUse;

			int con = 0;
			if (argLine == 0) {
				con = 0;
			} else {
				con = 3;
			}

			// Uses the same entry mapping as setSioTable, so connect parameters read back from the
			// scheduling entries they were written to.
			for (int i = 0; i < 3; i++, con++) {
				if (null != mSchedulingTable) {
					V30SchedulingTable schetableis = getSchedulingTable();

					// スケジューリングテーブルから接続パラメータへ再配置
					table.mConnectParameterTable.mEntry[i].mSioPortFlag = schetableis.mEntry[con].mSioPortFlag;
					table.mConnectParameterTable.mEntry[i].mEntryKind = schetableis.mEntry[con].mEntryKind;
					table.mConnectParameterTable.mEntry[i].mStartTime = schetableis.mEntry[con].mStartTime;
					table.mConnectParameterTable.mEntry[i].mEndTime = schetableis.mEntry[con].mEndTime;
					table.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber = schetableis.mEntry[con].mUseMultiAccountNumber;
					table.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend = schetableis.mEntry[con].mNonActiveTimeOutTable.mSend;
					table.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive = schetableis.mEntry[con].mNonActiveTimeOutTable.mReceive;
					table.mConnectParameterTable.mEntry[i].mDisconnectFlag = schetableis.mEntry[con].mDisconnectFlag;
					table.mConnectParameterTable.mEntry[i].mEntryNumber = schetableis.mEntry[con].mEntryNumber;
				}
			}

			// Marks every entry of the connect-parameter array as in use, narrowed to short.
			table.mConnectParameterTable.mEntryCount = (short) table.mConnectParameterTable.mEntry.length;

		}

		return table;
	}

	/**
	 * 多重アカウント用テーブルを設定する
	 *
	 * @param argSioTable 設定する多重アカウント用テーブル
	 * @param argLine SIO番号
	 */
	public void setMultiAccountUserTable(MultiAccountUserTable argSioTable, int argLine) {
		int version;
		version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );

		if( V32NwgUtl.isV32( version, true ) )
		{
			int con = 0;
			// Multi-account lines use scheduling entries after the six SIO entries: argLine 0 maps
			// to 6–8 and argLine 1 to 9–11.
			con = 6 + argLine * 3;

			for( int i = 0; i < 3; i++, con++) {

				// As in setSioTable, each entry is committed separately, and nothing is written
				// without a scheduling table.
				if (null != mSchedulingTable) {
					// HDBS再配置
					SchedulingTable table = getSchedulingTable();
					table.mEntry[con].mSioPortFlag = argSioTable.mConnectParameterTable.mEntry[i].mSioPortFlag;
					table.mEntry[con].mEntryKind = argSioTable.mConnectParameterTable.mEntry[i].mEntryKind;
					table.mEntry[con].mStartTime = argSioTable.mConnectParameterTable.mEntry[i].mStartTime;
					table.mEntry[con].mEndTime = argSioTable.mConnectParameterTable.mEntry[i].mEndTime;
					table.mEntry[con].mUseMultiAccountNumber = argSioTable.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber;
					table.mEntry[con].mNonActiveTimeOutTable.mSend = argSioTable.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend;
					table.mEntry[con].mNonActiveTimeOutTable.mReceive = argSioTable.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive;
					table.mEntry[con].mDisconnectFlag = argSioTable.mConnectParameterTable.mEntry[i].mDisconnectFlag;
					table.mEntry[con].mEntryNumber = argSioTable.mConnectParameterTable.mEntry[i].mEntryNumber;
					this.setSchedulingTable(table);
				}
			}

		}
		// The parent stores the multi-account table in every version.
		super.setMultiAccountUserTable(argSioTable, argLine);

	}

	/**
	 * 多重アカウント用テーブルを取得する
	 *
	 * @param argLine SIO番号
	 * @return 選択したSIOのMultiAccountUserTable
	 */
	public MultiAccountUserTable getMultiAccountUserTable(int argLine) {
		MultiAccountUserTable table = super.getMultiAccountUserTable(argLine);

		int version;
		version = V30NwgUtl.changeVersion ( getSystemCommonTable().mVersion );
		if( V32NwgUtl.isV32( version, true ) )
		{
			int con = 0;
			// Same offset as setMultiAccountUserTable, so each entry is read from the slot it was
			// stored in.
			con = 6 + argLine * 3;

			for (int i = 0; i < 3; i++, con++) {
				if (null != mSchedulingTable) {
					V30SchedulingTable schetableis = getSchedulingTable();
					table.mConnectParameterTable.mEntry[i].mSioPortFlag = schetableis.mEntry[con].mSioPortFlag;
					table.mConnectParameterTable.mEntry[i].mEntryKind = schetableis.mEntry[con].mEntryKind;
					table.mConnectParameterTable.mEntry[i].mStartTime = schetableis.mEntry[con].mStartTime;
					table.mConnectParameterTable.mEntry[i].mEndTime = schetableis.mEntry[con].mEndTime;
					table.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber = schetableis.mEntry[con].mUseMultiAccountNumber;
					table.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend = schetableis.mEntry[con].mNonActiveTimeOutTable.mSend;
					table.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive = schetableis.mEntry[con].mNonActiveTimeOutTable.mReceive;
					table.mConnectParameterTable.mEntry[i].mDisconnectFlag = schetableis.mEntry[con].mDisconnectFlag;
					table.mConnectParameterTable.mEntry[i].mEntryNumber = schetableis.mEntry[con].mEntryNumber;
				}
			}

			// Sets the entry count to the full array length, as getSioTable does.
			table.mConnectParameterTable.mEntryCount = (short) table.mConnectParameterTable.mEntry.length;

		}

		return table;
	}

}
