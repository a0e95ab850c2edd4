package system;

import java.io.Serializable;

/**
 * Host側モデムリスト構成管理情報.
 *
 * <pre>
 * ---- 概要 ----
 * メンバ変数は直接アクセスしてよい。
 * Host側モデムリストの修正処理確保のために、修正前にHostが配備しているモデムリス
 * トの情報バックアップのためのクラス（バージョンアップ処理確保のため）。
 * Duplicateのために、 Serializableをイプリメントする。
 * </pre>
 */
public final class ModemNameData
	implements Serializable
{
	/** モデム名 */
	public String mName;

	/** モデムメーカー名 */
	public String mMfg;

	/** モデム型番 */
	public String mModel;

	/** モデムセクションキー */
	public String mMSect;

	/** モデムタイプ */
	public String mMValue;



	/**
	 * コンストラクタ
	 */
	public ModemNameData()
	{
		// Every field starts as "", never null, so a fresh instance serializes and compares
		// without null checks.
		mName = "";
		mMfg = "";
		mModel = "";
		mMSect = "";
		mMValue = "";
	}
}
