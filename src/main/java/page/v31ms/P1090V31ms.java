/*
 * Adjusts the HTML fragments of the page built by P1090V30 when isBuildInModem() reports a
 * built-in modem. For an external modem, every id passes through to the parent. With a built-in
 * modem, insertHTML replaces the SIO1 text with reference 1411 and rewrites the parent's fragment
 * 1101 line by line, swapping port-description texts. editHTML blanks the SIO1 paragraph. Each
 * call rereads isBuildInModem() into blBuildInModemFlag.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.util.StringTokenizer;

import page.v30.P1090V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1090V31ms	extends	P1090V30	{
//////////////////////////////////////////////////////////////////////////////
// 固有情報
//////////////////////////////////////////////////////////////////////////////
	protected static final	String	sMODULE_VERSION					= "3.101";
	/**
	 * On this page the SIO1 char id is 802, not 801.
	 */
	protected static final	String	sSIO1_SETTING_CHAR				= "0802";
	protected static final	int		iSIO1_SETTING_CHAR				= 802;
	/**
	 * References 1409 and 1410 are the replacement texts for modem-port and serial-port lines in
	 * list 1101. Reference 1411 is the SIO1 text.
	 */
	protected static final	String	sLIST_MODEM_PORT_REF			= "1409";
	protected static final	int		iLIST_MODEM_PORT_REF			= 1409;
	protected static final	String	sLIST_SERIAL_PORT_REF			= "1410";
	protected static final	int		iLIST_SERIAL_PORT_REF			= 1410;
	protected static final	String	sMODEM_PORT_SETTING_REF			= "1411";
	protected static final	int		iMODEM_PORT_SETTING_REF			= 1411;
	protected static final	String	sSIO1_SETTING_PARAGRAPH			= "1551";
	protected static final	int		iSIO1_SETTING_PARAGRAPH			= 1551;

	//	ビルドインモデム判定結果
	protected	boolean			blBuildInModemFlag;							///<	true:BuildIn Modem false:外部モデム

//////////////////////////////////////////////////////////////////////////////
// コンストラクタ
//////////////////////////////////////////////////////////////////////////////
	public P1090V31ms(	Operation						operation,			///<	各メソッドが呼び出されるときの周期種別判定を行う時に周期判定クラスが必要なので
						HttpdThread						httpdThread,		///<	現在処理中のthreadクラス
						HttpRequestAnalyzer				httpRequest,
						NwgManager						nwgManager,
						int								pageNumber,
						int								previousPageNumber,
						PageInformationTable[]			pit,
						SystemInformationTable[]		sit,
						PageRelationManager				prm ){

		// The version is assigned after super(), so it replaces the parent's value.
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
		String	sHTML = null;

		//	ビルドインモデムか？
		blBuildInModemFlag = isBuildInModem();
		if( true == blBuildInModemFlag ){
		     //	参照系独自処理
			switch( id ){
     			// For a built-in modem, id 802 is answered from reference 1411.
     			case iSIO1_SETTING_CHAR :
		     		//	SIO1設定文字列
		      		sHTML = getReference( iMODEM_PORT_SETTING_REF );
	     			break;
			    // Fragment 1101 is first built by the parent and then rewritten. In each line, the
			    // text of reference 1406 is replaced by reference 1409. A line without it has the
			    // text of reference 1407 replaced by reference 1410 instead.
			    case 1101 :
			    	// 一覧表の各行のポート記述を置き換える
					int		iSerialCommentposision = 0;
					boolean	blPortnumberFlag = false;

			        //基底から呼ぶ
					sHTML = super.insertHTML( id );
					// StringTokenizer skips empty tokens, so blank lines in the parent output are
					// dropped. Each kept line is written back with a trailing "\n". For example,
					// "a\n\nb" becomes "a\nb\n".
					StringTokenizer	stLine = new StringTokenizer( sHTML, "\n" );
					int	iLineCount = stLine.countTokens();
					String	sLine;

					//	置換結果を空から組み立てる
					sHTML = "";
					for( int i=0; i<iLineCount; i++ ){
						sLine = stLine.nextToken();
						// Reference 1406 is searched first, so a line containing both texts is
						// treated as a modem-port line. indexOf finds only the first occurrence,
						// so only that one is replaced.
						iSerialCommentposision = sLine.indexOf( getReference( 1406 ) );
						if( -1 == iSerialCommentposision ){
							iSerialCommentposision = sLine.indexOf( getReference( 1407 ) );
							if( -1 == iSerialCommentposision ){
								//	不要文字列無いのでそのままセット
								sHTML += sLine + "\n";
								continue;
							}
							blPortnumberFlag = false;
						}else {
							blPortnumberFlag = true;
						}

						// モデムポートの記述ならモデムポート用、それ以外はシリアルポート用に置換
						if( true == blPortnumberFlag ){
							// The line is split at the match, and the old text's length is skipped
							// past. For example, if the 1406 text is T and the line is "ab" + T +
							// "cd", the result is "ab" + getReference(1409) + "cd\n".
							sHTML += sLine.substring( 0, iSerialCommentposision ) +
									 getReference( iLIST_MODEM_PORT_REF ) +
									 sLine.substring( iSerialCommentposision +
											 getReference( 1406 ).length() ) + "\n";
						}else {
							sHTML += sLine.substring( 0, iSerialCommentposision ) +
							         getReference( iLIST_SERIAL_PORT_REF ) +
							         sLine.substring( iSerialCommentposision +
										       getReference( 1407 ).length() ) + "\n";
						}
					}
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
		// For a built-in modem, the SIO1 paragraph is blanked on every port. All other ids are
		// edited by the parent.
		if( true == blBuildInModemFlag ){
			//	ビルドインModem
			switch( id ){
			    //	SIO1設定パラグラフを非表示
		        case iSIO1_SETTING_PARAGRAPH:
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
