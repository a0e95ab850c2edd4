/*
 * Supplies a fixed ten-slot default modem/TA table when the manager reports V.34 and OEM code 1,
 * and otherwise hands the slot count and the table to the parent class. getDefaultInfCount and
 * setDefaultInf apply the same two checks in the same order, so in the override branch both agree
 * on ten slots. Callers that take the count before reading the table depend on that. Results are
 * written into inherited fields (iDefaultInfCount, mModemData) and returned from them, and
 * exceptions are printed and swallowed, never propagated.
 */
package util.nwg.v34;

import system.NwgModemData;

import util.nwg.NwgManager;
import util.nwg.PolicyTableSpc000;

/**
 * V.34 仕様対応モデムの管理テーブルを管理するクラスです。
 * 
 * @see util.nwg.PolicyTableSpc000
 */
public class V34PolicyTableMrl1g4 extends PolicyTableSpc000 {

    /**
     * 管理テーブルマネージャ経由でインスタンスを生成します。
     *
     * @param nm (NwgManager) - ネットワーク・マネージャ
     */
    public V34PolicyTableMrl1g4(NwgManager nm) {
        // No fields are declared here; mNm, iDefaultInfCount and mModemData used by the overrides
        // come from the parent.
        super(nm);
    } /* V34PolicyTableMrl1g4() */

    /**
     * TA の省略名と機能属性の配列の数を取得します。
     * V.34 で OEM コードが 1 なら 10 件、それ以外は親クラスの件数です。
     *
     * @param thruNwgDB (boolean)
     * @return (int) - 配列の数
     */
    public int getDefaultInfCount(boolean thruNwgDB) {
        try {
            // Only a V.34 manager reaches the OEM check; a manager reporting OEM code 1 without
            // V.34 still gets the parent count.
            if (true == mNm.isV34(true)) {
                // A single OEM value selects the override; code 2 or code 0 both fall through to
                // the parent.
                if (1 == mNm.getOemCode()) {
                    // Matches the ten indices 0 to 9 filled by setDefaultInf for the same
                    // condition; the two must change together.
                    iDefaultInfCount = 10;
                }
                else {
                    // Both else branches produce the parent's count, so the nesting only singles
                    // out V.34 with OEM code 1.
                    iDefaultInfCount = super.getDefaultInfCount(thruNwgDB);
                }
            }
            else {
                iDefaultInfCount = super.getDefaultInfCount(thruNwgDB);
            }
        }
        catch (Exception e) {
            // On failure the previous iDefaultInfCount is returned unchanged, whether set by an
            // earlier call or by the parent.
            e.printStackTrace();
        }
        // The value is kept in the inherited field as well as returned, so later reads of
        // iDefaultInfCount see it.
        return iDefaultInfCount;
    } /* getDefaultInfCount(boolean) */

