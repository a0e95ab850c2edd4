package sit.v3.v30;

import java.io.Serializable;

import sit.v3.IpAddressTable;
import sit.v3.NwgDefine;

/**
 * V3.0 RAS Server Table class
 */

public class V30RasServerTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public IpAddressTable	mMyIpAddressTable;	//Your IP Address
	public IpAddressTable	mPeerIpAddressTable;	//A Peer's IP Address
 
	public short		mRingTimes;		//Auto answer Rings

	
	/**
	 * Constructor
	 *
	 */
	public V30RasServerTable (){
		// Both address tables are created here so clone can call clone on them; mRingTimes starts
		// at zero.
		mMyIpAddressTable		= new IpAddressTable();
		mPeerIpAddressTable	= new IpAddressTable();
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RasServerTable cloneData;

		// mRingTimes is copied by super.clone; the address tables are cloned separately, so
		// editing the copy's addresses leaves this object unchanged.
		cloneData = (V30RasServerTable)super.clone();
		cloneData.mMyIpAddressTable		= (IpAddressTable)this.mMyIpAddressTable.clone();
		cloneData.mPeerIpAddressTable		= (IpAddressTable)this.mPeerIpAddressTable.clone();

		return cloneData;
	}
}
