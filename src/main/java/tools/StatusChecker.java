/*
 * Polls the network manager for two ports on a background thread and keeps two pairs of AWT labels
 * showing status and connection time. The constructor draws both pairs as not connected, creates
 * an IntervalTimer that calls Wakeup(), then starts the polling thread. run() refreshes every
 * nRefreshTime milliseconds and reports each port to the StatusUpdateListener. Between refreshes,
 * Wakeup() advances the connection time of each port whose ConnectStatus is true. Both threads
 * share the ConnectStatus objects and lock on them. stop() halts the timer and sets bEndRequest,
 * and the loop then resets the labels and reports false.
 */
package tools;

import java.awt.Color;
import java.awt.Label;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * ステータス更新クラス
 *
 * ステータス表示を更新するクラス
 *
 */
public class StatusChecker extends IntervalTimerCaller implements Runnable
{
	/** ステータス表記 */
	private static final String	sStatusName = "\u72b6\u614b\uff1a";
	/** 接続中の表記 */
	private static final String	sConnectStatusName = "\u63a5\u7d9a\u4e2d";
	/** 未接続の表記 */
	private static final String	sNonConnectStatusName = "\u672a\u63a5\u7d9a";
	/** 接続時間表記 */
	private static final String	sTimeName = "\u63a5\u7d9a\u6642\u9593\uff1a";
	/** 未接続時の時間表記 */
	private static final String	sNonConnectTimeName = "--:--:--";
	
	/** コントローラクラスへの参照 */
	private NwgManager			Nm;
	/** 中止フラグ */
	private volatile boolean	bEndRequest;
	/** 状態更新ラベル */
	private Label[]				Status = new Label[ 2 ];
	/** 接続時間更新ラベル */
	private Label[]				Time   = new Label[ 2 ];
	/** 接続状態 */
	private ConnectStatus[]		cs = new ConnectStatus[ 2 ];
	/** ステータス更新間隔 */
	private int					nRefreshTime = 5 * 1000;
	/** IntervalTimer */
	private IntervalTimer		it;
	/** 状態自動更新スレッド */
	private Thread				thread;
	/** 状態更新リスナ */
	private StatusUpdateListener	sul;

