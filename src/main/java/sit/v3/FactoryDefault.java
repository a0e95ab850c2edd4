package sit.v3;

import sit.v3.v34.V34FactoryDefault;

/**
 * The current FactoryDefault: the newest version, V34FactoryDefault.
 */
public class FactoryDefault extends V34FactoryDefault {
}
