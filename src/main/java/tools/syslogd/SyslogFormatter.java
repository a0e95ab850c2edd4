package tools.syslogd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a "<PRI>text" message as "date [F:facility, P:priority] text" and drops messages whose
 * priority bit is not set in the bitmap.
 */
public class SyslogFormatter
{
	private static int LOG_KERN     = (0<<3);   //kernel messages
	private static int LOG_USER     = (1<<3);   //random user-level messages
	private static int LOG_MAIL     = (2<<3);   //mail system
	private static int LOG_DAEMON   = (3<<3);   //system daemons
	private static int LOG_AUTH     = (4<<3);   //security/authorization
	private static int LOG_SYSLOG   = (5<<3);   //messages generated internally
	private static int LOG_LPR      = (6<<3);   //line printer subsystem
	private static int LOG_NEWS     = (7<<3);   //netnews  subsystem
	private static int LOG_UUCP     = (8<<3);   //UUCP subsystem
	private static int LOG_CRON     = (15<<3);  //clock daemon
	private static int LOG_LOCAL0   = (16<<3);  //reserved for local use
	private static int LOG_LOCAL1   = (17<<3);  //reserved for local use
	private static int LOG_LOCAL2   = (18<<3);  //reserved for local use
	private static int LOG_LOCAL3   = (19<<3);  //reserved for local use
	private static int LOG_LOCAL4   = (20<<3);  //reserved for local use
	private static int LOG_LOCAL5   = (21<<3);  //reserved for local use
	private static int LOG_LOCAL6   = (22<<3);  //reserved for local use
	private static int LOG_LOCAL7   = (23<<3);  //reserved for local use
	private static int LOG_NFACILITIES = 24;    //maximum number of facilities

	/**
	 * Keeps bits 3 to 9 of PRI, so the facility is 0 to 127 after the shift by 3.
	 */
	private static int LOG_FACMASK  = 0x000003F8;   //mask to extract facility part

	/**
	 * Bit for one priority, e.g. LOG_MASK(6) = 0x40.
	 */
	public static int LOG_MASK(int pri){ return (1 << (pri)); } // mask for one priority
	/**
	 * Bits for priorities 0 through pri, e.g. LOG_UPTO(4) = 0x1F lets 0 to 4 through.
	 */
	public static int LOG_UPTO(int pri){ return ((1 << ((pri)+1)) - 1);} // all priorities through pri

	private static int  LOG_EMERG   = 0;    //   system is unusable
	private static int  LOG_ALERT   = 1;    //   action must be taken immediately
	private static int  LOG_CRIT    = 2;    //   critical conditions
	private static int  LOG_ERR     = 3;    //   error conditions
	private static int  LOG_WARNING = 4;    //   warning conditions
	private static int  LOG_NOTICE  = 5;    //   normal but significant condition
	private static int  LOG_INFO    = 6;    //   informational
	private static int  LOG_DEBUG   = 7;    //   debug-level messages

	/**
	 * Low three bits of PRI, so the priority is always 0 to 7.
	 */
	private static int LOG_PRIMASK  = 7;        //mask to extract priority part (internal)

	private boolean DateOnOff = false;	//日付のON/OFF
	private SimpleDateFormat 	DateFormatter;	//日付のフォーマット
	private static final String InitDateFormat = "yyyy/MM/dd HH:mm:ss zzz";	//日付のフォーマットの初期値
	private int m_nBitMap;

