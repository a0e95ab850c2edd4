package tools.statusmonitor;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import util.nwg.Nwg;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.NwgManager;

/**
 * Status monitor window (-MN[:addr]). It finds the unit by the given address, or by a LAN search
 * taking the first unit that answers, then polls the port status on a TimerThread. The update
 * interval, the ports shown, the display mode and the window position are kept in
 * MonitorProperties. TimerManager cannot be stopped, so leaving the monitor ends the program.
 */
public class MonitorMain extends Frame implements TimerListener
{
	/** Update interval limits in seconds; the minimum matches the floor MonitorProperties.load sets. */
	static final int TIMER_MIN = 5;
	static final int TIMER_MAX = 60;
	static final int TIMER_RANGE = 5;
	/** MonitorProperties display modes; detail adds the account and byte-count rows */
	private static final int DISPMODE_DETAIL = 0;
	private static final int DISPMODE_SIMPLE = 1;

	private TimerManager mTm;
	private TimerThread mTt;
	private NwgManager mNm = new NwgManager();
	private MonitorProperties mProp = new MonitorProperties();
	/** SettingDialog port mode: 1 = port 1 modem, 2 = both modem, 0 = both serial */
	private int mPortMode;
	/** per port: name, status, connect time, account, byte counts */
	private Label[][] mLabel = new Label[ 2 ][ 5 ];
	private Panel mPorts = new Panel( new GridLayout( 1, 0 ) );
	private CheckboxMenuItem mDetail = new CheckboxMenuItem( "詳細表示" );

	/**
	 * Monitors the first unit that answers a LAN search.
	 */
	public MonitorMain( TimerManager tm )
	{
		this( null, tm );
	}

