package sit.v3;

import sit.v3.v32.V32RouteTable;

/**
 * The current RouteTable: the newest version, V32RouteTable.
 */
public class RouteTable extends V32RouteTable {
}
