package util.nwg.v32;

import util.nwg.v31.V31NwgCommand;

/**
 *
 *	V32 向けコマンド
 *
 *
 */
public interface V32NwgCommand extends V31NwgCommand {

		///	writeimage
	String WRITEIMAGE = "writeimage";
		///	changefw
	String CHANGEFW   = "changefw";

	//	SNAP再起動後の追加待ち時間(ミリ秒)
	int iSNAP_ADD_REBOOT_TIME = 4000;
}
