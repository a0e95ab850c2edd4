package sit.v3;

import sit.v3.v30.V30SourceRoutingTable;

/**
 * The current SourceRoutingTable: the newest version, V30SourceRoutingTable.
 */
public class SourceRoutingTable extends V30SourceRoutingTable {
}
