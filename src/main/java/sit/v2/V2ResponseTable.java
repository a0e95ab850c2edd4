/*
 * Holds one string for each modem result: OK, ERROR, two NO CARRIER variants, NO DIALTONE, BUSY,
 * NO ANSWER and RING. Every string starts null. clone() gives the copy its own String objects and
 * its own two-element array.
 */
package sit.v2;

/**
 * レスポンステーブル
 *
 * @see	none
 *   */
public final class V2ResponseTable implements V2NwgDefine, Cloneable{

	/**
	 * OK
	 */
	public String mOk;

	/**
	 * ERROR
	 */
	public String mError;

	/**
	 * NOCARRIER(2)
	 */
	public String [] mNoCarrier;

	/**
	 * NODIALTONE
	 */
	public String mNoDialTone;

	/**
	 * BUSY
	 */
	public String mBusy;

	/**
	 * NOANSWER
	 */
	public String mNoAnswer;

	/**
	 * RING
	 */
	public String mRing;


    /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2ResponseTable() {

    	mOk = null;
    	mError = null;
    	// The size is fixed at two entries, and clone() copies exactly indices 0 and 1, so
    	// changing this size means changing the loop there as well.
    	mNoCarrier = new String [2];
    	for ( int i = 0; i < 2; i++ ) {
        	mNoCarrier[i] = null;
    	}
    	mNoDialTone = null;
    	mBusy = null;
    	mNoAnswer = null;
    	mRing = null;
    	
    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2ResponseTable obj = (V2ResponseTable)super.clone();
    	obj.mOk = new String(this.mOk);
    	obj.mError = new String(this.mError);
        // A fresh array is needed here, because Object.clone would otherwise leave both tables
        // pointing at the same array.
        obj.mNoCarrier = new String[2];
    	for ( int i = 0; i < 2; i++ ) {
        	obj.mNoCarrier[i] = new String(this.mNoCarrier[i]);
    	}
    	obj.mNoDialTone = new String(this.mNoDialTone);
    	obj.mBusy = new String(this.mBusy);
    	obj.mNoAnswer = new String(this.mNoAnswer);
    	obj.mRing = new String(this.mRing);
		return obj;
		
    }
}
