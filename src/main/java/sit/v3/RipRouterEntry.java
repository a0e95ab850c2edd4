package sit.v3;

import sit.v3.v32.V32RipRouterEntry;

/**
 * The current RipRouterEntry: the newest version, V32RipRouterEntry.
 */
public class RipRouterEntry extends V32RipRouterEntry {
}
