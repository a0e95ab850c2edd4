package sit.v3;

import sit.v3.v32.V32SchedulingEntry;

/**
 * The current SchedulingEntry: the newest version, V32SchedulingEntry.
 */
public class SchedulingEntry extends V32SchedulingEntry {
}
