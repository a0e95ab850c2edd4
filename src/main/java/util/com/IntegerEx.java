package util.com;

/**
 * Bit, byte-order and text helpers for int values.
 */
public final class IntegerEx {
	/**
	 * True when bit number bit (0 = lowest) of v is set.
	 */
	public static boolean testBit( int v, int bit ) {
		return 0 != ( (v >> bit) & 1 );
	}
	/**
	 * Returns v with bit number bit set.
	 */
	public static int setBit( int v, int bit ) {
		return v | (1 << bit);
	}
	/**
	 * Returns v with bit number bit cleared.
	 */
	public static int clearBit( int v, int bit ) {
		return v & ~(1 << bit);
	}
	/**
	 * Reads 4 bytes at off, low byte first.
	 */
	public static int parseInt( byte[] b, int off ) {
		return parseInt( b, off, "LITTLE" );
	}
	/**
	 * Reads 4 bytes at off; endian "BIG" means high byte first, anything else low byte first.
	 */
	public static int parseInt( byte[] b, int off, String endian ) {
		int v = 0;
		for ( int i = 0; i < 4; i++ ) {
			v = (v << 8) | (b[off + ("BIG".equals( endian ) ? i : 3 - i)] & 0xFF);
		}
		return v;
	}
	/**
	 * Formats v as 4 upper-case hex digits, unsigned. Example: -3912 gives "F0B8".
	 */
	public static String toHexString( short v ) {
		return String.format( "%04X", v & 0xFFFF );
	}
}
