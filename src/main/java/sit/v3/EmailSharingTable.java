package sit.v3;

import sit.v3.v32.V32EmailSharingTable;

/**
 * The current EmailSharingTable: the newest version, V32EmailSharingTable.
 */
public class EmailSharingTable extends V32EmailSharingTable {
}
