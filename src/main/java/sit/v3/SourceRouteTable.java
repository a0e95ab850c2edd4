package sit.v3;

import sit.v3.v30.V30SourceRouteTable;

/**
 * The current SourceRouteTable: the newest version, V30SourceRouteTable.
 */
public class SourceRouteTable extends V30SourceRouteTable {
}
