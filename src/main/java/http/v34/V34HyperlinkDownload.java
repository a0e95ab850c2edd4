package http.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;
import http.v33.V33HyperlinkDownload;

import sit.v3.BintoSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;

import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v34.V34NwgUtl;

/**
 * Hyperlink Download Server[V3.4].<br>
 * ensures compatibility with the specified fw version.<br>
 *
 */
public class V34HyperlinkDownload extends V33HyperlinkDownload {

	static private final short	shMAX_ENCRYPTION_TABLE_COUNT		= 0x200;
	static private final int	iMD5_ENCODE_LENGTH					= 0x10;

	/**
	 * encrypted table offset<br>
	 */
	static private final short shENCRYPTION_KEY_FIRST_TABLE_OFFSET = (short)511;

	/**
	 * repeat<br>
	 * reserved<br>
	 */
	static private final short shENCRYPTION_KEY_RESERVED = (short)0x200;

	/**
	 * repeat<br>
	 * xor number of times<br>
	 */
	static private final short shENCRYPTION_KEY_XOR_COUNT = (short)0xC00;

	/**
	 * repeat<br>
	 * offset<br>
	 */
	static private final short shENCRYPTION_KEY_NEXT_TABLE_OFFSET = (short)0xF000;

	/**
	 * md5 firm data add length<br>
	 */
	static private final byte bMD5_FIRMDATA_ADD_LENGTH = (byte)0x05;

	/**
	 * table tccode fwversion<br>
	 */
	static private final long[][] ENTRY_INDEX = {

	};

	/**
	 * table code<br>
	 */
	static private final String[] FILE_PRIVATE_TABLE =
			{
					"",
					"",
					"",
					"",
					""
			};


	/**
	 * constructor.<br>
	 * @param httpdThread		server thread.<br>
	 * @param httpRequest		http request.<br>
	 * @param nm				nwg manager.<br>
	 */
	public V34HyperlinkDownload(final HttpdThread httpdThread,
			final HttpRequestAnalyzer httpRequest,
			final NwgManager nm) {
		super(httpdThread, httpRequest, nm);
	}

	/**
	 * create binary to sit.<br>
	 * @param abBinary	sit binary.<br>
	 * @return				sit, or null if the save file is not convertible.<br>
	 * @exception NwgException 	exception.<br>
	 */
	@Override
	protected SystemInformationTable fromBinary(final byte[] abBinary)
			throws NwgException {

		SystemInformationTable sitInfo = null;
		if (true == this.mNm.isV34()) {
			if (true == V34NwgUtl.isV34(super.getSaveFileFwVersion())) {
				@SuppressWarnings("unused")
				BintoSIT dummy = new BintoSIT();
				sitInfo = V34BintoSIT.fromBinary(this.mNm.getOemCode(), super.getSaveFileFwVersion(), this.mNm.getRomSize(), abBinary);
			} else if (true == V34NwgUtl.isV34(super.getSaveFileFwVersion(), true)) {
				return null;
			} else {
				@SuppressWarnings("unused")
				BintoSIT dummy = new BintoSIT();
				SystemInformationTable sitSrcInfo = V34BintoSIT.fromBinary(this.mNm.getOemCode(), super.getSaveFileFwVersion(), this.mNm.getRomSize(), abBinary);
				SystemInformationTable sitDstInfo = V34FactoryDefault.fromBinary(this.mNm.getOemCode(), this.mNm.getFwVersion(), this.mNm.getRomSize());

				sitInfo = V33toV34SIT.change(this.mNm.getOemCode(), this.mNm.getFwVersion(), this.mNm.getRomSize(), sitDstInfo, sitSrcInfo);
			}
		} else {
			sitInfo = super.fromBinary(abBinary);
		}
		return sitInfo;
	}

	/**
	 * looks up the private table for the table code and fw version.<br>
	 * @param shTableCode	table code.<br>
	 * @param iFwCode		fw version.<br>
	 * @return				table data, or null if no entry matches.<br>
	 */
	@Override
	protected byte[] getPrivateTable(final short shTableCode, final int iFwCode) {
		byte[] abData = null;
		if (true == V34NwgUtl.isV34(iFwCode)) {
			int i = 0;
			for (i = 0; i < V34HyperlinkDownload.ENTRY_INDEX.length; i++) {
				if (((((int)V34HyperlinkDownload.ENTRY_INDEX[i][0]) & 0xFFFF0000) != (iFwCode & 0xFFFF0000)) || ((short)(int)V34HyperlinkDownload.ENTRY_INDEX[i][1]) != shTableCode) {
					continue;
				}
				break;
			}

			if (V34HyperlinkDownload.ENTRY_INDEX.length != i) {
				abData = new byte[shMAX_ENCRYPTION_TABLE_COUNT];
				for (int j = 0; j < abData.length; j++) {
					abData[j] = (byte)V34HyperlinkDownload.FILE_PRIVATE_TABLE[i].charAt(j);
				}
			}
		} else {
			abData = super.getPrivateTable(shTableCode, iFwCode);
		}

		return abData;
	}
}
