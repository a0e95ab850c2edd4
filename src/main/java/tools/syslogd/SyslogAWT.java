/*
 * Window that displays syslog messages handed to receive as raw bytes. Each message is run through
 * SyslogFormatter with the current level bitmap, then appended to the text area and, if a log file
 * has been chosen, to that file. The File menu picks the log file or exits, and the Setting menu
 * opens SyslogDetailSetting to edit the bitmap. Exit and closing the window both unregister this
 * client from the UdpPortWatcher, close the log file and dispose the frame.
 */
package tools.syslogd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileWriter;
import java.io.IOException;

import util.com.ToolKitEx;

/**
 * 概要 : syslogを表示するクラスです。<br>
 */

public class SyslogAWT extends UdpPortWatcherClient {
	private Frame f;
	private TextArea area;
	private int Counter;
	private FileWriter LogFileWriter = null;
	/**
	 * Level bitmap shared with SyslogDetailSetting, where bit i matches that dialog's i-th
	 * checkbox. The value 64 is bit 6 alone, the LOG_INFO box.
	 */
	private int m_nBitMap = 64;
	private SyslogFormatter sf;
	private UdpPortWatcher upw;
	private UdpPortWatcherClient upwc;


	private static String mFileName = "ファイル";
	private static String miLogName = "ログ";
	private static String LogDialogTitle = "ログファイル名の指定";
	
	private static String miExitName = "終了";
	private static String mSettingName = "設定";
	private static String miDetailSettingName = "詳細設定．．．";

	private Menu mFile;
	
	private MenuItem miLog;
	private MenuItem miExit;
	
	private Menu mSetting;	
	private MenuItem miDetailSetting;
	
	public SyslogAWT( Frame owner, String title, UdpPortWatcher upw) {
		f = new Frame(title);
		this.upw = upw;
		this.upwc = (UdpPortWatcherClient)this;
		sf = new SyslogFormatter(true, null, m_nBitMap);
	
		miLog = new MenuItem(miLogName);
		miExit = new MenuItem(miExitName);
		miDetailSetting = new MenuItem(miDetailSettingName);
		EventHandler handler = new EventHandler(f);

		miLog.addActionListener(handler);
		miExit.addActionListener(handler);
		miDetailSetting.addActionListener(handler);
		
		Counter = 0;

		Menu fileMenu = new Menu(mFileName);	
		fileMenu.add(miLog);
		
		fileMenu.add(miExit);
		Menu settingMenu = new Menu(mSettingName);
		settingMenu.add(miDetailSetting);
		
		MenuBar m = new MenuBar();
		m.add(fileMenu);
		m.add(settingMenu);
		
		area = new TextArea();
		area.setBackground(Color.white);
		area.setEditable(false);
		
		f.setMenuBar(m);
		f.add(area);
		f.setSize(400, 200);
		ToolKitEx.setStartUpPosition(f, ToolKitEx.POS_CENTERSCREEN);
		f.addWindowListener(new EventFromWindow(f));

		f.setBackground( new Color(SystemColor.control.getRGB()));

	}

	public void receive(byte[] bytes) {
		String inLine,outLine;
		
		// The bytes are decoded with the platform default charset. trim then drops surrounding
		// whitespace and control characters, such as a trailing newline.
		inLine = new String(bytes);
		inLine = inLine.trim();
		
		outLine = sf.changeFormat(inLine);
		// A null result from the formatter drops the message from both the display and the log
		// file.
		if (null == outLine) return;
		
		area.append(outLine);
		area.append("\n");
		
		if(null != LogFileWriter){
			try{
				// A failed write is ignored, so the message still appears on screen.
				LogFileWriter.write(outLine + System.getProperty("line.separator"));
			}catch(IOException e){
				
			}
		}
	}
	
	public void show() {
		f.show();
	}

	public void dispose() {
		f.dispose();
	}
	

	class EventFromWindow implements WindowListener {
		private Frame	f;
		public EventFromWindow( Frame f) {
			this.f = f;
		}
		public void windowActivated(WindowEvent evt) {
		}
		public void windowClosed(WindowEvent evt) {
		}
		public void windowClosing(WindowEvent evt) {
			upw.UnRegist( upwc);
			try {
				if ( null != LogFileWriter) {
					LogFileWriter.close();
				}
			} catch( IOException ex) {
			}
			f.dispose();
		}
		public void windowDeactivated(WindowEvent evt) {
		}
		public void windowDeiconified(WindowEvent evt) {
		}
		public void windowIconified(WindowEvent evt) {
		}
		public void windowOpened(WindowEvent evt) {
		}
	}

	class EventHandler implements ActionListener{
		private Frame f;
		
		public EventHandler(Frame f){
			this.f = f;
		}
		
		public void actionPerformed(ActionEvent ae){
			String sCmd = ae.getActionCommand();
			
			if( true == sCmd.equals(miLogName)){
			        FileDialog fd = new FileDialog(f,LogDialogTitle,FileDialog.SAVE);

				Point SuperPoint = f.getLocation();
				Dimension SuperDimension = f.getSize();
				
				Point SetPoint = new Point();
			
				Dimension fdDimension = fd.getSize();
					
				// Centers the dialog over the frame. For example, a frame at (100,100) sized
				// 400x200 and a dialog sized 300x200 give (150,100).
				SetPoint.x = SuperPoint.x + (SuperDimension.width / 2) - (fdDimension.width / 2);
				SetPoint.y = SuperPoint.y + (SuperDimension.height / 2) - (fdDimension.height / 2);
			
				fd.setLocation(SetPoint);
				fd.setSize(fdDimension);
				
				fd.show();
				
				String fname = fd.getFile();
				if (null == fname){
					return;
				}
		
				String lfname = fd.getDirectory() + fname;
								
				FileWriter fw;
				
				try{
					// The new file is opened in append mode before the old writer is closed, so if
					// opening fails the previous log file stays active.
					fw = new FileWriter(lfname,true);
					
					if(null != LogFileWriter){
						try{
							LogFileWriter.close();
						}catch(IOException ce){
						}
					}
					
					LogFileWriter = fw;
				}catch(IOException ioe){
					return;
				}
			}else if( true == sCmd.equals( miExitName)){
				upw.UnRegist( upwc);
				try {
					if ( null != LogFileWriter) {
						LogFileWriter.close();
					}
				} catch( IOException ex) {
				}
				f.dispose();
			}else if( true == sCmd.equals( miDetailSettingName)){
				// The dialog is modal and shows itself inside its constructor, so getResult
				// already holds the user's choice, or the unchanged bitmap after Cancel.
				SyslogDetailSetting sds = new SyslogDetailSetting( f, miDetailSettingName, m_nBitMap);
				m_nBitMap = sds.getResult();
				sds = null;
				sf.setBitMap(m_nBitMap);
			}
		}
	}
	
}
