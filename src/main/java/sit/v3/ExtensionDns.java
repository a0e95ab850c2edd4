package sit.v3;

import sit.v3.v32.V32ExtensionDns;

/**
 * The current ExtensionDns: the newest version, V32ExtensionDns.
 */
public class ExtensionDns extends V32ExtensionDns {
}
