package util.com;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public final class ByteArray {
	/**
	 * Returns a copy of src[from, to); to is exclusive.
	 */
	public static byte[] subByteArray( byte[] src, int from, int to ) {
		return Arrays.copyOfRange( src, from, to );
	}
	/**
	 * Returns a copy of src from from to the end.
	 */
	public static byte[] subByteArray( byte[] src, int from ) {
		return Arrays.copyOfRange( src, from, src.length );
	}
	/**
	 * Returns a followed by b.
	 */
	public static byte[] catByteArray( byte[] a, byte[] b ) {
		byte[] r = Arrays.copyOf( a, a.length + b.length );
		System.arraycopy( b, 0, r, a.length, b.length );
		return r;
	}
	/**
	 * True when a and b have the same length and content.
	 */
	public static boolean isSame( byte[] a, byte[] b ) {
		return Arrays.equals( a, b );
	}
}
