/*
 * Gathers the dial script settings for a modem: pulse/tone and delimiter strings, a ring count,
 * and nested tables for dial-up, RAS IP and ISP-LAN numbers, AT commands, two response tables, a
 * speed-code table and the serial mode. The constructor builds every nested table. clone()
 * replaces each reference in Object.clone's shallow copy with a new object, so the copy holds its
 * own top-level tables and array.
 */
package sit.v2;

/*
 * スクリプトテーブル
 *
 * @see	none
 *   */
public final class V2ScriptTable implements V2NwgDefine, Cloneable{

	/*
	 * アナログ回線用のパルストーン指定
	 */
	public String mPulseTone;

	/*
	 * ダイアル番号の区切り文字
	 */
	public String mDelimiter;

	/*
	 * RASサーバ用Ring回数
	 */
	public short mRingTimes;

	/*
	 * Reserve
	 */
	public short mReserve;

	/*
	 * ダイアルアップ用の各種ダイアル数値
	 */
	public V2DialupDialTable mDialup;

	/*
	 * RASIP用の各種ダイアル数値
	 */
	public V2RasIpDialTable mRasIp;

	/*
	 * ISP-LAN用の各種ダイアル数値
	 */
	public V2IspLanDialTable mIspLan;

	/*
	 * At Commandテーブル
	 */
	public V2AtCommandTable mAtCommandTable;

	/*
	 * Responseコードの設定テーブル
	 */
	public V2ResponseTable mResponseTable;

	/*
	 * 拡張Responseコードの設定テーブル
	 */
	public V2ResponseTable mSubResponseTable;

	/*
	 * 接続Speedコード→接続Kbps
	 */
	public V2ConnectTable [] mConnectTable;

	/*
	 * 接続時に利用するSioMode設定
	 * 	[0.Normal][1.PIAFS CH1][2.PIAFS CH1+CH2]
	 */
	public V2SioModeTable mSioModeTable;


	
    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2ScriptTable() {
		
    	mPulseTone = null;
    	mDelimiter = null;
    	mDialup = new V2DialupDialTable();
    	mRasIp = new V2RasIpDialTable();
    	mIspLan = new V2IspLanDialTable();
    	mAtCommandTable = new V2AtCommandTable();
    	// The main and extended response sets use the same type but are separate objects, and each
    	// one is cloned on its own below.
    	mResponseTable = new V2ResponseTable();
    	mSubResponseTable = new V2ResponseTable();
    	// The connect table has MAX_NUMBER_RESPONSE (50) slots, all filled here. clone() walks all
    	// 50 slots, not a count of entries in use.
    	mConnectTable = new V2ConnectTable [MAX_NUMBER_RESPONSE];
    	for ( int i = 0; i < MAX_NUMBER_RESPONSE; i++ ) {
    		mConnectTable[i] = new V2ConnectTable();
    	}
    	mSioModeTable = new V2SioModeTable();

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	V2ScriptTable obj = (V2ScriptTable)super.clone();
		
    	obj.mPulseTone = new String(this.mPulseTone);
    	obj.mDelimiter = new String(this.mDelimiter);
    	obj.mDialup = (V2DialupDialTable)this.mDialup.clone();
    	obj.mRasIp = (V2RasIpDialTable)this.mRasIp.clone();
    	obj.mIspLan = (V2IspLanDialTable)this.mIspLan.clone();
    	obj.mAtCommandTable = (V2AtCommandTable)this.mAtCommandTable.clone();
    	obj.mResponseTable = (V2ResponseTable)this.mResponseTable.clone();
    	obj.mSubResponseTable = (V2ResponseTable)this.mSubResponseTable.clone();
    	// The array is rebuilt with the same fixed size of 50 before each element is cloned into
    	// it.
    	obj.mConnectTable = new V2ConnectTable [MAX_NUMBER_RESPONSE];
    	for (int i = 0; i < MAX_NUMBER_RESPONSE; i++) {
    		obj.mConnectTable[i] = (V2ConnectTable)this.mConnectTable[i].clone();
    	}
    	obj.mSioModeTable = (V2SioModeTable)this.mSioModeTable.clone();
    	
    	return obj;
    }
}
