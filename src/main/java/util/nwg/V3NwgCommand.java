package util.nwg;

import util.nwg.v33.V33NwgCommand;

/**
 * NwgCommandインタフェース。
 * 
 */
public interface V3NwgCommand
  extends V33NwgCommand
{
}
