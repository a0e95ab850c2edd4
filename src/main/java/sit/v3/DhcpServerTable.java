package sit.v3;

import sit.v3.v32.V32DhcpServerTable;

/**
 * The current DhcpServerTable: the newest version, V32DhcpServerTable.
 */
public class DhcpServerTable extends V32DhcpServerTable {
}
