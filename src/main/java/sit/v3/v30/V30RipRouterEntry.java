package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * V3.0 RIP Router Entry class
 */

public class V30RipRouterEntry implements NwgDefine, java.lang.Cloneable, Serializable {
	public InetAddress	mIpAddress;		// IP address
	public byte			mEntryNumber;		// Entry Number
	public byte			mReserved;		// Reserved

	
	/**
	 * Constructor
	 *
	 */
	public V30RipRouterEntry(){
		mIpAddress = null;
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RipRouterEntry cloneData;

		cloneData = (V30RipRouterEntry)super.clone();

		// Addresses go through InetAddressEx.clone because InetAddress has no public clone; the
		// byte fields come from super.clone.
		cloneData.mIpAddress = InetAddressEx.clone( mIpAddress );

		return cloneData;
	}
}
