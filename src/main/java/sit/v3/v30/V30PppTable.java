package sit.v3.v30;

import java.io.Serializable;

import sit.v3.AuthenticationTable;
import sit.v3.KeepAliveTable;
import sit.v3.NwgDefine;

/**
 * V3.0 PPP Table class
 */

public class V30PppTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public KeepAliveTable		mKeepAlive;			//Keep alive Table
	public AuthenticationTable	mAuthenticationTable;		//Authentication Table

	
	/**
	 * Constructor
	 *
	 */
	public V30PppTable(){
		// Both sub-tables exist from construction, which clone relies on when it calls clone on
		// them.
		mKeepAlive			= new KeepAliveTable();
		mAuthenticationTable	= new AuthenticationTable();
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30PppTable cloneData;

		// Replacing both references after super.clone keeps the keep-alive and authentication
		// settings of the copy independent of this object.
		cloneData = (V30PppTable)super.clone();
		cloneData.mKeepAlive		= (KeepAliveTable)this.mKeepAlive.clone();
		cloneData.mAuthenticationTable	= (AuthenticationTable)this.mAuthenticationTable.clone();

		return cloneData;
	}
}
