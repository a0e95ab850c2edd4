/*
 * Decides whether two schedule entries conflict, and signals a conflict by throwing
 * ScheduleCheckException with an error code. CheckOverlapEntry first rejects auto-connect entries
 * on clashing serial ports. It then uses CheckEntryKindFilter to skip kind pairs that need no
 * check, rejects zero-length entries, and expands each entry with SetEntryTable into a table of
 * absolute time intervals. Finally it samples the first entry's intervals in iONU_MINUTE steps and
 * throws when a sample falls inside any interval of the second table, using the code SetErrorID
 * computed before any test.
 */
package system.v30;

import sit.v3.SchedulingEntry;

import system.ScheduleCheckException;

import util.com.ByteEx;

//２つのスケジュールエントリの包含チェック
public class V30ScheduleCheck extends ScheduleCheckException {

    //包含チェック判定
    //２つのスケジュールエントリの包含をチェックし、
    //エントリが正しくない場合に例外を発生させる
    public void CheckOverlapEntry(SchedulingEntry link, SchedulingEntry check) throws ScheduleCheckException {

        // The port test runs before the kind filter, so two auto-connect entries can fail even if
        // their times never meet: unless the link entry uses both ports (bSIRIAL_FLAG12), they
        // fail whenever ByteEx.testBit(check flag, link flag) does not return true.
        SchaduleCheckTable link_table = null, check_table = null;
        // Computed once so every throw below carries the same code: iERROR_MULTIACCOUNT_OVERLAP
        // for two auto-connect entries with different port flags, otherwise 0, which equals
        // iERROR_SCHEDULE_OVERLAP.
        int id = SetErrorID(link, check);
        //マルチアカウント重複エラーチェック
        if (V30ScheduleCheckRelation.bSIRIAL_FLAG12 != link.mSioPortFlag)
            if (true != ByteEx.testBit(check.mSioPortFlag, link.mSioPortFlag) && (V30ScheduleCheckRelation.bENTRY_AUTO_CNCT == link.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_AUTO_CNCT == check.mEntryKind))
                throw new ScheduleCheckException(id);      //エラーを返す
        //エントリ種類のフィルタリング
        if (true != CheckEntryKindFilter(link, check))
            return;
        //スケジュールエントリ重複エラーチェック
        if (check.mStartTime == check.mEndTime)
            throw new ScheduleCheckException(id);      //エラーを返す
        // Either entry with equal start and end is rejected outright, before any table is built
        // and whatever the other entry's times are.
        if (link.mStartTime == link.mEndTime)
            throw new ScheduleCheckException(id);      //エラーを返す
        //エントリ時間テーブルの生成
        link_table = SetEntryTable(link);
        // The two tables' mOrderFlag values select one of the four branches below; true means the
        // entry's start came before its end.
        check_table = SetEntryTable(check);

        if ((true == link_table.mOrderFlag) && (true == check_table.mOrderFlag)) {                                                                                     //start < end
            // Each sample starts at a link interval's start and advances by iONU_MINUTE (600)
            // while still below its end, and check intervals are half-open. Example: link [1000,
            // 2500) samples 1000, 1600 and 2200; check [2000, 3000) contains 2200, so it throws.
            for (int linktimecount = 0; linktimecount < link_table.mTableNumber; linktimecount++) {
                //iONU_MINUTE 刻みでループ
                for (int schedule_time = link_table.mTimeTable[linktimecount].mStartTime; schedule_time < link_table.mTimeTable[linktimecount].mEndTime; schedule_time += V30ScheduleCheckRelation.iONU_MINUTE) {
                    for (int checktimecount = 0; checktimecount < check_table.mTableNumber; checktimecount++) {
                        if ((schedule_time >= check_table.mTimeTable[checktimecount].mStartTime) && (schedule_time < check_table.mTimeTable[checktimecount].mEndTime)) {
                            throw new ScheduleCheckException(id);      //エラーを返す
                        }
                    }
                }
            }
        } else if ((false == link_table.mOrderFlag) && (true == check_table.mOrderFlag)) {                                                                          //start > end (new)
            // Same sampling as the ordered case; the wrapped link table simply supplies more
            // intervals to walk.
            for (int linktimecount = 0; linktimecount < link_table.mTableNumber; linktimecount++) {
                //iONU_MINUTE 刻みでループ
                for (int schedule_time = link_table.mTimeTable[linktimecount].mStartTime; schedule_time < link_table.mTimeTable[linktimecount].mEndTime; schedule_time += V30ScheduleCheckRelation.iONU_MINUTE) {
                    for (int checktimecount = 0; checktimecount < check_table.mTableNumber; checktimecount++) {
                        if ((schedule_time >= check_table.mTimeTable[checktimecount].mStartTime) && (schedule_time < check_table.mTimeTable[checktimecount].mEndTime)) {
                            throw new ScheduleCheckException(id);      //エラーを返す
                        }
                    }
                }
            }
        } else if ((true == link_table.mOrderFlag) && (false == check_table.mOrderFlag)) {            //start > end (check)
            // Same scan again; here the wrapped check table provides the split intervals that the
            // samples are tested against.
            for (int linktimecount = 0; linktimecount < link_table.mTableNumber; linktimecount++) {
                //iONU_MINUTE 刻みでループ
                for (int schedule_time = link_table.mTimeTable[linktimecount].mStartTime; schedule_time < link_table.mTimeTable[linktimecount].mEndTime; schedule_time += V30ScheduleCheckRelation.iONU_MINUTE) {
                    for (int checktimecount = 0; checktimecount < check_table.mTableNumber; checktimecount++) {
                        if ((schedule_time >= check_table.mTimeTable[checktimecount].mStartTime) && (schedule_time < check_table.mTimeTable[checktimecount].mEndTime)) {
                            throw new ScheduleCheckException(id);      //エラーを返す
                        }
                    }
                }
            }
        } else if ((false == link_table.mOrderFlag) && (false == check_table.mOrderFlag)) {            //start > end (new) (check)
            // When both entries wrap, the loop below stops before each interval end as elsewhere,
            // except that a sample landing exactly on iMAX_SCADULE_TiME (6911999), the end of the
            // week, is still tested.
            for (int linktimecount = 0; linktimecount < link_table.mTableNumber; linktimecount++) {
                //iONU_MINUTE 刻みでループ（週の終わりは含む）
                for (int schedule_time = link_table.mTimeTable[linktimecount].mStartTime; (schedule_time <= link_table.mTimeTable[linktimecount].mEndTime) && ((schedule_time != link_table.mTimeTable[linktimecount].mEndTime) || (schedule_time == V30ScheduleCheckRelation.iMAX_SCADULE_TiME)); schedule_time += V30ScheduleCheckRelation.iONU_MINUTE) {
                    for (int checktimecount = 0; checktimecount < check_table.mTableNumber; checktimecount++) {
                        if ((schedule_time >= check_table.mTimeTable[checktimecount].mStartTime) && (schedule_time < check_table.mTimeTable[checktimecount].mEndTime)) {
                            throw new ScheduleCheckException(id);      //エラーを返す
                        }
                    }
                }
            }
        }
    }


