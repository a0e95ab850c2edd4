package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Base of every page: the request, the session tables, navigation and the template engine.
 * A template (html/&lt;lang&gt;/&lt;page&gt;.html, UTF-8) marks its items with
 * &lt;!--#NNNN--&gt;...&lt;!--#/NNNN--&gt; or &lt;!--#NNNN/--&gt;; the page fills them through
 * insertHTML, editHTML, makeHTML (13xx) and getReference (14xx).
 */
public abstract class P0000V30
{
	private static final Pattern ITEM = Pattern.compile("<!--#(/?)(\\d{4})(/?)-->");
	private static final Pattern FORM = Pattern.compile("(?i)<FORM\\b[^>]*>");

	protected Operation mOperation;
	protected HttpdThread mHt;
	protected HttpRequestAnalyzer mHttpRequest;
	protected NwgManager mNm;
	protected PageInformationTable[] mPit;
	protected SystemInformationTable[] mSit;
	protected PageRelationManager mPrm;
	protected String mModuleVersion = "";
	private int mPageNumber;
	private int mPreviousPageNumber;

	private String mLanguage;
	private String mNumber;
	private String mTemplate;
	private Hashtable mReference;
	private byte[] mResponse;

	/**
	 * @param pageNumber the page being built; previousPageNumber the page current when the
	 *        request came (both set by the Operation)
	 */
	public P0000V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber,
			int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		mOperation = operation;
		mHt = httpdThread;
		mHttpRequest = httpRequest;
		mNm = nwgManager;
		mPageNumber = pageNumber;
		mPreviousPageNumber = previousPageNumber;
		mPit = pit;
		mSit = sit;
		mPrm = prm;
	}

	/**
	 * Handles the posted form of this page.
	 * @return the value of an endPage or errorPage call, 0 to stay
	 */
	public abstract int processPOST();

	/**
	 * Sets 0003 to this page and calls sequencer(this).
	 */
	public abstract void buildHTML();

	/**
	 * @return the content of item id, null or "" to keep the template's
	 */
	protected String insertHTML(int id)
	{
		return null;
	}

	/**
	 * @return the item's markup after editing, null or "" to remove the item
	 */
	protected String editHTML(int id, String segment)
	{
		return segment;
	}

	/**
	 * @return the markup made from the text of a 13xx item, null or "" to remove it
	 */
	protected String makeHTML(int id, String segment)
	{
		return null;
	}

	/**
	 * Told the text of each 14xx reference item.
	 */
	protected void referenceHTML(int id, String text)
	{
	}

	/**
	 * Records the move for the Operation: mode 0 same level, 1 child, 2 return; restore on a
	 * return discards the working changes made below page next.
	 * @return next
	 */
	protected int endPage(boolean restore, int next, int mode)
	{
		if( null != mOperation ) {
			mOperation.setTransition(restore, next, mode);
		}
		return next;
	}

	/**
	 * The same with an error number, read by the error page from request key 0703.
	 */
	protected int endPage(boolean restore, int next, int mode, int errorNumber)
	{
		mHttpRequest.setParam("0703", String.valueOf(errorNumber));
		return endPage(restore, next, mode);
	}

	/**
	 * The same as endPage(restore, next, mode); page is the calling page.
	 */
	protected int endPage(P0000V30 page, boolean restore, int next, int mode)
	{
		return endPage(restore, next, mode);
	}

	/**
	 * Shows error page errorPageNumber as a child with the error number errorNumber.
	 */
	protected int errorPage(P0000V30 page, int errorPageNumber, String errorNumber)
	{
		mHttpRequest.setParam("0703", errorNumber);
		return endPage(false, errorPageNumber, 1);
	}

	/**
	 * @return the page below this one in the page stack
	 */
	protected int parentPage()
	{
		return mPit[0].getParentPageNumber();
	}

	/**
	 * @return the page built by sequencer (Shift_JIS), null before
	 */
	public byte[] getResponse()
	{
		return mResponse;
	}

	/**
	 * @return the text of reference item id of this page's template, null when absent
	 */
	protected String getReference(int id)
	{
		if( null == mReference ) {
			mReference = new Hashtable();
			String t = getTemplate();
			Matcher m = ITEM.matcher(t);
			while( m.find() ) {
				if( m.group(2).startsWith("14") && 0 == m.group(1).length() ) {
					int c = (0 == m.group(3).length()) ? t.indexOf("<!--#/" + m.group(2) + "-->", m.end()) : m.end();
					mReference.put(Integer.valueOf(m.group(2)), t.substring(m.end(), Math.max(c, m.end())));
				}
			}
		}
		return (String)mReference.get(Integer.valueOf(id));
	}

	/**
	 * Builds the page from its template (language 0002, page 0003) calling back page for each
	 * item, adds the session fields to every form and keeps the result for getResponse.
	 */
	protected void sequencer(P0000V30 page)
	{
		mTemplate = null;
		mReference = null;
		getReference(0);
		String html = expand(page, getTemplate());
		String action = "/" + mOperation.getThreadId() + "/" + mLanguage + mNumber + ".html";
		String hidden = hidden("0002", mLanguage) + hidden("0003", mNumber)
				+ hidden("0004", String.valueOf(mOperation.getThreadId()))
				+ hidden("0014", String.valueOf(mOperation.getSubNumber()));
		StringBuffer sb = new StringBuffer();
		Matcher m = FORM.matcher(html);
		while( m.find() ) {
			String tag = m.group();
			if( -1 == tag.toUpperCase().indexOf("ACTION=") ) {
				tag = tag.substring(0, tag.length() - 1) + " ACTION=\"" + action + "\">";
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(tag + hidden));
		}
		m.appendTail(sb);
		try {
			mResponse = sb.toString().getBytes("SJIS");
		} catch( IOException e ) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Expands the items of a template segment, children before their item, in document order.
	 */
	private String expand(P0000V30 page, String t)
	{
		StringBuffer out = new StringBuffer();
		Matcher m = ITEM.matcher(t);
		int pos = 0;
		while( m.find(pos) ) {
			out.append(t, pos, m.start());
			int id = Integer.parseInt(m.group(2));
			pos = m.end();
			String content = "";
			if( 0 == m.group(3).length() && 100 <= id ) {
				int c = t.indexOf("<!--#/" + m.group(2) + "-->", pos);
				if( -1 == c || 0 != m.group(1).length() ) {
					throw new IllegalStateException("template item " + m.group(2));
				}
				content = t.substring(pos, c);
				pos = c + 13;
			}
			String s;
			if( 100 > id ) {
				s = reserved(page, id);
			} else if( 14 == id / 100 ) {
				page.referenceHTML(id, content);
				s = "";
			} else if( 13 == id / 100 ) {
				s = page.makeHTML(id, expand(page, content));
			} else {
				s = page.insertHTML(id);
				s = page.editHTML(id, (null == s || 0 == s.length()) ? expand(page, content) : s);
			}
			out.append((null == s) ? "" : s);
		}
		out.append(t.substring(pos));
		return out.toString();
	}

	/**
	 * @return the value of a reserved item: 0001 module version, 0002 language, 0003 page,
	 *         0004 thread id, 0014 sub number
	 */
	private String reserved(P0000V30 page, int id)
	{
		switch( id ) {
			case 1: return page.mModuleVersion;
			case 2: return mLanguage;
			case 3: return mNumber;
			case 4: return String.valueOf(mOperation.getThreadId());
			case 14: return String.valueOf(mOperation.getSubNumber());
			default: return "";
		}
	}

	private static String hidden(String name, String value)
	{
		return "<INPUT TYPE=HIDDEN NAME=" + name + " VALUE=\"" + value + "\">";
	}

	/**
	 * @return the template of language 0002 (jp when it has none) and page 0003, read once per page
	 */
	private String getTemplate()
	{
		if( null != mTemplate ) {
			return mTemplate;
		}
		mNumber = String.format("%04d", Integer.valueOf(mHttpRequest.getParam("0003").trim()));
		String lang = mHttpRequest.getParam("0002");
		InputStream in = (null == lang) ? null : P0000V30.class.getResourceAsStream("/html/" + lang + "/" + mNumber + ".html");
		mLanguage = (null == lang) ? "jp" : lang.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
		try {
			if( null == in ) {
				in = P0000V30.class.getResourceAsStream("/html/jp/" + mNumber + ".html");
			}
			if( null == in ) {
				throw new IllegalStateException("no template " + mNumber);
			}
			mTemplate = new String(in.readAllBytes(), "UTF-8");
			in.close();
		} catch( IOException e ) {
			throw new IllegalStateException(e);
		}
		return mTemplate;
	}

	/**
	 * Inserts " " + word (CHECKED, SELECTED) before the first '&gt;' of tag.
	 */
	public static String insertString(String tag, String word)
	{
		int i = (null == tag) ? -1 : tag.indexOf('>');
		return (0 > i) ? tag : tag.substring(0, i) + " " + word + tag.substring(i);
	}

	/**
	 * Sets the VALUE attribute of the first tag of the segment (an old VALUE is replaced),
	 * HTML-escaping value (null = "").
	 */
	public static String insertValue(String tag, String value)
	{
		int i = (null == tag) ? -1 : tag.indexOf('>');
		if( 0 > i ) {
			return tag;
		}
		String v = (null == value) ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		String head = tag.substring(0, i).replaceAll("(?i)\\s+VALUE\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]*)", "");
		return head + " VALUE=\"" + v + "\"" + tag.substring(i);
	}

	/**
	 * @return the decimal port number in s, 0 for blank or not a number
	 */
	public static int getPortNumber(String s)
	{
		try {
			return Integer.parseInt(s.trim());
		} catch( NumberFormatException | NullPointerException e ) {
			return 0;
		}
	}

	/**
	 * @return tag with CHECKED when v is 1
	 */
	protected String setCheckBox(String tag, short v)
	{
		return setCheckBox(tag, v, 1, 0);
	}

	/**
	 * @return tag with CHECKED when v is on
	 */
	protected String setCheckBox(String tag, int v, int on, int off)
	{
		return new system.CheckBox(on, off).getHtmlTag(tag, v);
	}

	/**
	 * The same for a byte value (on and off compared as bytes).
	 */
	protected String setCheckBox(String tag, byte v, int on, int off)
	{
		return new system.CheckBox((byte)on, (byte)off).getHtmlTag(tag, v);
	}

	/**
	 * @return 1 when the posted value is the browser's "on", else 0
	 */
	protected int getCheckBox(String posted)
	{
		return getCheckBox(posted, 1, 0);
	}

	/**
	 * @return on when the posted value is the browser's "on", else off
	 */
	protected int getCheckBox(String posted, int on, int off)
	{
		return new system.CheckBox(on, off).getInt(posted);
	}

	/**
	 * @return tag (radio button itemId) with CHECKED when its value in values is v
	 */
	protected String setRadioButton(String tag, int itemId, int v, int[] names, int[] values)
	{
		return new system.RadioButton(names, values).getHtmlTag(tag, itemId, v);
	}

	/**
	 * The same for a byte value, compared unsigned (the value arrays hold masked bytes).
	 */
	protected String setRadioButton(String tag, int itemId, byte v, int[] names, int[] values)
	{
		return setRadioButton(tag, itemId, v & 0xff, names, values);
	}

	/**
	 * @return the value of the posted radio button (its item number), the last value when none
	 */
	protected int getRadioButton(int posted, int[] names, int[] values)
	{
		return new system.RadioButton(names, values).getInt(posted);
	}

	/**
	 * @return tag (option itemId) with SELECTED when its value in values is v
	 */
	protected String setSelectPullDown(String tag, int itemId, int v, int[] names, int[] values)
	{
		return new system.SelectPullDown(names, values).getHtmlTag(tag, itemId, v);
	}

	/**
	 * @return the value of the posted option (its item number), -1 when none
	 */
	protected int getSelectPullDown(int posted, int[] names, int[] values)
	{
		return new system.SelectPullDown(names, values).getInt(posted);
	}

	/** @return seconds as whole hours */
	protected int encodeHour(int seconds)
	{
		return seconds / 3600;
	}

	/** @return hours as seconds */
	protected int decodeHour(int hours)
	{
		return hours * 3600;
	}

	/** @return seconds as whole minutes */
	protected int encodeMin(int seconds)
	{
		return seconds / 60;
	}

	/** @return minutes as seconds */
	protected int decodeMin(int minutes)
	{
		return minutes * 60;
	}

	/**
	 * @return s ending with term (blank s stays blank)
	 */
	protected String addTerminator(String s, String term)
	{
		return (null == s || 0 == s.length() || null == term || s.endsWith(term)) ? s : s + term;
	}

	/**
	 * @return s without a trailing term
	 */
	protected String delTerminator(String s, String term)
	{
		return (null == s || null == term || 0 == term.length() || !s.endsWith(term)) ? s : s.substring(0, s.length() - term.length());
	}

	/**
	 * Records each serial port's connect mode in a new RegistConnectMode of sit: as the leased
	 * mode when it has the leased-line bits (4, 5), else as the circuit mode.
	 * @return sit, null for null
	 */
	protected SystemInformationTable RegistConnectMode(SystemInformationTable sit)
	{
		if( null == sit ) {
			return null;
		}
		system.RegistConnectMode rcm = new system.RegistConnectMode();
		for( int port = 0; port < 2; port++ ) {
			int mode = sit.getSioTable(port).mConnectMode;
			if( 0 != (mode & 0x30) ) {
				rcm.setLeasedMode(mode, port);
			} else {
				rcm.setCircuitMode(mode, port);
			}
		}
		sit.setRegistConnectMode(rcm);
		return sit;
	}

	/**
	 * @return whether the default dial-out account of the port (working table) is in use
	 */
	protected boolean isValidDefaultDialout(int port)
	{
		int n = mSit[1].getSioTable(port).mUseMultiAccountInitialNumber;
		return 0 <= n && n < 8 && 1 == mSit[1].getMultiAccountUserTable(n).mUse;
	}

	/**
	 * @return the address part of "a.b.c.d[/bits]", "" for blank
	 * @throws system.NwgPageException (err) on a bad address or mask
	 */
	protected String getIpAddressField(String field, int err) throws system.NwgPageException
	{
		getSubnetMaskField(field, err);
		return (null == field) ? "" : field.split("/")[0];
	}

	/**
	 * @return the mask of "a.b.c.d[/bits]" as dotted text (no bits = 255.255.255.255), "" for blank
	 * @throws system.NwgPageException (err) on a bad address or mask
	 */
	protected String getSubnetMaskField(String field, int err) throws system.NwgPageException
	{
		if( null == field || 0 == field.length() ) {
			return "";
		}
		String[] p = field.split("/", -1);
		toIpAddress(p[0], false, err);
		if( 2 < p.length || (2 == p.length && !p[1].matches("[0-9]{1,2}")) ) {
			throw new system.NwgPageException(err);
		}
		try {
			return util.com.InetAddressEx.makeSubnetMask((1 == p.length) ? 32 : Integer.parseInt(p[1])).getHostAddress();
		} catch( java.net.UnknownHostException e ) {
			throw new system.NwgPageException(err);
		}
	}

	/**
	 * @return the first port of "start[-end]", "" for blank
	 * @throws system.NwgPageException (err) on a bad port range
	 */
	protected String getStartPortField(String field, int err) throws system.NwgPageException
	{
		return portField(field, err, 0);
	}

	/**
	 * @return the last port of "start[-end]" (start when there is no end), "" for blank
	 * @throws system.NwgPageException (err) on a bad port range
	 */
	protected String getEndPortField(String field, int err) throws system.NwgPageException
	{
		return portField(field, err, 1);
	}

	private static String portField(String field, int err, int part) throws system.NwgPageException
	{
		if( null == field || 0 == field.length() ) {
			return "";
		}
		if( !field.matches("[0-9]{1,5}(-[0-9]{1,5})?") ) {
			throw new system.NwgPageException(err);
		}
		String[] p = field.split("-");
		if( 65535 < getPortNumber(p[p.length - 1]) || 65535 < getPortNumber(p[0]) ) {
			throw new system.NwgPageException(err);
		}
		return p[Math.min(part, p.length - 1)];
	}

	/**
	 * @return the address in s; 0.0.0.0 for blank when allowBlank
	 * @throws system.NwgPageException (err) when s is not a dotted quad (or blank, not allowed)
	 */
	protected java.net.InetAddress toIpAddress(String s, boolean allowBlank, int err) throws system.NwgPageException
	{
		system.EditBox box = new system.EditBox("ip_address");
		box.setEditData(s);
		if( !box.certify(allowBlank) ) {
			throw new system.NwgPageException(err);
		}
		return box.getIp();
	}

	/**
	 * @return "a.b.c.d/bits", the bare address for a 32-bit mask, "" for no address
	 */
	protected String getIpAddressAndMaskString(java.net.InetAddress ip, java.net.InetAddress mask)
	{
		if( null == ip ) {
			return "";
		}
		int bits = 0;
		for( byte b : (null == mask) ? new byte[4] : mask.getAddress() ) {
			bits += Integer.bitCount(b & 0xff);
		}
		return (32 == bits) ? ip.getHostAddress() : ip.getHostAddress() + "/" + bits;
	}

	/**
	 * @return "start-end", or the single port when both are equal
	 */
	protected String getPortNumberStartEndString(int start, int end)
	{
		return (start == end) ? String.valueOf(start) : start + "-" + end;
	}

	/*
	 * Table entries (IpFilteringTable.mItem, SchedulingTable.mEntry, SourceRoutingTable.mRoute,
	 * EmailSharingTable.mUser, EasyDnsTable.mHosts, counted by mEntryCount) are chosen by their
	 * list number mEntryNumber (1..), which is the option value of the page lists. The used
	 * entries are in slots 0..mEntryCount-1; a removed entry moves behind them.
	 */

	/**
	 * @return whether table t holds an entry numbered n
	 */
	protected boolean isEntry(Object t, int n)
	{
		return 0 <= indexOfEntry(t, n);
	}

	/**
	 * @return whether table t has no free slot
	 */
	protected boolean isFullEntry(Object t)
	{
		return entries(t).length <= entryCount(t);
	}

	/**
	 * Appends e to table t with the lowest unused number.
	 */
	protected void addEntry(Object t, Object e)
	{
		int n = 1;
		while( isEntry(t, n) ) {
			n++;
		}
		int count = entryCount(t);
		entries(t)[count] = e;
		setEntryNumber(e, n);
		setEntryCount(t, count + 1);
	}

	/**
	 * Puts filter e at number n (1..count+1): the entries numbered n and above move one down.
	 */
	protected void insertEntry(Object t, Object e, int n)
	{
		Object[] a = entries(t);
		int count = entryCount(t);
		int s = count;
		for( int i = count - 1; 0 <= i; i-- ) {
			int k = entryNumber(a[i]);
			if( n <= k ) {
				setEntryNumber(a[i], k + 1);
				s = i;
			}
		}
		System.arraycopy(a, s, a, s + 1, count - s);
		a[s] = e;
		setEntryNumber(e, n);
		setEntryCount(t, count + 1);
	}

	/**
	 * Removes entry n of table t; the entries after it move up. renumber (filters) closes the gap
	 * in the numbers; otherwise the other entries keep theirs.
	 * @return the removed entry
	 */
	protected Object removeEntry(Object t, int n, boolean renumber)
	{
		Object[] a = entries(t);
		int count = entryCount(t);
		int s = indexOfEntry(t, n);
		Object e = a[s];
		System.arraycopy(a, s + 1, a, s, count - 1 - s);
		a[count - 1] = e;
		setEntryCount(t, count - 1);
		for( int i = 0; renumber && i < count - 1; i++ ) {
			int k = entryNumber(a[i]);
			if( n < k ) {
				setEntryNumber(a[i], k - 1);
			}
		}
		return e;
	}

	/**
	 * @return entry n of table t (not a copy)
	 */
	protected Object getEntry(Object t, int n)
	{
		return entries(t)[indexOfEntry(t, n)];
	}

	/**
	 * @return whether filter e equals an entry of t (number aside)
	 */
	protected boolean isDuplicate(sit.v3.IpFilteringTable t, sit.v3.v30.V30FilteringItemTable e)
	{
		for( int i = 0; i < t.mEntryCount; i++ ) {
			sit.v3.FilteringItemTable f = t.mItem[i];
			if( f.mMode == e.mMode && f.mInputPortFlag == e.mInputPortFlag && f.mOutputPortFlag == e.mOutputPortFlag
					&& f.mProtocolNumber == e.mProtocolNumber && f.mTcpFlags == e.mTcpFlags && f.mTcpFlagsMask == e.mTcpFlagsMask
					&& f.mCheckMode == e.mCheckMode
					&& java.util.Objects.equals(f.mSourceIpAddress, e.mSourceIpAddress)
					&& java.util.Objects.equals(f.mSourceSubnetMask, e.mSourceSubnetMask)
					&& java.util.Objects.equals(f.mDestinationIpAddress, e.mDestinationIpAddress)
					&& java.util.Objects.equals(f.mDestinationSubnetMask, e.mDestinationSubnetMask)
					&& f.mStartSourcePortNumber == e.mStartSourcePortNumber && f.mEndSourcePortNumber == e.mEndSourcePortNumber
					&& f.mStartDestinationPortNumber == e.mStartDestinationPortNumber
					&& f.mEndDestinationPortNumber == e.mEndDestinationPortNumber
					&& (!(e instanceof sit.v3.v31.V31FilteringItemTable)
						|| f.mExtensionDns.mQtype == ((sit.v3.v31.V31FilteringItemTable)e).mExtensionDns.mQtype) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether a route to the same address and mask is in t
	 */
	protected boolean isDuplicate(sit.v3.SourceRoutingTable t, sit.v3.v30.V30SourceRouteTable e)
	{
		for( int i = 0; i < t.mEntryCount; i++ ) {
			if( java.util.Objects.equals(t.mRoute[i].mIpAddress, e.mIpAddress)
					&& java.util.Objects.equals(t.mRoute[i].mSubnetMask, e.mSubnetMask) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether a user with the same account name is in t
	 */
	protected boolean isDuplicate(sit.v3.EmailSharingTable t, sit.v3.v30.V30EmailSharingUserTable e)
	{
		for( int i = 0; i < t.mEntryCount; i++ ) {
			if( java.util.Objects.equals(t.mUser[i].mAccount.mId, e.mAccount.mId) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether a host with the same name (case aside) is in t
	 */
	protected boolean isDuplicate(sit.v3.EasyDnsTable t, sit.v3.v30.V30HostsTable e)
	{
		for( int i = 0; i < t.mEntryCount; i++ ) {
			if( null != e.mHostName && e.mHostName.equalsIgnoreCase(t.mHosts[i].mHostName) ) {
				return true;
			}
		}
		return false;
	}

	/** @return the slot of entry n of table t, -1 when absent */
	private static int indexOfEntry(Object t, int n)
	{
		Object[] a = entries(t);
		for( int i = 0; i < entryCount(t); i++ ) {
			if( n == entryNumber(a[i]) ) {
				return i;
			}
		}
		return -1;
	}

	/** @return the entry array of table t */
	private static Object[] entries(Object t)
	{
		if( t instanceof sit.v3.IpFilteringTable ) return ((sit.v3.IpFilteringTable)t).mItem;
		if( t instanceof sit.v3.SchedulingTable ) return ((sit.v3.SchedulingTable)t).mEntry;
		if( t instanceof sit.v3.SourceRoutingTable ) return ((sit.v3.SourceRoutingTable)t).mRoute;
		if( t instanceof sit.v3.EmailSharingTable ) return ((sit.v3.EmailSharingTable)t).mUser;
		return ((sit.v3.EasyDnsTable)t).mHosts;
	}

	private static int entryCount(Object t)
	{
		return ((Number)field(t, "mEntryCount", null)).intValue();
	}

	private static void setEntryCount(Object t, int n)
	{
		field(t, "mEntryCount", Short.valueOf((short)n));
	}

	private static int entryNumber(Object e)
	{
		return ((Number)field(e, "mEntryNumber", null)).intValue() & 0xff;
	}

	private static void setEntryNumber(Object e, int n)
	{
		field(e, "mEntryNumber", Byte.valueOf((byte)n));
	}

	/** Reads (value null) or sets the public field name of o. */
	private static Object field(Object o, String name, Object value)
	{
		try {
			java.lang.reflect.Field f = o.getClass().getField(name);
			if( null != value ) {
				f.set(o, value);
			}
			return f.get(o);
		} catch( ReflectiveOperationException e ) {
			throw new IllegalStateException(e);
		}
	}
}
