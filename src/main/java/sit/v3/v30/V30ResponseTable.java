package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * V3.0 Response Table class
 */

public class V30ResponseTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public String	mOk;		// OK Response
	public String	mError;		// Error Response
	public String	mNoCarrier;		// No Carrier Response
	public String	mDelayed;		// Delayed Response
	public String	mNoDialtone;	// No Dialtone Response
	public String	mBusy;		// Busy Response
	public String	mNoAnswer;		// No Answer Response
	public String	mRing;		// Ring Response

	
	/**
	 * Constructor
	 *
	 */
	public V30ResponseTable(){
		mOk			= null;
		mError		= null;
		mNoCarrier		= null;
		mDelayed		= null;
		mNoDialtone	= null;
		mBusy			= null;
		mNoAnswer		= null;
		mRing			= null;
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30ResponseTable cloneData;

		// super.clone copies only the String references; each field is then given its own String
		// instance, so the copy does not share string objects with this table.
		cloneData = (V30ResponseTable)super.clone();

		cloneData.mOk			= new String( mOk );
		cloneData.mError		= new String( mError );
		cloneData.mNoCarrier	= new String( mNoCarrier );
		cloneData.mDelayed		= new String( mDelayed );
		cloneData.mNoDialtone	= new String( mNoDialtone );
		cloneData.mBusy		= new String( mBusy );
		cloneData.mNoAnswer		= new String( mNoAnswer );
		cloneData.mRing		= new String( mRing );

		return cloneData;
	}
}
