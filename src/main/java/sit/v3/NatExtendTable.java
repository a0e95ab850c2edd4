package sit.v3;

import sit.v3.v32.V32NatExtendTable;

/**
 * The current NatExtendTable: the newest version, V32NatExtendTable.
 */
public class NatExtendTable extends V32NatExtendTable {
}
