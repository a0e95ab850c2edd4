package sit.v3;

import sit.v3.v32.V32DhcpClientTable;

/**
 * The current DhcpClientTable: the newest version, V32DhcpClientTable.
 */
public class DhcpClientTable extends V32DhcpClientTable {
}
