/*
 * Extends the version 3.3 manager for targets on protocol 3.4 or later. getSIT chooses how to
 * build the system information table from the target's generation. On 3.4+ targets, the connect,
 * disconnect and switching checks first reject a serial port in V.Com mode. The wait loops poll
 * the target status until the port reaches the wanted state. isVCom links these together by
 * reading port liveness, connection state and connect mode.
 */
package util.nwg.v34;

import sit.v3.BintoSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;

import system.v30.V30SystemProperty;
import system.v34.V34SystemProperty;

import util.nwg.NwgException;
import util.nwg.V3Nwg;
import util.nwg.v30.V30Nwg;
import util.nwg.v33.V33NwgManager;

/**
 * Support Version 3.4 Network Manager<BR>
 */
public class V34NwgManager extends V33NwgManager {
	/**
	 * Network settings
	 */
	public V34NwgManager() {
	}
	/**
	 * Network settings
	 * @param isPromiscuousMode use promiscuous mode
	 */
	public V34NwgManager(boolean isPromiscuousMode) {
		super(isPromiscuousMode);
	}
	/**
	 * Get system information table in Network
	 * @return SystemInformationTable
	 * @throws NwgException NwgException
	 */
	public synchronized SystemInformationTable getSIT() throws NwgException {
		SystemInformationTable rtn = null;
		// The parent's table is the input to the V2 conversion and is returned unchanged for
		// devices that are neither V2 nor 3.4.
		SystemInformationTable baseSIT = super.getSIT();
		if ( true == mTarget.isV2() ) {
			// Device is V2
			SystemInformationTable factoryDefaultSIT = V34FactoryDefault.fromBinary(mTarget.getOemCode(), V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(V34SystemProperty.getV34LatestFwVersion() & 0xFFFFFF00), mTarget.getRomSize());
			// The 0xFFFFFF00 mask clears the low byte of the latest 3.4 firmware version before a
			// factory default version is selected for it, e.g. 0x00340105 becomes 0x00340100; the
			// same selection feeds both the default table and the conversion.
			rtn = V33toV34SIT.change(mTarget.getOemCode(), V30SystemProperty.selectMostSuitableFactoryDefaultFwVersion(V34SystemProperty.getV34LatestFwVersion() & 0xFFFFFF00), mTarget.getRomSize(), factoryDefaultSIT, baseSIT);
		}else if(true == mTarget.isV34()){
			// Device is V34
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
	 * On 3.4+ targets a port in V.Com mode cannot be switched and raises nCANNOT_SWITCHING_STATUS
	 * before the parent's check runs; otherwise the parent's answer is returned.
	 */
	protected boolean isSwitching2(int portNo, int accountNo) throws NwgException {
		if ( mTarget.isV34(true) ) {
			if ( true == isVCom(portNo) ) {
				throw new NwgException(this, NwgException.nCANNOT_SWITCHING_STATUS, "Serial must be disconnect state.");
			}
		}
		if ( false == super.isSwitching2(portNo, accountNo) ) {
			return false;
		}
		return true;
	}
	/**
	 * Same V.Com guard as switching, raising nCANNOT_DISCONNECT_STATUS, then defers to the parent.
	 */
	protected boolean isDisconnect2(int portNo) throws NwgException {
		if ( mTarget.isV34(true) ) {
			if ( true == isVCom(portNo) ) {
				throw new NwgException(this, NwgException.nCANNOT_DISCONNECT_STATUS, "Serial must be connect state.");
			}
		}
		if ( false == super.isDisconnect2(portNo) ) {
			return false;
		}
		return true;
	}
	/**
	 * Same V.Com guard, raising nCANNOT_CONNECT_STATUS, then defers to the parent.
	 */
	protected boolean isConnect2(int portNo, int accountNo) throws NwgException {
		if ( mTarget.isV34(true) ) {
			if ( true == isVCom(portNo) ) {
				throw new NwgException(this, NwgException.nCANNOT_CONNECT_STATUS, "Serial must be disconnect state.");
			}
		}
		if ( false == super.isConnect2(portNo, accountNo) ) {
			return false;
		}
		return true;
	}
	/**
	 * Below 3.4 the parent's wait is used. Otherwise status is polled every 2 seconds for up to 91
	 * rounds (cnt 1 to 91). The result is true once the port is connected, and false if it turns
	 * to V.Com or time runs out.
	 */
	protected boolean connectWaitFor(int portNo) throws NwgException {
		if ( false == mTarget.isV34(true) ) {
			return super.connectWaitFor(portNo);
		}
		V30Nwg nwg = new V3Nwg();
		boolean isProcessingFlag = false;
		boolean isConnectFlag1 = false;
		boolean isConnectFlag2 = false;
		int cnt = 0;
		do {
			cnt++;
			try { Thread.sleep(2000); } catch ( InterruptedException e ) {}
			nwg.getStatus(mTarget);
			if ( true == isVCom(portNo) ) {
				return false;
			}
			isConnectFlag1 = mTarget.isConnectProcessingState(portNo);
			if ( true == isConnectFlag1 ) {
				isProcessingFlag = true;
				continue;
			}
			isConnectFlag2 = mTarget.isConnectState(portNo);
			if ( true == isConnectFlag2 ) {
				return true;
			}
			// Once a connect-processing state has been seen, a fall back to disconnected ends the
			// wait as a failure at once.
			if ( true == isProcessingFlag ) {
				isConnectFlag2 = mTarget.isDisconnectState(portNo);
				if ( true == isConnectFlag2 ) {
					return false;
				}
				continue;
			}
			if ( false == isProcessingFlag ) {
				isConnectFlag2 = mTarget.isDisconnectState(portNo);
				// Before any processing state appears, disconnected counts as failure only from
				// the tenth poll, about 20 seconds, giving the device time to start.
				if ( (true == isConnectFlag2) && (10 <= cnt)) {
					return false;
				}
				continue;
			}
		}while( 90 >= cnt );
		return false;
	}
	@Override
	protected boolean disconnectWaitFor(int portNo) throws NwgException {
		if ( false == mTarget.isV34(true) ) {
			return super.disconnectWaitFor(portNo);
		}
		V30Nwg nwg = new V3Nwg();
		boolean isProcessingFlag = false;
		boolean isDisconnectFlag1 = false;
		boolean isDisconnectFlag2 = false;
		int cnt = 0;
		do {
			cnt++;
			try { Thread.sleep(1000); } catch ( InterruptedException e ) {}
			nwg.getStatus(mTarget);
			if ( true == isVCom(portNo) ) {
				return false;
			}
			isDisconnectFlag1 = mTarget.isDisconnectProcessingState(portNo);
			if ( true == isDisconnectFlag1 ) {
				isProcessingFlag = true;
				continue;
			}
			isDisconnectFlag2 = mTarget.isDisconnectState(portNo);
			if ( true == isDisconnectFlag2 ) {
				return true;
			}
			if ( true == isProcessingFlag ) {
				isDisconnectFlag2 = mTarget.isConnectState(portNo);
				if ( true == isDisconnectFlag2 ) {
					return false;
				}
				continue;
			}
			if ( false == isProcessingFlag ) {
				isDisconnectFlag2 = mTarget.isConnectState(portNo);
				if ( (true == isDisconnectFlag2) && (10 <= cnt)) {
					return false;
				}
				continue;
			}
		}while( 90 >= cnt );
		return false;
	}
	/**
	 * Is Use Protocol V3.4?
	 * @return Is Use Protocol V3.4?
	 * @throws NwgException NwgException
	 */
	public boolean isV34() throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		return mTarget.isV34();
	}
	/**
	 * Is Use Protocol V3.4?
	 * @param isUpper is V3.4 included in V3.4+ firmware ?
	 * @return Is Use Protocol V3.4?
	 * @throws NwgException NwgException
	 */
	public boolean isV34(boolean isUpper) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		return mTarget.isV34(isUpper);
	}
	/**
	 * Is V.Com?
	 * @param portNo port No
	 * @return Is V.Com? false = RealCom mode
	 * @throws NwgException NwgException
	 */
	public boolean isVCom(int portNo) throws NwgException {
		if ( null == mTarget ) {
			throw new NwgException(this, NwgException.nINVALID_CURRENT_NWG, "");
		}
		// Only serial ports 0 and 1 exist for this check.
		if ( (0 > portNo) || (portNo >= 2) ) {
			throw new NwgException(this, NwgException.nOUT_OF_RANGE_SERIAL_NUMBER, "Serial port number must be 0 or 1.");
		}
		// A dead or unconnected port is reported as not V.Com without reading its connect mode.
		if ( false == isPortAlive(portNo) ) {
			return false;
		}
		if ( false == isConnectState(portNo) ) {
			return false;
		}
		int connectMode = getNowConnectMode(portNo);
		// 0x200 = V.Com connect mode bit
		if ( 0 != (connectMode & 0x200) ) {
			return true;
		}
		return false;
	}
}