    //包含エラーの判定
    //マルチアカウントのスケジュールの包含エラー
    //どの種類のエラーが発生しているかをチェックする
    protected static int SetErrorID(SchedulingEntry link, SchedulingEntry check) {
        // Starts at 0, the value of iERROR_SCHEDULE_OVERLAP, so any pair other than two
        // auto-connect entries with different port flags reports a plain schedule overlap.
        int result = 0; //スケジュール重複判定

        //マルチアカウント重複エラーチェック
        if ((V30ScheduleCheckRelation.bENTRY_AUTO_CNCT == link.mEntryKind)
                && (V30ScheduleCheckRelation.bENTRY_AUTO_CNCT == check.mEntryKind)
                && (link.mSioPortFlag != check.mSioPortFlag))
            result = V30ScheduleCheckRelation.iERROR_MULTIACCOUNT_OVERLAP;
        return (result);
    }

    //エントリ種類のフィルタリング
    protected static boolean CheckEntryKindFilter(SchedulingEntry link, SchedulingEntry check) {


        // Returning false skips the time check. Auto-connect and non-disconnect entries are
        // checked against each other in any pairing; RAS, permit and non-active entries are
        // checked only against their own kind. A link kind matching none of the five tests returns
        // true for every check entry. Example: link 0x81 with check 0x84 returns false.
        if ((V30ScheduleCheckRelation.bENTRY_AUTO_CNCT == link.mEntryKind) && ((V30ScheduleCheckRelation.bENTRY_AUTO_CNCT != check.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_NON_DISCNCT != check.mEntryKind)))
            return (false);
        if ((V30ScheduleCheckRelation.bENTRY_NON_DISCNCT == link.mEntryKind) && ((V30ScheduleCheckRelation.bENTRY_NON_DISCNCT != check.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_AUTO_CNCT != check.mEntryKind)))
            return (false);
        if ((V30ScheduleCheckRelation.bENTRY_RAS == link.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_RAS != check.mEntryKind))
            return (false);
        if ((V30ScheduleCheckRelation.bENTRY_PERMIT_CNCT == link.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_PERMIT_CNCT != check.mEntryKind))
            return (false);
        if ((V30ScheduleCheckRelation.bENTRY_NON_ACTIVE == link.mEntryKind) && (V30ScheduleCheckRelation.bENTRY_NON_ACTIVE != check.mEntryKind))
            return (false);
        return (true);
    }


