/*
 * Plain data holder for one input field: name id, edit type, text, length limit, error number, and
 * the integer sign and bounds. Callers read and write its public fields directly.
 */
package system;

/**
 * 入力フィールドエリアの構造体.
 * 構造体のため、getter/setterは用意していない.
 */
public final class EditBoxFields
	implements Cloneable
{
	/** 名前ID */
	public int mName;

	/** 入力形式への依存フラグ */
	public String mEditType;

	/** 入力データ */
	public String mEditData;

	/** 最大入力文字数 */
	public int mMaxLength;

	/** エラー番号が入る */
	public int mErrorNumber;

	/** タイプが"int"の場合のみ符号付か否か */
	public boolean mSigned;

	/** タイプが"int"の場合のみ最小値が入る */
	public long mMin;

	/** タイプが"int"の場合のみ最大値が入る */
	public long mMax;

	/** 暗号化するか否か(チェックあり=暗号化しない) */
	public String mDisplayPassword;



	/**
	 * コンストラクタ
	 */
	public EditBoxFields()
	{
		mEditType = null;
		mEditData = null;
		mDisplayPassword = null;
	}

	/**
	 * インスタンスのclone
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		EditBoxFields dclone = null;

		// super.clone copies the primitive fields; the string fields are copied below.
		dclone = (EditBoxFields)super.clone();

		// new String throws a NullPointerException on null, and the constructor leaves all three
		// strings null, so all three must be set before clone is called.
		dclone.mEditType = new String( mEditType );
		dclone.mEditData = new String( mEditData );
		dclone.mDisplayPassword = new String( mDisplayPassword );

		return dclone;
	}
}
