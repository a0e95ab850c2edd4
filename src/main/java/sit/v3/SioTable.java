package sit.v3;

import sit.v3.v34.V34SioTable;

/**
 * The current SioTable: the newest version, V34SioTable.
 */
public class SioTable extends V34SioTable {
}
