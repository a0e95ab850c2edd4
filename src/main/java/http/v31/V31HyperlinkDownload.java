/*
 * Turns saved settings files into a system information table and looks up private tables by
 * firmware version, using V31-specific handling when the manager reports a V31 device and the
 * parent class otherwise. fromBinary picks one of three paths from the save file's firmware
 * version. getPrivateTable matches entry rows and copies 512 characters of the matching text row
 * into bytes.
 */
package http.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;
import http.v30.V30HyperlinkDownload;

import sit.v3.BintoSIT;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V33toV34SIT;
import sit.v3.v34.V34BintoSIT;
import sit.v3.v34.V34FactoryDefault;

import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v31.V31NwgUtl;

public class V31HyperlinkDownload extends V30HyperlinkDownload
{

    public V31HyperlinkDownload(HttpdThread ht, HttpRequestAnalyzer hra, NwgManager nm)
    {
        super(ht, hra, nm);
    }

    /**
     * Returns null when the save file's version passes the two-argument isV31 check but not the
     * one-argument one, so callers must handle a null table.
     */
    protected SystemInformationTable fromBinary(byte abSaveFile[])
        throws NwgException
    {
        if(true == mNm.isV31())
        {
            if(V31NwgUtl.isV31(getSaveFileFwVersion()))
            {
                new BintoSIT();
                SystemInformationTable sit = V34BintoSIT.fromBinary(mNm.getOemCode(), getSaveFileFwVersion(), mNm.getRomSize(), abSaveFile);
                return sit;
            }
            if(V31NwgUtl.isV31(getSaveFileFwVersion(), true))
            {
                return null;
            } else
            {
                new BintoSIT();
                SystemInformationTable sit = V34BintoSIT.fromBinary(mNm.getOemCode(), getSaveFileFwVersion(), mNm.getRomSize(), abSaveFile);
                SystemInformationTable sitV34 = V34FactoryDefault.fromBinary(mNm.getOemCode(), mNm.getFwVersion(), mNm.getRomSize());
                // The save file is parsed first, then merged into factory defaults built from the
                // device's own firmware version, so the result follows the running firmware rather
                // than the save file.
                sit = V33toV34SIT.change(mNm.getOemCode(), mNm.getFwVersion(), mNm.getRomSize(), sitV34, sit);
                return sit;
            }
        } else
            return super.fromBinary(abSaveFile);
    }

    /**
     * Each ENTRY_INDEX row holds a firmware version in column 0 and the required short in column
     * 1; the method returns null when no row matches.
     */
    protected byte[] getPrivateTable(short sMustBe, int iFwVersion)
    {
        byte abPrivateTable[] = null;
        if(V31NwgUtl.isV31(iFwVersion))
        {
            // only the upper half of the firmware version is compared
            iFwVersion &= 0xffff0000;
            int iEntryIndex;
            for(iEntryIndex = 0; iEntryIndex < ENTRY_INDEX.length; iEntryIndex++)
            {
                int iHitFwVersion = (int)ENTRY_INDEX[iEntryIndex][0];
                iHitFwVersion &= 0xffff0000;
                // Example: versions 0x00310005 and 0x0031FFFF both mask to 0x00310000 and so match
                // the same row.
                if(iHitFwVersion != iFwVersion || (short)(int)ENTRY_INDEX[iEntryIndex][1] != sMustBe)
                    continue;
                break;
            }

            // The loop leaves iEntryIndex equal to the array length only when no row matched.
            if(iEntryIndex != ENTRY_INDEX.length)
            {
                abPrivateTable = new byte[512];
                // Each character is narrowed to its low 8 bits, and the matched string must hold
                // at least 512 characters.
                for(int iPrivateIndex = 0; iPrivateIndex < 512; iPrivateIndex++)
                    abPrivateTable[iPrivateIndex] = (byte)FILE_PRIVATE_TABLE[iEntryIndex].charAt(iPrivateIndex);

            } else
            {
                abPrivateTable = null;
            }
        } else
        {
            abPrivateTable = super.getPrivateTable(sMustBe, iFwVersion);
        }
        return abPrivateTable;
    }

    private static final short shMAX_ENCRYPTION_TABLE_COUNT = 512;
    private static final int iMD5_ENCODE_LENGTH = 16;
    private static final short shENCRYPTION_KEY_FIRST_TABLE_OFFSET = 511;
    private static final short shENCRYPTION_KEY_RESERVED = 512;
    private static final short shENCRYPTION_KEY_XOR_COUNT = 3072;
    private static final short shENCRYPTION_KEY_NEXT_TABLE_OFFSET = -4096;
    private static final byte bMD5_FIRMDATA_ADD_LENGTH = 5;
    private static final long ENTRY_INDEX[][] = new long[0][0];
    private static final String FILE_PRIVATE_TABLE[] = {
        "", "", "", ""
    };

}
