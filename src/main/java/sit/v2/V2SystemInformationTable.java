/*
 * Holds a version 2 system information record as independently settable parts: a few strings, a
 * host system number, a 16-byte reserve block, single tables and two-slot per-port tables. Each
 * setter stores its own copy, and many first pass the string fields of the incoming table through
 * StringEx.CStringTrim. Each getter throws an Exception until its part has been set, then returns
 * a fresh copy, so callers never share objects with the stored record. clone() copies every part
 * the same way, so it needs all parts to be set first.
 */
package sit.v2;

import util.com.StringEx;

/**
 * SystemInformationTable Class (Version 2用)
 */
public final class V2SystemInformationTable implements V2NwgDefine, Cloneable {

	/**
	 * A null reference field means that part has not been set yet, and its getter throws an
	 * Exception instead of returning null.
	 */
	private String mOemCode = null;
	private String mVersion = null;
	private String mPasswordTable = null;
	/**
	 * An int field cannot be null, so mHostSystemSetFlag records whether setHostSystem has run.
	 * Without it, the default 0 could not be told apart from a real value of 0.
	 */
	private int mHostSystem;
	private boolean mHostSystemSetFlag = false;
	private String mNickName = null;
	private V2CurrentTime mCurrentTime = null;
	private V2LanSetTable mLanSetTable = null;
	/**
	 * Each per-port array has two slots, indexes 0 and 1, and every per-port getter checks against
	 * this same bound.
	 */
	private V2SioSetTable[] mSioSetTable = new V2SioSetTable[2];
	private V2SioStatusTable[] mSioStatusTable = new V2SioStatusTable[2];
	private V2ScriptTable[] mScriptTable = new V2ScriptTable[2];
	private V2IpFilterTable mIpFilterTable = null;
	private V2Syslog mSyslog = null;
	/**
	 * Once setReserve1 has run, this always holds exactly 16 bytes.
	 */
	private byte[] mReserve1 = null;
	private V2SioSetTable2[] mSioSetTable2 = new V2SioSetTable2[2];
	private V2DhcpTable mDhcpTable = null;
	private V2EmailSetTable mEmailSetTable = null;
	private V2SntpTable mSntpTable = null;
	private V2SioSetTable3[] mSioSetTable3 = new V2SioSetTable3[2];
	private V2DnsTable mDnsTable = null;

	/**
	 * super.clone copies the int and the flag by value but copies only references for everything
	 * else. Each reference field below is therefore replaced with its own copy, so the clone
	 * shares no mutable object with this record.
	 */
	public Object clone() throws CloneNotSupportedException {
		V2SystemInformationTable lClone = (V2SystemInformationTable)super.clone();
		// new String(null) and a clone call on null both throw NullPointerException, so cloning
		// fails if this part or any later part is still unset.
		lClone.mOemCode = new String(mOemCode);
		lClone.mVersion = new String(mVersion);
		lClone.mPasswordTable = new String(mPasswordTable);
		lClone.mNickName = new String(mNickName);
		lClone.mCurrentTime = (V2CurrentTime)mCurrentTime.clone();
		lClone.mLanSetTable = (V2LanSetTable)mLanSetTable.clone();
		int i;
		// A fresh array is needed because super.clone left the clone pointing at this object's
		// array, and storing into that array would change the original too. Each of the two slots
		// must be set, or the clone call on it throws NullPointerException.
		lClone.mSioSetTable = new V2SioSetTable[2];
		for(i=0;i<2;i++){
			lClone.mSioSetTable[i] = (V2SioSetTable)mSioSetTable[i].clone();
		}
		lClone.mSioStatusTable = new V2SioStatusTable[2];
		for(i=0;i<2;i++){
			lClone.mSioStatusTable[i] = (V2SioStatusTable)mSioStatusTable[i].clone();
		}
		lClone.mScriptTable = new V2ScriptTable[2];
		for(i=0;i<2;i++){
			lClone.mScriptTable[i] = (V2ScriptTable)mScriptTable[i].clone();
		}
		lClone.mIpFilterTable = (V2IpFilterTable)mIpFilterTable.clone();
		lClone.mSyslog = (V2Syslog)mSyslog.clone();
		// The array clone keeps the same 16-byte length and copies the contents.
		lClone.mReserve1 = (byte[])mReserve1.clone();
		lClone.mSioSetTable2 = new V2SioSetTable2[2];
		for(i=0;i<2;i++){
			lClone.mSioSetTable2[i] = (V2SioSetTable2)mSioSetTable2[i].clone();
		}
		lClone.mDhcpTable = (V2DhcpTable)mDhcpTable.clone();
		lClone.mEmailSetTable = (V2EmailSetTable)mEmailSetTable.clone();
		lClone.mSntpTable = (V2SntpTable)mSntpTable.clone();
		lClone.mSioSetTable3 = new V2SioSetTable3[2];
		for(i=0;i<2;i++){
			lClone.mSioSetTable3[i] = (V2SioSetTable3)mSioSetTable3[i].clone();
		}
		lClone.mDnsTable = (V2DnsTable)mDnsTable.clone();
		return lClone;
	}

