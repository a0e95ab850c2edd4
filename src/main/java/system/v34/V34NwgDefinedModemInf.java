package system.v34;

import system.ModemNameData;
import system.ModemResponseCode;
import system.NwgModemData;

import util.nwg.NwgManager;
import util.nwg.PolicyTable;
import util.nwg.v34.V34PolicyTableOrg;

/**
 * The modems known without an INF file (defined modems): the list offered with the option values
 * 0xfff0 + index, and the response table stored for a defined modem.
 */
public class V34NwgDefinedModemInf {

	/** the defined modem list */
	protected NwgModemData mModemData;

	/**
	 * The list for a unit without a built-in modem (standard modem/TA first).
	 */
	public V34NwgDefinedModemInf() {
		this( false );
	}

	/**
	 * The list without a unit at hand.
	 * @param buildInModem true when the unit has a built-in modem (its modes only),
	 *        false for the external modems
	 */
	public V34NwgDefinedModemInf( boolean buildInModem ) {
		mModemData = new V34PolicyTableOrg( null ).setDefaultInf( buildInModem );
	}

	/**
	 * The list chosen by the unit's policy table (OEM code and version).
	 * @param buildInModem true when the unit has a built-in modem
	 * @param nwgManager the unit
	 */
	public V34NwgDefinedModemInf( boolean buildInModem, NwgManager nwgManager ) {
		mModemData = new PolicyTable( nwgManager ).setDefaultInf( buildInModem );
	}

	/**
	 * @return the defined modem list
	 */
	public NwgModemData getModemData() {
		return mModemData;
	}

	/**
	 * The response table of a defined modem (ScriptTable.mResponse). The defined modems answer
	 * with the standard responses, so every name gets the standard table; never null.
	 * @param modemName name of a defined modem
	 * @return 1280-byte response table
	 */
	public byte[] getDefinedModemResponse( String modemName ) {
		return new ModemResponseCode( new byte[0][], new ModemNameData[] { new ModemNameData() } ).getResponseCode( 0 );
	}
}
