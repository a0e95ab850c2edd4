package sit.v3;

import sit.v3.v32.V32NatExtendEntryTable;

/**
 * The current NatExtendEntryTable: the newest version, V32NatExtendEntryTable.
 */
public class NatExtendEntryTable extends V32NatExtendEntryTable {
}
