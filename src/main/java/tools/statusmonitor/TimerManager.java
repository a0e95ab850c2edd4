/*
 * Background thread, started by its constructors, that ticks every mPrivateTimerCounter
 * milliseconds and drives the registered TimerThread objects. Each pass advances every counter. A
 * TimerThread that has reached its maximum and is not already running is started on a new thread,
 * and the pass waits until it calls ReStart before resetting its count and moving on.
 * Registration, removal and the pass all lock mVector.
 */
package tools.statusmonitor;

import java.util.Vector;

/**
 * 概要   : スレッド間のタイミングを制御します
 */
public class TimerManager extends Thread {

	/**
	 * 起動時のデフォルトの動作間隔
	 */
	private static final long TIMER_COUNTER_DEFAULT = 100;
	
	/**
	 * 呼び出し元スレッドの保持用
	 */
	private Vector mVector = new Vector();

	/**
	 * 動作間隔
	 */
	private long mPrivateTimerCounter;

	/**
	 * コンストラクタ<br>
	 * 動作間隔は<code>TIMER_COUNTER_DEFAULT</code>が設定されます
	 */
	public TimerManager(){

		mPrivateTimerCounter = TIMER_COUNTER_DEFAULT;
		start();

	}
	
	/**
	 * コンストラクタ<br>
	 * @param PrivateTimerCounter 指定された間隔で動作
	 */
	public TimerManager(long PrivateTimerCounter){
		
		mPrivateTimerCounter = PrivateTimerCounter;
		start();
		
	}

	/**
	 * 概要   : TimerThreadのインスタンスを追加する。<br>
	 *          追加情報は内部的にスレッドリストに保持されます。
	 * @param tt 追加するスレッドのインスタンス
	 */
	public void addTimerThread(TimerThread tt){
		
		synchronized(mVector){
			
			if( null == tt ){
				return;
			}
			
			int Counter = 0;

			// Searches by identity, so registering the same instance twice stores it only once.
			for( ; Counter < mVector.size(); Counter++){
				TimerThread mTmpVector = (TimerThread)mVector.elementAt(Counter);
				if( mTmpVector == tt ){
					break;					
				}
			}
			
			if( mVector.size() > Counter ){
				//発見 置き換え
				mVector.setElementAt(tt, Counter);		
			}else{
				// 見つからなかった
				mVector.addElement(tt);
			}
			
		}

	}

	/**
	 * 概要   : 指定されたTimerThreadのインスタンスを削除する。<br>
	 *          この操作はスレッドリストからスレッドを削除するだけです。
	 * @param tt 削除状態にするスレッドのインスタンス
	 */
	public void removeTimerThread(TimerThread tt){
		
		synchronized(mVector){
		
			if( null == tt ){
				return;
			}
			
			for( int Counter = 0; Counter < mVector.size();){
				TimerThread mTmpVector = (TimerThread)mVector.elementAt(Counter);
				if( mTmpVector == tt ){
					mVector.removeElementAt(Counter);					
					break;					
				}
				Counter++;
			}
		}

	}

	/**
	 * 概要   : スレッドの起動を再開する。<BR>
	 *          このメソッドは、待ち状態のスレッドを起こす。
	 */
	public synchronized void ReStart(){
		// Besides releasing a pass that waits for a started TimerThread, this also cuts the
		// interval wait in run short.
		notify();
	}

	/**
	 *  Interface Method : Thread
	 *  概要   : スレッドを起動します。<br>
	 *           指定されたスレッドリストを保持して、指定された動作間隔経過後、
	 *           リストされているスレッドを順次起動し、再度休眠します。
	 */
	public void run(){
		for(;;){
			
			TimerThread tt;			
			synchronized(mVector){

				// 現在のベクトルに登録されたTimerThreadを順に調べる。
				for( int Counter = 0; Counter < mVector.size();Counter++){
					tt = (TimerThread)mVector.elementAt(Counter);
				
					if( true == tt.isCountFull()){
						if( false == tt.isRun()){
							// The new thread is started while this monitor is held. ReStart needs
							// the same monitor, so it cannot notify before wait releases it.
							// Meanwhile addTimerThread and removeTimerThread block on mVector.
							synchronized(this){
								new Thread(tt).start();							
								try{
									wait();
								}catch(InterruptedException ex) {
								}
							}
						}
						tt.resetCount();
					}
					// nextCount also runs right after a reset. With a maximum of 10 and 100 ms
					// ticks, a listener fires on pass 11 and then every 10 passes, roughly once a
					// second.
					tt.nextCount();
				}
				
			}
			synchronized( this ){
				try {
					wait(mPrivateTimerCounter);
				}
				catch(InterruptedException ex) {}
			}
		}
	}
}
// public class TimerManager extends Thread