    /**
     * 既定の TA データを設定し、取得します。
     *
     * @param auto (boolean)
     * @return （NwgModemData）
     */
    public NwgModemData setDefaultInf(boolean auto) {
        try {
            // Same test and order as getDefaultInfCount, keeping the built table in step with the
            // reported count.
            if (true == mNm.isV34(true)) {
                if (1 == mNm.getOemCode()) {
                    // 10 件分のデータ領域
                    mModemData = new NwgModemData((char) 10);
                    // ---------------------------------------- データ
                    mModemData.setInitCommand((short)0, "AT\rATE0V1\r");
                    // Slot 0 holds the generic entry; each slot receives the same nine setters,
                    // indexed by a short that must be below the capacity 10.
                    mModemData.setSettingCommand((short)0, "AT");
                    mModemData.setModemNameCommand((short)0, "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
                    mModemData.setAnswerCommand((short)0, "ATA\r");
                    mModemData.setHangupCommand((short)0, "ATH\r");
                    mModemData.setPrefixDialCommand((short)0, "ATD");
                    mModemData.setTerminatorCommand((short)0, "\r");
                    mModemData.setTone((short)0, "T");
                    mModemData.setPulse((short)0, "P");
                    // ---------------------------------------- MICRO RESEARCH : MDS128TA (SYNC)
                    mModemData.setInitCommand((short)1, "AT\rAT&F0E0V0X1&D2&C1S0=0\rAT$D1=2\r");
                    // Slots 1 and 2 share all values except the last part of the init string and
                    // the stored name.
                    mModemData.setSettingCommand((short)1, "AT&K3");
                    mModemData.setModemNameCommand((short)1, "MICRO RESEARCH : MDS128TA (SYNC)");
                    mModemData.setAnswerCommand((short)1, "ATA\r");
                    mModemData.setHangupCommand((short)1, "ATH\r");
                    mModemData.setPrefixDialCommand((short)1, "ATD");
                    mModemData.setTerminatorCommand((short)1, "\r");
                    mModemData.setTone((short)1, "T");
                    mModemData.setPulse((short)1, "P");
                    // ---------------------------------------- MICRO RESEARCH : MDS128TA (SYNC-MP)
                    mModemData.setInitCommand((short)2, "AT\rAT&F0E0V0X1&D2&C1S0=0\rAT$D1=5\r");
                    mModemData.setSettingCommand((short)2, "AT&K3");
                    mModemData.setModemNameCommand((short)2, "MICRO RESEARCH : MDS128TA (SYNC-MP)");
                    mModemData.setAnswerCommand((short)2, "ATA\r");
                    mModemData.setHangupCommand((short)2, "ATH\r");
                    mModemData.setPrefixDialCommand((short)2, "ATD");
                    mModemData.setTerminatorCommand((short)2, "\r");
                    mModemData.setTone((short)2, "T");
                    mModemData.setPulse((short)2, "P");
                    // ---------------------------------------- MICRO RESEARCH : MR560/V56 SERIES
                    mModemData.setInitCommand((short)3, "AT\rAT&F\rATE0V1S75=0S95=45\r");
                    // In Java source each "\\" is one backslash, so this setting command stores
                    // single backslashes before N3.
                    mModemData.setSettingCommand((short)3, "AT&K3\\N3%C3");
                    mModemData.setModemNameCommand((short)3, "MICRO RESEARCH : MR560/V56 SERIES");
                    mModemData.setAnswerCommand((short)3, "ATA\r");
                    mModemData.setHangupCommand((short)3, "ATH\r");
                    mModemData.setPrefixDialCommand((short)3, "ATD");
                    mModemData.setTerminatorCommand((short)3, "\r");
                    mModemData.setTone((short)3, "T");
                    mModemData.setPulse((short)3, "P");
                    // ---------------------------------------- AIWA : TM-AD1283/ED1283 PPP 64K
                    mModemData.setInitCommand((short)4, "AT&F\rATE0V1X1S0=0&C1&D2%G41=1%G42=0%G44=0\rAT%A2=2\r");
                    // Stores the backslash and Q3 literally; slot 7 uses the same setting value.
                    mModemData.setSettingCommand((short)4, "AT\\Q3");
                    mModemData.setModemNameCommand((short)4, "AIWA : TM-AD1283/ED1283 PPP 64K");
                    mModemData.setAnswerCommand((short)4, "ATA\r");
                    mModemData.setHangupCommand((short)4, "ATH\r");
                    mModemData.setPrefixDialCommand((short)4, "ATD");
                    mModemData.setTerminatorCommand((short)4, "\r");
                    // Slots 4, 6 and 7 keep empty tone and pulse strings in place of the T and P
                    // used by the other slots.
                    mModemData.setTone((short)4, "");
                    mModemData.setPulse((short)4, "");
                    // ---------------------------------------- NEC : AtermIT
                    mModemData.setInitCommand((short)5, "AT\rAT&C1Q0V1X0S0=0$N1=1\r");
                    mModemData.setSettingCommand((short)5, "AT&K3");
                    mModemData.setModemNameCommand((short)5, "NEC : AtermIT PPP 64K");
                    mModemData.setAnswerCommand((short)5, "ATA\r");
                    mModemData.setHangupCommand((short)5, "ATH\r");
                    mModemData.setPrefixDialCommand((short)5, "ATD");
                    mModemData.setTerminatorCommand((short)5, "\r");
                    mModemData.setTone((short)5, "T");
                    mModemData.setPulse((short)5, "P");
                    // ---------------------------------------- NTT : INS Mate V30Tower PPP 64K
                    mModemData.setInitCommand((short)6, "AT\rATE0V0&C1Q0W0$M11=0\rATS0=0\rAT$N11=0\r");
                    mModemData.setSettingCommand((short)6, "AT");
                    mModemData.setModemNameCommand((short)6, "NTT : INS Mate V30Tower PPP 64K");
                    mModemData.setAnswerCommand((short)6, "ATA\r");
                    mModemData.setHangupCommand((short)6, "ATH\r");
                    mModemData.setPrefixDialCommand((short)6, "ATD");
                    mModemData.setTerminatorCommand((short)6, "\r");
                    mModemData.setTone((short)6, "");
                    mModemData.setPulse((short)6, "");
                    // ---------------------------------------- NTT-ME : MN128/MN128mini PPP 64K
                    mModemData.setInitCommand((short)7, "AT\rAT&FV1X2&Q5\rATS0=0E0&D2&C1\rAT$S12\r");
                    mModemData.setSettingCommand((short)7, "AT\\Q3");
                    mModemData.setModemNameCommand((short)7, "NTT-ME : MN128/MN128mini PPP 64K");
                    mModemData.setAnswerCommand((short)7, "ATA\r");
                    mModemData.setHangupCommand((short)7, "ATH\r");
                    mModemData.setPrefixDialCommand((short)7, "ATD");
                    mModemData.setTerminatorCommand((short)7, "\r");
                    mModemData.setTone((short)7, "");
                    mModemData.setPulse((short)7, "");
                    // ---------------------------------------- OMRON : MT128B-D PPP 64K
                    mModemData.setInitCommand((short)8, "AT\rATZ\rAT&C1E0Q0V1X1S0=0%A2=5\r");
                    // Slots 8 and 9 carry identical command values and differ only in their stored
                    // name.
                    mModemData.setSettingCommand((short)8, "AT&K3");
                    mModemData.setModemNameCommand((short)8, "OMRON : MT128B-D PPP 64K");
                    mModemData.setAnswerCommand((short)8, "ATA\r");
                    mModemData.setHangupCommand((short)8, "ATH\r");
                    mModemData.setPrefixDialCommand((short)8, "ATD");
                    mModemData.setTerminatorCommand((short)8, "\r");
                    mModemData.setTone((short)8, "T");
                    mModemData.setPulse((short)8, "P");
                    // ---------------------------------------- OMRON : MT128S-DR(W)/(V)/(S) PPP 64K
                    mModemData.setInitCommand((short)9, "AT\rATZ\rAT&C1E0Q0V1X1S0=0%A2=5\r");
                    mModemData.setSettingCommand((short)9, "AT&K3");
                    mModemData.setModemNameCommand((short)9, "OMRON : MT128S-DR(W)/(V)/(S) PPP 64K");
                    mModemData.setAnswerCommand((short)9, "ATA\r");
                    mModemData.setHangupCommand((short)9, "ATH\r");
                    mModemData.setPrefixDialCommand((short)9, "ATD");
                    mModemData.setTerminatorCommand((short)9, "\r");
                    mModemData.setTone((short)9, "T");
                    mModemData.setPulse((short)9, "P");
                }
                else {
                    // The parent's return value is discarded in both delegation branches; the
                    // method returns the field mModemData.
                    super.setDefaultInf(auto);
                }
            }
            else {
                super.setDefaultInf(auto);
            }
        }
        catch (Exception e) {
            // An exception thrown between allocation and the last setter leaves mModemData partly
            // filled, and that object is still returned.
            e.printStackTrace();
        }
        // The returned object is the instance's own field, shared with the caller rather than
        // copied here.
        return mModemData;
    } /* setDefaultInf(boolean) */

} /* class V34PolicyTableMrl1g4 end */
