package util.nwg.v33;

import sit.v3.BintoSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;

import system.v30.V30SystemProperty;
import system.v33.V33SystemProperty;

import util.nwg.NwgException;
import util.nwg.V3Nwg;
import util.nwg.WanPortInformationTable;
import util.nwg.v32.V32NwgManager;

/**
 * Support Version 3.3 Network Manager<BR>
 */
public class V33NwgManager extends V32NwgManager {
	/**
	 * Network settings
	 */
	public V33NwgManager() {
	}
	/**
	 * Network settings
	 * @param isPromiscuousMode use promiscuous mode
	 */
	public V33NwgManager(boolean isPromiscuousMode) {
		super(isPromiscuousMode);
	}
	/**
	 * Get system information table in Network
	 * @return SystemInformationTable
	 * @throws NwgException NwgException
	 */
	public synchronized SystemInformationTable getSIT() throws NwgException {
		SystemInformationTable rtn = null;
		// The base table is read for every target; the V3 branch returns it as is, and the V2
		// branch uses it as the source for conversion.
		SystemInformationTable baseSIT = super.getSIT();
		// V2 is tested before V3.3, so a target reporting both takes the conversion path.
		if ( true == mTarget.isV2() ) {
			// Device is V2
			SystemInformationTable factoryDefaultSIT = V34FactoryDefault.fromBinary(mTarget.getOemCode(), V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(V33SystemProperty.getV33LatestFwVersion() & 0xFFFFFF00), mTarget.getRomSize());
			// Masking the latest V3.3 version with 0xFFFFFF00 clears its lowest byte, e.g.
			// 0x12345678 becomes 0x12345600, so only the upper three bytes choose the factory
			// default.
			rtn = V33toV34SIT.change(mTarget.getOemCode(), V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(V33SystemProperty.getV33LatestFwVersion() & 0xFFFFFF00), mTarget.getRomSize(), factoryDefaultSIT, baseSIT);
		}else if(true == mTarget.isV33()){
			// Device is V33
			byte[] buf = mTarget.getSIT();
			new BintoSIT();
			rtn = V34BintoSIT.fromBinary(mTarget.getOemCode(), mTarget.getFwVersion(), mTarget.getRomSize(), buf);
		}else{
			// Device is V3
			rtn = baseSIT;
		}
		return rtn;
	}

	/**
	 * Is Use Protocol V3.3?
	 * @return Is Use Protocol V3.3?
	 * @throws NwgException NwgException
	 */
	public boolean isV33() throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		return mTarget.isV33();
	}
	/**
	 * Is Use Protocol V3.3?
	 * @param isUpper is V3.3 included in V3.3+ firmware ?
	 * @return Is Use Protocol V3.3?
	 * @throws NwgException NwgException
	 */
	public boolean isV33(boolean isUpper) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		return mTarget.isV33(isUpper);
	}
	/**
	 * Get WAN port information
	 * @throws NwgException NwgException
	 */
	public synchronized void wanportinfo() throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		if ( false == mTarget.isV33(true) ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_VERSION, "");
		}
		if ( false == mTarget.isSnap() ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_TARGET, "");
		}
		V3Nwg nwg = new V3Nwg();
		nwg.wanportinfo(mTarget);
	}
	/**
	 * Update IP Address using DHCP Client Function
	 * @param cmd NwgCommand
	 * <br> <li>IPCONFIG_RENEW : Leased IP Address </li>
	 * <br> <li>IPCONFIG_RELEASE : Release leased IP Address </li>
	 * @return exec status
	 * @throws NwgException NwgException
	 */
	public synchronized boolean ipconfig(int cmd) throws NwgException {
		// Port 1 is the only WAN port reached through the public API.
		return ipconfig(cmd, 1);
	}
	private synchronized boolean ipconfig(int cmd, int portNo) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		if ( false == mTarget.isV33(true) ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_VERSION, "");
		}
		if ( false == mTarget.isSnap() ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_TARGET, "");
		}
		// 2 = renew, 1 = release
		if ( (2 != cmd) && (1 != cmd) ){
			throw new NwgException(this, NwgException.nINVALID_COMMAND_PARAM, "");
		}
		V3Nwg nwg = new V3Nwg();
		// WAN port information is fetched only when not yet held, because the client-mode check
		// below reads it.
		if ( false == mTarget.isWanPortInfos() ) {
			nwg.wanportinfo(mTarget);
		}
		// client mode 1 = DHCP client
		if ( 1 != mTarget.getWanPortInfo(portNo).getClientMode() ){
			throw new NwgException(this, NwgException.nNON_DHCP_CLIENT_MODE, "");
		}
		boolean isSuccess = false;
		// The command is sent once; the status is then read at most twice, with one 4 s pause
		// between reads, so a slow device gets about 4 s to change state.
		nwg.ipconfig(mTarget, cmd, portNo);
		int cnt = 0;
		do {
			nwg.wanportinfo(mTarget);
			if ( 2 == cmd ) {
				if ( true == mTarget.isWPIRenew(portNo) ) {
					isSuccess = true;
					break;
				}
			}
			else if ( 1 == cmd ) {
				if ( true == mTarget.isWPIRelease(portNo) ) {
					isSuccess = true;
					break;
				}
			}
			// The pause follows only the first read; an interrupt cuts it short and the second
			// read still runs.
			if ( 0 == cnt ) {
				try { Thread.sleep(4000); } catch ( InterruptedException e ) {}
			}
		}while(++cnt < 2);
		if ( 2 == cmd ) {
			if ( false == isSuccess ) {
				throw new NwgException(this, NwgException.nFAILED_LEASED, "");
			}
			return true;
		}
		if ( 1 == cmd ) {
			if ( false == isSuccess ) {
				throw new NwgException(this, NwgException.nFAILED_RELEASED, "");
			}
			return true;
		}
		return false;
	}
	/**
	 * Get WAN Port Information.
	 * @return WAN Port Information
	 * @throws NwgException NwgException
	 */
	public synchronized WanPortInformationTable getWanPortInfo() throws NwgException {
		// Port 1 is the default WAN port, matching ipconfig.
		return getWanPortInfo(1);
	}
	private synchronized WanPortInformationTable getWanPortInfo(int portNo) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		if ( false == mTarget.isV33(true) ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_VERSION, "");
		}
		if ( false == mTarget.isSnap() ) {
			throw new NwgException(this, NwgException.nNOT_SUPPORT_TARGET, "");
		}
		V3Nwg nwg = new V3Nwg();
		if ( false == mTarget.isWanPortInfos() ) {
			nwg.wanportinfo(mTarget);
		}
		return mTarget.getWanPortInfo(portNo);
	}

	/**
	 * Get default MAC Address
	 * @param portNo port No
	 * @throws NwgException NwgException
	 * @return Default MAC Address, If this function is unsupported, return null. 
	 */
	public String getDefaultMacAddressString(int portNo) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		// portNo is cast to short and only its upper bound is checked; a port at or beyond the LAN
		// port count gives null, not an exception.
		if (mTarget.getMaxLanPortCount() <= (short)portNo) 
			return null;
		
		return new String(mTarget.getDefaultMacAddressString(portNo));
	}
}
