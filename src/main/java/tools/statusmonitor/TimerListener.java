package tools.statusmonitor;

import java.util.EventListener;

/**
 * 概要   : タイマイベントのリスナー
 */
public interface TimerListener extends EventListener {
	/**
	 * This is called on a new thread started for each firing, not on the AWT event thread.
	 */
	public void OnTimer(TimerEvent te);	
}
// public interface TimerListener extends EventListener
