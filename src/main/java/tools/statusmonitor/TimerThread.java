package tools.statusmonitor;

/**
 * 概要   : タイマイベントを指定されたリスナーに通知します
 */
public class TimerThread implements Runnable {

	/**
	 * タイマ間隔のデフォルト値
	 */
	private static final int TIMER_COUNTER_DEFAULT = 10;
	
	/**
	 * スレッドの管理用クラス
	 */
	private TimerManager mTm;
	
	/**
	 * TimerEventを所有するオブジェクト
	 */
	private TimerListener mTL;

    // タイマ最大値
	/**
	 * タイマの最大値
	 */
	private int mMaxTimerCounter;

	/**
	 * 現在のタイマの値
	 */
	private int mNowTimerCounter;

	/**
	 * 実行状態の管理オブジェクト
	 */
	private Condition mCondition;
	
	/**
	 * コンストラクタ
	 * @param tm スレッドの管理用クラス
	 * @param listener タイマイベントの通知先
	 */
	public TimerThread(TimerManager tm, TimerListener listener){
		// tm and listener must not be null, because run() calls both.
		mTm = tm;
		mTL = listener;
		
		mMaxTimerCounter = TIMER_COUNTER_DEFAULT;
		mNowTimerCounter = 0;
		
		mCondition = new Condition();
		mCondition.setCondition(false);
	}

	/**
	 * コンストラクタ<BR>
	 * @param tm スレッドの管理用クラス
	 * @param listener タイマイベントの通知先
	 * @param maxCount タイマの最大値
	 */
	public TimerThread(TimerManager tm, TimerListener listener, int maxCount){
		mTm = tm;
		mTL = listener;
				
		// A maxCount of 0 or less makes isCountFull() always true, so the timer fires on every
		// tick it is not running.
		mMaxTimerCounter = maxCount;
		mNowTimerCounter = 0;
		
		mCondition = new Condition();
		mCondition.setCondition(false);
	}

	/**
	 * 概要   : タイマ値を１カウントする。
	 */
	public void nextCount(){
		mNowTimerCounter++;		
	}

	/**
	 * 概要   : タイマ値を０にリセットします
	 */
	public void resetCount(){
		mNowTimerCounter = 0;
	}

	/**
	 * 概要   : タイマ値を０にリセットし、最大値を設定します
	 * @param maxCount 最大値
	 */
	public void resetCount(int maxCount){
		// The new maximum takes effect from a count of zero.
		mMaxTimerCounter = maxCount;
		resetCount();
	}

	/**
	 * タイマの最大値に達しているかを返します。
	 * @return 最大値に達しているなら true 達していないなら false
	 */
	public boolean isCountFull(){
		if( mMaxTimerCounter <= mNowTimerCounter ){
			return true;
		}
		return false;
	}

	/**
	 * スレッドが実行中か否か
	 * @return スレッドの状態
	 */
	public boolean isRun(){
		return mCondition.isStart();
	}

	/**
	 * Interface Method : Runnable
	 * 概要 : 実行中状態にして管理スレッドを再開させ、リスナーへ通知した後、終了状態にします。
	 */
	public void run(){
	
		// 内部に登録されているクラスを実行
		mCondition.setCondition(true);
		// The running flag is set before the manager is released, so later ticks skip this timer
		// while OnTimer runs. ReStart comes before OnTimer so the manager is not held up by the
		// listener.
		mTm.ReStart();
		TimerEvent te = new TimerEvent();		
		mTL.OnTimer(te);
		// If OnTimer throws, this line is not reached, the flag stays true, and the manager skips
		// this timer on every later tick.
		mCondition.setCondition(false);
		
	}

	/**
	 * 概要   : スレッドの条件を所有するクラス
	 * <p>           　スレッドの実行状態などをもとにスレッドの管理を行ないます。
	 */
	class Condition{
	
		private boolean m_Condition = false;
		
		public Condition(){
		}
		
		/**
		 * The flag is written on the timer thread and read on the manager thread, so access is
		 * synchronized.
		 */
		public synchronized void setCondition(boolean condition){
			m_Condition = condition;
		}
		
		public synchronized boolean isStart(){
			if( true == m_Condition ){
				return true;
			}
			return false;
		}
		
		public synchronized boolean isStop(){
			if( true == m_Condition ){
				return false;
			}
			return true;
		}
	}
	// end of class Condition

}
// end of public class TimerThread implements Runnable
