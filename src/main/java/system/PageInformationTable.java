/*
 * Holds one page's own, parent and error page numbers, a module version and an update flag, plus a
 * list of key to method name pairs. Each pair sits in mVector as a two-element String array whose
 * first element is the key in decimal, so lookups parse it back with Integer.parseInt and compare.
 * setParam replaces a matching pair or appends one, getParam and find scan the list in order, and
 * clone copies the pairs and mFields into new arrays so the copy can change independently.
 */
package system;

import java.io.Serializable;
import java.util.Vector;

/**
 * ページ情報テーブル。
 */
public final class PageInformationTable implements Cloneable, Serializable
{

	// ページ番号
	protected int mThisPageNumber;

	// 親ページ番号
	protected int mParentPageNumber;

	// エラーページ番号
	protected int mErrorPageNumber;

	// モジュールバージョン
	protected String mModuleVersion;

	/**
	 * Elements are String[2] pairs of key and method name; every lookup skips other element types
	 * and clone drops them.
	 */
	protected Vector mVector = new Vector();

	// 更新ページ
	protected boolean mUpdateFlag;

	// 十字キー処理ページ専用
	public String[] mFields;

	public int mMode;
	public int mIndex;
	public int mNumber;
	public int mReserve;

	public int mReserve2;

	public void setUpdateFlag( boolean flag )
	{
		mUpdateFlag = flag;
	}

	public boolean isUpdate()
	{
		return( mUpdateFlag );
	}

	public boolean setThisPageNumber( int pageNumber )
	{
		mThisPageNumber = pageNumber;
		return( true );
	}

	public int getThisPageNumber()
	{
		return( mThisPageNumber );
	}

	public boolean setParentPageNumber( int pageNumber )
	{
		mParentPageNumber = pageNumber;
		return( true );
	}

	public int getParentPageNumber()
	{
		return( mParentPageNumber );
	}

	public boolean setErrorPageNumber( int pageNumber )
	{
		mErrorPageNumber = pageNumber;
		return( true );
	}

	public int getErrorPageNumber()
	{
		return( mErrorPageNumber );
	}

	public boolean setModuleVersion( String moduleVersion )
	{
		mModuleVersion = moduleVersion;
		return( true );
	}

	/**
	 * モジュールバージョンの取得
	 *
	 * @return    ページ移動時に表示するモジュールバージョンを返す。
	 */
	public String getModuleVersion()
	{
		return( getModuleVersion( "" ) );
	}

	/**
	 * A null version concatenates as the text null, so getModuleVersion() then returns "null".
	 */
	public String getModuleVersion( String prefix )
	{
		return ( prefix + mModuleVersion );
	}

	// 設定
	public boolean setParam( int key, String methodname )
	{
		String tempFields[] = null;
		boolean flag = false;

		if ( null == mVector )
		{
			return( false );
		}

		int i = 0;
		Object object;
		// On a match the loop breaks with i at that position; otherwise i ends at size and the
		// pair is appended. setParam(3, "a") followed by setParam(3, "b") leaves a single pair
		// {"3", "b"}.
		for ( i = 0; i < mVector.size(); i ++ )
		{
			object = mVector.elementAt( i );
			if ( ( object instanceof String[] ) && ( key == Integer.parseInt ( ( ( String[] ) object ) [0] ) ) )
			{
				flag = true;
				break;
			}
		}
		if ( flag )
		{
			tempFields = new String[2];
			tempFields[0] = String.valueOf( key );
			tempFields[1] = new String( methodname );
			mVector.setElementAt( tempFields, i );
		}
		else
		{
			tempFields = new String[2];
			tempFields[0] = String.valueOf( key );
			tempFields[1] = new String( methodname );
			mVector.addElement( (String[]) tempFields );
		}
		return( true );
	}

	// 取得
	public String getParam( int key )
	{
		Object object;

		if ( null == mVector )
		{
			return  null;
		}

		for ( int i = 0; i < mVector.size(); i ++ )
		{
			object = mVector.elementAt ( i );
			if ( object instanceof String[] )
			{
				String tempFields [] = ( String[] ) object;
				if ( key == Integer.parseInt ( tempFields [0] ) )
				{
					// Returns a new String so the caller never holds the stored instance.
					return new String ( tempFields [1] );
				}
			}
		}
		return  null;
	}

	// 要素の有無の調査
	public boolean find( int key )
	{
		boolean flag = false;
		Object object;

		if ( null == mVector )
		{
			return false;
		}

		for ( int i = 0; i < mVector.size(); i ++ )
		{
			object = mVector.elementAt ( i );
			if ( ( object instanceof String[] ) && ( key == Integer.parseInt( ( (String[]) object ) [0] ) ) )
			{
				flag = true;
				break;
			}
		}
		return ( flag );
	}

	/**
	  オブジェクトを複製します。
	  <p>
	  ベクタ内の各要素に対し個々のオブジェクトはシャローコピーにより複製されます。

	  @return			自身のコピー
	  */
	public Object clone() throws CloneNotSupportedException
	{
		PageInformationTable  newObj;
		// super.clone copies the numbers and flags but shares mVector and mFields, so both are
		// replaced below with fresh containers.
		newObj = ( PageInformationTable ) super.clone();

		if ( null != mVector )
		{
			newObj.mVector = new Vector();

			for ( int i = 0; i < mVector.size(); i++ )
			{
				Object object;
				object = mVector.elementAt( i );
				if ( object instanceof String[] )
				{
					String tempFields[] = ( String[] ) object;
					String tempFields2[] = new String[2];
					tempFields2[0] = new String ( tempFields [0] );
					tempFields2[1] = new String ( tempFields [1] );
					newObj.mVector.addElement( (String[])tempFields2.clone() );
				}
			}
		}
		if ( null != mFields )
		{
			newObj.mFields = new String[mFields.length];
			// Null slots stay null in the copy; the others get new String instances.
			for ( int i = 0; i < mFields.length; i++ )
			{
				if ( null != mFields[i] )
				{
					newObj.mFields[i] = new String( mFields[i] );
				}
			}
		}
		return( newObj );
	}
}
