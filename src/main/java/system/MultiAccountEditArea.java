/*
 * Multi-account edit area that only forwards its NwgManager to V33MultiAccountEditArea.
 */
package system;

import system.v33.V33MultiAccountEditArea;

import util.nwg.NwgManager;

public class MultiAccountEditArea
	extends V33MultiAccountEditArea
{
	/**
	 * コンストラクタ
	 */
	public MultiAccountEditArea( NwgManager nwgManager )
	{
		super( nwgManager );
	}
}
