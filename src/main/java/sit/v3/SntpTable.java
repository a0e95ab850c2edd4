package sit.v3;

import sit.v3.v32.V32SntpTable;

/**
 * The current SntpTable: the newest version, V32SntpTable.
 */
public class SntpTable extends V32SntpTable {
}
