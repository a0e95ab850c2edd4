package tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import tools.ipconfig.NwgIpConfig;

import util.com.ToolKitEx;
import util.nwg.Nwg;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.NwgManager;

/**
 * Control panel for one unit (-CL). The constructor opens the window and returns. A worker thread
 * searches the LAN (the user picks one when several units answer), then StatusChecker keeps both
 * ports' status and connect time up to date. Connect and disconnect go through AuthentSequencer;
 * the WAN port button opens NwgIpConfig. Closing the window ends the program, because the popup
 * worker threads never end.
 */
public class Control extends Frame implements StatusUpdateListener
{
	private NwgManager mNm = new NwgManager( false );
	private NwgInfo mInfo;
	private StatusChecker mSc;
	private Popup0ButtonWindow mMessage;
	private Label mTarget = new Label( "", Label.CENTER );
	private Label[] mStatus = { new Label(), new Label() };
	private Label[] mTime = { new Label(), new Label() };
	private Button[] mConnect = { new Button( "接続" ), new Button( "接続" ) };
	private Button[] mDisconnect = { new Button( "切断" ), new Button( "切断" ) };
	private Button mWanPort = new Button( "WANポート情報" );
	/** true while a connect or disconnect runs; the status updates then keep the buttons off */
	private volatile boolean mBusy = false;

