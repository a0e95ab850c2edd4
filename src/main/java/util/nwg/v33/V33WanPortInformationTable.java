package util.nwg.v33;

import java.io.Serializable;
import java.net.InetAddress;

import util.com.InetAddressEx;
import util.nwg.NwgCommand;
import util.nwg.V3NwgCommand;

/**
 * WAN Port Information
 */
public class V33WanPortInformationTable implements NwgCommand,V3NwgCommand,Cloneable,Serializable {
	/** mPortNo */
	private short mPortNo;
	/** mClientMode */
	private short mClientMode;
	/** mIpAddress */
	private InetAddress mIpAddress = null;
	/** mSubNetMask */
	private InetAddress mSubNetMask = null;
	/** mMacAddress */
	private byte[] mMacAddress = null;
	/** mReserve */
	private byte[] mReserve = null;
	/** mDefaultGateway */
	private InetAddress mDefaultGateway = null;
	/** mPrimaryDns */
	private InetAddress mPrimaryDns = null;
	/** mSecondaryDns */
	private InetAddress mSecondaryDns = null;
	/** mThirdDns */
	private InetAddress mThirdDns = null;
	/** mFourthDns */
	private InetAddress mFourthDns = null;
	/** mDhcpServer */
	private InetAddress mDhcpServer = null;
	/** mLeasedTime */
	private int mLeasedTime;
	/** mLeasedRestTime */
	private int mLeasedRestTime;
	/** mHostName */
	private String mHostName = null;
	/** mDomainName */
	private String mDomainName = null;
	/**
	 * Set port number
	 * @param portNo port number
	 */
	 public void setPortNo(short portNo) {
		mPortNo = portNo;
	}
	 /**
	  * get port number
	  * @return port number
	  */
	public short getPortNo() {
		return mPortNo;
	}
	/**
	 * Set IP Address Assignment type of WAN Port
	 * @param clientMode IP Address Assignment type of WAN Port
	 */
	public void setClientMode(short clientMode) {
		mClientMode = clientMode;
	}
	/**
	 * Get IP Address Assignment type of WAN Port
	 * @return IP Address Assignment type of WAN Port
	 */
	public short getClientMode() {
		return mClientMode;
	}
	/**
	 * Set IP Address
	 * @param ipAddress IP Address
	 */
	public void setIpAddress(InetAddress ipAddress) {
		mIpAddress = ipAddress;
	}
	/**
	 * Get IP Address
	 * @return IP Address
	 */
	public InetAddress getIpAddress() {
		return mIpAddress;
	}
	/**
	 * Set Sub Network Masks
	 * @param subnetMask Sub Network Masks
	 */
	public void setSubNetMask(InetAddress subnetMask) {
		mSubNetMask = subnetMask;
	}
	/**
	 * Get Sub Network Masks
	 * @return Sub Network Masks
	 */
	public InetAddress getSubNetMask() {
		return mSubNetMask;
	}
	/**
	 * Set MAC Address
	 * @param macAddress MAC Address
	 */
	public void setMacAddress(byte[] macAddress) {
		// The array is stored by reference, so later changes by the caller show through; the
		// getter hands out the same array.
		mMacAddress = macAddress;
	}
	/**
	 * Get MAC Address
	 * @return byte[] MAC Address
	 */
	public byte[] getMacAddress() {
		return mMacAddress;
	}
	/**
	 * Get String MAC Address
	 * @return String MAC Address (xx:xx:xx:xx:xx:xx)
	 */
	public String getMacAddressString() {
		return changeMacAddress(mMacAddress);
	}
	/**
	 * Convert MAC Address bytes to colon separated hex string
	 * @param macAddress MAC Address
	 * @return String MAC Address, or null if macAddress is null
	 */
	protected String changeMacAddress(byte[] macAddress) {
		if ( null == macAddress ) {
			return null;
		}
		String rtn = "";
		// An empty array leaves rtn as "", and substring(1) on "" throws
		// StringIndexOutOfBoundsException.
		for ( int i = 0; i < macAddress.length; i++ ) {
			// Masking with 0xff stops sign extension, so (byte)0xB3 gives "b3" and not "ffffffb3";
			// the hex is lower case.
			String hex = Integer.toHexString(macAddress[i] & 0xff);
			if ( 2 != hex.length() ) {
				// Single digits are zero-padded, so 0x0A gives "0a" and the bytes {0x0A, 0xB3}
				// give "0a:b3".
				hex = new StringBuffer().append("0").append(hex).toString();
			}
			// Every byte is written with a leading colon; substring(1) below drops the first one.
			rtn = new StringBuffer().append(rtn).append(":").append(hex).toString();
		}
		return rtn.substring(1);
	}
	/**
	 * Set Default gateway Address
	 * @param defaultGateway Default gateway Address
	 */
	public void setDefaultGateway(InetAddress defaultGateway) {
		mDefaultGateway = defaultGateway;
	}
	/**
	 * Get Default gateway Address
	 * @return Default gateway Address
	 */
	public InetAddress getDefaultGateway() {
		return mDefaultGateway;
	}
	/**
	 * Set Preferred DNS Server Address
	 * @param primaryDns Preferred DNS Server Address
	 */
	public void setPrimaryDns(InetAddress primaryDns) {
		mPrimaryDns = primaryDns;
	}
	/**
	 * Get Preferred DNS Server Address
	 * @return Preferred DNS Server Address
	 */
	public InetAddress getPrimaryDns() {
		return mPrimaryDns;
	}
	/**
	 * Set Alternate DNS Server Address
	 * @param secondaryDns Alternate DNS Server Address
	 */
	public void setSecondaryDns(InetAddress secondaryDns) {
		mSecondaryDns = secondaryDns;
	}
	/**
	 * Get Alternate DNS Server Address
	 * @return Alternate DNS Server Address
	 */
	public InetAddress getSecondaryDns() {
		return mSecondaryDns;
	}
	/**
	 * Set Third DNS Server Address
	 * @param thirdDns Third DNS Server Address
	 */
	public void setThirdDns(InetAddress thirdDns) {
		mThirdDns = thirdDns;
	}
	/**
	 * Get Third DNS Server Address
	 * @return Third DNS Server Address
	 */
	public InetAddress getThirdDns() {
		return mThirdDns;
	}
	/**
	 * Set Fourth DNS Server Address
	 * @param fourthDns Fourth DNS Server Address
	 */
	public void setFourthDns(InetAddress fourthDns) {
		mFourthDns = fourthDns;
	}
	/**
	 * Get Fourth DNS Server Address
	 * @return Fourth DNS Server Address
	 */
	public InetAddress getFourthDns() {
		return mFourthDns;
	}
	/**
	 * Set DHCP Server Address
	 * @param dhcpServer DHCP Server Address
	 */
	public void setDhcpServer(InetAddress dhcpServer) {
		mDhcpServer = dhcpServer;
	}
	/**
	 * Get DHCP Server Address
	 * @return DHCP Server Address
	 */
	public InetAddress getDhcpServer() {
		return mDhcpServer;
	}
	/**
	 * Set Leased Time
	 * @param leasedTime Leased Time
	 */
	public void setLeasedTime(int leasedTime) {
		mLeasedTime = leasedTime;
	}
	/**
	 * Get Leased Time
	 * @return Leased Time
	 */
	public int getLeasedTime() {
		return mLeasedTime;
	}
	/**
	 * Set Remaining Leased Time
	 * @param leasedRestTime Remaining Leased Time
	 */
	public void setLeasedRestTime(int leasedRestTime) {
		mLeasedRestTime = leasedRestTime;
	}
	/**
	 * Get Remaining Leased Time
	 * @return Remaining Leased Time
	 */
	public int getLeasedRestTime() {
		return mLeasedRestTime;
	}
	/**
	 * Set HostName
	 * @param hostName HostName
	 */
	public void setHostName(String hostName) {
		mHostName = hostName;
	}
	/**
	 * Get HostName
	 * @return HostName
	 */
	public String getHostName() {
		return mHostName;
	}
	/**
	 * Set Domain Name
	 * @param domainName Domain Name
	 */
	public void setDomainName(String domainName) {
		mDomainName = domainName;
	}
	/**
	 * Get Domain Name
	 * @return Domain Name
	 */
	public String getDomainName() {
		return mDomainName;
	}
	/**
	 * Clone
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies the primitives and shares references; the steps below give the copy
		// its own arrays and addresses.
		V33WanPortInformationTable s = (V33WanPortInformationTable)super.clone();
		s.mIpAddress = InetAddressEx.clone(mIpAddress);
		s.mSubNetMask = InetAddressEx.clone(mSubNetMask);
		if ( null != mMacAddress ) {
			// Exactly 6 bytes are copied: a shorter source throws ArrayIndexOutOfBoundsException
			// and a longer one is cut to 6.
			s.mMacAddress = new byte[6];
			System.arraycopy(mMacAddress,0,s.mMacAddress,0,s.mMacAddress.length);
		}
		if ( null != mReserve ) {
			// Exactly 2 bytes are copied, with the same short-source and long-source behaviour as
			// the MAC copy.
			s.mReserve = new byte[2];
			System.arraycopy(mReserve,0,s.mReserve,0,s.mReserve.length);
		}
		s.mDefaultGateway = InetAddressEx.clone(mDefaultGateway);
		s.mPrimaryDns = InetAddressEx.clone(mPrimaryDns);
		s.mSecondaryDns = InetAddressEx.clone(mSecondaryDns);
		s.mThirdDns = InetAddressEx.clone(mThirdDns);
		s.mFourthDns = InetAddressEx.clone(mFourthDns);
		s.mDhcpServer = InetAddressEx.clone(mDhcpServer);
		if ( null != mHostName ) {
			s.mHostName = new String(mHostName);
		}
		if ( null != mDomainName ) {
			s.mDomainName = new String(mDomainName);
		}
		return s;
	}
}
