/*
 * Builds a SystemInformationTable from a V3.0 binary image by reading it one section at a time
 * from a single stream. fromBinary checks the major version with V30NwgUtl.isV30 and, when it
 * accepts the version, passes the bytes to fromV30Binary. fromV30Binary wraps the bytes in an
 * LEDataInputStream, creates an empty table, and hands that table and the same stream to a fixed
 * series of V30FactoryDefault readers, each of which fills one section.
 */
package sit.v3.v30;

import java.io.ByteArrayInputStream;

import sit.v3.FactoryDefault;
import sit.v3.SystemInformationTable;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;

/***************************************************************************
	バイナリデータを構造体に変換する.
 ***************************************************************************/
public class V30BintoSIT extends FactoryDefault
{
	/***************************************************************************
		バイナリデータから構造体に変換する.
		@param		vender		ベンダー
		@param		major		メジャーバージョン
		@param		minor		マイナーバージョン
		@param		bin			バイナリデータ
		@return		SystemInformationTable (V3.0 以外は null)
		@exception	NwgException 例外を通知する。
 	***************************************************************************/
	public static SystemInformationTable fromBinary(
		short		vender,
		int			major,
		int			minor,
		byte[]		bin)
	throws NwgException
	{
		SystemInformationTable st = null;
		// The result stays null unless isV30 accepts major, so callers must be ready for a null
		// table.
		if( V30NwgUtl.isV30(major) ){
			st = fromV30Binary(bin);
		}
		return st;
	}

  /***************************************************************************
    バイナリデータから構造体に変換する.
    @param  bin バイナリデータ
    @return SystemInformationTable
    @exception NwgException 変換に失敗した場合
   ***************************************************************************/
  public static SystemInformationTable fromV30Binary(byte[] bin)
  throws NwgException
  {
    try{
      ByteArrayInputStream bs = new ByteArrayInputStream(bin);
      LEDataInputStream lin = new LEDataInputStream(bs);
      SystemInformationTable st = new SystemInformationTable();

			/* ----- V3.0 用を呼び出す ----- */
      V30FactoryDefault.changeV30SystemCommonTable(st,lin);
      // Every reader continues from the stream position the previous one left, so this order must
      // match the layout of the binary; moving or removing one call would make every later section
      // read the wrong bytes.
      V30FactoryDefault.changeV30LanTable(st,lin);
      V30FactoryDefault.changeV30SioTable(st,lin);
      V30FactoryDefault.changeV30MultiAccountUserTable(st,lin);
      V30FactoryDefault.changeV30RasServerUserTable(st,lin);
      V30FactoryDefault.changeV30IpFilteringTable(st,lin);
      V30FactoryDefault.changeV30SyslogTable(st,lin);
      V30FactoryDefault.changeV30DhcpServerTable(st,lin);
      V30FactoryDefault.changeV30EmailSharingTable(st,lin);
      V30FactoryDefault.changeV30SntpTable(st,lin);
      V30FactoryDefault.changeV30DnsTable(st,lin);
      V30FactoryDefault.changeV30EasyDnsTable(st,lin);
      V30FactoryDefault.changeV30RipTable(st,lin);
      V30FactoryDefault.changeV30SchedulingTable(st,lin);
      V30FactoryDefault.changeV30SourceRoutingTable(st,lin);
      V30FactoryDefault.changeV30SecurityTable(st,lin);

      return st;
    }
    catch(Exception e){
      // Any exception raised while reading becomes an NwgException with code nFAILED_MAKE_SYSINFO
      // and an empty message, and the original exception is not attached.
      throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO,"");
    }
  }
}
