package sit.v3;

import sit.v3.v32.V32ServerNameTable;

/**
 * The current ServerNameTable: the newest version, V32ServerNameTable.
 */
public class ServerNameTable extends V32ServerNameTable {
}
