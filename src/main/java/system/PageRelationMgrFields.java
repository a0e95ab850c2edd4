/*
 * Bundles a page number with its system information and previous page information, and clones both
 * tables so a copy shares neither with its source.
 */
package system;

import java.io.Serializable;

import sit.v3.SystemInformationTable;

/**
 * ページ情報管理クラス
 */
public final class PageRelationMgrFields implements Cloneable, Serializable
{
	// ページ番号
	public int mPageNumber;

	// システム情報
	public SystemInformationTable mSIT;

	// 前ページ情報
	public PageInformationTable mPIT;

	public PageRelationMgrFields () {
		mSIT = null;
		mPIT = null;
	}

	/**
	  オブジェクトを複製します。
	  <p>
	  システム情報、前ページ情報はそれぞれ
	  clone()の定義に従い複製されます。

	  @return			自身のコピー
	  */
	public Object clone () throws CloneNotSupportedException
	{
		PageRelationMgrFields newObj;
		newObj = ( PageRelationMgrFields ) super.clone();

		if ( null != mSIT )
		{
			newObj.mSIT = ( SystemInformationTable ) mSIT.clone();
		}

		// mPIT is cloned without a null check, so unlike mSIT it must be set before cloning.
		newObj.mPIT = ( PageInformationTable ) mPIT.clone();
		return( newObj );
	}

}
