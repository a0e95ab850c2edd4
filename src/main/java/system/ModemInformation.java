/*
 * Serializable record of one modem's command strings and ISDN parameters, read and written through
 * public fields.
 */
package system;

import java.io.Serializable;

final class ModemInformation
	implements ModemDefine, Serializable
{
	/* モデム名 */
	public String mModemName = "";

	/* モデム初期化コマンド */
	public String mInit = "";

	/*
	* モデム設定コマンド
	*  mInit + mSettings で構成される
	*/
	public String mSettings = "";

	/* モデム前置ダイアルコマンド */
	public String mPrefixDial = "";

	/* モデム終端コマンド */
	public String mTerminator = "";

	/* モデムトーンダイアルコマンド */
	public String mTone;

	/* モデムパルスダイアルコマンド */
	public String mPulse;



	/* モデム応答コマンド */
	public String mAnswer = "";

	/* モデムハングアップコマンド */
	public String mHangup = "";

	/* パラメータ数 */
	public int mIsdnParamCount;

	/* ISDNプロトコルタイプ */
	public String[] mIsdnProtocolType;

	/* ISDNコマンドブロック */
	public String[] mIsdnCommand;

	/* ISDNパラメータのインデックス */
	public int mIsdnParamIndex;



	public ModemInformation()
	{
		// Together with the inline initializers, this starts every String field as empty rather
		// than null.
		mTone = "";
		mPulse = "";

		mIsdnParamCount = 0;
		mIsdnParamIndex = 0;

		// The ISDN arrays start null, with count and index 0; they must be allocated before any
		// element is read or written.
		mIsdnProtocolType = null;
		mIsdnCommand = null;
	}
}
