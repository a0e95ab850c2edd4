/*
 * Holds one source-route entry: an address and subnet mask pair plus byte-sized output port flag,
 * metric and entry number; the constructor starts both addresses as null.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * V3.0 Source Route Table class 
 */

public class V30SourceRouteTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public InetAddress	mIpAddress;
	public InetAddress	mSubnetMask;
	public byte			mOutputPortFlag;
	public byte			mMetric;   
	public byte			mEntryNumber;           //Entryの番号

	public byte			mReserved;              //reserve領域
	
	/**
	 * Constructor
	 *
	 */
	public V30SourceRouteTable(){  
		mIpAddress	= null;
		mSubnetMask	= null;	
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SourceRouteTable cloneData;

		cloneData = (V30SourceRouteTable)super.clone();

		// Object.clone copied only the address references, so both address fields are reassigned
		// from InetAddressEx.clone while the byte fields keep their copied values.
		cloneData.mIpAddress	= InetAddressEx.clone( mIpAddress );
		cloneData.mSubnetMask	= InetAddressEx.clone( mSubnetMask );

		return cloneData;
	}
}
