/*
 * Adjusts the HTML fragments of the page built by P1030V30 when isBuildInModem() reports a
 * built-in modem. For an external modem, every id passes through to the parent. insertHTML
 * replaces the SIO1 text. editHTML sets the modem submit button's value on port 0 and blanks the
 * SIO1 paragraph. Each call stores a fresh isBuildInModem() result in blBuildInModemFlag.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1030V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1030V31ms	extends	P1030V30	{
//////////////////////////////////////////////////////////////////////////////
// 固有情報
//////////////////////////////////////////////////////////////////////////////
	protected static final	String	sMODULE_VERSION					= "3.101";
	/**
	 * Ids come in string and int pairs, for example "0101" and 101. Only the ints are used in the
	 * switches.
	 */
	protected static final	String	sSUBMIT_MODEM_TA				= "0101";
	protected static final	int		iSUBMIT_MODEM_TA				= 101;
	protected static final	String	sSIO1_SETTING_CHAR				= "0801";
	protected static final	int		iSIO1_SETTING_CHAR				= 801;

	/**
	 * These ids are passed to getReference(). Id 1401 supplies the SIO1 text and id 1402 supplies
	 * the submit button value.
	 */
	protected static final	String	sMODEM_PORT_SETTING_REF			= "1401";
	protected static final	int		iMODEM_PORT_SETTING_REF			= 1401;
	protected static final	String	sMODEM_BUTTON_REF				= "1402";
	protected static final	int		iMODEM_BUTTON_REF				= 1402;

	protected static final	String	sSIO1_SETTING_PARAGRAPH			= "1551";
	protected static final	int		iSIO1_SETTING_PARAGRAPH			= 1551;


	//	ビルドインモデム判定結果
	protected	boolean			blBuildInModemFlag;							///<	true:BuildIn Modem false:外部モデム

//////////////////////////////////////////////////////////////////////////////
// コンストラクタ
//////////////////////////////////////////////////////////////////////////////
	public P1030V31ms( Operation						operation,			///<	各メソッドが呼び出されるときの周期種別判定を行う時に周期判定クラスが必要なので
							HttpdThread					httpdThread,		///<	現在処理中のthreadクラス
							HttpRequestAnalyzer			httpRequest,
							NwgManager					nwgManager,
							int							pageNumber,
							int							previousPageNumber,
							PageInformationTable[]		pit,
							SystemInformationTable[]	sit,
							PageRelationManager			prm ){

		// The version is set after super(), so this value wins over the parent's.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

		//############
		//	変数の初期化（固有部分のみ）
		//############
		mModuleVersion = sMODULE_VERSION;
	}


//////////////////////////////////////////////////////////////////////////////
// 初期表示ＨＴＭＬ
//////////////////////////////////////////////////////////////////////////////
	protected String insertHTML( int id ){
		String	sHTML = null;

		//	ビルドインモデムか？
		blBuildInModemFlag = isBuildInModem();
		// For a built-in modem, id 801 takes reference 1401. Every other id is built by the
		// parent.
		if( true == blBuildInModemFlag ){
			//	参照系独自処理
			switch( id ){
				case iSIO1_SETTING_CHAR :
					//	SIO1設定文字列
					sHTML = getReference( iMODEM_PORT_SETTING_REF );
					break;
				default :
					sHTML = super.insertHTML( id );
					break;
			}
		} else {
			//	基底動作
			sHTML = super.insertHTML( id );
		}

		return	sHTML;
	}


//////////////////////////////////////////////////////////////////////////////
// 編集ＨＴＭＬ
//////////////////////////////////////////////////////////////////////////////
	protected	String	editHTML( int id, String sHTML ){

		//	ビルドインモデムか
		blBuildInModemFlag = isBuildInModem();
		if( true == blBuildInModemFlag ){
			//	ビルドインModem
			switch( id ){
				case iSUBMIT_MODEM_TA:
					// The button value is inserted only on port 0. On other ports sHTML is
					// returned as received, without calling super.editHTML.
					if( iSERIAL_PORT_NUMBER == 0 ){
						sHTML = P0000V31ms.insertSubmitValue( sHTML, getReference( iMODEM_BUTTON_REF ) );
					}
					break;
				// The SIO1 paragraph becomes an empty string for a built-in modem, regardless of
				// the port.
				case iSIO1_SETTING_PARAGRAPH:
					//	ビルドインModemの場合SIO1設定パラグラフを非表示
					sHTML = "";
					break;
				default:
					sHTML = super.editHTML( id, sHTML );
					break;
			}
		}else{
			//	基底動作
			sHTML = super.editHTML( id, sHTML );
		}

		return	sHTML;
	}
}
