package util.com;

import java.util.Arrays;

/**
 * Bit and C-string helpers for byte values.
 */
public final class ByteEx {
	/**
	 * True when bit number bit (0 = lowest) of v is set.
	 */
	public static boolean testBit( byte v, int bit ) {
		return 0 != ( (v >> bit) & 1 );
	}
	/**
	 * True when v and mask share a set bit, e.g. two serial-port flag bytes.
	 */
	public static boolean testBit( byte v, byte mask ) {
		return 0 != ( v & mask );
	}
	/**
	 * Returns v with bit number bit set.
	 */
	public static byte setBit( byte v, int bit ) {
		return (byte)( v | (1 << bit) );
	}
	/**
	 * Returns v with bit number bit cleared.
	 */
	public static byte clearBit( byte v, int bit ) {
		return (byte)( v & ~(1 << bit) );
	}
	/**
	 * Returns the bytes before the first 0x00 (all of b when it holds none).
	 */
	public static byte[] CByteTrim( byte[] b ) {
		int n = 0;
		while ( n < b.length && 0 != b[n] ) n++;
		return Arrays.copyOf( b, n );
	}
}
