/*
 * Callback that UdpPortWatcher calls on its receive thread with the buffer of each datagram from
 * the registered address.
 */
package tools.syslogd;

abstract class UdpPortWatcherClient {
	//********************************************************************************************
	//  説　明：受信データの通知
	//  引　数：data：受信データ
	//********************************************************************************************
	public abstract void receive(byte[] data);
}
