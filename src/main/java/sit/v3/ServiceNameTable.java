package sit.v3;

import sit.v3.v33.V33ServiceNameTable;

/**
 * The current ServiceNameTable: the newest version, V33ServiceNameTable.
 */
public class ServiceNameTable extends V33ServiceNameTable {
}
