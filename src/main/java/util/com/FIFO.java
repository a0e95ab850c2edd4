package util.com;

import java.util.LinkedList;

/**
 * First-in first-out queue shared by a producer and a consumer thread.
 */
public class FIFO {
	private final LinkedList<Object> mList = new LinkedList<Object>();

	/**
	 * Creates the queue holding first.
	 */
	public FIFO( Object first ) {
		mList.add( first );
	}
	/**
	 * Appends o at the tail.
	 */
	public synchronized void put( Object o ) {
		mList.add( o );
	}
	/**
	 * Removes and returns the oldest element, or null when the queue is empty.
	 */
	public synchronized Object get() {
		return mList.poll();
	}
	/**
	 * True when the queue holds nothing.
	 */
	public synchronized boolean isEmpty() {
		return mList.isEmpty();
	}
}
