/*
 * Final class that adds nothing to V34NwgDefinedModemInf. Each of its three constructors forwards
 * its arguments unchanged to the matching parent constructor.
 */
package system;

import system.v34.V34NwgDefinedModemInf;

import util.nwg.NwgManager;

public final class NwgDefinedModemInf extends V34NwgDefinedModemInf {

	public NwgDefinedModemInf() {
		super();
	}

	/**
	 * コンストラクタ.
	 *
	 * @param needModemCaps モデム辞書や初期化コマンド等を設定する場合はtrueとする。
	 */
	public NwgDefinedModemInf( boolean needModemCaps ) {
		super(needModemCaps);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param needModemCaps モデム辞書や初期化コマンド等を設定する場合はtrueとする。
	 */
	public NwgDefinedModemInf( boolean needModemCaps, NwgManager nwgManager ) {
		super(needModemCaps, nwgManager);
	}
}
