package sit.v3;

import sit.v3.v32.V32SchedulingTable;

/**
 * The current SchedulingTable: the newest version, V32SchedulingTable.
 */
public class SchedulingTable extends V32SchedulingTable {
}
