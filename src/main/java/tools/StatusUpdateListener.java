package tools;

import util.nwg.NwgException;

/**
 * ステータス自動更新リスナ
 *
 * バックグラウンドでステータスを更新するリスナ<br>
 *
 */
public interface StatusUpdateListener 
{
	/**
	 * ステータス自動更新処理
	 *
	 * バックグラウンドでのステータス更新結果を通知する。<br>
	 *
	 * @param nId ポート番号
	 * @param bOn 処理状態(true:ON/false:OFF)
	 * @throws NwgException
	 */
	public void StatusUpdatePerformed( final int nId, boolean bOn ) throws NwgException;
}
