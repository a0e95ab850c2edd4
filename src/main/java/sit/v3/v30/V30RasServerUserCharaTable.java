package sit.v3.v30;

import java.io.Serializable;

import sit.v3.Account32Table;
import sit.v3.CallbackTable;
import sit.v3.NwgDefine;

/**
 * V3.0 RAS Server User Character Table class
 */

public class V30RasServerUserCharaTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public byte		mSioPortFlag;		//Sio Port Flag
 	public byte		mEntryNumber;		//RAS Server User Character Entry Number
 	public Account32Table	mAccount;		//Peer's Account



	public CallbackTable	mCallbackTable;		//Call Back Check Table

	
	/**
	 * Constructor
	 *
	 */
	public V30RasServerUserCharaTable (){
		// The account and callback tables are created up front because clone calls clone on both.
		mAccount		= new Account32Table ();
		mCallbackTable	= new CallbackTable();
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RasServerUserCharaTable cloneData;

		// The two byte fields come from super.clone; the account and callback tables are then
		// cloned, so the copy owns its own instances.
		cloneData = (V30RasServerUserCharaTable)super.clone();
		cloneData.mAccount		= (Account32Table)this.mAccount.clone();
		cloneData.mCallbackTable	= (CallbackTable)this.mCallbackTable.clone();

		return cloneData;
	}
}
