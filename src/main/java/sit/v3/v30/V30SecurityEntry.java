package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.Account16Table;
import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * V3.0 Security Entry class
 */

public class V30SecurityEntry implements NwgDefine, java.lang.Cloneable, Serializable {
	public Account16Table	mAccount;		//Account table
	public InetAddress	mIpAddress;		//IP Address
	public InetAddress	mSubnetMask;	//Subnet Mask

	
	/**
	 * Constructor
	 *
	 */
	public V30SecurityEntry(){
		// The account table is created here because clone calls clone on it; both addresses start
		// as null.
		mAccount 	= new Account16Table();
		mIpAddress	= null;
		mSubnetMask	= null;
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SecurityEntry cloneData;

		// The account table is cloned, and both addresses go through InetAddressEx.clone, so the
		// copy holds its own objects.
		cloneData = (V30SecurityEntry)super.clone();
		cloneData.mAccount 		= (Account16Table)this.mAccount.clone();		
		cloneData.mIpAddress		= InetAddressEx.clone( mIpAddress );
		cloneData.mSubnetMask		= InetAddressEx.clone( mSubnetMask );

		return cloneData;
	}
}
