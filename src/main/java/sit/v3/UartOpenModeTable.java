package sit.v3;

import sit.v3.v30.V30UartOpenModeTable;

/**
 * The current UartOpenModeTable: the newest version, V30UartOpenModeTable.
 */
public class UartOpenModeTable extends V30UartOpenModeTable {
}
