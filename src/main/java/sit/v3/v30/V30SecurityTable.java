package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.SecurityEntry;

/**
 * V3.0 Security Table class
 */

public class V30SecurityTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short 		mDataCipherFlag;		//Data Cipher Flag
	public SecurityEntry	mAdministrator;	//Administrator
	public SecurityEntry	mUser;			//Common User

	
	/**
	 * Constructor
	 *
	 */
	public V30SecurityTable(){
		// Both entries are created here because clone calls clone on each of them.
		mAdministrator 	= new SecurityEntry();
		mUser 			= new SecurityEntry();
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SecurityTable cloneData;

		// mDataCipherFlag is copied by super.clone; the administrator and user entries are cloned
		// separately, so they are not shared.
		cloneData = (V30SecurityTable)super.clone();
		cloneData.mAdministrator 		= (SecurityEntry)this.mAdministrator.clone();
		cloneData.mUser 			= (SecurityEntry)this.mUser.clone();

		return cloneData;
	}
}
