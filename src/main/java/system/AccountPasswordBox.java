package system;

/**
 * アカウントとパスワードを対で管理するクラス.<br>
 * <br>
 * このクラスはアカウントを管理する際には必ず必要となるクラスである。<br>
 * データ編集、データ取得、データ検証はここ経由で行われる。<br>
 */
public final class AccountPasswordBox
	extends PasswordBox
{
	/** アカウントテキストに対するフィールド定数 */
	public static final int iACCOUNT = 3;

	/** アカウントテキスト */
	protected EditBox mAccount;



	/**
	 * コンストラクタ
	 */
	public AccountPasswordBox()
	{

		// Uses the parent's default constructor. The account box is always named "account",
		// whichever constructor runs.
		mAccount = new EditBox( "account" );	//NOI18N
	}

	/**
	 * コンストラクタ
	 *
	 * @param str フォーマット文字列
	 */
	public AccountPasswordBox( String str )
	{
		super( str );

		mAccount = new EditBox( "account" );	//NOI18N
	}

	/**
	 * コンストラクタ
	 *
	 * @param editType 編集タイプ
	 * @param passwordType パスワード表示フラグ
	 */
	public AccountPasswordBox( String editType, String passwordType )
	{
		super( editType, passwordType );

		mAccount = new EditBox( "account" );	//NOI18N
	}

	/**
	 * フィールドのsetter群
	 *
	 * @param field アクセスするフィールド
	 * @param val フィールドの値
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean setEditData( int field, String val )
	{
		boolean ret = false;

		// The parent is always called first, even for iACCOUNT. For that field its result is then
		// replaced by the account box's result.
		ret = super.setEditData( field, val );
		if( iACCOUNT == field )
		{
			ret = mAccount.setEditData( val );
		}

		return ret;
	}


	/**
	 * フィールドのgetter群
	 *
	 * @param field アクセスするフィールド
	 * @return 文字列データ
	 */
	public String getEditData( int field )
	{
		// Same pattern as the setter: for iACCOUNT the parent's value is fetched but discarded.
		String val = super.getEditData( field );
		if( iACCOUNT == field )
		{
			return mAccount.getEditData();
		}

		return val;
	}

	/**
	 * フィールドに入力できる文字数制限を設定する.
	 *
	 * @param field アクセスするフィールド
	 * @param len 文字列の長さ
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean setMaxLength( int field, int len )
	{
		boolean ret = super.setMaxLength( field, len );

		if( iACCOUNT == field )
		{
			return mAccount.setMaxLength( len );
		}

		return ret;
	}

	/**
	 * フィールドに入力できる文字数制限を取得する.
	 *
	 * @param field アクセスするフィールド
	 * @return 文字列の長さ
	 */
	public int getMaxLength( int field )
	{
		int len = super.getMaxLength( field );

		if( iACCOUNT == field )
		{
			return mAccount.getMaxLength();
		}

		return len;
	}

	/**
	 * 入力フィールドを編集するためのHTML用タグを生成する.<br>
	 *
	 * @param field 名前区分
	 * @param idx   デフォルト編集字列
	 * @return 編集領域のHTMLタグ
	 */
	public String getHtmlTag( int field, String idx )
	{
		String tag = super.getHtmlTag( field, idx );
		if( iACCOUNT == field )
		{
			return mAccount.getHtmlTag( idx );
		}

		return tag;
	}

	/**
	 * 入力フィールドに対する検証結果を取得する.
	 *
	 * @param field アクセスするフィールド
	 * @return エラー番号
	 */
	public int getLastError( int field )
	{
		int val = super.getLastError( field );

		if( iACCOUNT == field )
		{
			return mAccount.getLastError();
		}

		return val;
	}

	/**
	 * アカウントとパスワードテキストが有効範囲内に入っているかを検証する.
	 *
	 * @param acceptBlank true=空文字列を許可する
	 *                    false=空文字列を許可しない
	 * @param passwordOneway true=パスワードテキストの一方通行認証を行う<br>
	 *                       false=パスワードテキストに対する認証なし
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean certify( boolean acceptBlank, boolean passwordOneway )
	{
		// The password is checked first; the account is checked only if the password passes.
		boolean ret = super.certify( passwordOneway );
		if( ret )
		{
			ret = mAccount.certify( acceptBlank );
			if( ret )
			{
				// アカウントが空でパスワードのみ入力されている場合はエラー
				if( true == mAccount.getEditData().equals( "" ) )
				{
					// Field 2 of the parent is read as the password. A blank account with a
					// non-blank password fails even when acceptBlank is true.
					if( false == super.getEditData( 2 ).equals( "" ))
					{
						ret = false;
					}
				}
			}

			if( false == ret )
			{
				// Any failure after the password passed is recorded as iACCOUNT. A password
				// failure leaves the parent's mErrorType as it was.
				mErrorType = AccountPasswordBox.iACCOUNT;
			}
		}

		return ret;
	}

	/**
	 * クラスで管理しているデータの名前をつける.
	 *
	 * @param field アクセスするフィールド
	 * @param no    名前ID
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean setName( int field, int no )
	{
		boolean ret = super.setName( field, no );

		if( iACCOUNT == field )
		{
			return mAccount.setName( no );
		}

		return ret;
	}

	/**
	 * アカウントまたはパスワードが有効かどうかを検証する.
	 *
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean valid()
	{
		boolean ret = super.valid();

		// True if either the account or the parent reports valid.
		if( mAccount.valid() )
		{
			return true;
		}

		return ret;
	}

	/**
	 * フィールドの名前から該当インスタンスを検索する.
	 *
	 * @param no 検索する名前ID
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean find( int no )
	{
		boolean ret = super.find( no );

		// True if either the account box or the parent matches the name ID.
		if( mAccount.find( no ) )
		{
			return true;
		}

		return ret;
	}

	/**
	 * 指定のフィールドの名前から該当インスタンスを検索する.
	 *
	 * @param field アクセスするフィールド
	 * @param no 検索する名前ID
	 * @return true=正常<br>
	 *         false=異常
	 */
	public boolean find( int field, int no )
	{
		boolean ret = super.find( field, no );

		if( iACCOUNT == field )
		{
			return mAccount.find( no );
		}

		return ret;
	}

	/**
	 * インスタンスのclone
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		AccountPasswordBox dclone = null;

		dclone = (AccountPasswordBox)super.clone();

		// The account box gets its own copy, so edits to the clone do not reach the original's
		// EditBox.
		dclone.mAccount = (EditBox)mAccount.clone();

		return dclone;
	}
}
