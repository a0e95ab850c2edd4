package util.com;

/**
 * Running offset into a fixed binary layout.
 */
public class Index {
	private int mPos;

	/**
	 * Starts at offset start.
	 */
	public Index( int start ) {
		mPos = start;
	}
	/**
	 * Returns the current offset, then advances it by width.
	 */
	public int next( int width ) {
		int r = mPos;
		mPos += width;
		return r;
	}
	/**
	 * Returns the current offset without moving.
	 */
	public int next() {
		return mPos;
	}
}
