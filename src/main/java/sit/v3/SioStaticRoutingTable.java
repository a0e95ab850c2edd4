package sit.v3;

import sit.v3.v32.V32SioStaticRoutingTable;

/**
 * The current SioStaticRoutingTable: the newest version, V32SioStaticRoutingTable.
 */
public class SioStaticRoutingTable extends V32SioStaticRoutingTable {
}
