package sit.v3;

import sit.v3.v30.V30IpFilteringTable;

/**
 * The current IpFilteringTable: the newest version, V30IpFilteringTable.
 */
public class IpFilteringTable extends V30IpFilteringTable {
}
