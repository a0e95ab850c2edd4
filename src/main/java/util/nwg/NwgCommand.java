package util.nwg;

/**
 * NWGコマンド名 (TFTPのファイル名)。
 * Names V30NwgInfo.getCommandId knows, in its index order.
 */
public interface NwgCommand
{
	/** connect */
	String CONNECT       = "connect";
	/** disconnect */
	String DISCONNECT    = "disconnect";
	/** changeaccount */
	String CHANGEACCOUNT = "changeaccount";
	/** getstatus */
	String GETSTATUS     = "getstatus";
	/** reboot */
	String REBOOT        = "reboot";
	/** search */
	String SEARCH        = "search";
	/** config */
	String CONFIG        = "config";
	/** settime */
	String SETTIME       = "settime";
	/** reschedule */
	String RESCHEDULE    = "reschedule";
}
