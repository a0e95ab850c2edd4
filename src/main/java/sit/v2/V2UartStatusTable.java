/*
 * Holds four public short status fields; clone copies them by value via super.clone.
 */
package sit.v2;

/**
 * UartStatusTable Class (Version 2用)
 */
public final class V2UartStatusTable implements V2NwgDefine, Cloneable {

	public short  mSioCondition;
	public short  mDteSpeed;
	public short  mUartDriver;
	public short  mModemStatus;

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
