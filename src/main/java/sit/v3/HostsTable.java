package sit.v3;

import sit.v3.v32.V32HostsTable;

/**
 * The current HostsTable: the newest version, V32HostsTable.
 */
public class HostsTable extends V32HostsTable {
}
