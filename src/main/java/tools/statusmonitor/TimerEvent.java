package tools.statusmonitor;

/**
 * 概要   : 指定された時間間隔で発生するイベント
 */
public class TimerEvent {	
	
	/**
	 * コンストラクタ
	 * 特にTimerEvent固有の操作項目なし
	 */
	public TimerEvent(){
	}
	
}
// public class TimerEvent {
