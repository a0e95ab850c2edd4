package sit.v3;

import sit.v3.v30.V30ConnectParameterTable;

/**
 * The current ConnectParameterTable: the newest version, V30ConnectParameterTable.
 */
public class ConnectParameterTable extends V30ConnectParameterTable {
}
