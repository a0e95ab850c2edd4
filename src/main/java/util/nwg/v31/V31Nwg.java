package util.nwg.v31;

import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.v30.V30Nwg;

/**
 *
 * V31Nwg
 *
 *	V3.1向けNWG: アカウントの切替を加える
 *
 */
public class V31Nwg extends V30Nwg {

	/**
	 *
	 *	アカウントを切り替える。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	serialNumber	シリアルポート番号 (0,1)
	 *	@param	accountNumber	アカウント番号 (0-3)
	 *	@exception				NwgException
	 */
	public void changeAccount( NwgInfo nwginfo, int serialNumber, int accountNumber )
		throws NwgException {

		write( nwginfo, CHANGEACCOUNT, makeShorts( new int[] { serialNumber, accountNumber } ) );
	}
}