	/**
	 * Builds and shows the window, then starts the search on its own thread.
	 */
	public Control()
	{
		super( "NWGコントロール" );
		Panel ports = new Panel( new GridLayout( 2, 1 ) );
		for ( int i = 0; i < 2; i++ ) {
			final int port = i;
			Panel row = new Panel( new BorderLayout() );
			Panel texts = new Panel( new GridLayout( 2, 1 ) );
			Panel buttons = new Panel();
			row.add( new Label( "ポート" + ( i + 1 ) ), BorderLayout.WEST );
			texts.add( mStatus[ i ] );
			texts.add( mTime[ i ] );
			row.add( texts, BorderLayout.CENTER );
			buttons.add( mConnect[ i ] );
			buttons.add( mDisconnect[ i ] );
			row.add( buttons, BorderLayout.EAST );
			ports.add( row );
			mConnect[ i ].addActionListener( e -> operate( port, true ) );
			mDisconnect[ i ].addActionListener( e -> operate( port, false ) );
		}
		Panel footer = new Panel();
		Button end = new Button( "終了" );
		footer.add( mWanPort );
		footer.add( end );
		mWanPort.addActionListener( e -> new NwgIpConfig( mInfo ).show( ToolKitEx.POS_CENTEROWNER ) );
		end.addActionListener( e -> exit() );
		addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) { exit(); }
		} );
		add( mTarget, BorderLayout.NORTH );
		add( ports, BorderLayout.CENTER );
		add( footer, BorderLayout.SOUTH );
		setButtons( false );
		mWanPort.setEnabled( false );
		setBackground( new Color( SystemColor.control.getRGB() ) );
		setResizable( false );
		pack();
		ToolKitEx.setStartUpPosition( this, ToolKitEx.POS_CENTERSCREEN );
		setVisible( true );
		mMessage = new Popup0ButtonWindow( this, "情報" );
		new Thread( this::find ).start();
	}

	/**
	 * Searches the LAN and sets the target. Nothing found, a refused target or Cancel in the
	 * choice ends the program.
	 */
	private void find()
	{
		mMessage.changeMessage( "NWGを検索中．．．" );
		mMessage.setVisible( true );
		NwgInfo[] infos = new Nwg().search();
		mMessage.setVisible( false );
		if ( null == infos ) {
			error( "NWGが見つかりません。" );
			exit();
			return;
		}
		String[] names = new String[ infos.length ];
		for ( int i = 0; i < infos.length; i++ ) {
			names[ i ] = infos[ i ].getIpAddress().getHostAddress() + " : " + infos[ i ].getNickName();
		}
		int n = 0;
		if ( 1 < infos.length ) {
			CheckBoxPanel cbp = new CheckBoxPanel( names, 0 );
			Popup2ButtonWindow pw = new Popup2ButtonWindow( this, cbp, "NWGの選択", "ＯＫ", "キャンセル" );
			pw.setVisible( true );
			if ( false == pw.getResult() ) {
				exit();
				return;
			}
			n = Arrays.asList( names ).indexOf( cbp.getCurrentSelect() );
		}
		mInfo = infos[ n ];
		try {
			mNm.setTarget( mInfo );
			// Only a 3.3 or later SNAP unit has the WAN port information.
			mWanPort.setEnabled( mNm.isSnap() && mNm.isV33( true ) );
		} catch ( NwgException e ) {
			error( "NWGに接続できません。" );
			exit();
			return;
		}
		mTarget.setText( names[ n ] );
		// Sized with a long time text first, since StatusChecker's placeholder is narrower.
		mTime[ 0 ].setText( "接続時間：000:00:00" );
		pack();
		mSc = new StatusChecker( mNm, mStatus[ 0 ], mTime[ 0 ], mStatus[ 1 ], mTime[ 1 ], this );
	}

	/**
	 * Asks for confirmation, then connects or disconnects the port on a worker thread. A LAN port
	 * connects with account 0, any other with its current account, as the web control page does.
	 */
	private void operate( final int port, final boolean connect )
	{
		final String op = connect ? "接続" : "切断";
		Popup2ButtonWindow pw = new Popup2ButtonWindow( this, "ポート" + ( port + 1 ) + "を" + op + "しますか？", "確認", "はい", "いいえ" );
		pw.setVisible( true );
		if ( false == pw.getResult() ) return;
		mBusy = true;
		setButtons( false );
		new Thread( () -> {
			final String[] err = { null };
			mMessage.changeMessage( op + "中．．．" );
			mMessage.setVisible( true );
			try {
				new AuthentSequencer( this, mNm, ae -> {
					if ( AuthentEvent.AUTHENT_PROTECT == ae.getAuthentCommand() ) {
						err[ 0 ] = "プロテクトされています。";
					} else if ( false == ( connect ? mNm.connect( port, mNm.isLan( port ) ? 0 : mNm.getCurrentAccountNumber( port ) ) : mNm.disconnect( port ) ) ) {
						err[ 0 ] = op + "できませんでした。";
					}
				} ).execute();
			} catch ( NwgException e ) {
				int n = e.getErrorNumber();
				if ( NwgException.nCANNOT_CONNECT_STATUS == n || NwgException.nCANNOT_DISCONNECT_STATUS == n ) {
					err[ 0 ] = "現在の状態では" + op + "できません。";
				} else if ( NwgException.nNO_RESPONSE_NWG == n ) {
					err[ 0 ] = "NWGから応答がありません。";
				} else {
					err[ 0 ] = op + "に失敗しました。";
				}
			}
			mMessage.setVisible( false );
			mBusy = false;
			if ( null != err[ 0 ] ) error( err[ 0 ] );
		} ).start();
	}

	/**
	 * Enables a port's buttons after each status refresh: Connect while the port is alive and not
	 * connected, Disconnect while it is connected. A failed refresh or a running operation turns
	 * both off.
	 */
	public void StatusUpdatePerformed( final int nId, boolean bOn ) throws NwgException
	{
		boolean alive = bOn && false == mBusy && mNm.isPortAlive( nId );
		boolean connected = alive && mNm.isConnectState( nId );
		mConnect[ nId ].setEnabled( alive && false == connected );
		mDisconnect[ nId ].setEnabled( connected );
	}

	/**
	 * Enables or disables the Connect and Disconnect buttons of both ports.
	 */
	private void setButtons( boolean b )
	{
		for ( int i = 0; i < 2; i++ ) {
			mConnect[ i ].setEnabled( b );
			mDisconnect[ i ].setEnabled( b );
		}
	}

	/**
	 * Shows a message in the modal error box.
	 */
	private void error( String message )
	{
		new Popup1ButtonWindow( this, message, "エラー", "ＯＫ" ).setVisible( true );
	}

	/**
	 * Stops the status checker and ends the program.
	 */
	private void exit()
	{
		if ( null != mSc ) mSc.stop();
		dispose();
		System.exit( 0 );
	}
}
