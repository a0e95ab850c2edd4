/*
 * Entry point that reads the command-line options, then either starts one or more console tools or
 * runs the web setting server. analyzeArgument must run first: it validates each option, passes
 * values to the inherited setters, and records the tool choices in the static flags and addresses
 * that main then reads. If -CL, -SL or -MN is given, main starts Control, a syslog window or the
 * monitor and returns without starting the server. Otherwise it creates an ObjectManager and an
 * HttpdMain on the configured port, blocks in WaitFor until the console confirms termination, then
 * disposes the ObjectManager and exits.
 */
package system;

import http.HttpdMain;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import system.v30.V30SystemProperty;
import system.v34.V34SystemProperty;

import tools.Control;
import tools.statusmonitor.MonitorMain;
import tools.statusmonitor.TimerManager;
import tools.syslogd.SyslogAWT;
import tools.syslogd.UdpPortWatcher;

import util.com.InetAddressEx;

/**
This class is main class of NetwaveGateway.
*/
public class NwgSetting extends SystemProperty
{
	/**
	flag for Debug mode.
	*/
	protected static final boolean verbose = true;
	
	/*bgotoControl : Flag of Control start */
	private static boolean bgotoControl = false;

	/*bgotoSyslog : Flag of Syslog start */
	private static boolean bgotoSyslog = false;

	/*bgotoMonitor : Flag of Monitor start */
	private static boolean bgotoMonitor = false;

	/**
	Option specification
	*/
	private static final String OPTION_BASE_LANGUAGE = "-BL";
	/**
	 * Options are matched after the whole argument is uppercased, so "-tn" and "-TN" are the same
	 * option.
	 */
	private static final String OPTION_ACCESS_LIMIT_COUNT = "-AL";
	private static final String OPTION_TRUST_NETWORK = "-TN";
	private static final String OPTION_TIME_OUT = "-TO";
	private static final String OPTION_HTTPD_SERVER_PORT = "-SP";
	private static final String OPTION_GOTO_CONTROL = "-CL";
	private static final String OPTION_GOTO_SYSLOG = "-SL";
	/**
	 * -CL, -SL and -MN select tool modes; any one of them stops main before the web server is
	 * created.
	 */
	private static final String OPTION_GOTO_MONITOR = "-MN";
	private static final String OPTION_SOURCE_IP_ADDRESS = "-ZZ";
	private static final String OPTION_SUPPORT_OEM_CODE = "-VV";

	/**
	 * Filled by -SL and read by main once parsing has finished; stays null when -SL has no
	 * address.
	 */
	private static InetAddress syslogIp = null;
	/**
	 * Filled by -MN; when null, MonitorMain is built without an address.
	 */
	private static String monitorIp = null;

	/**
	Main
	<pre>
		- Analyze option(- - -> return when error)
		- Start Control, Syslog and Monitor when specified
		- Otherwise NWG starts
			-> Webserver
			-> Wait for termination from key board
	</pre>
	*/
	public static void main(String args[])
	{
		// Parsing runs with verbose output on, so -VV prints its report and ends the process
		// inside this call.
		if(false == analyzeArgument(args, true)){
			return;
		}
		
		if(true == bgotoControl){
			// The Control constructor is called only for its effect; the reference is dropped
			// straight away.
			Control control = new Control();
			control = null;
		}
		if(true == bgotoSyslog) StartSyslog(syslogIp);
		if(true == bgotoMonitor){
			TimerManager timerManager = new TimerManager();
			
			if(null == monitorIp){
				new MonitorMain(timerManager);
			}
			else{
				new MonitorMain(monitorIp, timerManager);
			}
		}
		
		// The tool modes can be combined with each other, but none of them also runs the web
		// server.
		if((true == bgotoControl) || (true == bgotoSyslog) || (true == bgotoMonitor)) return;
		
		println(1, "");
		println(1, "NWG WWW Setting Server "+getProgramVersionString("V")+"("+getBuildNumberString("Build ")+") Start..");
		println(1, "");
		
		ObjectManager objectManager = new ObjectManager();
		// The port is whatever -SP stored, otherwise the default kept by V30SystemProperty.
		HttpdMain httpd = new HttpdMain(V30SystemProperty.getHttpdServerPortNumber(), objectManager);
		
		httpd = null;
		WaitFor();
		objectManager.dispose();
		// Exits explicitly so that any threads the server started also end.
		System.exit(0);
		return;
	}
	
