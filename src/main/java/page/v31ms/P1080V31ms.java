/*
 * Replaces the SIO1 fragments of the page built by P1080V30 when isBuildInModem() reports a
 * built-in modem. For an external modem, both methods defer fully to the parent. insertHTML
 * answers id 801 with reference 1423, and editHTML blanks paragraph 1551. Each call rereads
 * isBuildInModem() into blBuildInModemFlag.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1080V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1080V31ms	extends	P1080V30	{
//////////////////////////////////////////////////////////////////////////////
// 固有情報
//////////////////////////////////////////////////////////////////////////////
	protected static final	String	sMODULE_VERSION					= "3.101";
	/**
	 * Each id is kept as a four-digit string and as its int, and only the int is used in the
	 * switches.
	 */
	protected static final	String	sSIO1_SETTING_CHAR				= "0801";
	protected static final	int		iSIO1_SETTING_CHAR				= 801;

    /**
     * The SIO1 text on this page comes from reference 1423.
     */
    protected static final	String	sMODEM_PORT_SETTING_REF			= "1423";
    protected static final	int		iMODEM_PORT_SETTING_REF			= 1423;

    protected static final	String	sSIO1_SETTING_PARAGRAPH			= "1551";
    protected static final	int		iSIO1_SETTING_PARAGRAPH			= 1551;

	//	ビルドインモデム判定結果
	protected	boolean			blBuildInModemFlag;							///<	true:BuildIn Modem false:外部モデム

//////////////////////////////////////////////////////////////////////////////
// コンストラクタ
//////////////////////////////////////////////////////////////////////////////
	public P1080V31ms(	Operation						operation,			///<	各メソッドが呼び出されるときの周期種別判定を行う時に周期判定クラスが必要なので
						HttpdThread						httpdThread,		///<	現在処理中のthreadクラス
						HttpRequestAnalyzer				httpRequest,
						NwgManager						nwgManager,
						int								pageNumber,
						int								previousPageNumber,
						PageInformationTable[]			pit,
						SystemInformationTable[]		sit,
						PageRelationManager				prm ){

		// The version is set after super(), so this value overrides the one the parent set.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

		//############
		//	変数の初期化
		//############
		mModuleVersion = sMODULE_VERSION;
	}


//////////////////////////////////////////////////////////////////////////////
// 初期表示ＨＴＭＬ
//////////////////////////////////////////////////////////////////////////////
	protected String insertHTML( int id ){
		String	sHTML=null;

		//	ビルドインモデムか？
		blBuildInModemFlag = isBuildInModem();
		// With a built-in modem, id 801 gets the text of reference 1423. All other ids are built
		// by the parent.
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
		//	ビルドインモデムか ?
		blBuildInModemFlag = isBuildInModem();
		if( true == blBuildInModemFlag ){
			//	ビルドインModem
			switch( id ){
			    //	SIO1設定パラグラフを非表示
		        case iSIO1_SETTING_PARAGRAPH:
		         // For a built-in modem, the SIO1 paragraph becomes an empty string on every port.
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
