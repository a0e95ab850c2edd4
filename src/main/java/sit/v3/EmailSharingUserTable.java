package sit.v3;

import sit.v3.v32.V32EmailSharingUserTable;

/**
 * The current EmailSharingUserTable: the newest version, V32EmailSharingUserTable.
 */
public class EmailSharingUserTable extends V32EmailSharingUserTable {
}
