package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P4010V30;

import sit.v3.SchedulingEntry;
import sit.v3.SchedulingTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.ScheduleCheckRelation;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * Schedule page for V3.1 and later units. There the first iINPUT_SCHEDULE_INDEX (30) entries of
 * the scheduling table hold the connect parameters of the serial ports and accounts (entry
 * number -1); the page lists and edits only the entries behind them, and at most
 * iMAX_SCHEDULE_COUNT entries are held in all. Older units get P4010V30 unchanged.
 */
public class P4010V31 extends P4010V30
{
	protected static final String sMODULE_VERSION = "3.101";

	/** true on a V3.1 or later unit */
	protected boolean blV31Flag;
	/** the connect parameter entries set aside while the page works on the user entries */
	protected SchedulingEntry[] mDefaultEntry;

	public P4010V31(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		try {
			blV31Flag = mNm.isV31(true);
		} catch( NwgException e ) {
			blV31Flag = false;
		}
		if( blV31Flag ) {
			// mSDLT keeps only the user entries, moved to the front.
			int n = ScheduleCheckRelation.iINPUT_SCHEDULE_INDEX;
			SchedulingEntry[] e = mSDLT.mEntry;
			mDefaultEntry = new SchedulingEntry[n];
			System.arraycopy(e, 0, mDefaultEntry, 0, n);
			System.arraycopy(e, n, e, 0, e.length - n);
			for( int i = e.length - n; i < e.length; i++ ) {
				e[i] = new SchedulingEntry();
			}
			mSDLT.mEntryCount = (short)Math.max(0, mSDLT.mEntryCount - n);
		}
	}

	/**
	 * Runs the V3.0 page on the user entries and puts the connect parameter entries back in front
	 * of whatever table it left in mSit[1].
	 */
	public int processPOST()
	{
		if( !blV31Flag ) {
			return super.processPOST();
		}
		mSit[1].setSchedulingTable(mSDLT);
		int ret = super.processPOST();
		SchedulingTable t = mSit[1].getSchedulingTable();
		int n = mDefaultEntry.length;
		System.arraycopy(t.mEntry, 0, t.mEntry, n, t.mEntry.length - n);
		System.arraycopy(mDefaultEntry, 0, t.mEntry, 0, n);
		t.mEntryCount = (short)(t.mEntryCount + n);
		mSit[1].setSchedulingTable(t);
		return ret;
	}

	/**
	 * The user entries are full at iMAX_SCHEDULE_COUNT entries with the connect parameters.
	 */
	protected boolean isFullEntry(Object t)
	{
		if( blV31Flag && t == mSDLT ) {
			return ScheduleCheckRelation.iMAX_SCHEDULE_COUNT <= mSDLT.mEntryCount + mDefaultEntry.length;
		}
		return super.isFullEntry(t);
	}
}
