/*
 * Constants shared by the v3.0 schedule check: error codes, entry kinds, serial port flags, and
 * the time scale that lays a week of schedule entries onto one integer axis.
 */
package system.v30;

//スケジュール包含チェック用
public interface V30ScheduleCheckRelation {
    public static final int iERROR_SCHEDULE_OVERLAP = 0x00;
    public static final int iERROR_MULTIACCOUNT_OVERLAP = 0x01;

    //スケジュールフラグ
    public static final byte bDISCONNECT_FLAG_ON = 0x01;
    public static final byte bDISCONNECT_FLAG_OFF = 0x00;

    //スケジュール種別
    public static final byte bENTRY_AUTO_CNCT = (byte) 0x81;
    public static final byte bENTRY_NON_DISCNCT = (byte) 0x82;
    public static final byte bENTRY_PERMIT_CNCT = (byte) 0x84;
    public static final byte bENTRY_NON_ACTIVE = (byte) 0x88;
    public static final byte bENTRY_RAS = (byte) 0x90;
    public static final byte bSIRIAL_NO_SELECT = (byte) 0x00;
    public static final byte bSIRIAL_FLAG1 = (byte) 0x01;
    public static final byte bSIRIAL_FLAG2 = (byte) 0x02;
    /**
     * Combines the two single-port flags, 0x01 | 0x02.
     */
    public static final byte bSIRIAL_FLAG12 = (byte) 0x03;

    //スケジュールコンパイル（包含チェック）用
    static final public int iMAX_WEEK_COUNT = 7;                          //1週間
    static final public int iONU_MINUTE = 10 * 60;                      //時間指定間隔
    /**
     * One day spans (7 - 6) * 24 * 60 * 60 * 10 = 864000 units, so day 1 starts at 864000 and
     * iWEEK_VALUE[n] is n times that.
     */
    static final public int iMIN_SCADULE_TiME = (iMAX_WEEK_COUNT - 6) * 24 * 60 * 60 * 10;    // １日目の始まり
    /**
     * 864000 * 8 - 1 = 6911999, the last unit of day 7.
     */
    static final public int iMAX_SCADULE_TiME = iMIN_SCADULE_TiME * (iMAX_WEEK_COUNT + 1) - 1; // 週の終わり

    //各曜日の開始時間
    static public final int[] iWEEK_VALUE = {
            0,                                //0日
            iMIN_SCADULE_TiME * 1,            //１日
            iMIN_SCADULE_TiME * 2,            //2日
            iMIN_SCADULE_TiME * 3,            //3日
            iMIN_SCADULE_TiME * 4,            //4日
            iMIN_SCADULE_TiME * 5,            //5日
            iMIN_SCADULE_TiME * 6,            //6日
            iMIN_SCADULE_TiME * 7,            //7日
    };
}
