/*
 * Adds version 3.1 scheduling constants: a comment index, the default entry number -1, and a limit
 * of 35 registered schedules. The -1 value is the entry number that V31ScheduleCheck exempts from
 * overlap checks on version 3.1.
 */
package system.v31;

import system.v30.V30ScheduleCheckRelation;

/**
 * スケジューリングの制約に関する情報Interface
 *
 */
public interface V31ScheduleCheckRelation extends V30ScheduleCheckRelation {
	//---------------------------------------------------------------------------------
	// スケジューリング情報格納定義
	// V31増設部
	//---------------------------------------------------------------------------------
	public static final int iINPUT_SCHEDULE_INDEX = 30;		//入力スケジュールコメントINDEX
	public static final byte bDEFAULT_SCHEDULE_ENTRY_NUMBER = -1; //デフォルトスケジューリングエントリ番号

	//---------------------------------------------------------------------------------
	// スケジューリング種別定義
	//---------------------------------------------------------------------------------
	public static final int iMAX_SCHEDULE_COUNT = 35; //スケジュールの最大登録数
}
