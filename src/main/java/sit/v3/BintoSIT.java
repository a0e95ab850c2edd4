package sit.v3;

import sit.v3.v34.V34BintoSIT;

/**
 * The current BintoSIT: the newest version, V34BintoSIT.
 */
public class BintoSIT extends V34BintoSIT {
}
