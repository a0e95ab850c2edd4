package util.nwg;

import util.nwg.v33.V33Nwg;

/**
 * NWGクラス。
 * 
 */
public class V3Nwg
  extends V33Nwg
{
}
