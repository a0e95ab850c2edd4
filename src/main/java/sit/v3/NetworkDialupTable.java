package sit.v3;

import sit.v3.v32.V32NetworkDialupTable;

/**
 * The current NetworkDialupTable: the newest version, V32NetworkDialupTable.
 */
public class NetworkDialupTable extends V32NetworkDialupTable {
}
