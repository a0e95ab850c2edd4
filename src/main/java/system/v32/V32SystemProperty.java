package system.v32;

import java.io.IOException;
import java.io.InputStream;

import system.v31.V31SystemProperty;

//---------------------------------------------------------------------------
// 機　能       システム設定 (V3.2)
//              Factory default SI code and firmware images are classpath
//              resources (see getSiCode, getFwCode).
//---------------------------------------------------------------------------
public class V32SystemProperty extends V31SystemProperty
{
	/** OEM codes of the SNAP family (MRL8SN, SOHO8BRB, SPC8SN) */
	private static final short[] shSNAP_OEM_CODE = { 33, 35, -6 };

	/**
	Newest 3.2 firmware version (3.2.09 layout).
	*/
	public static int getV32LatestFwVersion()
	{
		return 0x00321000;
	}

	/**
	Factory default SI code of a unit: resource "/nwg/si-OOOO-VVVVVVVV-R.bin" with OOOO = OEM code
	(4 hex digits), VVVVVVVV = selectMostSuitableFactoryDefaultFwVersion(version) (8 hex digits),
	R = ROM size (decimal), e.g. "/nwg/si-0001-00340000-2.bin". null when there is none.
	*/
	public static byte[] getSiCode(short oemCode, int version, int romSize)
	{
		return readResource("si", oemCode, selectMostSuitableFactoryDefaultFwVersion(version), romSize);
	}

	/**
	Firmware image of a unit: resource "/nwg/fw-OOOO-VVVVVVVV-R.bin", named as in getSiCode but
	with the version as given, e.g. "/nwg/fw-0001-00340100-2.bin". null when there is none.
	*/
	public static byte[] getFwCode(short oemCode, int version, int romSize)
	{
		return readResource("fw", oemCode, version, romSize);
	}

	private static byte[] readResource(String kind, short oemCode, int version, int romSize)
	{
		String name = String.format("/nwg/%s-%04x-%08x-%d.bin", kind, oemCode & 0xFFFF, version, romSize);
		try ( InputStream in = V32SystemProperty.class.getResourceAsStream(name) ) {
			return ( null == in ) ? null : in.readAllBytes();
		}
		catch ( IOException e ) {
			return null;
		}
	}

	/**
	Is the unit of the SNAP family? OEM code of a SNAP model with ROM size 8.
	*/
	public static boolean isSnap(short oemCode, short romSize)
	{
		if ( 8 != romSize ) {
			return false;
		}
		for ( int i = 0; i < shSNAP_OEM_CODE.length; i++ ) {
			if ( oemCode == shSNAP_OEM_CODE[i] ) {
				return true;
			}
		}
		return false;
	}
}
