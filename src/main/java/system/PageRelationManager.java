/*
 * Keeps one PageRelationMgrFields entry per page number in a Vector and finds entries by a linear
 * scan in getIndex. Entries go in and come out as clones, so callers can change what they pass or
 * receive without altering the stored state. setParam with a fields object adds only unseen page
 * numbers, setParam with a page number and fields replaces an existing entry, and both refuse a
 * page number already used by another entry.
 */
package system;

import java.io.Serializable;
import java.util.Vector;

import sit.v3.SystemInformationTable;

public final class PageRelationManager implements Serializable
{
	Vector mVector;

	public PageRelationManager ()
	{
		mVector = new Vector();
	}

	/**
	 * Builds a fields object from the three values and adds it through
	 * setParam(PageRelationMgrFields), where the whole entry is cloned.
	 */
	public boolean setParam
		(
		int pageNumber,
		SystemInformationTable sit,
		PageInformationTable pit
		)
	{
		PageRelationMgrFields fields;
		fields = new PageRelationMgrFields();
		fields.mPageNumber = pageNumber;
		fields.mSIT = sit;
		fields.mPIT = pit;
		return ( setParam( fields ) );
	}

	// 要素の設定
	public boolean setParam ( PageRelationMgrFields fields )
	{
		if ( null == mVector )
		{
			return ( false );
		}

		if ( null == fields )
		{
			return ( false );
		}

		try
		{
			// A page number already present returns false, so this method never overwrites an
			// existing entry.
			if ( -1 != getIndex ( fields.mPageNumber ) )
			{
				return ( false );
			}

			PageRelationMgrFields temp = (PageRelationMgrFields) fields.clone();
			mVector.addElement( temp );
		}
		catch
			( CloneNotSupportedException e )
		{
			return ( false );
		}
		return ( true );
	}

	// 要素の置換
	public boolean setParam ( int pageNumber, PageRelationMgrFields fields )
	{
		if ( null == mVector )
		{
			return ( false );
		}

		if ( null == fields )
		{
			return ( false );
		}

		// Renumbering is allowed only to a free page number: with entries for pages 1 and 2,
		// setParam(1, fields for page 2) returns false, while fields for page 5 replace the entry
		// for page 1 in place.
		if ( fields.mPageNumber != pageNumber &&
			-1 != getIndex ( fields.mPageNumber ) )
		{
			return ( false );
		}

		try
		{
			int i;
			i = getIndex ( pageNumber );
			if ( -1 != i )
			{
				PageRelationMgrFields temp = 
					( PageRelationMgrFields ) fields.clone ();
				mVector.setElementAt ( temp , i );
			}
			else
			{
				// Replacement needs an existing entry; an absent page number returns false without
				// adding anything.
				return ( false );
			}
		}
		catch
			( CloneNotSupportedException e )
		{
			return ( false );
		}
		return ( true );
	}

	// 要素の取得
	public PageRelationMgrFields getParam( int pageNumber )
	{
		if ( null == mVector )
		{
			return ( null );
		}

		int index;
		index = getIndex ( pageNumber );
		if ( -1 == index )
		{
			return ( null );
		}

		try
		{
			PageRelationMgrFields fields;
			fields = ( PageRelationMgrFields ) mVector.elementAt( index );
			Object object;
			// The clone keeps the caller's changes out of the stored entry.
			object = (PageRelationMgrFields) fields.clone();
			return( (PageRelationMgrFields) object );
		}
		catch
			( CloneNotSupportedException e )
		{
		}
		return ( null );
	}

	// 要素の削除
	public boolean removeParam ( int pageNumber )
	{
		if ( null == mVector )
		{
			return ( false );
		}

		int index;
		index = getIndex( pageNumber );
		if ( -1 == index )
		{
			return ( false );
		}

		do
		{
			mVector.removeElementAt( index );
		}
		while ( index < mVector.size() );

		return( true );
	}

	// 有効性の調査
	protected boolean valid()
	{
		if( null == mVector ) return( false );

		return( true );
	}

	// 要素の有無の調査
	public boolean find( int pageNumber )
	{
		if( -1 != getIndex( pageNumber ) )
		{
			return( true );
		}
		return( false );
	}

	// インデックスの取得
	public int getIndex( int pageNumber )
	{
		if ( null == mVector )
		{
			return ( -1 );
		}

		for (
			int i = 0;
			i < mVector.size();
			i ++
			)
		{
			Object object;
			object = mVector.elementAt( i );
			if ( object instanceof PageRelationMgrFields )
			{
				if (
					( ( PageRelationMgrFields ) object ).mPageNumber ==
					pageNumber
					)
				{
					return ( i );
				}
			}
		}
		return ( -1 );
	}

	// ページ番号の取得
	public int getPageNumber ( int index )
	{
		// index must not be negative; an index at or past the end returns -1 instead of throwing.
		if ( null == mVector )
		{
			return ( -1 );
		}

		if ( index >= mVector.size() )
		{
			return ( -1 );
		}

		Object object;
		object = mVector.elementAt ( index );
		if ( object instanceof PageRelationMgrFields )
		{
			return ( ( PageRelationMgrFields ) object ).mPageNumber;
		}
		return ( -1 );
	}
}
