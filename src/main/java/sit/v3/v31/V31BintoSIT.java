/*
 * Converts a binary system information image into a SystemInformationTable. fromBinary picks the
 * reader by version: V31 images are parsed here and every other version is passed to the V30
 * converter. The V31 parse runs one little-endian stream through a fixed chain of table readers,
 * mixing V30 and V31 ones. Each reader must consume exactly its own table's bytes so the next one
 * starts at the right offset.
 */
package sit.v3.v31;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sit.v3.SchedulingTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30BintoSIT;
import sit.v3.v30.V30FactoryDefault;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v31.V31NwgUtl;

public class V31BintoSIT extends V30BintoSIT {
    /**
     * バイナリーデータからSITクラスに変換する
     * 
     * @param mmm
     *          メーカーのバイト
     * @param ver
     *          バージョン
     * @param format
     *          NatINIのフォーマット形式
     * @param buf
     *          バイナリーデータ
     * @return SITクラス
     */
    public static SystemInformationTable fromBinary(short mmm, int ver, int format,
                                                    byte[] buf) throws NwgException {
        SystemInformationTable rtn = null;
        // Only the version decides the path; mmm and format are used only on the V30 path.
        if (V31NwgUtl.isV31(ver)) {
            rtn = V31BintoSIT.fromV31Binary(buf);
        } else {
            rtn = V30BintoSIT.fromBinary(mmm, ver, format, buf);
        }
        return rtn;
    }

    /**
     * V31のバイナリーデータからSITクラスに変換する
     * 
     * @param buf
     *          バイナリーデータ
     * @return SITクラス
     */
    public static SystemInformationTable fromV31Binary(byte[] buf)
            throws NwgException {

        // Every exception is caught, including the IOException from a buffer that is too short.
        // Each becomes an NwgException with code nFAILED_MAKE_SYSINFO, and the original cause is
        // not kept.
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            LEDataInputStream ledis = new LEDataInputStream(bais);
            SystemInformationTable sit = new SystemInformationTable();

            // The calls must stay in this order because the stream is read sequentially. Swapping
            // or skipping one shifts every later table onto the wrong bytes.
            V30FactoryDefault.changeV30SystemCommonTable(sit, ledis);
            V30FactoryDefault.changeV30LanTable(sit, ledis);
            V31FactoryDefault.changeV31SioTable(sit, ledis);
            V31FactoryDefault.changeV31MultiAccountUserTable(sit, ledis);
            V30FactoryDefault.changeV30RasServerUserTable(sit, ledis);
            V31FactoryDefault.changeV31IpFilteringTable(sit, ledis);
            V30FactoryDefault.changeV30SyslogTable(sit, ledis);
            V30FactoryDefault.changeV30DhcpServerTable(sit, ledis);
            V30FactoryDefault.changeV30EmailSharingTable(sit, ledis);
            V30FactoryDefault.changeV30SntpTable(sit, ledis);
            V30FactoryDefault.changeV30DnsTable(sit, ledis);
            V30FactoryDefault.changeV30EasyDnsTable(sit, ledis);
            V30FactoryDefault.changeV30RipTable(sit, ledis);
            // Scheduling is read by this class's own method, so subclasses can override it, rather
            // than by a factory reader.
            changeV31SchedulingTable(sit, ledis);
            V30FactoryDefault.changeV30SourceRoutingTable(sit, ledis);
            V30FactoryDefault.changeV30SecurityTable(sit, ledis);

            return sit;

        } catch (Exception ex) {
            throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
        }

    }

    /**
     * V31バイナリー用スケジューリングテーブルを変換
     * 
     * @param sit
     *          SITクラス
     * @param ledis
     *          LEDataInputStream
     */
    protected static void changeV31SchedulingTable(SystemInformationTable sit,
                                                   LEDataInputStream ledis) throws IOException {
        SchedulingTable schedule = new SchedulingTable();
        schedule.mUse = ledis.readShortLE();
        schedule.mSntpSynchronousFlag = ledis.readShortLE();
        schedule.mEntryCount = ledis.readShortLE();
        // Forty entries are always read, whatever mEntryCount holds. Each entry takes
        // 1+1+4+4+2+4+4+1+1 = 22 bytes, so the table uses 6 + 40×22 = 886 bytes.
        for (int i = 0; i < 40; i++) {
            // Entries are written into mEntry as it stands, so SchedulingTable must already hold
            // at least 40 non-null entries.
            schedule.mEntry[i].mSioPortFlag = ledis.readByte();
            schedule.mEntry[i].mEntryKind = ledis.readByte();
            schedule.mEntry[i].mStartTime = ledis.readIntLE();
            schedule.mEntry[i].mEndTime = ledis.readIntLE();
            schedule.mEntry[i].mUseMultiAccountNumber = ledis.readShortLE();
            schedule.mEntry[i].mNonActiveTimeOutTable.mSend = ledis.readIntLE();
            schedule.mEntry[i].mNonActiveTimeOutTable.mReceive = ledis
                    .readIntLE();
            schedule.mEntry[i].mDisconnectFlag = ledis.readByte();
            schedule.mEntry[i].mEntryNumber = ledis.readByte();

            // 先頭30エントリのみエントリ種別を変換する
            if (i < 30) {
                // The entry kind is converted only after all of the entry's fields are read, so
                // the stream position is unaffected.
                schedule.mEntry[i].mEntryKind = V31FactoryDefault
                        .convV31EntryKind(schedule.mEntry[i].mEntryKind);
            }
        }
        // The table is stored before the conversion call because that call reads scheduling data
        // from sit.
        sit.setSchedulingTable(schedule);

        V31FactoryDefault.convertV31SchedulingToConnectParameterTable(sit);
    }

}
