package sit.v3;

import sit.v3.v30.V30ConnectResponseTable;

/**
 * The current ConnectResponseTable: the newest version, V30ConnectResponseTable.
 */
public class ConnectResponseTable extends V30ConnectResponseTable {
}
