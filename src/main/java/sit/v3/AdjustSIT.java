package sit.v3;

import sit.v3.v34.V34AdjustSIT;

/**
 * The current SIT adjuster: the newest version, V34AdjustSIT.
 */
public class AdjustSIT extends V34AdjustSIT {
	/**
	 * Adjusts sit at once for its version and OEM code.
	 */
	public AdjustSIT(SystemInformationTable sit) {
		super(sit);
	}
}
