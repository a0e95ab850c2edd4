package sit.v3;

import sit.v3.v32.V32SystemCommonTable;

/**
 * The current SystemCommonTable: the newest version, V32SystemCommonTable.
 */
public class SystemCommonTable extends V32SystemCommonTable {
}
