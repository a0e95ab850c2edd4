package http.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v2.V2BintoSIT;
import sit.v2.V2toSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;
import sit.v3.v34.V34SITtoBin;

import util.com.ByteArray;
import util.com.Crc16;
import util.com.IntegerEx;
import util.com.ShortEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v32.V32NwgUtl;

/**
 * Hyperlink Download Server[V3.0].<br>
 * reads a settings file uploaded by the browser, and writes the settings as a file the browser
 * downloads.<br>
 * A settings file is the settings image as the unit holds it (V34SITtoBin: OEM code, reserved,
 * version word, ..., FCS-16 at the end; 3.0/3.1: OEM code, version word, ...), or the image of a
 * V2 unit (version word first). A file with no private table entry for its OEM code and version
 * is plain.<br>
 */
public class V30HyperlinkDownload {

	static private final short	shMAX_ENCRYPTION_TABLE_COUNT		= 0x200;

	/**
	 * form field of the uploaded file (10xx = file input).<br>
	 */
	static private final String sFILE_FIELD = "1001";

	/**
	 * request key of the file name: the last token of the download link.<br>
	 */
	static private final String sFILE_NAME = "0013";

	/**
	 * FCS-16 over a whole settings image (it ends with its complemented FCS).<br>
	 */
	static private final short shFCS_RESIDUE = (short)0xF0B8;

	/**
	 * release (upper 16 bits of the version word) of a V2 unit.<br>
	 */
	static private final int iV2_RELEASE = 0x0002;

	/**
	 * table tccode fwversion<br>
	 */
	static private final long[][] ENTRY_INDEX = {

	};

	/**
	 * table code<br>
	 */
	static private final String[] FILE_PRIVATE_TABLE = {

	};

	/**
	 * request that carries the file, and the file name of a download.<br>
	 */
	protected HttpRequestAnalyzer mHttpRequest;

	/**
	 * nwg manager of the session (the unit the settings are for).<br>
	 */
	protected NwgManager mNm;

	/**
	 * version word of the file read by getSIT.<br>
	 */
	private int mSaveFileFwVersion;

	/**
	 * constructor.<br>
	 * @param httpdThread		server thread (the response is handed back to the caller, which
	 * 							delivers it).<br>
	 * @param httpRequest		http request.<br>
	 * @param nm				nwg manager.<br>
	 */
	public V30HyperlinkDownload(final HttpdThread httpdThread,
			final HttpRequestAnalyzer httpRequest,
			final NwgManager nm) {
		this.mHttpRequest = httpRequest;
		this.mNm = nm;
	}

	/**
	 * reads the uploaded settings file (form field 1001) as settings for the unit.<br>
	 * A V2 file is converted into the unit's factory default.<br>
	 * @return				sit.<br>
	 * @exception NwgException	nFAILED_FILE_DOWNLOAD: not a settings file, or one the unit cannot
	 * 							take; nFAILED_READ_SYSTEMFILE: no factory default of the unit.<br>
	 */
	public SystemInformationTable getSIT() throws NwgException {
		byte[] abFile = this.mHttpRequest.getByteArray(sFILE_FIELD);
		SystemInformationTable sitInfo = null;
		try {
			// 3.0/3.1 layout: the version word right after the OEM code; later: after a reserved short
			this.mSaveFileFwVersion = IntegerEx.parseInt(abFile, 2);
			if (false == V30NwgUtl.isV3(this.mSaveFileFwVersion) || true == V32NwgUtl.isV32(this.mSaveFileFwVersion, true)) {
				this.mSaveFileFwVersion = IntegerEx.parseInt(abFile, 4);
			}
			byte[] abSit = plain(abFile, getPrivateTable(ShortEx.parseShort(abFile, 0), this.mSaveFileFwVersion));
			if ((true == V30NwgUtl.isV3(this.mSaveFileFwVersion)) && (shFCS_RESIDUE == Crc16.CalculateCheckSum(abSit))) {
				sitInfo = fromBinary(abSit);
			} else if (iV2_RELEASE == ((this.mSaveFileFwVersion = IntegerEx.parseInt(abFile, 0)) >>> 16)) {
				sitInfo = V2toSIT.change(V34FactoryDefault.fromBinary(this.mNm.getOemCode(), this.mNm.getFwVersion(), this.mNm.getRomSize()),
						V2BintoSIT.fromBinary(abFile));
			}
		} catch (NwgException e) {
			if (NwgException.nFAILED_READ_SYSTEMFILE == e.getErrorNumber()) {
				throw e;
			}
		} catch (RuntimeException e) {
			// no file, or one too short for its head
		}
		if (null == sitInfo) {
			throw new NwgException(NwgException.nFAILED_FILE_DOWNLOAD, "");
		}
		return sitInfo;
	}

