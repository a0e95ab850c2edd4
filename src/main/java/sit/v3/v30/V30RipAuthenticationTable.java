package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * V3.0 RIP Authentication Table class
 */

public class V30RipAuthenticationTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short	mFlag;		// Flag
	public String	mPassword;	// Password

	
	/**
	 * Constructor
	 *
	 */
	public V30RipAuthenticationTable(){
		mPassword	= null;
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RipAuthenticationTable cloneData;

		// mFlag is copied by super.clone; only the password string is given a new instance.
		cloneData = (V30RipAuthenticationTable)super.clone();

		cloneData.mPassword = new String( mPassword );

		return cloneData;
	}
}
