/*
 * Serves a settings page that edits the administrator and normal-user passwords, each one's IP
 * address and subnet mask, and a data cipher flag, all kept in the security table of mSit[1]. The
 * constructor fills an inner edit area from that table. buildHTML runs the template sequencer,
 * which calls editHTML for each tag id to render a field from the edit area. processPOST first
 * copies the cached fields in mPit[0].mFields and the posted values into the edit area through
 * setFields. It then checks the administrator password, IP and mask, then the user password, IP
 * and mask, writing each accepted value into mSCT before handing mSCT to setSecurityTable. Every
 * path ends in endPage with a target page: this page, 0040, 8090 after an administrator password
 * change, or error page 9009 with a subcode.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SecurityTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.PasswordBox;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

public class P0090V30 extends P0000
{
	// moduleバージョン
	protected static final String sMODULE_VERSION = "3.000";

	//==========================================================================================
	// ページ情報
	//	(1) <本ページ用>
	protected static final String sTHIS_PAGE_NUMBER = "0090";			// page number
	/**
	 * Each constant comes in two forms: the four-digit string is the request parameter name used
	 * with existence/getParam, and the int is the tag id the sequencer passes to editHTML. The two
	 * must stay in step, for example "0205" and 205.
	 */
	protected static final int iTHIS_PAGE_NUMBER = 90;

	//	(2) <リターン パターン>
	protected static final String	sRETURN_PAGE_NUMBER = "0040";		// ページ番号（認証ページ）
	protected static final int iRETURN_PAGE_NUMBER = 40;

	//	(3) <パスワード変更：修復ページ番号>
	protected static final String	sFINAL_PASSWORD_PAGE_NUMBER = "8090";
	protected static final int iFINAL_PASSWORD_PAGE_NUMBER = 8090;

	//	(4) <本ページ内：画面遷移>
	// 管理権限用（パスワード）
	protected static final String sEDIT_ADMINISTRATOR_PASSWORD = "0201";
	protected static final int iEDIT_ADMINISTRATOR_PASSWORD = 201;

	// 管理権限用（確認用）
	protected static final String sEDIT_ADMINISTRATOR_RE_PASSWORD = "0202";
	protected static final int iEDIT_ADMINISTRATOR_RE_PASSWORD = 202;

	// ユーザ権限用　（パスワード）
	protected static final String sEDIT_USER_PASSWORD = "0203";
	protected static final int iEDIT_USER_PASSWORD = 203;

	// ユーザ権限用　（確認用）
	protected static final String sEDIT_USER_RE_PASSWORD = "0204";
	protected static final int iEDIT_USER_RE_PASSWORD = 204;

	// 管理画面IPｱﾄﾞﾚｽ
	protected static final String sEDIT_ADMINISTRATOR_IP = "0205";
	protected static final int iEDIT_ADMINISTRATOR_IP = 205;

	// 管理画面ｻﾌﾞﾈｯﾄﾏｽｸ
	protected static final String sEDIT_ADMINISTRATOR_SUB = "0206";
	protected static final int iEDIT_ADMINISTRATOR_SUB = 206;

	// 通常ユーザ画面IPｱﾄﾞﾚｽ
	protected static final String sEDIT_USER_IP = "0207";
	protected static final int iEDIT_USER_IP = 207;

	// 通常ユーザ画面ｻﾌﾞﾈｯﾄﾏｽｸ
	protected static final String sEDIT_USER_SUB = "0208";
	protected static final int iEDIT_USER_SUB = 208;

	// OKボタン
	protected static final String sOK_BUTTON = "0101";
	protected static final int iOK_BUTTON = 101;

	// キャンセルボタン
	protected static final String sCANCEL_BUTTON = "0102";
	protected static final int iCANCEL_BUTTON = 102;

	// 暗号チェックボックス
	protected static final String sCHK_CIPHER = "0301";
	protected static final int iCHK_CIPHER = 301;

	//	(5) <エラー用>
	// エラーページ番号
	protected static final String	sERROR_PAGE_NUMBER = "9009";
	/**
	 * Error exits call endPage with this page, reason 1 and one of the subcodes below as the
	 * fourth argument.
	 */
	protected static final int iERROR_PAGE_NUMBER = 9009;

	// ↓ エラーコード(reason=1での下位コード)
	// IPコード : 1
	protected static final int iERROR_iERROR_PASSWORD_MISS = 0;
	/**
	 * The IP and mask checks in processPOST pass the literal 1, which equals this value.
	 */
	protected static final int iERROR_iERROR_IP_MISS = 1;

	// 総文字数：16文字以内 : 3
	protected static final String sERROR_OVER_LENGTH_PASSWORD = "3";
	protected static final int iERROR_OVER_LENGTH_PASSWORD = 3;

	// 半角文字で入力してください : 4	
	protected static final String sERROR_CHARACTER = "4";
	protected static final int iERROR_CHARACTER = 4;

	// データが壊れています : 5
	protected static final String sERROR_DATA_BROKEN = "5";
	protected static final int iERROR_DATA_BROKEN = 5;

	// いろいろ処理を行うセキュリティ テーブル
	protected SecurityTable							mSCT;

	// 本ページ用　編集
	protected P0090EditAreaV30						mEditArea;		//  編集クラス
	
	// コンストラクタ
	public P0090V30(	Operation operation,
						HttpdThread httpdThread,
						HttpRequestAnalyzer httpRequest,
						NwgManager nwgManager,
						int pageNumber,
						int previousPageNumber,
						PageInformationTable	[] pit,				// ホント言うとページ分あるので配列であるべきだけど、
						// とりあえず[0]固定
						SystemInformationTable	[] sit,				// ページごとの共通データ保持エリアは配列で提供
						// 管理・認証共通で管理と、認証の[1]固定
						PageRelationManager		prm	)	// リレーションマネージャ
	{
		// Must run first, because the fields read afterwards (mSit, mPit, mHttpRequest,
		// mModuleVersion) belong to P0000.
		super(	operation,
				httpdThread,
				httpRequest,
				nwgManager,
				pageNumber,
				previousPageNumber,
				pit,
				sit,
				prm);

		// モジュールバージョンを指定
		mModuleVersion = sMODULE_VERSION;


		// セキュリティテーブル取得（編集エリアの初期値に使う）
		mSCT = mSit[1].getSecurityTable();

		// 編集エリア生成＆ 初期値設定
		mEditArea = new P0090EditAreaV30();

		// Both the entry slot (0) and the confirmation slot (1) get the same stored password, so
		// the two fields start out equal.
		mEditArea.ADMN_PBox.setEditData(0, mSCT.mAdministrator.mAccount.mPassword);
		mEditArea.ADMN_PBox.setEditData(1, mSCT.mAdministrator.mAccount.mPassword);

		// Addresses are loaded with setIp from the stored values, while posted text later arrives
		// through setEditData.
		mEditArea.ADMN_IP_EBox.setIp(mSCT.mAdministrator.mIpAddress);
		mEditArea.ADMN_SN_EBox.setIp(mSCT.mAdministrator.mSubnetMask);

		mEditArea.USER_PBox.setEditData(0, mSCT.mUser.mAccount.mPassword);
		mEditArea.USER_PBox.setEditData(1, mSCT.mUser.mAccount.mPassword);

		mEditArea.USER_IP_EBox.setIp(mSCT.mUser.mIpAddress);
		mEditArea.USER_SN_EBox.setIp(mSCT.mUser.mSubnetMask);
		
		// Copying the flag here lets the checkbox render with the stored setting before any POST.
		mEditArea.mDataCipherFlag = mSCT.mDataCipherFlag;
	}

	// POST処理
	public int processPOST()
	{
		// データ確認
		if ( false == mHttpRequest.isCorrectData() )
		{
			// The integrity check runs before the cancel test, so a broken request always lands on
			// the error page with subcode 5, even if cancel was pressed.
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_DATA_BROKEN);
		}

		// キャンセルボタンが押されている場合このレスポンスだけで終了
		if ( true == mHttpRequest.existence(sCANCEL_BUTTON) )
		{
			// Cancel leaves before setFields, so neither the edit area nor mSCT takes any posted
			// value. This is the only endPage call here whose first argument is true.
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}

		// フィールドキャッシュセット
		setFields();

		// OKボタンが押されている場合
		if ( true == mHttpRequest.existence(sOK_BUTTON) )
		{
			// 暗号パスワードの指定チェック(一致チェック)
			if ( false == mEditArea.ADMN_PBox.compare() )
			{
				// reason:1 subcode:0
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_iERROR_PASSWORD_MISS);
			}

			// パスワード確認
			if ( true == mEditArea.ADMN_PBox.certify(true) )
			{
				// The certified password is taken from slot 2 and stored in mSCT at once, before
				// the IP and mask checks below can still return an error.
				mSCT.mAdministrator.mAccount.mPassword = mEditArea.ADMN_PBox.getPassword(2, false);
				
				// 管理画面IPアドレス
				if ( true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_IP) )
				{				
					// IP and mask boxes are certified only when their parameter was posted. An
					// absent parameter leaves the stored address in mSCT as it was.
					if ( false == mEditArea.ADMN_IP_EBox.certify(true) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
				
					mSCT.mAdministrator.mIpAddress = mEditArea.ADMN_IP_EBox.getIp();
				}

				// 管理画面サブネットマスク
				if ( true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_SUB) )
				{				
					if ( false == mEditArea.ADMN_SN_EBox.certify(true) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
				
					mSCT.mAdministrator.mSubnetMask = mEditArea.ADMN_SN_EBox.getIp();
				}
				
				// IPアドレス＆マスク妥当性チェック
				// 	(1)IPが空で、サブネットマスクが入っている
				//	(2)IPが入って、サブネットマスクが空
				//	(3)IPとサブネットマスクが経路的に異常
				//
				//	　管理画面IPチェック→管理画面サブネットマスクチェック→ユーザ画面IPチェック→ユーザサブネットマスクチェック
				if (	(true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_IP)) &&
						(true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_SUB)) )
				{
					// (1)
					if ( 	(( true == mEditArea.ADMN_IP_EBox.getEditData().equals(""))
							  && ( false == mEditArea.ADMN_SN_EBox.getEditData().equals(""))) ||
					// (2)	
							( false == mEditArea.ADMN_IP_EBox.getEditData().equals(""))
							  && ( true == mEditArea.ADMN_SN_EBox.getEditData().equals("")) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
				
					// (3)IPとサブネットマスクが経路的に異常
					if ( ( false == mEditArea.ADMN_IP_EBox.getEditData().equals(""))
						  && ( false == mEditArea.ADMN_SN_EBox.getEditData().equals("")) &&
						 ( false == InetAddressEx.isRouting(mEditArea.ADMN_IP_EBox.getIp(), mEditArea.ADMN_SN_EBox.getIp())) )
					{
				
						// Reached only when both boxes hold text. InetAddressEx.isRouting then
						// decides whether that address and mask form a valid pair.
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}	
				}					
			}
			else
			{
				// 半角文字以外が含まれている場合 subcode:4
				if ( ( 2 == mEditArea.ADMN_PBox.getErrorType() ) &&
					 ( 5 == mEditArea.ADMN_PBox.getLastError(mEditArea.ADMN_PBox.getErrorType()) ) )
				{
					// When certify fails, the error type and that type's last error choose the
					// subcode: type 2 with last error 5 gives 4, type 2 with last error 2 gives 3,
					// and anything else gives 0.
					return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_CHARACTER);
				}
				// 総文字数16文字を超えている場合 subcode:3
				else if ( ( 2 == mEditArea.ADMN_PBox.getErrorType() ) &&
						  ( 2 == mEditArea.ADMN_PBox.getLastError(mEditArea.ADMN_PBox.getErrorType()) ) )
				{
					return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_PASSWORD);
				}
				else
				{
					// その他のエラー reason:1
					return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_iERROR_PASSWORD_MISS);
				}
			}

			// The user section runs only after every administrator check has passed. A mismatch
			// between the user entry and its confirmation falls to the final else, which gives
			// subcode 0.
			if ( true == mEditArea.USER_PBox.compare() )
			{
				// パスワード生成
				if ( true == mEditArea.USER_PBox.certify(true) )
				{
					// Same slot-2 extraction as for the administrator; the user password in mSCT
					// is replaced as soon as it certifies.
					mSCT.mUser.mAccount.mPassword = mEditArea.USER_PBox.getPassword(2, false);
				}
				else
				{
					// 半角文字以外が含まれている場合 subcode:4
					if ( ( 2 == mEditArea.USER_PBox.getErrorType() ) &&
						 ( 5 == mEditArea.USER_PBox.getLastError(mEditArea.USER_PBox.getErrorType()) ) )
					{
						// Same error-type to subcode mapping as the administrator branch: 5 gives
						// 4, 2 gives 3, and anything else gives 0.
						return endPage(false, iERROR_PAGE_NUMBER, 1,  iERROR_CHARACTER);
					}
					// 総文字数16文字を超えている場合 subcode:3
					else if ( ( 2 == mEditArea.USER_PBox.getErrorType() ) &&
							  ( 2 == mEditArea.USER_PBox.getLastError(mEditArea.USER_PBox.getErrorType()) ) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_PASSWORD);
					}
					else
					{
						// その他のエラー reason:1
						return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_iERROR_PASSWORD_MISS);
					}
				}

				// 通常ユーザ画面IPアドレス
				if ( true == mHttpRequest.existence(sEDIT_USER_IP) )
				{				
					// As for the administrator, a posted value that fails certify aborts with
					// subcode 1, and a missing parameter keeps the stored address.
					if ( false == mEditArea.USER_IP_EBox.certify(true) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
				
					// getIp returns the certified address and replaces the stored user address.
					mSCT.mUser.mIpAddress = mEditArea.USER_IP_EBox.getIp();	
				}				

				// 通常ユーザ画面サブネットマスク
				if ( true == mHttpRequest.existence(sEDIT_USER_SUB) )
				{				
					if ( false == mEditArea.USER_SN_EBox.certify(true) )
					{
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
		
					mSCT.mUser.mSubnetMask = mEditArea.USER_SN_EBox.getIp();
				}

				// IPアドレス＆マスク妥当性チェック
				// 	(1)IPが空で、サブネットマスクが入っている
				//	(2)IPが入って、サブネットマスクが空
				//	(3)IPとサブネットマスクが経路的に異常
				if (	(true == mHttpRequest.existence(sEDIT_USER_IP)) &&
						(true == mHttpRequest.existence(sEDIT_USER_SUB)) )
				{
					// (1)
					if ( 	(( true == mEditArea.USER_IP_EBox.getEditData().equals(""))
							  && ( false == mEditArea.USER_SN_EBox.getEditData().equals(""))) ||
					// (2)	
							( false == mEditArea.USER_IP_EBox.getEditData().equals(""))
							  && ( true == mEditArea.USER_SN_EBox.getEditData().equals("")) )
					{
						// The same empty/non-empty pairing rule as for the administrator, applied
						// to the user boxes.
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}
				
					// (3)IPとサブネットマスクが経路的に異常
					if ( ( false == mEditArea.USER_IP_EBox.getEditData().equals(""))
						  && ( false == mEditArea.USER_SN_EBox.getEditData().equals("")) &&
						 ( false == InetAddressEx.isRouting(mEditArea.USER_IP_EBox.getIp(), mEditArea.USER_SN_EBox.getIp())) )
					{
				
						// A mask that does not route with the user IP is rejected with subcode 1,
						// the same as a format error.
						return endPage(false, iERROR_PAGE_NUMBER, 1, 1);
					}	
				}	
				
				// データ暗号フラグ
				mSCT.mDataCipherFlag = mEditArea.mDataCipherFlag;		
			}
			else
			{
				// reason:1 subcode:0
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_iERROR_PASSWORD_MISS);
			}
			
			// パスワード変更判定
			if ( false == mSCT.mAdministrator.mAccount.mPassword.equals("") )
			{
				// セキュリティテーブルが変更されたので、システムインフォに登録
				// テーブル取得
				String	passBefore = mSit[1].getSecurityTable().mAdministrator.mAccount.mPassword;
				// passBefore is read from mSit[1] before setSecurityTable runs, and passAfter from
				// mSCT. Equal values send the user back to page 0040; different values go to page
				// 8090.
				String passAfter = mSCT.mAdministrator.mAccount.mPassword;

				// The table is stored before the target page is chosen, so both outcomes keep the
				// new settings.
				mSit[1].setSecurityTable(mSCT);

				if ( true == passBefore.equals(passAfter) )
				{
					// パスワードを変更しなかった
					return endPage(false, iRETURN_PAGE_NUMBER, 2);
				}
				else
				{
					// パスワードを変更したのでパスワード変更ページを表示
					return endPage(false, iFINAL_PASSWORD_PAGE_NUMBER, 1);
				}
			}
			else
			{
				// セキュリティテーブルが変更されたので、システムインフォに登録
				mSit[1].setSecurityTable(mSCT);
			}
			// Reached only when the administrator password in mSCT is empty. The table has been
			// stored, and control returns to page 0040 with no password-change page.
			return endPage(false, iRETURN_PAGE_NUMBER, 2);
		}

		// 本ページを再表示
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	// HTML解析
	public void buildHTML()
	{
		// ページ番号格納
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		// テンプレートのseqに従い処理する
		sequencer(this);
	}

	// 単純挿入系
	protected String insertHTML(int id)
	{

		// This page handles no insert tags, so null is returned for every id.
		return null;
	}

	// 編集（テキストフィールド、セレクトボックスなど）
	protected String editHTML(int id, String src)
	{
		// Every editHTML call first reloads mEditArea from mPit[0].mFields. Rendering therefore
		// shows the last cached form values, and when that array is null the values loaded from
		// mSCT in the constructor stay.
		String dst = new String();
		
		// フィールドセット
		mEditArea.setFields(mPit[0].mFields);

		// tagで分岐
		switch(id)
		{
		// Password boxes render slot 0 for the entry field and slot 1 for the confirmation field.
		case iEDIT_ADMINISTRATOR_PASSWORD:
			// 管理画面　（パスワード）
			dst = mEditArea.ADMN_PBox.getHtmlTag(0, src);
			break;

		case iEDIT_ADMINISTRATOR_RE_PASSWORD:
			// 管理画面　（確認用）
			dst = mEditArea.ADMN_PBox.getHtmlTag(1, src);
			break;

		case iEDIT_USER_PASSWORD:
			// ユーザ画面　（パスワード）
			dst = mEditArea.USER_PBox.getHtmlTag(0, src);
			break;

		case iEDIT_USER_RE_PASSWORD:
			// ユーザ画面　（確認用）
			dst = mEditArea.USER_PBox.getHtmlTag(1, src);
			break;

		case iEDIT_ADMINISTRATOR_IP:
			// 管理画面IPアドレス
			dst = mEditArea.ADMN_IP_EBox.getHtmlTag(src);
			break;

		case iEDIT_ADMINISTRATOR_SUB:
			// 管理サブネットマスク
			dst = mEditArea.ADMN_SN_EBox.getHtmlTag(src);
			break;

		case iEDIT_USER_IP:
			// ユーザ画面IPアドレス
			dst = mEditArea.USER_IP_EBox.getHtmlTag(src);
			break;

		case iEDIT_USER_SUB:
			// ユーザ画面サブネットマスク
			dst = mEditArea.USER_SN_EBox.getHtmlTag(src);
			break;

		// データ暗号化フラグ
		case iCHK_CIPHER:
			// setCheckBox builds the checkbox markup from src and the current flag.
			dst = setCheckBox(src, mEditArea.mDataCipherFlag);
			break;

		default:
			// Ids this page does not own pass through as the unchanged template text.
			dst = src;
		}

		return dst;
	}

	// リレーション データ 作成
	protected String makeHTML(int id, String src)
	{
		// No relation data is produced for any id.
		return null;
	}

	// リレーション データ　参照
	protected void referenceHTML(int id, String src)
	{

	}

	// フィールドセット
	protected void setFields()
	{
		// fieldsを取得
		if ( null != mPit[0].mFields )
	  	{
			// 編集エリア生成
			P0090EditAreaV30	editArea = new P0090EditAreaV30();

			// fieldsから編集エリアにセット
			editArea.setFields(mPit[0].mFields);

			// 管理権限ﾊﾟｽﾜｰﾄﾞ
			mEditArea.ADMN_PBox.setEditData(0, editArea.ADMN_PBox.getEditData(0));
			// Only the password pairs are copied from the cached fields, and the request values
			// just below replace them anyway.
			mEditArea.ADMN_PBox.setEditData(1, editArea.ADMN_PBox.getEditData(1));

			// 一般ユーザ権限ﾊﾟｽﾜｰﾄﾞ
			mEditArea.USER_PBox.setEditData(0, editArea.USER_PBox.getEditData(0));
			mEditArea.USER_PBox.setEditData(1, editArea.USER_PBox.getEditData(1));	

	  	}

		// HttpRequestからデータを編集エリアにセット
		// 管理権限ﾊﾟｽﾜｰﾄﾞ
		mEditArea.ADMN_PBox.setEditData(0, mHttpRequest.getParam(sEDIT_ADMINISTRATOR_PASSWORD));
		// Password parameters are read without an existence check, unlike the IP and mask
		// parameters, so each POST sets all four password slots.
		mEditArea.ADMN_PBox.setEditData(1, mHttpRequest.getParam(sEDIT_ADMINISTRATOR_RE_PASSWORD));

		// 管理権限IP
		if ( true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_IP) )
		{
			// A missing IP parameter keeps the box's current text, which came from the constructor
			// or the cached fields.
			mEditArea.ADMN_IP_EBox.setEditData(mHttpRequest.getParam(sEDIT_ADMINISTRATOR_IP));
		}
		
		// 管理権限ｻﾌﾞﾈｯﾄﾏｽｸ
		if ( true == mHttpRequest.existence(sEDIT_ADMINISTRATOR_SUB) )
		{
			// Same presence rule for the administrator mask, so a form without this field leaves
			// the box as it was.
			mEditArea.ADMN_SN_EBox.setEditData(mHttpRequest.getParam(sEDIT_ADMINISTRATOR_SUB));
		}		

		// 一般ユーザ権限ﾊﾟｽﾜｰﾄﾞ
		mEditArea.USER_PBox.setEditData(0, mHttpRequest.getParam(sEDIT_USER_PASSWORD));
		mEditArea.USER_PBox.setEditData(1, mHttpRequest.getParam(sEDIT_USER_RE_PASSWORD));	

		// 一般ユーザ権限IP
		if ( true == mHttpRequest.existence(sEDIT_USER_IP) )
		{
			mEditArea.USER_IP_EBox.setEditData(mHttpRequest.getParam(sEDIT_USER_IP));
		}
		
		// 一般ユーザ権限ｻﾌﾞﾈｯﾄﾏｽｸ
		if ( true == mHttpRequest.existence(sEDIT_USER_SUB) )
		{
			// Same presence rule for the user mask. The checkbox flag and the write-back to
			// mPit[0].mFields follow.
			mEditArea.USER_SN_EBox.setEditData(mHttpRequest.getParam(sEDIT_USER_SUB));
		}		

		// データ暗号フラグ
		mEditArea.mDataCipherFlag = (short)getCheckBox(mHttpRequest.getParam(sCHK_CIPHER));

		// 編集エリアからfieldsにセット
		mPit[0].mFields = mEditArea.getFields();
	}

	// 本ページ内でのみ使用する編集ページ専用エリア
	public class P0090EditAreaV30
  	{
		// fields のサイズ（スクロール系は除く）
		public	int	iFIELDS_COUNT = 9;

		/**
		 * A PasswordBox holds an entry slot 0 and a confirmation slot 1, and the constructor also
		 * caps a slot 2 at 16 characters. An EditBox holds one text value.
		 */
		public	PasswordBox ADMN_PBox;
		public	EditBox ADMN_IP_EBox;
		public	EditBox ADMN_SN_EBox;
		public	PasswordBox USER_PBox;
		public 	EditBox USER_IP_EBox;
		public  EditBox USER_SN_EBox;
		/**
		 * Kept as a short because it is filled from a cast of getCheckBox and from
		 * StringEx.toShort.
		 */
		public	short mDataCipherFlag;

		// コンストラクタ
		public P0090EditAreaV30()
    	{
			// フリーテキストボックスエリア生成
			// 管理権限ﾊﾟｽﾜｰﾄﾞ
			ADMN_PBox = new PasswordBox("\uff30\uff21\uff33\uff33\uff37\uff2f\uff32\uff24");
			// Slots 0, 1 and 2 are capped at 16 characters, which matches the over-length subcode
			// 3 produced when certify fails.
			ADMN_PBox.setMaxLength(0, 16);
			ADMN_PBox.setMaxLength(1, 16);
			ADMN_PBox.setMaxLength(2, 16);			

			// 管理権限IPｱﾄﾞﾚｽ
			ADMN_IP_EBox = new EditBox("ip_address_ex");

			// 管理権限ｻﾌﾞﾈｯﾄﾏｽｸ
			ADMN_SN_EBox = new EditBox("subnetmask");			

			// 一般ユーザﾊﾟｽﾜｰﾄﾞ
			USER_PBox = new PasswordBox("\uff30\uff21\uff33\uff33\uff37\uff2f\uff32\uff24");
			USER_PBox.setMaxLength(0, 16);
			USER_PBox.setMaxLength(1, 16);
			USER_PBox.setMaxLength(2, 16);	

			// 一般ユーザIPｱﾄﾞﾚｽ
			USER_IP_EBox = new EditBox("ip_address_ex");

			// 一般ユーザｻﾌﾞﾈｯﾄﾏｽｸ
			USER_SN_EBox = new EditBox("subnetmask");			
    	}

		// 編集エリアの内容を fields に変換して取得
		public String [] getFields()
    	{
			// 文字列配列を生成
			String []	retFields = new String[iFIELDS_COUNT];

			// 値を取得
			retFields[0] = ADMN_PBox.getEditData(0);
			// The index layout is 0–1 administrator passwords, 2 administrator IP, 3 administrator
			// mask, 4–5 user passwords, 6 user IP, 7 user mask and 8 flag, which is iFIELDS_COUNT
			// = 9 entries. setFields reads the same indices back.
			retFields[1] = ADMN_PBox.getEditData(1);

			retFields[2] = ADMN_IP_EBox.getEditData();
			retFields[3] = ADMN_SN_EBox.getEditData();

			retFields[4] = USER_PBox.getEditData(0);
			retFields[5] = USER_PBox.getEditData(1);

			retFields[6] = USER_IP_EBox.getEditData();
			retFields[7] = USER_SN_EBox.getEditData();

			// The flag is stored as text so the whole layout is a String array, and setFields
			// turns it back with StringEx.toShort.
			retFields[8] = StringEx.valueOf(mDataCipherFlag);

			// 戻す
			return retFields;
    	}

		// fields の値を使って編集エリアを設定する
		public void setFields(String []	fields)
    	{
			// チェック
			if ( null == fields )
			{
				// A null array means nothing is cached, so the boxes keep their current values.
				return;
			}

			// 各パーツをセット
			ADMN_PBox.setEditData(0, fields[0]);
			ADMN_PBox.setEditData(1, fields[1]);

			ADMN_IP_EBox.setEditData(fields[2]);
			ADMN_SN_EBox.setEditData(fields[3]);

			USER_PBox.setEditData(0, fields[4]);
			USER_PBox.setEditData(1, fields[5]);

			USER_IP_EBox.setEditData(fields[6]);
			USER_SN_EBox.setEditData(fields[7]);

			// An array shorter than 9 entries throws ArrayIndexOutOfBoundsException before this
			// line is reached, so callers must pass the full layout built by getFields.
			mDataCipherFlag = StringEx.toShort(fields[8]);
    	}
  	}
}