	public void setOemCode(String pOemCode) {
		// Stores a new String built from the CStringTrim result. Version, password table and nick
		// name follow the same pattern.
		String lOemCode = StringEx.CStringTrim(pOemCode);
		this.mOemCode = new String(lOemCode);
	}
	public String getOemCode() throws Exception {
		if(null==mOemCode){
			throw new Exception("mOemCode is not set.(SystemInformationTable.getOemCode())");
		}
		// Returns a new String rather than the stored one, in line with the copy-on-return rule
		// every getter here follows.
		return new String(mOemCode);
	}

	public void setVersion(String pVersion) {
		String lVersion = StringEx.CStringTrim(pVersion);
		this.mVersion = new String(lVersion);
	}
	public String getVersion() throws Exception{
		if(null==mVersion){
			throw new Exception("mVersion is not set.(SystemInformationTable.getVersion())");
		}
		return new String(mVersion);
	}

	public void setPasswordTable(String pPasswordTable) throws Exception {
		String lPasswordTable = StringEx.CStringTrim(pPasswordTable);
		this.mPasswordTable = new String(lPasswordTable);
	}
	public String getPasswordTable() throws Exception {
		if(null==mPasswordTable){
			throw new Exception("mPasswordTable is not set.(SystemInformationTable.getPasswordTable())");
		}
		return new String(mPasswordTable);
	}

	/**
	 * Sets both the value and the flag together, so a later getHostSystem call succeeds even when
	 * the value is 0.
	 */
	public void setHostSystem(int pHostSystem) {
		this.mHostSystem = pHostSystem;
		this.mHostSystemSetFlag = true;
	}
	public int getHostSystem() throws Exception{
		if( false==mHostSystemSetFlag ){
			throw new Exception("mHostSystem is not set.(SystemInformationTable.getHostSystem())");
		}
		return this.mHostSystem;
	}

	public void setNickName(String pNickName) {
		String lNickName = StringEx.CStringTrim(pNickName);
		this.mNickName = new String(lNickName);
	}
	public String getNickName() throws Exception {
		if(null==mNickName){
			throw new Exception("mNickName is not set.(SystemInformationTable.getNickName())");
		}
		return new String(mNickName);
	}

	/**
	 * Stores a clone, so later changes to the caller's object do not reach this record. If cloning
	 * fails, the field becomes null and getCurrentTime then throws as if it had never been set. A
	 * null argument throws NullPointerException, which is not caught here.
	 */
	public void setCurrentTime(V2CurrentTime pCurrentTime) {
		try{
			this.mCurrentTime = (V2CurrentTime)pCurrentTime.clone();
		}catch(CloneNotSupportedException e){
			mCurrentTime = null;
		}
	}
	public V2CurrentTime getCurrentTime() throws Exception {
		if(null==mCurrentTime){
			throw new Exception("mCurrentTime is not set.(SystemInformationTable,getCurrentTime())");
		}
		// Returns a clone, so changes the caller makes to the result do not alter the stored
		// table.
		return (V2CurrentTime)mCurrentTime.clone();
	}

