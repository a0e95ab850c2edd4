/*
 * Chooses the HTML fragments for one settings page by adjusting what the parent class P1010V31
 * produces. The choice depends on whether isBuildInModem() reports a built-in modem and on the
 * value of iSERIAL_PORT_NUMBER. insertHTML supplies a page's initial fragments by id, and editHTML
 * rewrites fragments that were already produced. Any id not handled here falls through to the
 * parent. Both methods call isBuildInModem() again on every call and store the answer in
 * blBuildInModemFlag, so the flag holds the result of the latest call. A fragment hidden by this
 * class is replaced with an empty string.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P1010V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1010V31ms	extends	P1010V31	{
//////////////////////////////////////////////////////////////////////////////
// 固有情報
//////////////////////////////////////////////////////////////////////////////
	protected static final	String	sSUBMIT_LOAD					= "0109";
	/**
	 * Each id is kept both as a four-digit string and as the matching int, for example "0109" and
	 * 109. Only the int forms are matched in the switches below.
	 */
	protected static final	int		iSUBMIT_LOAD					= 109;
	protected static final	String	sMODEM_SETTING_CHAR				= "0802";
	protected static final	int		iMODEM_SETTING_CHAR				= 802;
	protected static final	String	sMODEM_SELECT_CHAR				= "0803";
	protected static final	int		iMODEM_SELECT_CHAR				= 803;
	protected static final	String	sACTIVE_MODEM_CHAR				= "0804";
	protected static final	int		iACTIVE_MODEM_CHAR				= 804;
	protected static final	String	sREGISTERED_MODEM_CHAR			= "0805";
	protected static final	int		iREGISTERED_MODEM_CHAR			= 805;
	protected static final	String	sSIO1_SETTING_CHAR				= "0806";
	protected static final	int		iSIO1_SETTING_CHAR				= 806;

	/**
	 * The ids 1211 to 1214 are the four volume options. editHTML handles them as one group
	 * together with iSPEAKER_PARAGRAPH.
	 */
	protected static final	String	sINF_FILE_BROWSE				= "1001";
	protected static final	int		iINF_FILE_BROWSE				= 1001;
	protected static final	String	sISDN_CIRCUIT_SWITCHED			= "1203";
	protected static final	int		iISDN_CIRCUIT_SWITCHED			= 1203;
	protected static final	String	sISDN_LEASED_LINE				= "1204";
	protected static final	int		iISDN_LEASED_LINE				= 1204;
	protected static final	String	sVOLUME_MUTE_OPTION				= "1211";
	protected static final	int		iVOLUME_MUTE_OPTION				= 1211;
	protected static final	String	sVOLUME_LOW_OPTION				= "1212";
	protected static final	int		iVOLUME_LOW_OPTION				= 1212;
	protected static final	String	sVOLUME_MIDDLE_OPTION			= "1213";
	protected static final	int		iVOLUME_MIDDLE_OPTION			= 1213;
	protected static final	String	sVOLUME_HIGH_OPTION				= "1214";
	protected static final	int		iVOLUME_HIGH_OPTION				= 1214;

	/**
	 * The 14xx ids are never matched as fragment ids in this class. They are passed to
	 * getReference() to fetch replacement text.
	 */
	protected static final	String	sMODEM_PORT_SETTING_REF			= "1401";
	protected static final	int		iMODEM_PORT_SETTING_REF			= 1401;
	protected static final	String	sMODEM_SETTING_REF				= "1402";
	protected static final	int		iMODEM_SETTING_REF				= 1402;
	protected static final	String	sCOMMUNICATION_MODE_REF			= "1403";
	protected static final	int		iCOMMUNICATION_MODE_REF			= 1403;
	protected static final	String	sACTIVE_MODE_REF				= "1404";
	protected static final	int		iACTIVE_MODE_REF				= 1404;
	protected static final	String	sREGISTERED_MODE_REF			= "1405";
	protected static final	int		iREGISTERED_MODE_REF			= 1405;



	/**
	 * The 15xx ids are paragraph fragments that editHTML may blank depending on the modem type and
	 * the port.
	 */
	protected static final	String	sPHONE_SYSTEM_PARAGRAPH			= "1501";
	protected static final	int		iPHONE_SYSTEM_PARAGRAPH			= 1501;
	protected static final	String	sSPECIFY_INF_PARAGRAPH			= "1502";
	protected static final	int		iSPECIFY_INF_PARAGRAPH			= 1502;
	protected static final	String	sSPEAKER_PARAGRAPH				= "1503";
	protected static final	int		iSPEAKER_PARAGRAPH				= 1503;
	protected static final	String	sSIO1_SETTING_PARAGRAPH			= "1551";
	protected static final	int		iSIO1_SETTING_PARAGRAPH			= 1551;
	protected static final	String	sMODEM_SETTING_PARAGRAPH		= "1552";
	protected static final	int		iMODEM_SETTING_PARAGRAPH		= 1552;
	protected static final	String	sMODEM_SELECT_PARAGRAPH			= "1553";
	protected static final	int		iMODEM_SELECT_PARAGRAPH			= 1553;
	protected static final	String	sACTIVE_MODEM_PARAGRAPH			= "1554";
	protected static final	int		iACTIVE_MODEM_PARAGRAPH			= 1554;
	protected static final	String	sREGISTERED_MODEM_PARAGRAPH		= "1555";
	protected static final	int		iREGISTERED_MODEM_PARAGRAPH		= 1555;


