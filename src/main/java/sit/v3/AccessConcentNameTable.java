package sit.v3;

import sit.v3.v33.V33AccessConcentNameTable;

/**
 * The current AccessConcentNameTable: the newest version, V33AccessConcentNameTable.
 */
public class AccessConcentNameTable extends V33AccessConcentNameTable {
}
