/*
 * Carries a schedule-check error code and turns it into a trace message; the no-argument
 * constructor leaves the code at 0, the value of iERROR_SCHEDULE_OVERLAP.
 */
package system.v30;

import system.ScheduleCheckRelation;

//包含エラーパラメータ
public class V30ScheduleCheckException extends Exception implements ScheduleCheckRelation {

    protected int iID;

    public V30ScheduleCheckException() {
    }

    public V30ScheduleCheckException(int id) {
        iID = id;
    }

    public int getErrorCode() {
        return (iID);
    }


    //トレース情報の取得
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        // Codes other than 0 and 1 fall through the switch and yield an empty string.
        switch (iID) {
            case V30ScheduleCheckRelation.iERROR_SCHEDULE_OVERLAP:                        //スケジュールエントリ重複エラー
                sb.append("Schedule overlap error!");
                break;
            case V30ScheduleCheckRelation.iERROR_MULTIACCOUNT_OVERLAP:
                sb.append("Multi account overlap error!");
                break;
        }
        return (sb.toString());
    }
}