//////////////////////////////////////////////////////////////////////////////
// コンストラクタ
//////////////////////////////////////////////////////////////////////////////
	public P1010V31ms( Operation						operation,			///<	各メソッドが呼び出されるときの周期種別判定を行う時に周期判定クラスが必要なので
							HttpdThread					httpdThread,		///<	現在処理中のthreadクラス
							HttpRequestAnalyzer			httpRequest,
							NwgManager					nwgManager,
							int							pageNumber,
							int							previousPageNumber,
							PageInformationTable[]		pit,
							SystemInformationTable[]	sit,
							PageRelationManager			prm ){

		// All shared state comes from the parent constructor. The module version is assigned after
		// super(), so it replaces any value the parent stored.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

		mModuleVersion = "3.101";
	}


//////////////////////////////////////////////////////////////////////////////
// 初期表示ＨＴＭＬ
//////////////////////////////////////////////////////////////////////////////
	protected String insertHTML( int id ){
		// This stays null if a built-in case below does not assign it.
		String	sHTML	=	null;

		//	ビルドインモデムか？
		blBuildInModemFlag = isBuildInModem();
		// For an external modem, every id goes to the parent unchanged.
		if( true == blBuildInModemFlag ){
			//	参照系独自処理
			switch( id ){
				// The four char ids 802 to 805 are replaced only when iSERIAL_PORT_NUMBER is 0. On
				// any other port no branch assigns sHTML and the parent is not called, so null is
				// returned. For example, id 803 on port 0 yields getReference(1403).
				case iMODEM_SETTING_CHAR :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						sHTML = getReference( iMODEM_SETTING_REF );
					}
					break;
				case iMODEM_SELECT_CHAR :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						sHTML = getReference( iCOMMUNICATION_MODE_REF );
					}
					break;
				case iACTIVE_MODEM_CHAR :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						sHTML = getReference( iACTIVE_MODE_REF );
					}
					break;
				case iREGISTERED_MODEM_CHAR :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						sHTML = getReference( iREGISTERED_MODE_REF );
					}
					break;
				// The SIO1 text is replaced on every port, using reference 1401.
				case iSIO1_SETTING_CHAR :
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

		//	ビルドインモデムか？
		blBuildInModemFlag = isBuildInModem();
		// For an external modem, the speaker paragraph and the four volume options become empty
		// strings. All other ids are edited by the parent.
		if( false == blBuildInModemFlag ){
			//	外部モデムの場合
			switch( id ){
				//	スピーカーパラグラフとボリューム選択コントロールを非表示
				case	iSPEAKER_PARAGRAPH :
				case	iVOLUME_MUTE_OPTION :
				case	iVOLUME_LOW_OPTION :
				case	iVOLUME_MIDDLE_OPTION :
				case	iVOLUME_HIGH_OPTION :
					sHTML = "";
					break;
				default :
					sHTML = super.editHTML( id, sHTML );
					break;
			}
		} else {
			//	ビルドインモデムの場合
			switch( id ){
				//	ロードボタン、ISDN関連コントロール、回線選択・指定INF・デバイスポート設定パラグラフ
				case	iSUBMIT_LOAD :
				case	iINF_FILE_BROWSE :
				case	iISDN_CIRCUIT_SWITCHED :
				case	iISDN_LEASED_LINE :
				case	iPHONE_SYSTEM_PARAGRAPH :
				case	iSPECIFY_INF_PARAGRAPH :
				case	iMODEM_SETTING_PARAGRAPH :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						// On port 0, the load button, the INF browse control, both ISDN choices
						// and the phone-system, INF and modem-setting paragraphs are blanked. On
						// any other port the parent edits them.
						sHTML = "";
					} else {
						sHTML = super.editHTML( id, sHTML );
					}
					break;
				//	スピーカーボリューム関連
				case	iVOLUME_MUTE_OPTION :
				case	iVOLUME_LOW_OPTION :
				case	iVOLUME_MIDDLE_OPTION :
				case	iVOLUME_HIGH_OPTION :
				case	iSPEAKER_PARAGRAPH :
					// This group is blanked only on port 1, which is the reverse of the groups
					// above. For example, iVOLUME_LOW_OPTION on port 1 becomes an empty string,
					// while on port 0 it goes to super.editHTML.
					if( iSERIAL_PORT_NUMBER == 1 ){
						sHTML = "";
					} else {
						sHTML = super.editHTML( id, sHTML );
					}
					break;

				//	SIO1設定パラグラフを非表示
				case	iSIO1_SETTING_PARAGRAPH :
					// For a built-in modem the SIO1 paragraph is blanked whatever the port.
					sHTML = "";
					break;
				//	モデム選択・アクティブモデム・登録済みモデムのパラグラフ
				case iMODEM_SELECT_PARAGRAPH :
				case iACTIVE_MODEM_PARAGRAPH :
				case iREGISTERED_MODEM_PARAGRAPH :
					//ビルドインモデムはPORT1しか存在しない
					if( iSERIAL_PORT_NUMBER == 0 ){
						// On port 0, the modem-select, active-modem and registered-modem
						// paragraphs are blanked. On any other port the parent edits them.
						sHTML = "";
					} else {
						sHTML = super.editHTML( id, sHTML );
					}
					break;

				default :
					sHTML = super.editHTML( id, sHTML );
				break;
			}
		}
		return	sHTML;
	}

}
