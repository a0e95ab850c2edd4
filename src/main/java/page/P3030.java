/*
 * Edits the SNTP settings kept in mSit[1]. The constructor copies the table's use flag, server
 * name and encoded polling time into an edit area. editHTML reloads that area from the page
 * information table's saved fields and fills the checkbox, server and polling-time tags.
 * processPOST handles cancel, a disabled table and redisplay, and saves typed input into the page
 * information table. On OK it validates server name and polling time, then writes the table back
 * with setSntpTable. buildHTML tags the request with this page number and passes rendering to the
 * inherited sequencer.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SntpTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

public final class P3030 extends P0000
{
///////////////////////////////////////////////////////////////////////
//                                                                   //
//                            定  数                                 //
//                                                                   //
///////////////////////////////////////////////////////////////////////

	private static final String sMODULE_VERSION			= "3.000";

// ページ定数

    private static final String	sTHIS_PAGE_NUMBER		= "3030";
    private static final int	iTHIS_PAGE_NUMBER		= 3030;

    private static final String	sRETURN_PAGE_NUMBER		= "3010";
    private static final int	iRETURN_PAGE_NUMBER		= 3010;


// フィールド定数

    private static final String	sSNTP_ONOFF_CHECKBOX	= "0301";
    /**
     * Each field id exists as a four-digit string, used to read request parameters, and as the int
     * that editHTML switches on.
     */
    private static final int	iSNTP_ONOFF_CHECKBOX	= 301;

    private static final String	sEDIT_SNTP_SERVER		= "0201";
    private static final int	iEDIT_SNTP_SERVER		= 201;

    private static final String	sEDIT_POLLING_TIME		= "0202";
    private static final int	iEDIT_POLLING_TIME		= 202;

// ボタン定数

    private static final String	sOK_BUTTON				= "0101";
    private static final int	iOK_BUTTON				= 101;

    private static final String	sCANCEL_BUTTON			= "0102";
    private static final int	iCANCEL_BUTTON			= 102;


// エラー定数

    private static final String	sERROR_PAGE_NUMBER		= "9303";
    private static final int	iERROR_PAGE_NUMBER		= 9303;

    /**
     * Passed as the last endPage argument to say which check failed.
     */
    private static final int	iERROR_INVALID_SERVER_NAME			= 0;
    private static final int	iERROR_POLLING_TIME					= 1;
    private static final int	iERROR_OVER_LENGTH_SERVER_NAME		= 2;



///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        クラス変数                                 //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    protected SntpTable				mST;
    protected P3030EditArea			mEditArea;



///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P3030( Operation operation,					// Operationクラスのインスタンス
				  HttpdThread httpdThread,			// HttpdThreadクラスのインスタンス
				  HttpRequestAnalyzer httpRequest,	// HTTPリクエストクラスのインスタンス
                  NwgManager nwgManager,			// NwgManagerクラスのインスタンス
				  int pageNumber,					// ソケットハンドルの番号
				  int previousPageNumber, 					// サーバパラメータ情報テーブルの添字
				  PageInformationTable[] pit,	// ページ情報テーブル
                  SystemInformationTable[] sit,	// システム情報テーブル
				  PageRelationManager prm		// ページリレーションマネージャ
			)
    {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,  pit, sit, prm );

    	mModuleVersion		= sMODULE_VERSION;

		// Must come before the edit area is built, since the edit area reads from mST.
		mST					= mSit[1].getSntpTable();

// 編集エリアの初期化

		mEditArea		= new P3030EditArea();
        mEditArea.mSntpUse					= mST.mUse;
        mEditArea.SNTP_EBox.setServer		( mST.mServerNameTable.mName);
        // The polling time is shown as encodeMin returns it; processPOST applies decodeMin when
        // saving it back.
        mEditArea.PTM_EBox.setInt			( encodeMin( mST.mPollingTime ) );

    }




///////////////////////////////////////////////////////////////////////
//                                                                   //
//                ＨＴＭＬテンプレート処理用    メソッド               //
//                                                                   //
///////////////////////////////////////////////////////////////////////

	protected String insertHTML( int id )
    {
        // Returns null for every id. makeHTML does the same, and referenceHTML does nothing.
        return null;
    }


	protected String editHTML( int id, String sTag )
    {

        // Runs on every call, so tags show input saved by an earlier POST. If mPit[0].mFields is
        // null, setFields returns early and the constructor's table values remain.
        mEditArea.setFields( mPit[0].mFields );

        switch(id)
        {

            case iSNTP_ONOFF_CHECKBOX:
            	sTag = setCheckBox( sTag, mEditArea.mSntpUse, 1, 0 );
            	break;

			case iEDIT_SNTP_SERVER:
				sTag = mEditArea.SNTP_EBox.getHtmlTag( sTag );
				break;

			case iEDIT_POLLING_TIME:
				sTag = mEditArea.PTM_EBox.getHtmlTag( sTag );
				break;

        }

    	// Any id not handled above returns the tag unchanged.
    	return sTag;
    }


	protected String makeHTML( int id, String sTag )
    {
   		return null;
    }


	protected void referenceHTML( int id, String sTag )
    {
    }



