package sit.v3;

import sit.v3.v32.V32KeepAliveTable;

/**
 * The current KeepAliveTable: the newest version, V32KeepAliveTable.
 */
public class KeepAliveTable extends V32KeepAliveTable {
}
