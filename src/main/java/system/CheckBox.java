package system;

import page.v30.P0000V30;

/**
 * チェックボックス制御クラス.
 * Host側で使用するチェックボックスは原則このクラスを使うこと。
 * また、ラジオボタンのHTMLタグ処理にも使用してよい。
 */
public final class CheckBox
	implements Cloneable
{
	/** 名前 */
	protected int mName;

	/** ほん(true) */
	protected long mOn;

	/** うそ(false) */
	protected long mOff;



	//***************************************************************
	//  パブリックメソッド
	//***************************************************************
	/**
	 * コンストラクタ.<br>
	 *
	 * @param on 真
	 * @param off 偽
	 */
	public CheckBox( long on, long off )
	{
		mOn = on;
		mOff = off;
	}

	/**
	 * コンストラクタ.<br>
	 *
	 * @param on 真
	 * @param off 偽
	 */
	public CheckBox( int on, int off )
	{
		mOn = on & 0xffffffffL;
		mOff = off & 0xffffffffL;
	}

	/**
	 * コンストラクタ.<br>
	 *
	 * @param on 真
	 * @param off 偽
	 */
	public CheckBox( short on, short off )
	{
		// Stored unsigned: (short)-1 becomes 65535.
		mOn = on & 0xffff;
		mOff = off & 0xffff;
	}

	/**
	 * コンストラクタ.<br>
	 *
	 * @param on 真
	 * @param off 偽
	 */
	public CheckBox( byte on, byte off )
	{
		// Stored unsigned: (byte)-1 becomes 255.
		mOn = on & 0xff;
		mOff = off & 0xff;
	}

	/**
	 * 名前を設定する.
	 *
	 * @param no 名前を表すユニークなID
	 * @return 常にtrue
	 */
	public boolean setName( int no )
	{
		mName = no;
		return true;
	}

	/**
	 * 名前を取得する.
	 *
	 * @return 名前ID
	 */
	public int getName()
	{
		return mName;
	}

	/**
	 * "on"(true)が入力された場合にmOnの値をreturnする.<br>
	 * その他の場合はmOffの値をreturnする.
	 *
	 * @param str 判別用文字列
	 * @return mOn値、または、mOff値
	 */
	public long getLong( String str )
	{
		if( null == str ) return mOff;

		// Only the exact, case-sensitive "on" selects mOn. null, "" and "ON" all give mOff.
		if( str.equals( "on" ) ) return mOn;

		return mOff;
	}

	/**
	 * "on"(true)が入力された場合にmOnの値をreturnする.<br>
	 * その他の場合はmOffの値をreturnする.
	 *
	 * @param str 判別用文字列
	 * @return mOn値、または、mOff値
	 */
	public int getInt( String str )
	{
		if( null == str ) return (int)mOff;

		// The narrowing cast restores a signed value stored unsigned: a short -1 stored as 65535
		// comes back as -1 from getShort.
		if( str.equals( "on" ) ) return (int)mOn;

		return (int)mOff;
	}

	/**
	 * "on"(true)が入力された場合にmOnの値をreturnする.<br>
	 * その他の場合はmOffの値をreturnする.
	 *
	 * @param str 判別用文字列
	 * @return mOn値、または、mOff値
	 */
	public short getShort( String str )
	{
		if( null == str ) return (short)mOff;

		if( str.equals( "on" ) ) return (short)mOn;

		return (short)mOff;
	}

	/**
	 * "on"(true)が入力された場合にmOnの値をreturnする.<br>
	 * その他の場合はmOffの値をreturnする.
	 *
	 * @param str 判別用文字列
	 * @return mOn値、または、mOff値
	 */
	public byte getByte( String str )
	{
		if( null == str ) return (byte)mOff;

		if( str.equals( "on" ) ) return (byte)mOn;

		return (byte)mOff;
	}

	/**
	 * 現在オブジェクトに設定されている値とvalが等しいかどうかを判別し、<br>
	 * 等しければCHECKEDをHTMLタグに挿入する.
	 *
	 * @param html HTMLタグ
	 * @param val 比較値
	 * @return CHECKED挿入後のHTMLタグ
	 */
	public String getHtmlTag( String html, long val )
	{
		// Compares the full stored value. With CheckBox((byte)-1, ...), mOn is 255, so passing -1L
		// here does not match.
		if( mOn == val )
		{
			return P0000V30.insertString( html, "CHECKED" );
		}

		return html;
	}

	/**
	 * 現在オブジェクトに設定されている値とvalが等しいかどうかを判別し、<br>
	 * 等しければCHECKEDをHTMLタグに挿入する.
	 *
	 * @param html HTMLタグ
	 * @param val 比較値
	 * @return CHECKED挿入後のHTMLタグ
	 */
	public String getHtmlTag( String html, int val )
	{
		if( (int)mOn == val )
		{
			return P0000V30.insertString( html, "CHECKED" );
		}

		return html;
	}

	/**
	 * 現在オブジェクトに設定されている値とvalが等しいかどうかを判別し、<br>
	 * 等しければCHECKEDをHTMLタグに挿入する.
	 *
	 * @param html HTMLタグ
	 * @param val 比較値
	 * @return CHECKED挿入後のHTMLタグ
	 */
	public String getHtmlTag( String html, short val )
	{
		// mOn is cast back to the caller's width first, so a value stored unsigned still matches
		// its signed argument: (byte)255 == -1.
		if( (short)mOn == val )
		{
			return P0000V30.insertString( html, "CHECKED" );
		}

		return html;
	}

	/**
	 * 現在オブジェクトに設定されている値とvalが等しいかどうかを判別し、<br>
	 * 等しければCHECKEDをHTMLタグに挿入する.
	 *
	 * @param html HTMLタグ
	 * @param val 比較値
	 * @return CHECKED挿入後のHTMLタグ
	 */
	public String getHtmlTag( String html, byte val )
	{
		if( (byte)mOn == val )
		{
			return P0000V30.insertString( html, "CHECKED" );
		}

		return html;
	}

	/**
	 * 名前IDが一致するかどうかを判定する.
	 *
	 * @param no 検証用のID
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean certify( int no )
	{
		// Same name check as find.
		if( mName == no )
		{
			return true;
		}

		return false;
	}

	/**
	 * 設定したIDに関連づいたインスタンスを検索する.
	 *
	 * @param no 検索対象ID
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean find( int no )
	{
		if( mName == no )
		{
			return true;
		}

		return false;
	}

	/**
	 * 妥当な値が設定されているかをチェックする(ダミーメソッドのため常にtrue).
	 *
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean valid()
	{
		// Always true; a CheckBox never reports an invalid value.
		return true;
	}


	//***************************************************************
	//  デフォルト通知メソッド(super==java.lang.Object)
	//***************************************************************
	/**
	 * インスタンスのclone
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		CheckBox dclone = null;

		// All fields are primitives, so the shallow clone is a full copy.
		dclone = (CheckBox)super.clone();

		return dclone;
	}
}
