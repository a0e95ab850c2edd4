package sit.v3.v30;

import java.io.Serializable;

import sit.v3.ConnectParameterTable;
import sit.v3.LeasedLineTable;
import sit.v3.NatExtendTable;
import sit.v3.NetworkDialupTable;
import sit.v3.NwgDefine;
import sit.v3.PppTable;
import sit.v3.RasServerTable;
import sit.v3.ScriptTable;
import sit.v3.SioStaticRoutingTable;
import sit.v3.UartOpenModeTable;

/**
 * V3.0 Sio Table class
 */

public class V30SioTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short				mAlive;						//An ALIVE existing flag
	public String				mModemName;					//Modem Name
	public short				mLineKind;					//Line Kind
	public int	mConnectMode;								//Connect mode
	public short				mUseMultiAccountInitialNumber;	//Multi Account Initial Number
	
	public UartOpenModeTable	mUartOpenModeTable;			//UART Open Mode Table
	public ScriptTable			mScriptTable; 

 	public RasServerTable		mRasServerTable;			//RAS Table
 	public NetworkDialupTable	mNetworkDialupTable;		//Network Dial up Table
	public LeasedLineTable		mLeasedLineTable;			//Leased Line Table
	public PppTable				mPppTable;					//PPP Table
	public SioStaticRoutingTable mSioStaticRoutingTable;	//Sio Static Routing Table 
	public ConnectParameterTable mConnectParameterTable;	//Connect parameter Table 
	public NatExtendTable		mNatExtendTable;			//NAT Extend Table
 														//per LINE
 	
	/**
	 * Constructor
	 *
	 */
	public V30SioTable(){
		// Every sub-table is created here so clone can call clone on each one; mModemName starts
		// as null.
		mModemName					= null;
		mUartOpenModeTable			= new UartOpenModeTable();
		mScriptTable				= new ScriptTable();
		mRasServerTable				= new RasServerTable();
		mNetworkDialupTable			= new NetworkDialupTable();
		mLeasedLineTable			= new LeasedLineTable();
		mPppTable					= new PppTable();
		mSioStaticRoutingTable		= new SioStaticRoutingTable();
		mConnectParameterTable		= new ConnectParameterTable();
		mNatExtendTable				= new NatExtendTable();
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SioTable cloneData;

		// super.clone copies mAlive, mLineKind, mConnectMode and mUseMultiAccountInitialNumber;
		// each object field below is then replaced, so the copy shares none of its ten sub-objects
		// with this table.
		cloneData = (V30SioTable)super.clone();

		cloneData.mModemName				= new String( mModemName );
		cloneData.mUartOpenModeTable		= (UartOpenModeTable)this.mUartOpenModeTable.clone();
		cloneData.mScriptTable				= (ScriptTable)this.mScriptTable.clone();
		cloneData.mRasServerTable			= (RasServerTable)this.mRasServerTable.clone();
		cloneData.mNetworkDialupTable		= (NetworkDialupTable)this.mNetworkDialupTable.clone();
		cloneData.mLeasedLineTable			= (LeasedLineTable)this.mLeasedLineTable.clone();
		cloneData.mPppTable					= (PppTable)this.mPppTable.clone();
		cloneData.mSioStaticRoutingTable	= (SioStaticRoutingTable)this.mSioStaticRoutingTable.clone();
		cloneData.mConnectParameterTable	= (ConnectParameterTable)this.mConnectParameterTable.clone();
		cloneData.mNatExtendTable			= (NatExtendTable)this.mNatExtendTable.clone();

		return cloneData;
	}
}
