/*
 * Binds the common policy table to V34PolicyTableMrl and adds no behaviour; PolicyTable builds on
 * this class.
 */
package util.nwg;

import util.nwg.v34.V34PolicyTableMrl;

/**
 * 共通のポリシーテーブル（品種依存）。
 * 
 */
public class PolicyTableMrl
  extends V34PolicyTableMrl
{

  // ===========================================================================
  // 函数名    :  コンストラクタ
  // 引数      :  oNwgManager - Nwgマネージャ
  // 返値      :  -
  // ===========================================================================
  /** コンストラクタ */
  public PolicyTableMrl( final NwgManager oNwgManager )
  {
    // The manager goes straight to V34PolicyTableMrl.
    super( oNwgManager );
  }
}
