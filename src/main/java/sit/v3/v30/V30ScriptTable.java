package sit.v3.v30;

import java.io.Serializable;

import sit.v3.AtCommandTable;
import sit.v3.ConnectResponseTable;
import sit.v3.NwgDefine;
import sit.v3.ResponseTable;

/**
 * V3.0 Script Table class
 */

public class V30ScriptTable implements NwgDefine, java.lang.Cloneable, Serializable {
 
	public AtCommandTable	mAtCommandTable;	//AT Command Table
	public String	mDialPrefix;		//Dial Prefix
	public String	mTerminator;		//Dial Terminator string

	public String	mTone;		//Dial Tone Prefix
	public String	mPulse;		//Dial Pulse Prefix
 
 	public ResponseTable	mOldResponseTable;	//Response Table
 	public ResponseTable	mSubResponseTable;	//Sub Response Table

	public ConnectResponseTable[]	mConnectResponse;	//Connect Response String(old)

	public byte[]			mResponse;		//Response String	

	
	/**
	 * Constructor
	 *
	 */
	public V30ScriptTable (){
		mAtCommandTable = new AtCommandTable();
		mDialPrefix = null;
		mTerminator = null;
		mTone = null;
		mPulse = null;
 		mOldResponseTable = new ResponseTable();
 		mSubResponseTable = new ResponseTable();

 		// All 50 connect-response slots are created here, so no slot is null.
 		mConnectResponse = new ConnectResponseTable[V30NwgDefine.MAX_CONNECT_RESPONSE_ENTRY] ;
 		for(int i=0;i<V30NwgDefine.MAX_CONNECT_RESPONSE_ENTRY;i++){
 			mConnectResponse[i] = new ConnectResponseTable();
		}
 
		mResponse = null;
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30ScriptTable cloneData;

		// The AT command table is cloned and the four prefix and terminator strings are given new
		// String instances.
		cloneData = (V30ScriptTable)super.clone();
		cloneData.mAtCommandTable	= (AtCommandTable)this.mAtCommandTable.clone();
		cloneData.mDialPrefix			= new String( mDialPrefix );
		cloneData.mTerminator			= new String( mTerminator );

		cloneData.mTone				= new String( mTone );
		cloneData.mPulse				= new String( mPulse );
 
		// Cloning the array gives the copy its own byte buffer, so changing one response buffer
		// does not change the other.
		cloneData.mResponse			= (byte[])this.mResponse.clone();

		return cloneData;
	}
}
