/*
 * Holds one set of system configuration: two SioTable slots, eight MultiAccountUserTable slots,
 * one instance of each other table type, plus modem data, an error script string, modem name data,
 * INF file bytes and a connection mode. Each table passes through its own clone() both on the way
 * in (setter) and on the way out (getter), so the holder and its callers work on separate objects
 * as far as each table's clone separates them. The remaining five fields are stored and returned
 * by reference. clone() copies all tables and both arrays but leaves those five fields shared.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NwgDefine;
import sit.v3.RasServerUserTable;
import sit.v3.RipTable;
import sit.v3.SchedulingTable;
import sit.v3.SecurityTable;
import sit.v3.SioTable;
import sit.v3.SntpTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SyslogTable;
import sit.v3.SystemCommonTable;

import system.ModemNameData;
import system.NwgModemData;
import system.RegistConnectMode;

/**
 * Cloneable lets super.clone() in clone() succeed; for serialization to work, every object held in
 * a non-transient field must itself be serializable, otherwise writing an instance fails at run
 * time.
 */
public class V30SystemInformationTable
implements NwgDefine, Cloneable, Serializable
{
	// システム共通情報
	protected SystemCommonTable mSystemCommonTable = null;

	// LAN情報
	protected LanTable mLanTable = null;

	// WAN情報
	protected SioTable[] mSioTable = new SioTable[2];

	// 複数アカウントのユーザー名、パスワード情報
	protected MultiAccountUserTable[] mMultiAccountUser = new MultiAccountUserTable[8];

	// RAS サーバーが認証するユーザー情報
	protected RasServerUserTable mRasServerUserTable = null;

	// ＩＰアドレスフィルタリング情報
	protected IpFilteringTable mIpFilteringTable = null;

	// Syslog情報
	protected SyslogTable mSyslogTable = null;

	// ＤＨＣＰサーバー情報
	protected DhcpServerTable mDhcpServerTable = null;

	// ＥＭａｉｌ共有サービス情報
	protected EmailSharingTable mEmailSharingTable = null;

	// ＳＮＴＰサーバーの情報
	protected SntpTable mSntpTable = null;

	// ＤＮＳサーバーの情報
	protected DnsTable mDnsTable = null;

	// ＥＡＳＹＤＮＳの情報
	protected EasyDnsTable mEasyDnsTable = null;

	// ＲＩＰの情報
	protected RipTable mRipTable = null;

	// スケジューリングの情報
	protected SchedulingTable mSchedulingTable = null;

	// ソースルーティングの情報
	protected SourceRoutingTable mSourceRoutingTable = null;

	// 不正アクセス防止の情報
	protected SecurityTable mSecurityTable = null;

	// モデムＩＮＦ参照データのファイル名
	protected NwgModemData mModemInfRefData = null;

	// エラーの検出先アドレス
	protected String mErrorScript = null;

	// インストール済みのモデムＩＮＦ
	protected ModemNameData[] mModemNameData;

	// モデムＩＮＦファイル
	protected byte[][] mInfFile;

	// データ接続回線登録情報
	protected RegistConnectMode mRegistConnectMode = null;

	/**
	 * システム情報を複製
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies every field as a reference, so the copy shares each table and both
		// arrays with this object until the lines below replace them; mModemInfRefData,
		// mErrorScript, mModemNameData, mInfFile and mRegistConnectMode are never replaced and
		// stay shared.
		V30SystemInformationTable work = (V30SystemInformationTable)super.clone();
		// Every table cloned here must be non-null, otherwise a NullPointerException escapes and
		// no copy is returned; a CloneNotSupportedException from any table propagates to the
		// caller.
		work.mSystemCommonTable = (SystemCommonTable)mSystemCommonTable.clone();
		work.mLanTable = (LanTable)mLanTable.clone();
		// A fresh array is needed because writing into the array shared by super.clone() would
		// overwrite this object's own entries; the loop visits both slots, so both must be set.
		work.mSioTable = new SioTable[2];
		for( int i=0; i<2; i++ ) {
			work.mSioTable[i] = (SioTable)mSioTable[i].clone();
		}
		// Same reason as the SioTable array: a new array of eight, and all eight slots must be
		// non-null or the loop throws NullPointerException.
		work.mMultiAccountUser = new MultiAccountUserTable[8];
		for( int i=0; i<8; i++ ) {
			work.mMultiAccountUser[i] = (MultiAccountUserTable)mMultiAccountUser[i].clone();
		}
		work.mRasServerUserTable = (RasServerUserTable)mRasServerUserTable.clone();
		work.mIpFilteringTable = (IpFilteringTable)mIpFilteringTable.clone();
		work.mSyslogTable = (SyslogTable)mSyslogTable.clone();
		work.mDhcpServerTable = (DhcpServerTable)mDhcpServerTable.clone();
		work.mEmailSharingTable = (EmailSharingTable)mEmailSharingTable.clone();
		work.mSntpTable = (SntpTable)mSntpTable.clone();
		work.mDnsTable = (DnsTable)mDnsTable.clone();
		work.mEasyDnsTable = (EasyDnsTable)mEasyDnsTable.clone();
		work.mRipTable = (RipTable)mRipTable.clone();
		work.mSchedulingTable = (SchedulingTable)mSchedulingTable.clone();
		work.mSourceRoutingTable = (SourceRoutingTable)mSourceRoutingTable.clone();
		work.mSecurityTable = (SecurityTable)mSecurityTable.clone();
		return work;
	}

	/**
	 * Stores src.clone() rather than src, so later changes to the caller's object do not reach the
	 * held table; src must be non-null or a NullPointerException escapes.
	 */
	public void setSystemCommonTable(SystemCommonTable src) {
		try {
			mSystemCommonTable = (SystemCommonTable)src.clone();
		} catch (CloneNotSupportedException e) {
			// A failed clone clears the field instead of keeping the old value, so a later getter
			// or clone() on this object hits the null.
			mSystemCommonTable = null;
		}
	}

	/**
	 * システム共通情報を取得
	 */
	public SystemCommonTable getSystemCommonTable() {
		try {
			// Returns a clone so callers can change the result without altering the held table;
			// throws NullPointerException if no table has been set.
			return (SystemCommonTable)mSystemCommonTable.clone();
		} catch (CloneNotSupportedException e) {
			// null here means the clone failed, not that the table was never set.
			return null;
		}
	}

	public void setLanTable(LanTable src) {
		try {
			mLanTable = (LanTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mLanTable = null;
		}
	}

	/**
	 * LAN情報を取得
	 */
	public LanTable getLanTable() {
		try {
			return (LanTable)mLanTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	/**
	 * sioId must be 0 or 1 because the array holds two slots; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setSioTable(SioTable src, int sioId) {
		try {
			mSioTable[sioId] = (SioTable)src.clone();
		} catch (CloneNotSupportedException e) {
			// Only slot sioId is cleared on failure; the other slot keeps its table.
			mSioTable[sioId] = null;
		}
	}

	/**
	 * WAN情報を取得
	 */
	public SioTable getSioTable(int sioId) {
		try {
			// Slots of a new array start as null, so reading slot sioId before it is set throws
			// NullPointerException.
			return (SioTable)mSioTable[sioId].clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * id selects one of eight slots, 0 to 7; a value outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setMultiAccountUserTable(MultiAccountUserTable src, int id) {
		try {
			mMultiAccountUser[id] = (MultiAccountUserTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mMultiAccountUser[id] = null;
		}
	}

	/**
	 * 複数アカウントのユーザー名、パスワード情報を取得
	 */
	public MultiAccountUserTable getMultiAccountUserTable(int id) {
		try {
			// Throws NullPointerException if slot id has not been set.
			return (MultiAccountUserTable)mMultiAccountUser[id].clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Follows the same clone-on-store, null-on-failure rule as setSystemCommonTable.
	 */
	public void setRasServerUserTable(RasServerUserTable src) {
		try {
			mRasServerUserTable = (RasServerUserTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mRasServerUserTable = null;
		}
	}

	/**
	 * RAS サーバーが認証するユーザー情報を取得
	 */
	public RasServerUserTable getRasServerUserTable() {
		try {
			return (RasServerUserTable)mRasServerUserTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	public void setIpFilteringTable(IpFilteringTable src) {
		try {
			mIpFilteringTable = (IpFilteringTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mIpFilteringTable = null;
		}
	}

	/**
	 * ＩＰアドレスフィルタリング情報を取得
	 */
	public IpFilteringTable getIpFilteringTable() {
		try {
			return (IpFilteringTable)mIpFilteringTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * A failed clone leaves mSyslogTable null, which makes clone() of this object throw
	 * NullPointerException.
	 */
	public void setSyslogTable(SyslogTable src) {
		try {
			mSyslogTable = (SyslogTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mSyslogTable = null;
		}
	}

	/**
	 * Syslog情報を取得
	 */
	public SyslogTable getSyslogTable() {
		try {
			return (SyslogTable)mSyslogTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setDhcpServerTable(DhcpServerTable src) {
		try {
			mDhcpServerTable = (DhcpServerTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mDhcpServerTable = null;
		}
	}

	/**
	 * ＤＨＣＰサーバー情報を取得
	 */
	public DhcpServerTable getDhcpServerTable() {
		try {
			return (DhcpServerTable)mDhcpServerTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setEmailSharingTable(EmailSharingTable src) {
		try {
			mEmailSharingTable = (EmailSharingTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mEmailSharingTable = null;
		}
	}

	/**
	 * ＥＭａｉｌ共有サービス情報を取得
	 */
	public EmailSharingTable getEmailSharingTable() {
		try {
			return (EmailSharingTable)mEmailSharingTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setSntpTable(SntpTable src) {
		try {
			mSntpTable = (SntpTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mSntpTable = null;
		}
	}

	/**
	 * ＳＮＴＰサーバーの情報を取得
	 */
	public SntpTable getSntpTable() {
		try {
			return (SntpTable)mSntpTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setDnsTable(DnsTable src) {
		try {
			mDnsTable = (DnsTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mDnsTable = null;
		}
	}

	/**
	 * ＤＮＳサーバーの情報を取得
	 */
	public DnsTable getDnsTable() {
		try {
			return (DnsTable)mDnsTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setEasyDnsTable(EasyDnsTable src) {
		try {
			mEasyDnsTable = (EasyDnsTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mEasyDnsTable = null;
		}
	}

	/**
	 * ＥＡＳＹＤＮＳの情報を取得
	 */
	public EasyDnsTable getEasyDnsTable() {
		try {
			return (EasyDnsTable)mEasyDnsTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setRipTable(RipTable src) {
		try {
			mRipTable = (RipTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mRipTable = null;
		}
	}

	/**
	 * ＲＩＰの情報を取得
	 */
	public RipTable getRipTable() {
		try {
			return (RipTable)mRipTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setSchedulingTable(SchedulingTable src) {
		try {
			mSchedulingTable = (SchedulingTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mSchedulingTable = null;
		}
	}

	/**
	 * スケジューリングの情報を取得
	 */
	public SchedulingTable getSchedulingTable() {
		try {
			return (SchedulingTable)mSchedulingTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setSourceRoutingTable(SourceRoutingTable src) {
		try {
			mSourceRoutingTable = (SourceRoutingTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mSourceRoutingTable = null;
		}
	}

	/**
	 * ソースルーティングの情報を取得
	 */
	public SourceRoutingTable getSourceRoutingTable() {
		try {
			return (SourceRoutingTable)mSourceRoutingTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void setSecurityTable(SecurityTable src) {
		try {
			mSecurityTable = (SecurityTable)src.clone();
		} catch (CloneNotSupportedException e) {
			mSecurityTable = null;
		}
	}

	/**
	 * 不正アクセス防止の情報を取得
	 */
	public SecurityTable getSecurityTable() {
		try {
			return (SecurityTable)mSecurityTable.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * モデムＩＮＦ参照データのファイル名を取得
	 */
	public NwgModemData getModemInfRefData() {
		// Returned by reference, unlike the table getters, so changes the caller makes to the
		// result change this object's data.
		return mModemInfRefData;
	}

	/**
	 * モデムＩＮＦ参照データのファイル名を設定
	 */
	public void setModemInfRefData(NwgModemData data) {
		// Stored without cloning; the caller keeps a live reference to the held object.
		mModemInfRefData = data;
	}

	/**
	 * エラーの検出先アドレスを取得
	 */
	public String getErrorScript() {
		// Strings are immutable, so sharing this reference cannot let callers alter it.
		return mErrorScript;
	}

	/**
	 * エラーの検出先アドレスを設定
	 */
	public void setErrorScript(String value) {
		mErrorScript = value;
	}

	public RegistConnectMode getRegistConnectMode() {
		// Returned by reference; clone() also leaves this object shared between the original and
		// its copy.
		return mRegistConnectMode;
	}

	public void setRegistConnectMode(RegistConnectMode value) {
		mRegistConnectMode = value;
	}

	public ModemNameData[] getModemNameData() {
		// The array itself is returned, so assigning to its elements changes this object's data.
		return mModemNameData;
	}

	public void setModemNameData(ModemNameData[] value) {
		// The caller's array is kept as given; null is accepted.
		mModemNameData = value;
	}

	public byte[][] getInfFile() {
		// Both the outer array and each inner byte array are shared with the caller and with any
		// copy made by clone().
		return mInfFile;
	}

	public void setInfFile(byte[][] value) {
		// Stores the caller's array as given, so later writes by the caller show up here.
		mInfFile = value;
	}

}