	/**
	 * Monitors the unit at ip (null searches the LAN). When no unit answers, the program ends
	 * after a message.
	 */
	public MonitorMain( String ip, TimerManager tm )
	{
		super( "ステータスモニタ" );
		mTm = tm;
		for ( int i = 0; i < 2; i++ ) {
			for ( int j = 0; j < 5; j++ ) mLabel[ i ][ j ] = new Label();
		}
		MenuItem setting = new MenuItem( "動作設定．．．" );
		MenuItem end = new MenuItem( "終了" );
		setting.addActionListener( e -> setting() );
		mDetail.addItemListener( e -> {
			mProp.setDispMode( mDetail.getState() ? DISPMODE_DETAIL : DISPMODE_SIMPLE );
			layoutPorts();
		} );
		end.addActionListener( e -> exit() );
		Menu menu = new Menu( "設定" );
		menu.add( setting );
		menu.add( mDetail );
		menu.addSeparator();
		menu.add( end );
		MenuBar mb = new MenuBar();
		mb.add( menu );
		setMenuBar( mb );
		mDetail.setState( DISPMODE_DETAIL == mProp.getDispMode() );
		add( mPorts, BorderLayout.CENTER );
		addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) { exit(); }
		} );
		setBackground( new Color( SystemColor.control.getRGB() ) );
		setResizable( false );
		setLocation( mProp.getPoint() );
		layoutPorts();

		MessageDialog md = new MessageDialog( this, getTitle(), "NWGを検索しています．．．", MessageDialog.INFO, false, 250, 80 );
		md.setVisible( true );
		try {
			if ( null != ip ) {
				mNm.setTarget( ip );
			} else {
				NwgInfo[] infos = new Nwg().search();
				if ( null == infos ) throw new NwgException( this, NwgException.nNOT_FOUND_NWG, "" );
				mNm.setTarget( infos[ 0 ] );
			}
			mNm.refreshStatus();
			mPortMode = mNm.isBuildInModem( 0 ) ? ( mNm.isBuildInModem( 1 ) ? 2 : 1 ) : 0;
		} catch ( NwgException e ) {
			md.dispose();
			new MessageDialog( this, getTitle(), "NWGが見つかりません。", MessageDialog.OKONLY, true, 250, 100 ).setVisible( true );
			System.exit( 0 );
		}
		md.dispose();
		String[] names = ( 1 == mPortMode ) ? new String[] { "モデムポート", "シリアルポート" }
			: ( 2 == mPortMode ) ? new String[] { "モデムポート１", "モデムポート２" } : new String[] { "シリアルポート１", "シリアルポート２" };
		for ( int i = 0; i < 2; i++ ) mLabel[ i ][ 0 ].setText( names[ i ] );
		setTitle( getTitle() + " - " + mNm.elementAt().getIpAddress().getHostAddress() );
		OnTimer( null );
		mTt = new TimerThread( tm, this, mProp.getTimerCount() * 10 );
		tm.addTimerThread( mTt );
		setVisible( true );
	}

	/**
	 * Reads the unit's status and shows it. Runs on a timer thread, so the labels are set (and the
	 * window fitted to them) on the AWT thread; nothing may escape, or the TimerThread never fires
	 * again.
	 */
	public void OnTimer( TimerEvent te )
	{
		final String[][] s = new String[ 2 ][];
		try {
			mNm.refreshStatus();
			String[] nick = mNm.getNickNameList();
			NwgInfo info = mNm.elementAt();
			for ( int i = 0; i < 2; i++ ) {
				boolean connected = mNm.isConnectState( i );
				String account = nick[ i * 4 + mNm.getCurrentAccountNumber( i ) ];
				s[ i ] = ( false == mNm.isPortAlive( i ) ) ? new String[] { "状態：使用不可", "", "", "" } : new String[] {
					"状態：" + ( connected ? "接続中" : "未接続" ),
					"接続時間：" + ( connected ? toTime( mNm.getConnectTime( i ) ) : "--:--:--" ),
					"アカウント：" + ( null == account ? "" : account ),
					"送信：" + info.getSendByteCount( i ) + "  受信：" + info.getReceiveByteCount( i ) };
			}
		} catch ( Exception e ) {
			s[ 0 ] = s[ 1 ] = new String[] { "状態：応答なし", "", "", "" };
		}
		EventQueue.invokeLater( () -> {
			for ( int i = 0; i < 2; i++ ) {
				for ( int j = 0; j < 4; j++ ) mLabel[ i ][ j + 1 ].setText( s[ i ][ j ] );
			}
			pack();
		} );
	}

	/**
	 * Tenths of a second as H:mm:ss.
	 */
	static String toTime( int tenths )
	{
		int sec = tenths / 10;
		return String.format( "%d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60 );
	}

	/**
	 * Shows the ports chosen in the settings, with two more rows each in detail mode.
	 */
	private void layoutPorts()
	{
		mPorts.removeAll();
		int rows = ( DISPMODE_DETAIL == mProp.getDispMode() ) ? 5 : 3;
		int ap = mProp.getActivePort();
		for ( int i = 0; i < 2; i++ ) {
			if ( SettingDialog.SERIAL_BOTH != ap && i != ap ) continue;
			Panel p = new Panel( new GridLayout( rows, 1 ) );
			for ( int j = 0; j < rows; j++ ) p.add( mLabel[ i ][ j ] );
			mPorts.add( p );
		}
		pack();
	}

	/**
	 * Opens the settings dialog; OK applies the interval and the ports and saves them.
	 */
	private void setting()
	{
		SettingDialog sd = new SettingDialog( this, mProp.getTimerCount(), TIMER_MIN, TIMER_MAX, TIMER_RANGE, mProp.getActivePort(), mPortMode );
		sd.setVisible( true );
		if ( false == sd.isOK() ) return;
		mProp.setTimerCount( sd.getTimerCount() );
		mProp.setActivePort( sd.getActivePort() );
		mTt.resetCount( sd.getTimerCount() * 10 );
		mProp.save();
		layoutPorts();
	}

	/**
	 * After confirmation, stops polling, saves the position and settings and ends the program.
	 */
	private void exit()
	{
		MessageDialog md = new MessageDialog( this, getTitle(), "終了しますか？", MessageDialog.OKCANCEL, true, 200, 100 );
		md.setVisible( true );
		if ( false == md.isOK() ) return;
		mTm.removeTimerThread( mTt );
		mProp.setPoint( getLocation() );
		mProp.save();
		System.exit( 0 );
	}
}
