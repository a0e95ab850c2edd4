/*
 * Holds syslog settings as public fields; clone() keeps the shallow copy from super.clone() except
 * for the host address, which it replaces with whatever InetAddressEx.clone returns for it.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

public class V30SyslogTable
implements NwgDefine, Cloneable, Serializable
{
	// Syslog 使用設定値
	public short mUse;

	// Syslog 送信先IPアドレス
	public InetAddress mHostIpAddress = null;

	// Syslog 施設
	public short mFacility;

	// Syslog 重要度
	public byte mPriority;

	// 未使用
	public byte mReserved;

	// Syslog サーバー 情報取得方法
	public int mSelectTaskFlag;

	public Object clone() throws CloneNotSupportedException {
		V30SyslogTable work = (V30SyslogTable)super.clone();
		work.mHostIpAddress = InetAddressEx.clone(mHostIpAddress);
		return work;
	}
}