	/**
	 * the settings as a file for the browser: the whole HTTP response, the file named by the last
	 * token of the link (request key 0013).<br>
	 * @param sit			settings to write; the unit's own when null.<br>
	 * @return				response.<br>
	 * @exception NwgException 	exception.<br>
	 */
	public byte[] getResponse(SystemInformationTable sit) throws NwgException {
		if (null == sit) {
			sit = this.mNm.getSIT();
		}
		short shOemCode = this.mNm.getOemCode();
		int iFwVersion = this.mNm.getFwVersion();
		byte[] abFile = plain(V34SITtoBin.toBinary(shOemCode, iFwVersion, this.mNm.getRomSize(), sit), getPrivateTable(shOemCode, iFwVersion));
		String sHead = "HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\n"
				+ "Content-Disposition: attachment; filename=\"" + this.mHttpRequest.getParam(sFILE_NAME) + "\"\r\n"
				+ "Content-Length: " + abFile.length + "\r\nConnection: close\r\n\r\n";
		return ByteArray.catByteArray(sHead.getBytes(), abFile);
	}

	/**
	 * create binary to sit.<br>
	 * A file of the unit's release is read as it is, an older one is carried to the unit's
	 * version.<br>
	 * @param abBinary	sit binary.<br>
	 * @return				sit, or null if the save file is newer than the unit.<br>
	 * @exception NwgException 	exception.<br>
	 */
	protected SystemInformationTable fromBinary(final byte[] abBinary)
			throws NwgException {
		short shOemCode = this.mNm.getOemCode();
		int iFwVersion = this.mNm.getFwVersion();
		int iRomSize = this.mNm.getRomSize();
		if ((getSaveFileFwVersion() >>> 16) > (iFwVersion >>> 16)) {
			return null;
		}
		SystemInformationTable sitInfo = V34BintoSIT.fromBinary(shOemCode, getSaveFileFwVersion(), iRomSize, abBinary);
		if ((getSaveFileFwVersion() >>> 16) == (iFwVersion >>> 16)) {
			return sitInfo;
		}
		return V33toV34SIT.change(shOemCode, iFwVersion, iRomSize, V34FactoryDefault.fromBinary(shOemCode, iFwVersion, iRomSize), sitInfo);
	}

	/**
	 * @return				version word of the file being read.<br>
	 */
	protected int getSaveFileFwVersion() {
		return this.mSaveFileFwVersion;
	}

	/**
	 * looks up the private table for the table code and fw version.<br>
	 * @param shTableCode	table code.<br>
	 * @param iFwCode		fw version.<br>
	 * @return				table data, or null if no entry matches.<br>
	 */
	protected byte[] getPrivateTable(final short shTableCode, final int iFwCode) {
		return getPrivateTable(V30HyperlinkDownload.ENTRY_INDEX, V30HyperlinkDownload.FILE_PRIVATE_TABLE, shTableCode, iFwCode);
	}

	/**
	 * looks up a private table in the tables of one version.<br>
	 * @param alIndex		table tccode fwversion.<br>
	 * @param asTable		table code.<br>
	 * @param shTableCode	table code.<br>
	 * @param iFwCode		fw version (its upper half is compared).<br>
	 * @return				table data, or null if no entry matches.<br>
	 */
	protected static byte[] getPrivateTable(final long[][] alIndex, final String[] asTable,
			final short shTableCode, final int iFwCode) {
		for (int i = 0; i < alIndex.length; i++) {
			if (((((int)alIndex[i][0]) & 0xFFFF0000) == (iFwCode & 0xFFFF0000)) && (((short)(int)alIndex[i][1]) == shTableCode)) {
				byte[] abData = new byte[shMAX_ENCRYPTION_TABLE_COUNT];
				for (int j = 0; j < abData.length; j++) {
					abData[j] = (byte)asTable[i].charAt(j);
				}
				return abData;
			}
		}
		return null;
	}

	/**
	 * a file is read and written plain; one whose unit has a private table is refused, since the
	 * tables are not in this program.<br>
	 * @param abData		file or sit binary.<br>
	 * @param abTable		private table, null for a plain file.<br>
	 * @return				the bytes themselves.<br>
	 * @exception NwgException	nFAILED_FILE_DOWNLOAD when there is a table.<br>
	 */
	private static byte[] plain(final byte[] abData, final byte[] abTable) throws NwgException {
		if (null != abTable) {
			throw new NwgException(NwgException.nFAILED_FILE_DOWNLOAD, "");
		}
		return abData;
	}
}
