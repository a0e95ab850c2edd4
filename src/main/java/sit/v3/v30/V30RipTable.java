package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.RipAuthenticationTable;
import sit.v3.RipListenTable;

/**
 * V3.0 RIP Table class
 */

public class V30RipTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short					mUse;						// Use
	public short					mMode;						// Mode0:active mode only
											// 1:Passive mode only
											// 2: active,passive mode
	public short					mUnconnectAdvertiseFlag;	// 0:DownLink
											// 1:UpLink
											// 2:UpLink & Down Link
	public RipAuthenticationTable	mAuthenticationTable;		// RIP Authentication Table
	public RipListenTable			mListenTable;				// RIP Listen router table

	/**
	 * Constructor
	 *
	 */
	public V30RipTable(){
		mAuthenticationTable	= new RipAuthenticationTable();
		mListenTable			= new RipListenTable();
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RipTable cloneData;

		// mUse, mMode and mUnconnectAdvertiseFlag are shorts copied by super.clone; both
		// sub-tables are cloned, so the RIP authentication and listen lists are not shared.
		cloneData = (V30RipTable)super.clone();

		cloneData.mAuthenticationTable	= (RipAuthenticationTable)this.mAuthenticationTable.clone();
		cloneData.mListenTable			= (RipListenTable)this.mListenTable.clone();

		return cloneData;
	}
}
