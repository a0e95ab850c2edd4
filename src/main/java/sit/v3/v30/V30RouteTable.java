package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * V3.0 Route Table class
 */

public class V30RouteTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public InetAddress	mIpAddress;			// IP Address
	public InetAddress	mSubnetMask;		// subnet mask
	public InetAddress	mGatewayIpAddress;	// Gateway IP address
	public byte			mMetric;			// Metric
	public byte			mEntryNumber;		// Entry Number

	
	/**
	 * Constructor
	 *
	 */
	public V30RouteTable(){
		mIpAddress			= null;
		mSubnetMask			= null;
		mGatewayIpAddress	= null;
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RouteTable cloneData;

		// The metric and entry-number bytes come from super.clone; each address goes through
		// InetAddressEx.clone, so the copy holds its own address objects.
		cloneData = (V30RouteTable)super.clone();

		cloneData.mIpAddress		= InetAddressEx.clone( mIpAddress );
		cloneData.mSubnetMask		= InetAddressEx.clone( mSubnetMask );
		cloneData.mGatewayIpAddress	= InetAddressEx.clone( mGatewayIpAddress );

		return cloneData;
	}
}