	//********************************************************************************************
	//  説　明：コンストラクター
	//  引  数：bDateOnOff		：日付のON/OFF *1
	//  　　　　DateFormat  	：DateFormatのパターン文字列 *2
	//　　　　　nBitMap 		：プライオリティーのビットマップ *3
	// *1 : true->日付を表示する, false->日付を表示しない
	// *2 : null to SyslogFormatter::InitDateFormat
	// *3 : SyslogFormatter::LOG_MASK(), SyslogFormatter::LOG_UPTO()を参照のこと。
	//********************************************************************************************
	public SyslogFormatter(boolean bDateOnOff, String DateFormat, int nBitMap){
		DateOnOff = bDateOnOff;
		if(null == DateFormat) {
			// Locale.JAPAN decides locale-dependent text in the pattern, such as zone and month
			// names.
			DateFormatter = new SimpleDateFormat(InitDateFormat, Locale.JAPAN);
		}
		else{
			DateFormatter = new SimpleDateFormat(DateFormat, Locale.JAPAN);
		}
		m_nBitMap = nBitMap;
	}
	//********************************************************************************************
	//  説　明：syslogの文字列フォーマットを変更する
	//  引　数：SyslogFormat：”<PRI>text”の形式であること。
	//  戻り値：整形した文字列
	//　備　考　プライオリティーのビットマップでチェックを行い、外れていた場合、nullを返す。
	//********************************************************************************************
	public String changeFormat(String SyslogFormat){
		// With the date off the output still starts with the single separating space.
		String DateStr = "";
		//<PRI>を解析
		if(0 != SyslogFormat.indexOf('<')){
			return null;
		}
		int nClosePosition = SyslogFormat.indexOf('>');
		if(-1 == nClosePosition){
			return null;
		}
		// Rejects "<>" so the PRI has at least one character.
		if(nClosePosition < 2){
			return null;
		}
		// A non-numeric PRI such as "<ab>" returns null like any other malformed message.
		String NumberStr = SyslogFormat.substring(1, nClosePosition);
		String TextStr = SyslogFormat.substring(nClosePosition + 1);

		//Facility, Priorityを取得
		int PRI; try{ PRI = Integer.parseInt(NumberStr); }catch(NumberFormatException e){ return null; }
		int Facility = getFacilityCode(PRI);
		// Priority is 0 to 7, so only the low 8 bits of the bitmap matter; a bitmap of 0 filters
		// every message.
		int Priority = getPriorityCode(PRI);

		//プライオリティーのチェック：ビットがあっているかどうかを返す。
		if(0 == ((1 << Priority) & m_nBitMap)){
			return null;
		}

		//日付データの取得
		if(true == DateOnOff){
			// The time is when this method runs, not a time taken from the message.
			Date dt = new Date();
			DateStr = DateFormatter.format(dt);
		}
		//出力データのフォーマット
		String PrintData = new StringBuffer().append(DateStr).append(" ").append("[F:").append(Facility).append(", P:").append(Priority).append("] ").
			append(TextStr).toString();
		// Example: "<134>hello" with LOG_UPTO(7) and date off gives " [F:16, P:6] hello".
		return PrintData;
	}
	//********************************************************************************************
	//  説　明：プライオリティーのビットマップを変更する
	//  引　数：nBitMap		：プライオリティーのビットマップ
	//  戻り値：void
	//********************************************************************************************
	public void setBitMap(int nBitMap){
		m_nBitMap = nBitMap;
	}
	//********************************************************************************************
	//  説　明：日付のフォーマットを変更する
	//  引　数：DateFormat：DateFormatのパターン文字列
	//  戻り値：void
	//********************************************************************************************
	public void setDateFormat(String DateFormat){
		if(null == DateFormat) {
			// Uses the default locale, unlike the constructor, which uses Locale.JAPAN.
			DateFormatter = new SimpleDateFormat(InitDateFormat);
		}
		else{
			DateFormatter = new SimpleDateFormat(DateFormat);
		}
	}
	//********************************************************************************************
	//  説　明：Facilityコードの取得
	//  引　数：PRI		：＜PRI＞の値
	//  戻り値：int		：Facilityコード
	//********************************************************************************************
	private int getFacilityCode(int PRI){
		// Example: PRI 134 (0x86) gives facility 16.
		return (PRI & LOG_FACMASK) >>> 3;
	}
	//********************************************************************************************
	//  説　明：Priorityコードの取得
	//  引　数：PRI		：＜PRI＞の値
	//  戻り値：int		：Priorityコード
	//********************************************************************************************
	private int getPriorityCode(int PRI){
		// Example: PRI 134 gives priority 6.
		return PRI & LOG_PRIMASK;
	}
}
