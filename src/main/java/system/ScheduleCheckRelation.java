/*
 * Adds no members; it only re-exposes V31ScheduleCheckRelation under this package.
 */
package system;

import system.v31.V31ScheduleCheckRelation;

public interface ScheduleCheckRelation extends V31ScheduleCheckRelation {
}
