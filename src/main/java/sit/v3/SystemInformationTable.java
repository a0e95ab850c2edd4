package sit.v3;

import sit.v3.v33.V33SystemInformationTable;

/**
 * The current system information table: the newest version, V33SystemInformationTable.
 * It is serialized with the session objects.
 */
public final class SystemInformationTable extends V33SystemInformationTable {
	private static final long serialVersionUID = 1L;
}