	/**
	 * 状態更新クラス
	 *
	 * TCPポートオープンが出来ていれば、一定台数のポート接続状態を表示する。<br>
	 * ステータス更新に失敗したかあるいは、TCPポートオープンが出来ていない時は、未接続状態とする。<br>
	 *
	 */
	public StatusChecker ( NwgManager Nm,
						 Label Status0, Label Time0,
		  				 Label Status1, Label Time1,
		  				 StatusUpdateListener sul )
	{
		this.Nm             = Nm;
		this.bEndRequest    = false;
		this.Status[ 0 ] = Status0;
		this.Time[ 0 ]   = Time0;
		this.Status[ 1 ] = Status1;
		this.Time[ 1 ]   = Time1;

		/* 接続状態ラベル(表示) */
		this.Status[ 0 ].setForeground( Color.white );
		this.Time[ 0 ].setForeground( Color.white );
		this.Status[ 1 ].setForeground( Color.white );
		this.Time[ 1 ].setForeground( Color.white );
		// Both ports start in white with the not-connected texts, the same look that run()
		// restores when a port is down, a refresh fails or polling ends.
		this.Status[ 0 ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
		this.Time[ 0 ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
		this.Status[ 1 ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
		this.Time[ 1 ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );

		/* 接続状態バッファ */
		this.cs[ 0 ] = new ConnectStatus();
		// There is one ConnectStatus per port, and each one is also the lock that keeps run() and
		// Wakeup() from updating that port's counter at the same time.
		this.cs[ 1 ] = new ConnectStatus();

		/* インターバルタイマ */
		this.it  = new IntervalTimer( this, 1 );

		this.sul = sul;

		// The thread is started last so that run() sees every field, including sul, already set;
		// polling begins at once, without a first interval.
		this.thread = new Thread( this );
		this.thread.start();
	}

	/**
	 * ステータス監視・表示スレッドRun
	 *
	 * 一定間隔で接続・切断に関わらずステータスを取得し表示を更新する。<br>
	 *
	 */
	public void run()
	{
		int i;

		// bEndRequest is volatile so the value written by stop() is seen here, but it is checked
		// only once per cycle, so the loop can run for up to one interval after stop().
		while ( false == this.bEndRequest ) {
			try {
				// Both ports are refreshed inside one try, so an NwgException from any manager
				// query or listener call abandons the rest of the cycle and resets both ports.
				this.Nm.refreshStatus();
				for ( i = 0; i < 2; i++ ) {
					if (	 true == this.Nm.isPortAlive( i ) ) {
						/* 接続状態ラベルを黒表示に変更 */
						this.Status[ i ].setForeground( Color.black );
						this.Time[ i ].setForeground( Color.black );
						/* ここに接続・切断状態の判断処理を記述することで、接続・未接続の表示状態が切り替わる。 */
						if ( true == this.Nm.isConnectState( i ) ) {
							this.Status[ i ].setText( StatusChecker.sStatusName + StatusChecker.sConnectStatusName );
							synchronized ( this.cs[ i ] ) {
								// When isVCom is true, the port is shown as connected but its
								// counter is switched off, so Wakeup() leaves the placeholder time
								// in place.
								if ( true == this.Nm.isVCom( i ) ) {
									this.cs[ i ].ConnectStatus = false;
									this.Time[ i ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
								} else {
									this.cs[ i ].ConnectStatus = true;
									// The counter is reseeded from the manager on every refresh,
									// and Wakeup() counts up from this value until the next one.
									this.cs[ i ].ConnectTime   = this.Nm.getConnectTime( i );
								}
							}
						} else {
							synchronized ( this.cs[ i ] ) {
								this.cs[ i ].ConnectStatus = false;
							}
							this.Status[ i ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName  );
							this.Time[ i ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
						}
					} else {
						synchronized ( this.cs[ i ] ) {
							this.cs[ i ].ConnectStatus = false;
						}
						this.Status[ i ].setForeground( Color.white );
						this.Time[ i ].setForeground( Color.white );
						this.Status[ i ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
						this.Time[ i ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
					}
					// The listener is told true for every port handled without an exception,
					// whatever its connection state.
					this.sul.StatusUpdatePerformed( i, true );
				}
			} catch ( NwgException e ) {
				for ( i = 0; i < 2; i++ ) {
					synchronized ( this.cs[ i ] ) {
						this.cs[ i ].ConnectStatus = false;
					}
					this.Status[ i ].setForeground( Color.white );
					this.Time[ i ].setForeground( Color.white );
					this.Status[ i ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
					this.Time[ i ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
					// Each listener call is wrapped on its own, so an exception for port 0 still
					// lets port 1 be reset and reported.
					try {
						this.sul.StatusUpdatePerformed( i, false );
					} catch ( NwgException e1 ) {
						/* run() は例外を投げられないため、ここで捨てる */
						;
					}
				}
			}
			try {
				synchronized ( this ) {
					// No notify appears here, so this wait acts as a sleep of nRefreshTime
					// milliseconds; an interrupt just ends it early.
					wait( this.nRefreshTime );
				}
			} catch ( InterruptedException e ) {
			}
		}
		this.Status[ 0 ].setForeground( Color.white );
		this.Time[ 0 ].setForeground( Color.white );
		this.Status[ 1 ].setForeground( Color.white );
		this.Time[ 1 ].setForeground( Color.white );
		this.Status[ 0 ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
		this.Time[ 0 ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
		this.Status[ 1 ].setText( StatusChecker.sStatusName + StatusChecker.sNonConnectStatusName );
		this.Time[ 1 ].setText( StatusChecker.sTimeName + StatusChecker.sNonConnectTimeName );
		try {
			this.sul.StatusUpdatePerformed( 0, false );
			this.sul.StatusUpdatePerformed( 1, false );
		} catch ( NwgException e ) {
			/* run() は例外を投げられないため、ここで捨てる */
			;
		}
	}

	/**
	 * インターバルタイマ処理
	 *
	 * 一定間隔で接続時間を更新する。<br>
	 *
	 */
	public void Wakeup()
	{
		if ( false == this.bEndRequest ) {
			synchronized ( this.cs[ 0 ] ) {
				if ( true == this.cs[ 0 ].ConnectStatus ) {
					// Each tick adds 10 to a count in tenths of a second, that is one second per
					// call; the label is redrawn only while ConnectStatus is true.
					this.cs[ 0 ].ConnectTime += 10;
					this.Time[ 0 ].setText( StatusChecker.sTimeName + this.changeTimeFormat( this.cs[ 0 ].ConnectTime ) );
				}
			}
			synchronized ( this.cs[ 1 ] ) {
				if ( true == this.cs[ 1 ].ConnectStatus ) {
					this.cs[ 1 ].ConnectTime += 10;
					this.Time[ 1 ].setText( StatusChecker.sTimeName + this.changeTimeFormat( this.cs[ 1 ].ConnectTime ) );
				}
			}
		}
	}

	/**
	 * インターバルタイマ処理停止
	 *
	 * ステータス表示更新とインターバルタイマを停止する。<br>
	 *
	 */
	public void stop()
	{
		if ( null != this.it ) {
			this.it.stop();
			this.it = null;
		}
		this.bEndRequest = true;
	}
	
	/**
	 * ステータス更新間隔を設定する。
	 *
	 */
	public void setRefreshTime( int nRefreshTime )
	{
		// Seconds are converted to the milliseconds that wait() uses, so 3 becomes 3000, and the
		// new value applies from the next wait; 0 makes wait(0) block until notified.
		this.nRefreshTime = nRefreshTime * 1000;
	}
	
	/**
	 * 時間文字列フォーマット変換処理
	 *
	 * 1/10秒単位の時間を「H:mm:ss」形式に変換する。<br>
	 *
	 */
	private String changeTimeFormat( int nTime )
	{
		// Example: 37250 tenths becomes 3725 seconds; 3725 % 60 = 5 gives "05", 3725 / 60 = 62, 62
		// % 60 = 2 gives "02", and 62 / 60 = 1, so the result is "1:02:05"; hours are not padded.
		nTime = nTime / 10;

		String sSecond = Integer.toString( nTime % 60 );
		if ( 1 == sSecond.length() )
			sSecond = "0" + sSecond;
		nTime = nTime / 60;

		String sMinute = Integer.toString( nTime % 60 );
		if ( 1 == sMinute.length() )
			sMinute = "0" + sMinute;
		nTime = nTime / 60;

		String sHour = Integer.toString( nTime );

		return( new String( sHour + ":" + sMinute + ":" + sSecond ) );
	}
	
	/**
	 * 接続状態内部クラス
	 *
	 * 状態更新クラスからのみ使用される。<br>
	 * デフォルトコンストラクタを使用するときは初期値が設定される。<br>
	 *
	 */
	class ConnectStatus
	{
		/** 接続状態 */
		public boolean	ConnectStatus;
		/** 接続時間 */
		public int		ConnectTime;

		/**
		 * 接続状態表示内部クラスコンストラクタ
		 *
		 * 接続状態内部クラスのデフォルトコンストラクタ。<br>
		 * 接続状態に初期値を設定する。<br>
		 *
		 */
		public ConnectStatus()
		{
			this.ConnectStatus = false;
			this.ConnectTime   = 0;
		}
	}
}
