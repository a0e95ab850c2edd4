/*
 * Command names and field values for V3.3 devices. The ipconfig modes 1 and 2 and the 64-byte host
 * and domain name lengths match what V33Nwg sends and what V33ArrayWanPortInfoTable reads.
 */
package util.nwg.v33;

import util.nwg.v32.V32NwgCommand;

/**
*
* V33NwgCommand
*
*	V33向けコマンド
*
*
*/
public interface V33NwgCommand extends V32NwgCommand {

	String	WRITEIMAGE0 = "writeimage0";
	String	WRITEIMAGE2 = "writeimage2";

	/**
	 *		wanportinfo
	 */
	String WANPORTINFO = "wanportinfo";

	/**
	 *		ipconfig
	 */
	String	IPCONFIG	= "ipconfig";
	short	IPCONFIG_MODE_RELEASE = 0x0001;
	short	IPCONFIG_MODE_RENEW = 0x0002;

	/**
	 * wanportinfo の内容
	 */
	int HOSTNAME_LENGTH    = 64;
	int DOMAINNAME_LENGTH    = 64;

	short CLIENT_MODE_OFF = 0x0000;
	short DHCP_CLIENT_MODE_ON = 0x0001;
	short PPPoE_CLIENT_MODE_ON = 0x0002;

}
