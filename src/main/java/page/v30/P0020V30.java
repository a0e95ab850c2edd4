/*
 * Serves a read-only page of device facts for the unit. A POST carrying 0101 ends on the parent
 * page, and any other POST redisplays this page. Rendering goes through sequencer, which calls
 * insertHTML for placeholders 801 to 805 and fills them from the NwgManager. If mNm.elementAt()
 * yields no element, every placeholder gets null, even those whose value comes from the manager
 * itself.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v30.V30NwgInfo;

/**
 * Device information of the target unit: 0801 nick name, 0802 address, 0803 MAC address,
 * 0804 OEM code, 0805 ROM size; 0101 returns.
 */
public class P0020V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "0020";
	protected static final int iTHIS_PAGE_NUMBER = 20;

	public P0020V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	public int processPOST()
	{
		if( mHttpRequest.existence("0101") ) {
			return endPage(false, parentPage(), 2);
		}
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		// Parameter 0003 carries this page's number and is set before sequencer renders the page.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String insertHTML(int id)
	{
		V30NwgInfo info = mNm.elementAt();
		if( null == info ) {
			return null;
		}
		try {
			switch( id ) {
				// The & is replaced before the <, so the & of each inserted &lt; is not escaped a
				// second time.
				case 801: return String.valueOf(info.getNickName()).replace("&", "&amp;").replace("<", "&lt;");
				case 802: return info.getIpAddress().getHostAddress();
				case 803: return mNm.getMacAddressString(0);
				case 804: return String.valueOf(mNm.getOemCode());
				case 805: return String.valueOf(mNm.getRomSize());
				default: return null;
			}
		} catch( NwgException e ) {
			return null;
		}
	}
}
