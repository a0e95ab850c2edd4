package sit.v3.v30;

import java.io.Serializable;

import sit.v3.Account32Table;
import sit.v3.NatTable;
import sit.v3.NwgDefine;

/**
 * V3.0 NetWork Dial-up Table class
 */

public class V30NetworkDialupTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public Account32Table	mOutgoing;			//Outgoing Account
	public Account32Table	mIncoming;			//Incoming Account
	public short		mNegotiationFlag;		//Negotiation Parameter
	public short		mRingTimes;			//Auto Answer Rings
	public String		mDialNumber;			//Dial Number
 
	public NatTable	mNatTable;			//NAT Table
	
	/**
	 * Constructor
	 *
	 */
	public V30NetworkDialupTable (){
		// Both account tables and the NAT table are created here, so clone can call clone on each
		// of them.
		mOutgoing = new Account32Table ();
		mIncoming = new Account32Table();
		mDialNumber = null;
		mNatTable = new NatTable();
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30NetworkDialupTable cloneData;

		// super.clone copies the two shorts; each reference field below is then replaced, so the
		// copy shares no table with this object.
		cloneData = (V30NetworkDialupTable)super.clone();
		cloneData.mOutgoing	= (Account32Table)this.mOutgoing.clone();
		cloneData.mIncoming	= (Account32Table)this.mIncoming.clone();
		cloneData.mDialNumber	= new String( mDialNumber );
		cloneData.mNatTable	= (NatTable)this.mNatTable.clone();

		return cloneData;
	}
}
