/*
 * Adds a version 3.1 exception to the overlap check for scheduling entries. When the device
 * reports 3.1 and either entry has entry number -1, the check is skipped; in every other case
 * V30ScheduleCheck decides.
 */
package system.v31;

import sit.v3.SchedulingEntry;

import system.ScheduleCheckException;
import system.v30.V30ScheduleCheck;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class V31ScheduleCheck extends V30ScheduleCheck {
	protected NwgManager nm;

	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public V31ScheduleCheck(NwgManager nm) {
		// The manager is used only for the isV31 query in CheckOverlapEntry.
		this.nm = nm;
	}

	//------------------------------------------------------------------------------------
	//	送信権オーバーラップのチェックを行う．
	//	＜引数＞	SchedulingEntry	chkEntry, 現在の時刻での送信権に使おうとするエントリ
	//				SchedulingEntry	nextEntry, 次のエントリ
	//	＜返値＞	なし（オーバーラップの場合は例外）
	//------------------------------------------------------------------------------------
	public void CheckOverlapEntry( SchedulingEntry chkEntry, SchedulingEntry nextEntry) throws ScheduleCheckException {

		try {
			if ( true == nm.isV31(true) ) {									// Version 3.1?
				// -1 equals bDEFAULT_SCHEDULE_ENTRY_NUMBER; an NwgException from isV31 falls
				// through to the full superclass check.
				if (-1 == chkEntry.mEntryNumber || -1 == nextEntry.mEntryNumber)	// どちらかが非送信時間帯の場合．
					return;
			}
		} catch (NwgException ne) {
		}
		super.CheckOverlapEntry(chkEntry, nextEntry);
	}
}
