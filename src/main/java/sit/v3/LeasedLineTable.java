package sit.v3;

import sit.v3.v32.V32LeasedLineTable;

/**
 * The current LeasedLineTable: the newest version, V32LeasedLineTable.
 */
public class LeasedLineTable extends V32LeasedLineTable {
}
