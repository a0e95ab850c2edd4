package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.ServerNameTable;

/**
 * V3.0 SNTP Table
 */

public class V30SntpTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short				mUse;							//SNTP use flag0:Disable 1:use
	public ServerNameTable 		mServerNameTable;				//SNTP Server Name Table
	public int					mPollingTime;					//SNTP Polling time
	
	/**
	 * Constructor
	 *
	 */
	public V30SntpTable(){
		// The server name table is created here because clone calls clone on it.
		mServerNameTable	= new ServerNameTable();
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SntpTable cloneData;

		// mUse and mPollingTime are copied by super.clone; only the server name table needs its
		// own clone.
		cloneData = (V30SntpTable)super.clone();

		cloneData.mServerNameTable	= (ServerNameTable)this.mServerNameTable.clone();

		return cloneData;
	}
}
