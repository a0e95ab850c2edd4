package sit.v3;

import sit.v3.v31.V31FilteringItemTable;

/**
 * The current FilteringItemTable: the newest version, V31FilteringItemTable.
 */
public class FilteringItemTable extends V31FilteringItemTable {
}