    //スケジュールエントリのスケジュールコンパイル用テーブルの作成
    protected static SchaduleCheckTable SetEntryTable(SchedulingEntry link) {

        SchaduleCheckTable link_table = null;
        //スケジュールコンパイル
        //スケジュールテーブルを生成する
        //テーブルによって再計算の方法が異なる
        //開始・終了のどちらかが１日目より前の場合
        //start<endの場合 ７日分コピー
        //start>endの場合 ８区間に分けてコピー
        if ((link.mStartTime < V30ScheduleCheckRelation.iMIN_SCADULE_TiME) || (link.mEndTime < V30ScheduleCheckRelation.iMIN_SCADULE_TiME)) {
            if (link.mStartTime < link.mEndTime) {
                link_table = new SchaduleCheckTable(V30ScheduleCheckRelation.iMAX_WEEK_COUNT);
                for (int count = 0; count < V30ScheduleCheckRelation.iMAX_WEEK_COUNT; count++) {
                    link_table.mTimeTable[count].mStartTime = link.mStartTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME * (count + 1);
                    link_table.mTimeTable[count].mEndTime = link.mEndTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME * (count + 1);
                }
                link_table.mTableNumber = V30ScheduleCheckRelation.iMAX_WEEK_COUNT;
                link_table.mOrderFlag = true;
            } else {                                     //週の始まり～翌日の終了時刻、各日の開始時刻～翌日の終了時刻、最終日の開始時刻～週の終わり
                // A wrapped repeating entry becomes eight intervals: day 1's start to the first
                // end, each start to the next day's end, and the last start up to the end of the
                // week. Example: start 800000, end 100000 gives [864000, 964000), [1664000,
                // 1828000), and so on up to [6848000, 6911999).
                link_table = new SchaduleCheckTable(8);
                link_table.mTimeTable[0].mStartTime = V30ScheduleCheckRelation.iMIN_SCADULE_TiME;
                link_table.mTimeTable[0].mEndTime = link.mEndTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME;
                for (int count = 0; count < V30ScheduleCheckRelation.iMAX_WEEK_COUNT - 1; count++) {
                    link_table.mTimeTable[count + 1].mStartTime = link.mStartTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME * (count + 1);
                    link_table.mTimeTable[count + 1].mEndTime = link.mEndTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME * (count + 2);
                }
                link_table.mTimeTable[8 - 1].mStartTime = link.mStartTime + V30ScheduleCheckRelation.iMIN_SCADULE_TiME * V30ScheduleCheckRelation.iMAX_WEEK_COUNT;
                link_table.mTimeTable[8 - 1].mEndTime = V30ScheduleCheckRelation.iMAX_SCADULE_TiME;
                link_table.mTableNumber = 8;
                link_table.mOrderFlag = false;
            }
        } else {
            if (link.mStartTime < link.mEndTime) {
                link_table = new SchaduleCheckTable(1);
                link_table.mTimeTable[0].mStartTime = link.mStartTime;
                link_table.mTimeTable[0].mEndTime = link.mEndTime;
                link_table.mTableNumber = 1;
                link_table.mOrderFlag = true;
            } else {
                // A wrapped absolute entry splits into [iMIN_SCADULE_TiME, end) and [start,
                // iMAX_SCADULE_TiME). Example: start 6000000, end 1000000 gives [864000, 1000000)
                // and [6000000, 6911999).
                link_table = new SchaduleCheckTable(2);
                link_table.mTimeTable[0].mStartTime = V30ScheduleCheckRelation.iMIN_SCADULE_TiME;
                link_table.mTimeTable[0].mEndTime = link.mEndTime;
                link_table.mTimeTable[1].mStartTime = link.mStartTime;
                link_table.mTimeTable[1].mEndTime = V30ScheduleCheckRelation.iMAX_SCADULE_TiME;
                link_table.mTableNumber = 2;
                link_table.mOrderFlag = false;
            }
        }
        return (link_table);
    }

}
