/*
 * Gives the common policy table a model-independent name; all behaviour comes from PolicyTableMrl
 * and, through it, V34PolicyTableMrl.
 */
package util.nwg;

/**
 * 共通のポリシーテーブル（品種非依存）。
 * 
 */
public class PolicyTable
  extends PolicyTableMrl
{

  // ===========================================================================
  // 函数名    :  コンストラクタ
  // 引数      :  oNwgManager - Nwgマネージャ
  // 返値      :  -
  // ===========================================================================
  /** コンストラクタ */
  public PolicyTable( final NwgManager oNwgManager )
  {
    // Passes the manager unchanged up the chain.
    super( oNwgManager );
  }
}
