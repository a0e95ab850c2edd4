/*
 * Exception carrying an integer id for a failed modem information step; toString maps ids 1, 2 and
 * 3 (compress, analyze, set) to fixed messages.
 */
package system.v30;

/**
 * モデム情報例外クラス
 */
public class V30ModemInfoException extends Exception  {

	protected final int iInfFileCompress	= 1;
	protected final int iInfFileAnalyze		= 2;
	protected final int iInfSetInformation	= 3;

	protected int iID;												// エラーID

	public V30ModemInfoException(int iID){
		super();
		this.iID= iID;
	} //	コンストラクタ

	public String toString(){
		StringBuffer sbExBuf = new StringBuffer();
		// Any other id, including negatives, gets the Undefined Error message.
		switch(iID){
			case iInfFileCompress:
				sbExBuf = sbExBuf.append("Wrong modem information file - Compress");
				break;
			case iInfFileAnalyze:
				sbExBuf = sbExBuf.append("Wrong modem information file - Analyze");
				break;
			case iInfSetInformation:
				sbExBuf = sbExBuf.append("Wrong modem information file - Set");
				break;
			default:	//	ありえないけど
				sbExBuf.append("Wrong modem information file - Undefined Error");
				break;
		}

		return(sbExBuf.toString());
	}

} // 	モデム情報処理例外クラス
