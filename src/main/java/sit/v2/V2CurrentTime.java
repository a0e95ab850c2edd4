package sit.v2;

/**
 * 現在時刻を保持します。
 */
public final class V2CurrentTime implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** Hour */
    public short mHour;

	/** Minute */
    public short mMin;

	/** Second */
    public short mSec;

	/** Millisecond */
    public short mMsec;

    public int mEver;

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // スーパクラスのCloneを呼ぶ
        final V2CurrentTime CurrentTime = (V2CurrentTime) super.clone();
        // Every field is primitive, so the copy from super.clone() is already complete. Any new
        // reference field would need its own copy here.
        return CurrentTime;
        // end of "public Object clone() throws CloneNotSupportedException"
    }
}
