/*
 * Listens on one UDP port in a daemon thread and passes each datagram to the client registered for
 * the sender's address. The constructor opens the socket and starts the thread; Regist adds an
 * address/client pair, reopening the socket if it was closed, and UnRegist closes it once no pair
 * remains. The thread reads m_ds on every pass and, while it is null, waits on m_obj until Regist
 * notifies it.
 */
package tools.syslogd;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Vector;

public class UdpPortWatcher extends Thread {

	//** メンバ変数 *******************************************************************************
	private int m_UdpPort;
	/**
	 * Null while the port is closed; volatile so the receive thread sees Regist and UnRegist
	 * replace it without a lock.
	 */
	private volatile DatagramSocket m_ds;
	/**
	 * Store entries in registration order; every access locks this Vector, so run never dispatches
	 * from a half-changed list.
	 */
	private Vector m_Children;
	private Object m_obj = new Object();

	//********************************************************************************************
	//  説　明：コンストラクター
	//　引　数：nUdpPort	　　:UDPポート番号
	//* 備　考 ：コンストラクター呼び出しでUDPポートをオープンする。UnRegist()で全てのクライアントが
	//			削除されるとUDPポートをクローズし、Regist()の呼び出しで再びオープンする。
	//********************************************************************************************
	public UdpPortWatcher(int nUdpPort) throws SocketException{
		try{
			m_UdpPort = nUdpPort;
			m_ds = new DatagramSocket(m_UdpPort);
			// The one-second timeout makes receive return at least once a second, so the loop
			// re-reads m_ds.
			m_ds.setSoTimeout(1000);
			m_Children = new Vector();
			setDaemon(true);
			this.start();
		}
		catch(SocketException e){
			// Clears the fields before rethrowing; the thread has not been started on this path.
			m_ds = null;
			m_UdpPort = 0;
			m_Children = null;
			throw e;
		}
	}
	//********************************************************************************************
	//  説　明：UdpPortWatcherClientの登録
	//  引　数：Ip	:IPアドレス
	//			client：UdpPortWatcherClient
	//* 備　考 *1：UDPポートがクローズされている場合のみ、ポートのオープンを行う。
	//********************************************************************************************
	public void Regist(InetAddress Ip, UdpPortWatcherClient client) throws SocketException{
		Store  store = new Store(Ip, client);
		if(null == m_ds){
			m_ds = new DatagramSocket(m_UdpPort);
			m_ds.setSoTimeout(1000);
			// Notified only after m_ds is set, so the woken thread finds an open socket when it
			// loops back.
			synchronized(m_obj){
				m_obj.notify();
			}
		}
		synchronized(m_Children){
			m_Children.addElement(store);
		}
	}
	//********************************************************************************************
	//  説　明：UdpPortWatcherClientの削除
	//  引　数：UdpPortWatcherClient:Regist()の引数＃２の値
	//　備　考：全てのUdpPortWatcherClientがなくなった場合、UDPポートクローズする。
	//********************************************************************************************
	public void UnRegist(UdpPortWatcherClient remove){
		synchronized(m_Children){
			for(int i=0; i<m_Children.size(); i++){
				// Matches the client by equals and removes only the first such entry, so a client
				// registered twice needs two calls.
				if(true == ((Store)(m_Children.elementAt(i))).getUdpPortWatcherClient().equals(remove)){
					m_Children.removeElementAt(i);
					break;
				}
			}
			// Closing makes a pending receive in run throw; the thread then sees m_ds null and
			// waits on m_obj.
			if((0 == m_Children.size()) && (null != m_ds)){
				m_ds.close();
				m_ds = null;
			}
		}
	}
	//********************************************************************************************
	//  説　明：IPアドレスの検索
	//  引　数：Ip：IPアドレス
	//　戻り値：true:存在する
	//********************************************************************************************
	public boolean isRegist(InetAddress Ip){
		synchronized(m_Children){
			for(int i=0; i<m_Children.size(); i++){
				if(true == ((Store)(m_Children.elementAt(i))).getIpAddress().equals(Ip)){
					return true;
				}
			}
		}
		return false;
	}
	//********************************************************************************************
	//  説　明：UDPデータの監視
	//********************************************************************************************
	public void run() {
		while(true){
			// A fresh buffer for each datagram, so bytes past a short datagram stay zero.
			byte receiveData[] = new byte[512];
			DatagramPacket dp = new DatagramPacket(receiveData, receiveData.length);
			while(true){
				// Reads the volatile field once, so receive uses the same socket the null test
				// checked.
				DatagramSocket ds = m_ds;
				if(null == ds){
					try{
						synchronized(m_obj){
							// Rechecked under the lock so a notify sent between the outer test and
							// wait is not missed.
							if(null == m_ds){
								m_obj.wait();
							}
						}
						continue;
					}
					catch(InterruptedException ex){
						continue;
					}
				}
				try{
					ds.receive(dp);
				}
				catch(InterruptedIOException ex){
					// A SocketTimeoutException, thrown each second with no traffic, is an
					// InterruptedIOException and lands here.
					continue;
				}
				catch(IOException ex){
					// A receive on a socket that UnRegist closed throws here; the retry then sees
					// m_ds null and waits.
					continue;
				}
				break;
			}
			InetAddress Ip = dp.getAddress();
			synchronized(m_Children){
				for(int i=0; i<m_Children.size(); i++){
					Store  store = (Store)m_Children.elementAt(i);
					if(true == (store.Ip.equals(Ip))){
						// Only the first Store whose address equals the sender gets the datagram,
						// as the whole 512-byte array rather than dp.getLength() bytes; the client
						// runs on this thread while m_Children is locked, so Regist and UnRegist
						// wait for it to return.
						store.Upwc.receive(dp.getData());
						break;
					}
				}
			}
		}
	}

	/************************************************************************/
	//  説　明：UDPクライアントデータ部
	/************************************************************************/
	class Store{
		private  UdpPortWatcherClient Upwc = null;
		private InetAddress Ip = null;

	//********************************************************************************************
	//  説　明：コンストラクター
	//  引　数：Ip：IPアドレス
	//　　　　　client：UdpPortWatcherClient
	//********************************************************************************************
		public Store(InetAddress Ip, UdpPortWatcherClient client){
			Upwc = client;
			this.Ip = Ip;
		}
	//********************************************************************************************
	//  説　明：UdpPortWatcherClientの取得
	//********************************************************************************************
		public UdpPortWatcherClient getUdpPortWatcherClient(){
			return Upwc;
		}
	//********************************************************************************************
	//  説　明：IPアドレスの取得
	//********************************************************************************************
		public InetAddress getIpAddress(){
			return Ip;
		}
	}
}
