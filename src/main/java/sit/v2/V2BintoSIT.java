/*
 * Converts a raw settings image into a V2SystemInformationTable. fromBinary hands the same running
 * byte offset through a fixed series of section readers, each inherited from V2313FactoryDefault.
 * Each reader parses its block, stores the result in the shared table and returns the offset where
 * its block ended, which becomes the next reader's start. V2313setDhcpTable is the DHCP reader
 * defined here: a 92-byte block of addresses, a domain name, a lease time and two flags.
 */
package sit.v2;

import util.com.Index;
import util.com.InetAddressEx;
import util.com.IntegerEx;
import util.com.ShortEx;
import util.nwg.NwgException;

/**
 * バイナリデータをSITに取り込みます。
 */
public final class V2BintoSIT extends V2313FactoryDefault {

	/**
     * バイナリデータよりSystemInformationTableを
     * 取得します。<br>
     * 
     * @param inBinary SystemInformationTable用バイナリデータ
     * @return SystemInformationTable
     * @throws NwgException 設定に失敗した場合
     */
	public static V2SystemInformationTable fromBinary(byte[] inBinary) throws NwgException {
		// Despite its name, errorChk is the read position in inBinary. It starts at 0 because the
		// version block is read first from the very beginning of the image.
		int errorChk = 0;
		try {
			V2SystemInformationTable systemInfo = new V2SystemInformationTable();

			// 先頭から順に各テーブルへ取り込みます。
			errorChk = V2313setVersion(errorChk, systemInfo, inBinary);
			// Each call starts where the previous one returned, so this order must match the block
			// order in the binary exactly. Moving, dropping or adding a call shifts every later
			// section onto the wrong bytes.
			errorChk = V2313setPasswordTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setHostSystem(errorChk, systemInfo, inBinary);
			errorChk = V2313setNickName(errorChk, systemInfo, inBinary);
			errorChk = V2313setCurrentTime(errorChk, systemInfo, inBinary);
			errorChk = V2313setLanSetTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setSioSetTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setSioStatusTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setScriptTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setIpFilterTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setSyslog(errorChk, systemInfo, inBinary);
			errorChk = V2313setReserve1(errorChk, systemInfo, inBinary);
			errorChk = V2313setSioSetTable2(errorChk, systemInfo, inBinary);
			errorChk = V2313setDhcpTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setEmailSetTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setSntpTable(errorChk, systemInfo, inBinary);
			errorChk = V2313setSioSetTable3(errorChk, systemInfo, inBinary);
			errorChk = V2313setDnsTable(errorChk, systemInfo, inBinary);

			// The table is returned only after every section has been read. Any exception,
			// including a read past the end of the array or an unknown charset, ends up in the
			// catch below, and callers then see only NwgException.nFAILED_MAKE_SYSINFO with an
			// empty message.
			return systemInfo;

		} catch (Exception e) {
			// - 設定に失敗しました。<br>
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
	}

	/**
     * DHCP設定をSITに取り込みます。<br>
     * 
     * @param inIndex データを取り込む位置
     * @param inSystemInformationTable データを設定するSystemInformationTable
     * @param inBinary バイナリデータ
     * @return int データの終了位置
     * @throws Exception
     */
    protected static int V2313setDhcpTable(	final int inIndex, 
											final V2SystemInformationTable inSystemInformationTable,
											final byte inBinary[] ) throws Exception {
		
                            	        // A fresh Index wraps the caller's start offset; every
                            	        // field below takes its position from Index.next with that
                            	        // field's byte width.
                            	        Index Index = new Index(inIndex);
        final V2DhcpTable DhcpTable = new V2DhcpTable();

        DhcpTable.mStartIpAddress = InetAddressEx.getByName(inBinary, Index.next(4));
        DhcpTable.mSubnetMask = InetAddressEx.getByName(inBinary, Index.next(4));
        DhcpTable.mGatewayIpAddress = InetAddressEx.getByName(inBinary, Index.next(4));
        DhcpTable.mPrimaryDnsAddress = InetAddressEx.getByName(inBinary, Index.next(4));
        DhcpTable.mSecondaryDnsAddress = InetAddressEx.getByName(inBinary, Index.next(4));
		// The whole 64-byte field is decoded with the Shift_JIS charset ("SJIS"), so any padding
		// bytes inside those 64 bytes stay in the resulting String. The widths in this method add
		// up to 92 bytes: five 4-byte addresses (20), the name (64), a 4-byte lease time and two
		// 2-byte shorts.
		DhcpTable.mDomainName = new String(inBinary, Index.next(64), 64, "SJIS");
        DhcpTable.mLeaseTime = IntegerEx.parseInt(inBinary, Index.next(4));
		DhcpTable.mIpCount = ShortEx.parseShort(inBinary, Index.next(2));
        DhcpTable.mUse = ShortEx.parseShort(inBinary, Index.next(2));

                                     	inSystemInformationTable.setDhcpTable(DhcpTable);
		
        // The position after the last field is returned so that fromBinary can start the next
        // section there; for a start offset of 0 the reads span bytes 0 to 91.
        return Index.next();
    }

}
