package util.nwg;

import util.nwg.v34.V34NwgUtl;

/**
 * NWGユーティリティクラス。
 * 
 */
public final class NwgUtl
  extends V34NwgUtl
{
}
