/*
 * Holds the down-timer settings: send and receive timeouts, a flag that suppresses the down state,
 * and the start and end of that suppression, both as hour, minute and second and as int time
 * values. Every field is a primitive.
 */
package sit.v2;

/**
 * ダウンタイマー情報です。
 */
public final class V2DownTimerTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** 予備*/
	public short mReserve;		

	/** 受信タイムアウト */
	public int mReceiveTimeOut;

	/** 送信タイムアウト */
	public int mSendTimeOut;	 

	/** ダウン抑制フラグ */
	public short mNoDownFlag;	

	/** ダウン抑制開始（時）　*/     
	public short mNoDownStartHour;       		 

	/** ダウン抑制開始（分）　*/     
	public short mNoDownStartMin;	   		 

	/** ダウン抑制開始（秒）　*/     
	public short mNoDownStartSec;	  		 

	/** ダウン抑制開始時間　*/       
	public int mNoDownStartTime;		 

	/** ダウン抑制終了時間　*/       
	public int mNoDownEndTime;		 

	/** ダウン抑制終了時刻（時）　*/    
	public short mNoDownEndHour;              

	/** ダウン抑制終了時刻（分）　*/    
	public short mNoDownEndMin;              

	/** ダウン抑制終了時刻（秒）　*/    
	public short mNoDownEndSec;              

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // スーパクラスのCloneを呼ぶ
        final V2DownTimerTable DownTimerTable = (V2DownTimerTable) super.clone();
        // Because every field is a primitive, the field-by-field copy made by super.clone is
        // already fully independent, and no further copying is needed.
        return DownTimerTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
