package util.com;

/**
 * Bit and byte-order helpers for short values.
 */
public final class ShortEx {
	/**
	 * True when bit number bit (0 = lowest) of v is set.
	 */
	public static boolean testBit( short v, int bit ) {
		return 0 != ( (v >> bit) & 1 );
	}
	/**
	 * Returns v with bit number bit set.
	 */
	public static short setBit( short v, int bit ) {
		return (short)( v | (1 << bit) );
	}
	/**
	 * Returns v with bit number bit cleared.
	 */
	public static short clearBit( short v, int bit ) {
		return (short)( v & ~(1 << bit) );
	}
	/**
	 * Reads 2 bytes at off, low byte first.
	 */
	public static short parseShort( byte[] b, int off ) {
		return parseShort( b, off, "LITTLE" );
	}
	/**
	 * Reads 2 bytes at off; endian "BIG" means high byte first, anything else low byte first.
	 */
	public static short parseShort( byte[] b, int off, String endian ) {
		if ( "BIG".equals( endian ) ) {
			return (short)( (b[off] << 8) | (b[off + 1] & 0xFF) );
		}
		return (short)( (b[off + 1] << 8) | (b[off] & 0xFF) );
	}
	/**
	 * Writes v into out[0..1], low byte first.
	 */
	public static void changeByteArray( short v, byte[] out ) {
		out[0] = (byte)v;
		out[1] = (byte)(v >> 8);
	}
}