	public void setLanSetTable(V2LanSetTable pLanSetTable) {
		try{
			this.mLanSetTable = (V2LanSetTable)pLanSetTable.clone();
		}catch(CloneNotSupportedException e){
			mLanSetTable = null;
		}
	}
	public V2LanSetTable getLanSetTable() throws Exception {
		if(null==mLanSetTable){
			throw new Exception("mLanSetTable is not set.(SystemInformationTable.getLanSetTable())");
		}
		return (V2LanSetTable)mLanSetTable.clone();
	}

	/**
	 * Rewrites the caller's table in place, replacing each string with its CStringTrim result, and
	 * then stores a clone. Both the caller's object and the stored copy end up with the processed
	 * strings. pPort is not range-checked here, so an index other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException, but only at the array store, after the caller's strings have
	 * already been rewritten.
	 */
	public void setSioSetTable(V2SioSetTable pSioSetTable,int pPort) {
		int i;
		pSioSetTable.mModemName = StringEx.CStringTrim(pSioSetTable.mModemName);
		pSioSetTable.mIspDialupTable.mUserId = StringEx.CStringTrim(pSioSetTable.mIspDialupTable.mUserId);
		pSioSetTable.mIspDialupTable.mPassword = StringEx.CStringTrim(pSioSetTable.mIspDialupTable.mPassword);
		pSioSetTable.mRasClientTable.mUser.mUserId = StringEx.CStringTrim(pSioSetTable.mRasClientTable.mUser.mUserId);
		pSioSetTable.mRasClientTable.mUser.mPassword = StringEx.CStringTrim(pSioSetTable.mRasClientTable.mUser.mPassword);
		pSioSetTable.mRasClientTable.mNumber = StringEx.CStringTrim(pSioSetTable.mRasClientTable.mNumber);
		// Walks exactly 8 RAS server client entries, so the nested client array must hold at least
		// 8 non-null entries or this loop throws.
		for(i=0;i<8;i++){
			pSioSetTable.mRasServerTable.mClient[i].mUser.mUserId = StringEx.CStringTrim(pSioSetTable.mRasServerTable.mClient[i].mUser.mUserId);
			pSioSetTable.mRasServerTable.mClient[i].mUser.mPassword = StringEx.CStringTrim(pSioSetTable.mRasServerTable.mClient[i].mUser.mPassword);
			pSioSetTable.mRasServerTable.mClient[i].mNumber = StringEx.CStringTrim(pSioSetTable.mRasServerTable.mClient[i].mNumber);
		}
		pSioSetTable.mIspLanTable.mOutGoing.mUserId = StringEx.CStringTrim(pSioSetTable.mIspLanTable.mOutGoing.mUserId);
		pSioSetTable.mIspLanTable.mOutGoing.mPassword = StringEx.CStringTrim(pSioSetTable.mIspLanTable.mOutGoing.mPassword);
		pSioSetTable.mIspLanTable.mInComming.mUserId = StringEx.CStringTrim(pSioSetTable.mIspLanTable.mInComming.mUserId);
		pSioSetTable.mIspLanTable.mInComming.mPassword = StringEx.CStringTrim(pSioSetTable.mIspLanTable.mInComming.mPassword);
		// Walks exactly 3 multi-ISP accounts, and each needs a non-null entry. All six strings of
		// each account are processed.
		for(i=0;i<3;i++){
			pSioSetTable.mMultiIspTable.mIspAccount[i].mIspNickName = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mIspNickName);
			pSioSetTable.mMultiIspTable.mIspAccount[i].mUserId = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mUserId);
			pSioSetTable.mMultiIspTable.mIspAccount[i].mPassword = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mPassword);
			pSioSetTable.mMultiIspTable.mIspAccount[i].mDial1 = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mDial1);
			pSioSetTable.mMultiIspTable.mIspAccount[i].mDial2 = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mDial2);
			pSioSetTable.mMultiIspTable.mIspAccount[i].mDial3 = StringEx.CStringTrim(pSioSetTable.mMultiIspTable.mIspAccount[i].mDial3);
		}

		try{
			// The clone is taken after the strings are rewritten, so the stored copy carries the
			// processed values.
			this.mSioSetTable[pPort] = (V2SioSetTable)pSioSetTable.clone();
		}catch(CloneNotSupportedException e){
			mSioSetTable[pPort] = null;
		}
	}
	public V2SioSetTable getSioSetTable(int pPort) throws Exception {
		// Checks the port before indexing, so a caller passing, for example, port 2 gets this
		// descriptive Exception instead of ArrayIndexOutOfBoundsException.
		if( !(0<=pPort && pPort<2) ){
			throw new Exception("Port parameter must be '0 <= Port < MAX_SIO_PORT'.(SystemInformationTable.getSioSetTable())");
		}
		// A slot can be null because it was never set or because its clone failed in the setter.
		if(null==mSioSetTable[pPort]){
			throw new Exception("mSioSetTable[Port] is not set.(SystemInformationTable.getSioSetTable())");
		}
		return (V2SioSetTable)mSioSetTable[pPort].clone();
	}

	/**
	 * Only the PPP callback dial string is processed before the copy is stored. As with the other
	 * per-port setters, pPort is not checked here.
	 */
	public void setSioStatusTable(V2SioStatusTable pSioStatusTable,int pPort) {
		pSioStatusTable.mPppStatus.mCallbackDial = StringEx.CStringTrim(pSioStatusTable.mPppStatus.mCallbackDial);
		try{
			this.mSioStatusTable[pPort] = (V2SioStatusTable)pSioStatusTable.clone();
		}catch(CloneNotSupportedException e){
			mSioStatusTable[pPort] = null;
		}
	}
	public V2SioStatusTable getSioStatusTable(int pPort) throws Exception {
		if( !(0<=pPort && pPort<2) ){
			throw new Exception("Port parameter must be '0 <= Port < MAX_SIO_PORT'.(SystemInformationTable.getSioStatusTable())");
		}
		if(null==mSioStatusTable[pPort]){
			throw new Exception("mSioStatusTable[Port] is not set.(SystemInformationTable.getSioStatusTable())");
		}
		return (V2SioStatusTable)mSioStatusTable[pPort].clone();
	}

	/**
	 * Rewrites every string field of the caller's script table in place: dial strings, AT
	 * commands, both response tables and the connect entries. It then stores a clone in the given
	 * port slot.
	 */
	public void setScriptTable(V2ScriptTable pScriptTable,int pPort) {
		int i;
		pScriptTable.mPulseTone = StringEx.CStringTrim(pScriptTable.mPulseTone);
		pScriptTable.mDelimiter = StringEx.CStringTrim(pScriptTable.mDelimiter);
		pScriptTable.mDialup.mDial1 = StringEx.CStringTrim(pScriptTable.mDialup.mDial1);
		pScriptTable.mDialup.mDial2 = StringEx.CStringTrim(pScriptTable.mDialup.mDial2);
		pScriptTable.mDialup.mDial3 = StringEx.CStringTrim(pScriptTable.mDialup.mDial3);
		pScriptTable.mRasIp.mDial = StringEx.CStringTrim(pScriptTable.mRasIp.mDial);
		pScriptTable.mIspLan.mDial = StringEx.CStringTrim(pScriptTable.mIspLan.mDial);
		pScriptTable.mAtCommandTable.mInit = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mInit);
		pScriptTable.mAtCommandTable.mSetting = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mSetting);
		pScriptTable.mAtCommandTable.mAnswer = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mAnswer);
		pScriptTable.mAtCommandTable.mHangup = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mHangup);
		pScriptTable.mAtCommandTable.mAtExtension = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mAtExtension);
		pScriptTable.mAtCommandTable.mLeasedLine = StringEx.CStringTrim(pScriptTable.mAtCommandTable.mLeasedLine);
		pScriptTable.mResponseTable.mOk = StringEx.CStringTrim(pScriptTable.mResponseTable.mOk);
		pScriptTable.mResponseTable.mError = StringEx.CStringTrim(pScriptTable.mResponseTable.mError);
		// The no-carrier response has two entries, indexes 0 and 1. Both the main and the sub
		// response tables process both of them.
		pScriptTable.mResponseTable.mNoCarrier[0] = StringEx.CStringTrim(pScriptTable.mResponseTable.mNoCarrier[0]);
		pScriptTable.mResponseTable.mNoCarrier[1] = StringEx.CStringTrim(pScriptTable.mResponseTable.mNoCarrier[1]);
		pScriptTable.mResponseTable.mNoDialTone = StringEx.CStringTrim(pScriptTable.mResponseTable.mNoDialTone);
		pScriptTable.mResponseTable.mBusy = StringEx.CStringTrim(pScriptTable.mResponseTable.mBusy);
		pScriptTable.mResponseTable.mNoAnswer = StringEx.CStringTrim(pScriptTable.mResponseTable.mNoAnswer);
		pScriptTable.mResponseTable.mRing = StringEx.CStringTrim(pScriptTable.mResponseTable.mRing);
		pScriptTable.mSubResponseTable.mOk = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mOk);
		pScriptTable.mSubResponseTable.mError = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mError);
		pScriptTable.mSubResponseTable.mNoCarrier[0] = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mNoCarrier[0]);
		pScriptTable.mSubResponseTable.mNoCarrier[1] = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mNoCarrier[1]);
		pScriptTable.mSubResponseTable.mNoDialTone = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mNoDialTone);
		pScriptTable.mSubResponseTable.mBusy = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mBusy);
		pScriptTable.mSubResponseTable.mNoAnswer = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mNoAnswer);
		pScriptTable.mSubResponseTable.mRing = StringEx.CStringTrim(pScriptTable.mSubResponseTable.mRing);
		// Walks exactly 50 connect table entries, so the array must hold at least 50 non-null
		// elements.
		for(i=0;i<50;i++){
			pScriptTable.mConnectTable[i].mConnectTable = StringEx.CStringTrim(pScriptTable.mConnectTable[i].mConnectTable);
		}

		try{
			this.mScriptTable[pPort] = (V2ScriptTable)pScriptTable.clone();
		}catch(CloneNotSupportedException e){
			mScriptTable[pPort] = null;
		}
	}
	public V2ScriptTable getScriptTable(int pPort) throws Exception {
		if( !(0<=pPort && pPort<2) ){
			throw new Exception("Port parameter must be '0 <= Port < MAX_SIO_PORT'.(SystemInformationTable.getScriptTable())");
		}
		if(null==mScriptTable[pPort]){
			throw new Exception("mScriptTable[Port] is not set.(SystemInformationTable.getScriptTable())");
		}
		return (V2ScriptTable)mScriptTable[pPort].clone();
	}

	public void setIpFilterTable(V2IpFilterTable pIpFilterTable) {
		try{
			this.mIpFilterTable = (V2IpFilterTable)pIpFilterTable.clone();
		}catch(CloneNotSupportedException e){
			mIpFilterTable = null;
		}
	}
	public V2IpFilterTable getIpFilterTable() throws Exception {
		if(null==mIpFilterTable){
			throw new Exception("mIpFilterTable is not set.(SystemInformationTable.getIpFilterTable())");
		}
		return (V2IpFilterTable)mIpFilterTable.clone();
	}

	public void setSyslog(V2Syslog pSyslog) {
		try{
			this.mSyslog = (V2Syslog)pSyslog.clone();
		}catch(CloneNotSupportedException e){
			mSyslog = null;
		}
	}
	public V2Syslog getSyslog() throws Exception {
		if(null==mSyslog){
			throw new Exception("mSyslog is not set.(SystemInformationTable.getSyslog())");
		}
		return (V2Syslog)mSyslog.clone();
	}

	/**
	 * Copies exactly the first 16 bytes into a new array. A 20-byte input keeps bytes 0 to 15, a
	 * 10-byte input throws IndexOutOfBoundsException from System.arraycopy, and a null input
	 * throws NullPointerException.
	 */
	public void setReserve1(byte[] pReserve1) {
		byte[] data = new byte[16];
		System.arraycopy(pReserve1,0,data,0,data.length);
		this.mReserve1 = data;
	}
	/**
	 * Throws until setReserve1 has run at least once.
	 */
	public byte[] getReserve1() throws Exception{
		if(null==mReserve1){
			throw new Exception("mReserve1 is not set.(SystemInformationTable.getReserve1())");
		}
		// 新しい配列で返す
		byte[] data = new byte[mReserve1.length];
		System.arraycopy(mReserve1,0,data,0,data.length);
		return data;
	}

	/**
	 * Stores a clone without any string processing. pPort is not checked, so only 0 and 1 avoid
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setSioSetTable2(V2SioSetTable2 pSioSetTable2 , int pPort) {
		try{
			this.mSioSetTable2[pPort] = (V2SioSetTable2)pSioSetTable2.clone();
		}catch(CloneNotSupportedException e){
			mSioSetTable2[pPort] = null;
		}
	}
	public V2SioSetTable2 getSioSetTable2(int pPort) throws Exception {
		if( !(0<=pPort && pPort<2) ){
			throw new Exception("Port parameter must be '0 <= Port < MAX_SIO_PORT'.(SystemInformationTable.getSioSetTable2())");
		}
		if(null==mSioSetTable2[pPort]){
			throw new Exception("mSioSetTable2[Port] is not set.(SystemInformationTable.getSioSetTable2())");
		}
		return (V2SioSetTable2)mSioSetTable2[pPort].clone();
	}

	public void setDhcpTable(V2DhcpTable pDhcpTable) {
		// Only the domain name is processed, and it is written back into the caller's object
		// before cloning.
		pDhcpTable.mDomainName = StringEx.CStringTrim(pDhcpTable.mDomainName);
		try{
			this.mDhcpTable = (V2DhcpTable)pDhcpTable.clone();
		}catch(CloneNotSupportedException e){
			mDhcpTable = null;
		}
	}
	public V2DhcpTable getDhcpTable() throws Exception {
		if(null==mDhcpTable){
			throw new Exception("mDhcpTable is not set.(SystemInformationTable.getDhcpTable())");
		}
		return (V2DhcpTable)mDhcpTable.clone();
	}

	public void setEmailSetTable(V2EmailSetTable pEmailSetTable) {
		int i;
		// The domain name and the POP3 login strings are rewritten in the caller's object before
		// the copy is taken.
		pEmailSetTable.mDomainName = StringEx.CStringTrim(pEmailSetTable.mDomainName);
		pEmailSetTable.mPop3LoginUser = StringEx.CStringTrim(pEmailSetTable.mPop3LoginUser);
		pEmailSetTable.mPop3LoginPassword = StringEx.CStringTrim(pEmailSetTable.mPop3LoginPassword);
		// Walks exactly 8 accounts and processes the POP3 user and password of each.
		for(i=0;i<8;i++){
			pEmailSetTable.mAccount[i].mPop3User = StringEx.CStringTrim(pEmailSetTable.mAccount[i].mPop3User);
			pEmailSetTable.mAccount[i].mPop3Password = StringEx.CStringTrim(pEmailSetTable.mAccount[i].mPop3Password);
		}
		try{
			this.mEmailSetTable = (V2EmailSetTable)pEmailSetTable.clone();
		}catch(CloneNotSupportedException e){
			mEmailSetTable = null;
		}
	}
	public V2EmailSetTable getEmailSetTable() throws Exception {
		if(null==mEmailSetTable){
			throw new Exception("mEmailSetTable is not set.(SystemInformationTable.getEmailSetTable())");
		}
		return (V2EmailSetTable)mEmailSetTable.clone();
	}

	public void setSntpTable(V2SntpTable pSntpTable) {
		pSntpTable.mServerName = StringEx.CStringTrim(pSntpTable.mServerName);
		try{
			this.mSntpTable = (V2SntpTable)pSntpTable.clone();
		}catch(CloneNotSupportedException e){
			mSntpTable = null;
		}
	}
	public V2SntpTable getSntpTable() throws Exception {
		if(null==mSntpTable){
			throw new Exception("mSntpTable is not set.(SystemInformationTable.getSntpTable())");
		}
		return (V2SntpTable)mSntpTable.clone();
	}

	public void setSioSetTable3(V2SioSetTable3 pSioSetTable3 , int pPort) {
		int i,j;
		// Walks exactly 4 dial accounts. For each one it processes the nick name, user id,
		// password, the 3 dial strings from the inner loop and the callback dial.
		for(i=0;i<4;i++){
			pSioSetTable3.mMultiAccount.mDialAccount[i].mNickName = StringEx.CStringTrim(pSioSetTable3.mMultiAccount.mDialAccount[i].mNickName);
			pSioSetTable3.mMultiAccount.mDialAccount[i].mUserId = StringEx.CStringTrim(pSioSetTable3.mMultiAccount.mDialAccount[i].mUserId);
			pSioSetTable3.mMultiAccount.mDialAccount[i].mPassword = StringEx.CStringTrim(pSioSetTable3.mMultiAccount.mDialAccount[i].mPassword);
			for(j=0;j<3;j++){
				pSioSetTable3.mMultiAccount.mDialAccount[i].mDial[j] = StringEx.CStringTrim(pSioSetTable3.mMultiAccount.mDialAccount[i].mDial[j]);
			}
			pSioSetTable3.mMultiAccount.mDialAccount[i].mCallbackDial = StringEx.CStringTrim(pSioSetTable3.mMultiAccount.mDialAccount[i].mCallbackDial);
		}

		try{
			this.mSioSetTable3[pPort] = (V2SioSetTable3)pSioSetTable3.clone();
		}catch(CloneNotSupportedException e){
			mSioSetTable3[pPort] = null;
		}
	}
	public V2SioSetTable3 getSioSetTable3(int pPort) throws Exception {
		if( !(0<=pPort && pPort<2) ){
			throw new Exception("Port parameter must be '0 <= Port < MAX_SIO_PORT'.(SystemInformationTable.getSioSetTable3())");
		}
		if(null==mSioSetTable3[pPort]){
			throw new Exception("mSioSetTable3[Port] is not set.(SystemInformationTable.getSioSetTable3())");
		}
		return (V2SioSetTable3)mSioSetTable3[pPort].clone();
	}

	/**
	 * Stores a clone of the DNS table as given, with no string processing.
	 */
	public void setDnsTable(V2DnsTable pDnsTable) {
		try{
			this.mDnsTable = (V2DnsTable)pDnsTable.clone();
		}catch(CloneNotSupportedException e){
			mDnsTable = null;
		}
	}
	public V2DnsTable getDnsTable() throws Exception{
		if(null==mDnsTable){
			throw new Exception("mDnsTable is not set.(SystemInformationTable.getDnsTable())");
		}
		return (V2DnsTable)mDnsTable.clone();
	}
}
