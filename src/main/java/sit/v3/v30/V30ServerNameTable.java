package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * V3.0 Server Name Table class
 */

public class V30ServerNameTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short	mFormatType;		//type
	public String	mName;		//Host Name

	
	/**
	 * Constructor
	 *
	 */
	public V30ServerNameTable(){
		mName 		= null;
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30ServerNameTable cloneData;

		// mFormatType is copied by super.clone; the name is given its own String instance.
		cloneData = (V30ServerNameTable)super.clone();
		cloneData.mName 		= new String( mName );

		return cloneData;
	}
}
