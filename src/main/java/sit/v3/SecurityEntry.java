package sit.v3;

import sit.v3.v30.V30SecurityEntry;

/**
 * The current SecurityEntry: the newest version, V30SecurityEntry.
 */
public class SecurityEntry extends V30SecurityEntry {
}
