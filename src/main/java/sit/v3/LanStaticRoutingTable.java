package sit.v3;

import sit.v3.v32.V32LanStaticRoutingTable;

/**
 * The current LanStaticRoutingTable: the newest version, V32LanStaticRoutingTable.
 */
public class LanStaticRoutingTable extends V32LanStaticRoutingTable {
}
