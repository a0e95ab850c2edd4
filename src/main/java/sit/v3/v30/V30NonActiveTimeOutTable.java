package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * V3.0 Non Active Time out Table class
 */

public class V30NonActiveTimeOutTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public int mSend;		//Send Timer
	public int mReceive;		//Receive Timer

	
	/**
	 * Constructor
	 *
	 */
	public V30NonActiveTimeOutTable(){
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30NonActiveTimeOutTable cloneData;

		// Both fields are ints, so the field-by-field copy made by super.clone is already a
		// complete copy.
		cloneData = (V30NonActiveTimeOutTable)super.clone();

		return cloneData;
	}
}
