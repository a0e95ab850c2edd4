package util.nwg;

import util.nwg.v34.V34PolicyTableOrg;

/**
 * <P>品種依存のポリシーテーブル用。</P>
 * 
 */
public class PolicyTableOrg
  extends V34PolicyTableOrg
{
  /**
   * <P>コンストラクタ。</P>
   * @param oNwgManager NWGマネージャ
   */
  public PolicyTableOrg( final NwgManager oNwgManager ) { super( oNwgManager ); }
}
