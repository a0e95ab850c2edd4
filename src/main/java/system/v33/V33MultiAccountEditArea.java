package system.v33;

import system.EditBox;
import system.v30.V30MultiAccountEditArea;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * V3.3 multi-account edit area: adds the secondary DNS server and the "DHCP client DNS first"
 * flag, kept in slots 18 and 19 of the field buffer so they survive between requests.
 */
public class V33MultiAccountEditArea extends V30MultiAccountEditArea {

	/** セカンダリDNSサーバIPアドレス */
	public EditBox SecondaryDns = new EditBox("ip_address_ex");
	/** DhcpClient DNSの設定値優先(1:優先) */
	public short mAdvantageDnsFlag;

	/**
	 * コンストラクタ
	 * @param nwgManager the session's manager (the layout is the same for every unit version)
	 */
	public V33MultiAccountEditArea(NwgManager nwgManager) {
		super();
		mFieldsCount = iFIELDS_COUNT + 2;
	}

	/**
	 * Writes the 18 V3.0 slots and then the secondary DNS (18) and the flag (19).
	 */
	public String[] getFields(String[] buff) {
		if (null == super.getFields(buff)) {
			return buff;
		}
		buff[m_Index + iFIELDS_COUNT] = SecondaryDns.getEditData();
		buff[m_Index + iFIELDS_COUNT + 1] = StringEx.valueOf(mAdvantageDnsFlag);
		return buff;
	}

	/**
	 * Reads the layout getFields writes.
	 */
	public void setFields(String[] buff) {
		if (null == buff) {
			return;
		}
		super.setFields(buff);
		SecondaryDns.setEditData(buff[m_Index + iFIELDS_COUNT]);
		mAdvantageDnsFlag = StringEx.toShort(buff[m_Index + iFIELDS_COUNT + 1]);
	}
}
