package util.nwg.v31;

import util.nwg.NwgCommand;

/**
 *
 *	V31 向けコマンド
 *
 */
public interface V31NwgCommand extends NwgCommand {

	/**
	 * Clock setting mode of the getstatus record (bytes 10-11): the clock was set by SNTP, so
	 * settime is refused.
	 */
	short TIME_SET_MODE_SNTP = 0x0002;

	/**
	 * Line kind of a serial port in the getstatus record: the port is a built-in modem.
	 */
	short LINE_KIND_BUILDIN_MODEM = 0x0001;
}