	/*
	Analyze options
	*/
	private static boolean analyzeArgument(String args[], boolean bVerbose)
	{
		boolean bBaseLanguage = false;
		boolean bExpireCount = false;
		boolean bTrustNetwork = false;
		boolean bTimeOut = false;
		boolean bHttpdPort = false;
		boolean bSourceAddr = false;
		boolean bGotoControl = false;
		boolean bGotoSyslog = false;
		boolean bGotoMonitor = false;
		String cSubOption = null;
		
		InetAddress sIp;
		
		// Each argument is split on ':' into an option and an optional value; for example "-to:30"
		// becomes "-TO" and "30". Arguments giving zero or more than two tokens are skipped
		// without error.
		for(int i=0; i<args.length; i++){
			String cOption = args[i].toUpperCase();
			StringTokenizer cScanner = new StringTokenizer(cOption, ":");
			if((0 < cScanner.countTokens()) && (2 >= cScanner.countTokens())){
				cOption = cScanner.nextToken();
				if(1 == cScanner.countTokens()){
					cSubOption =cScanner.nextToken();
				}
				else{
					cSubOption = null;
				}
				
				if(cOption.equals(OPTION_BASE_LANGUAGE)){
					// Every option may appear only once; a repeat makes the whole parse fail.
					if(true == bBaseLanguage) return (false);
					bBaseLanguage = true;
					if(false == setBaseLanguage(cSubOption)) return (false);
					if(true == bVerbose) println(1, "Base Language.."+cSubOption);
					continue;
				}
				if(cOption.equals(OPTION_ACCESS_LIMIT_COUNT)){
					int iExpireCount;
					if(true == bExpireCount) return (false);
					bExpireCount = true;
					try{
						// A missing value leaves cSubOption null, and parseInt(null) throws
						// NumberFormatException, so "-AL" alone returns false.
						iExpireCount = Integer.parseInt(cSubOption);
						
						if(false == setAccessLimitCount(iExpireCount)) return (false);
						if(true == bVerbose) println(1, "Access Limit.."+iExpireCount);
						continue;
					}catch(NumberFormatException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_TRUST_NETWORK)){
					int iWork;
					if(true == bTrustNetwork) return (false);
					bTrustNetwork = true;

					if(null == cSubOption) return (false);
					cScanner = new StringTokenizer(cSubOption, "/");
					if(2 != cScanner.countTokens()){
						return (false);
					}
					
					String cIp = cScanner.nextToken();
					String cBits = cScanner.nextToken();

					try{
						InetAddress hIp = InetAddress.getByName(cIp);
						iWork = Integer.parseInt(cBits);

						InetAddress hBits = util.com.InetAddressEx.makeSubnetMask(iWork);
						InetAddress hWork = util.com.InetAddressEx.create(util.com.InetAddressEx.getNetid(hIp, hBits));
						if(false == setTrustIp(hWork, hBits)) return (false);
						if(true == bVerbose) println(1, "Trusted Network.."+hWork.getHostAddress()+"/"+iWork);
						continue;
					}
					catch(UnknownHostException e){
						return (false);
					}
					catch(NumberFormatException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_TIME_OUT)){
					int iTimeOut;
					if(true == bTimeOut) return (false);
					bTimeOut = true;
					try{
						iTimeOut = Integer.parseInt(cSubOption);
						if(false == setExpireTime(iTimeOut)) return (false);
						if(true == bVerbose) println(1, "WWW Browser Timeout.."+iTimeOut);
						continue;
					}catch(NumberFormatException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_HTTPD_SERVER_PORT)){
					int iServerPort;
					if(true == bHttpdPort) return (false);
					bHttpdPort = true;
					try{
						iServerPort = Integer.parseInt(cSubOption);
						if(false == setHttpdServerPortNumber(iServerPort)) return (false);
						continue;
					}catch(NumberFormatException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_SOURCE_IP_ADDRESS)){		//ZZ
					if(true == bSourceAddr) return (false);
					bSourceAddr = true;
					try{
						// With no value, getByName(null) gives the loopback address, so a bare
						// "-ZZ" does not fail here.
						sIp = InetAddress.getByName(cSubOption);
						if(false == setSourceIp(sIp)) return (false);
						if(true == bVerbose) println(1, "Source IP.."+sIp.getHostAddress());
						continue;
					}catch(UnknownHostException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_GOTO_CONTROL)){
					if(true == bGotoControl) return (false);
					bGotoControl = true;
					bgotoControl = true;
					continue;
				}
				if(cOption.equals(OPTION_GOTO_SYSLOG)){
					if(true == bGotoSyslog) return (false);
					bGotoSyslog = true;
					try{
						if(null != cSubOption){
							// The address is resolved now so that a bad host name rejects the
							// arguments before any tool starts.
							sIp = InetAddress.getByName(cSubOption);
							syslogIp = sIp;
						}
						else{
							syslogIp = null;
						}
						bgotoSyslog = true;
						continue;
					}catch(UnknownHostException e){
						return (false);
					}
				}
				if(cOption.equals(OPTION_GOTO_MONITOR)){
					if(true == bGotoMonitor) return (false);
					bGotoMonitor = true;
					if(null != cSubOption){
						monitorIp = new String(cSubOption);
					}
					else{
						monitorIp = null;
					}
					bgotoMonitor = true;
					continue;
				}
				if(cOption.equals(OPTION_SUPPORT_OEM_CODE)){
					
					// Prints the version and the OEM codes, then waits until the user answers Y or
					// YES, or input ends, before exiting; when verbose is off the option is
					// accepted and ignored.
					if(true == bVerbose){
						println(1, "");
						println(1, V30SystemProperty.getProgramVersionString("V")+"("+V30SystemProperty.getBuildNumberString("Build ")+")");
						println(1, "");

						mSupportOemCode = V34SystemProperty.getSupportOemCode();
						for(int i1=0; i1<mSupportOemCode.length; i1++){
							println(1, "Support OEM Code:"+Integer.toString(mSupportOemCode[i1]));
						}
						println(1, "");
						ObjectManager objectManager = new ObjectManager();
						try{
							BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
							String cInput;
							do{
								print(1, "Terminate?(Y(es)/N(o))");
								cInput = stdin.readLine();
								if(null == cInput) break;
								cInput = cInput.toUpperCase();
							}while(!cInput.equals("Y") && !cInput.equals("YES"));
						}catch(IOException e){
							;
						}
						objectManager.dispose();
						System.exit(0);
					}
					continue;
				}
				// Any unknown option rejects the whole command line.
				return (false);
			}
		}
		return (true);
	}
	
	
	/**
	Start Syslog
	*/
	private static void StartSyslog(InetAddress ip){
		// A bare "-SL" reaches here with null, so only the message is printed.
		if(null == ip){
			println(1, "Syslog address error!");
			return;
		}
		Frame super0 = new Frame();
		UdpPortWatcher portWatcher = null;
		if(null == portWatcher){
			try{
				// Listens on UDP port 514, the standard syslog port; failing to open it ends the
				// call.
				portWatcher = new UdpPortWatcher(514);
			}catch(SocketException e){
				println(1, "Syslog port open error!");
				return;
			}
		}
		
		//if already start, return //
		if(true == portWatcher.isRegist(ip)) return;
		
		SyslogAWT sa;
		// The new Frame is only the parent handed to SyslogAWT.
		sa = new SyslogAWT(super0, ip.getHostAddress(), portWatcher);
		
		try{
			portWatcher.Regist(ip, sa);
			sa.show();
		}catch(SocketException e1){
			println(1, "Can not use Syslog port");
			portWatcher = null;
			sa.dispose();
			sa = null;
		}
		
		return;
	}
	
	
	/**
	Waiting for Input event from key board
	*/
	private static void WaitFor(){
		try{
			BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
			while(true){
				String cInput = stdin.readLine();
				// Only an empty line brings up the prompt; any other input keeps waiting.
				if(cInput.equals("")){
					print(1, "Terminate?(Y(es)/N(o))");
					cInput = stdin.readLine();
					// The answer is uppercased, so "y" or "yes" also ends the wait; any other
					// answer returns to waiting for an empty line.
					cInput = cInput.toUpperCase();
					if(cInput.equals("Y")){
						break;
					}
					if(cInput.equals("YES")){
						break;
					}
				}
			}
		}
		catch(IOException e){
			;
		}
	}
}
