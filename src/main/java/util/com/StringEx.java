package util.com;

import java.util.Arrays;

/**
 * String helpers; byte and short values are shown and parsed unsigned.
 */
public final class StringEx {
	/**
	 * Returns the text before the first '\u0000' (all of s when it holds none).
	 */
	public static String CStringTrim( String s ) {
		int n = s.indexOf( '\u0000' );
		return ( n < 0 ) ? s : s.substring( 0, n );
	}
	/**
	 * Returns the last n characters of s (all of s when it is shorter).
	 */
	public static String Right( String s, int n ) {
		return s.substring( Math.max( 0, s.length() - n ) );
	}
	/**
	 * Returns a copy of s, or null for null.
	 */
	public static String clone( String s ) {
		return ( null == s ) ? null : new String( s );
	}
	/**
	 * Sorts a[lo..hi] (both ends inclusive) in ascending order and returns a.
	 */
	public static String[] qSort( String[] a, int lo, int hi ) {
		Arrays.sort( a, lo, hi + 1 );
		return a;
	}
	/**
	 * Unsigned decimal of v: (byte)0x80 gives "128".
	 */
	public static String valueOf( byte v ) {
		return String.valueOf( v & 0xFF );
	}
	/**
	 * Unsigned decimal of v: (short)-1 gives "65535".
	 */
	public static String valueOf( short v ) {
		return String.valueOf( v & 0xFFFF );
	}
	/**
	 * Decimal of v.
	 */
	public static String valueOf( int v ) {
		return String.valueOf( v );
	}
	/**
	 * Parses a decimal 0..255 (or signed) into a byte; throws NumberFormatException on bad text.
	 */
	public static byte toByte( String s ) {
		return (byte)Integer.parseInt( s );
	}
	/**
	 * Parses a decimal 0..65535 (or signed) into a short; throws NumberFormatException on bad text.
	 */
	public static short toShort( String s ) {
		return (short)Integer.parseInt( s );
	}
	/**
	 * Parses a decimal int; throws NumberFormatException on bad text.
	 */
	public static int toInteger( String s ) {
		return Integer.parseInt( s );
	}
}
