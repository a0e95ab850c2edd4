/*
 * Holds one LAN port's IP address, subnet mask, MAC text and default MAC text taken from a search
 * response. The setters store values as given, except the byte form of setMacAddress, which goes
 * through changeMacAddress to become lower-case hex pairs joined by ':'. clone copies the fields
 * shallowly through Object.clone, so the InetAddress references are shared with the copy.
 */
package util.nwg;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * LANポート1つ分の情報 (searchの応答から)。
 */
public class SearchLanPortInfoTable implements Cloneable, Serializable
{
	private InetAddress mIpAddress;
	private InetAddress mSubnetAddress;
	private String mMacAddress;
	private String mDefaultMacAddress;

	/** IPアドレスの設定 */
	public void setIpAddress( InetAddress ip ) {
		mIpAddress = ip;
	}
	/** サブネットマスクの設定 */
	public void setSubnetAddress( InetAddress mask ) {
		mSubnetAddress = mask;
	}
	/** MACアドレスの設定 */
	public void setMacAddress( byte[] mac ) {
		mMacAddress = changeMacAddress( mac );
	}
	/** MACアドレスの設定 ("xx:xx:xx:xx:xx:xx") */
	public void setMacAddress( String mac ) {
		mMacAddress = mac;
	}
	/** MACアドレス文字列の取得 */
	public String getMacAddressString() {
		return mMacAddress;
	}
	/** デフォルトMACアドレスの設定 ("xx:xx:xx:xx:xx:xx") */
	public void setDefaultMacAddress( String mac ) {
		mDefaultMacAddress = mac;
	}
	/** デフォルトMACアドレス文字列の取得 */
	public String getDefaultMacAddressString() {
		return mDefaultMacAddress;
	}

	/**
	 * MACアドレスを文字列にする
	 * @param mac MACアドレス
	 * @return lower-case hex bytes separated by ':', e.g. "00:a0:de:01:02:03"
	 */
	public String changeMacAddress( byte[] mac ) {
		StringBuffer sb = new StringBuffer();
		for ( int i = 0; i < mac.length; i++ ) {
			// The separator goes before every byte but the first, so an empty array gives "".
			if ( 0 != i ) sb.append( ':' );
			// Masking after the shift drops sign extension: byte 0xA0 (-96) gives nibbles 0xa and
			// 0x0, written "a0".
			sb.append( Character.forDigit( ( mac[i] >> 4 ) & 0xf, 16 ) ).append( Character.forDigit( mac[i] & 0xf, 16 ) );
		}
		return sb.toString();
	}

	/** クローン */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