///////////////////////////////////////////////////////////////////////
//                                                                   //
//                            ＰＯＳＴ処理                           //
//                                                                   //
///////////////////////////////////////////////////////////////////////

	public int processPOST()
    {

// キャンセルボタンが押された場合は親ページに戻る
// キャンセルボタンの存在をチェックする

		if( mHttpRequest.existence(sCANCEL_BUTTON) )
		{
	    	// Checked first, so cancel leaves without reading or saving any field, even when the
	    	// table is disabled.
	    	return endPage( true, iRETURN_PAGE_NUMBER, 2 );
		}

// SITが無効（useが-1）の場合は再表示する

		if( -1 == mST.mUse )
		{
			// A use flag of -1 skips all input handling, so nothing is stored or validated.
			return endPage( false, iTHIS_PAGE_NUMBER, 0 );
		}

// 編集エリアにデータを転送する

		mEditArea.mSntpUse			= (short)getCheckBox( mHttpRequest.getParam( sSNTP_ONOFF_CHECKBOX ), 1, 0 );
		mEditArea.SNTP_EBox.setEditData	( mHttpRequest.getParam( sEDIT_SNTP_SERVER ) );
		mEditArea.PTM_EBox.setEditData	( mHttpRequest.getParam( sEDIT_POLLING_TIME ) );


// 入力データをページ情報テーブルに保存し、再表示に使う

		mPit[0].mFields					= mEditArea.getFields();

// OKボタンが押された場合はデータチェックとＳＩＴへのセットを行う
// OKボタンの存在をチェックする

		if( mHttpRequest.existence(sOK_BUTTON) )
		{

			// The flag is written into mST before validation. Only the setSntpTable call below
			// hands the table back, and any error return skips that call.
			mST.mUse										= mEditArea.mSntpUse;


			// Both branches check the server name and then the polling time. They differ only in
			// the argument to SNTP_EBox.certify: true when SNTP is off, false when it is on. A use
			// value other than 0 or 1 skips both branches and saves only the flag.
			if( 0 == mEditArea.mSntpUse )	// SNTPを使用しないとき
			{
				if( !mEditArea.SNTP_EBox.certify(true) )
				{
					// Last error 2 maps to the over-length code, and any other failure is reported
					// as an invalid name. For example, last error 2 leads to endPage(false, 9303,
					// 1, 2).
					if( 2 == mEditArea.SNTP_EBox.getLastError() )
						return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_SERVER_NAME );
					else
						return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_SERVER_NAME );
				}

				mST.mServerNameTable.mName	= mEditArea.SNTP_EBox.getServer();


				// Checked after the server name has already been copied into mST.
				if( !mEditArea.PTM_EBox.certify(false) )
				{
		    		return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_POLLING_TIME );
				}

				mST.mPollingTime						= decodeMin( mEditArea.PTM_EBox.getInt() );
			}
			else if( 1 == mEditArea.mSntpUse )	// SNTPを使用するとき
			{
				if( !mEditArea.SNTP_EBox.certify(false) )
				{
					if( 2 == mEditArea.SNTP_EBox.getLastError() )
						return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_SERVER_NAME );
					else
						return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_SERVER_NAME );
				}

				mST.mServerNameTable.mName	= mEditArea.SNTP_EBox.getServer();


				if( !mEditArea.PTM_EBox.certify(false) )
				{
		    		return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_POLLING_TIME );
				}

				mST.mPollingTime						= decodeMin( mEditArea.PTM_EBox.getInt() );
			}

			// Reached only when every check in the chosen branch has passed.
			mSit[1].setSntpTable( mST );
	    	return endPage( false, iRETURN_PAGE_NUMBER, 2 );
		}

// ボタンが押されていない場合は再度表示

		else
		{
	    	// A POST with neither button redisplays this page, keeping the input saved above.
	    	return endPage( false, iTHIS_PAGE_NUMBER, 0 );
    	}
    }




///////////////////////////////////////////////////////////////////////
//                                                                   //
//                            ＧＥＴ処理                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

	public void buildHTML()
    {
    	// Puts this page number into request parameter "0003" before sequencer renders the page
    	// through this object's HTML methods.
    	mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );

    	sequencer( this );
    }






///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        編集エリアクラス                           //
//                                                                   //
///////////////////////////////////////////////////////////////////////


	protected class P3030EditArea
	{
	    public  short				mSntpUse;

	    public	EditBox				SNTP_EBox;
	    public	EditBox				PTM_EBox;


	    public P3030EditArea()
	    {
	        SNTP_EBox					= new EditBox( "server" );
	        // The server box is limited to 60 characters. The polling box below is built as type
	        // u_int with bounds 1 and 999999.
	        SNTP_EBox.setMaxLength( 60 );

	        PTM_EBox					= new EditBox( "u_int", 1L, 999999L );
	    }


	    public String[] getFields()
	    {
	    	// Order is fixed as use flag, server text, polling text. setFields reads the same
	    	// indices, so both methods must change together.
	    	String fields[]				= new String[3];

			fields[0]					= StringEx.valueOf( mSntpUse );
			fields[1]					= SNTP_EBox.getEditData();
			fields[2]					= PTM_EBox.getEditData();
			return fields;
	    }


	    public void setFields( String fields[] )
	    {
	    	// Null means nothing has been saved yet. An array shorter than three elements would
	    	// throw ArrayIndexOutOfBoundsException below.
	    	if( null == fields ) return;

	    	mSntpUse			= StringEx.toShort( fields[0] );
	    	SNTP_EBox.setEditData( fields[1] );
	    	PTM_EBox.setEditData( fields[2] );
	    }


	}

}
