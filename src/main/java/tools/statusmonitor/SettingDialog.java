/*
 * Modal AWT dialog that lets the user edit a timer repeat count and choose which port or ports to
 * monitor. The constructor copies the current values into fields and builds a text field and a
 * radio group. The OK handler checks the text against the minimum, maximum and step before
 * committing both values. Cancel or closing the window leaves them as constructed, and after
 * dispose the caller reads isOK or isCancel and the two getters.
 */
package tools.statusmonitor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import util.com.ToolKitEx;

/**
 * 概要   : 設定ダイアログ
 */
public class SettingDialog extends Dialog implements ActionListener{

  /**
   * シリアルポート1のモニタ
   */
  public static final int SERIAL1_ONLY = 0;

  /**
   * シリアルポート2のモニタ
   */
  public static final int SERIAL2_ONLY = 1;

  /**
   * シリアルポート1・2のモニタ
   */
  public static final int SERIAL_BOTH = 2;

  /**
   * シリアルポートの最大数
   */
  private static final int SERIAL_MAXCOUNT = 3;

  /**
   * The three port codes 0, 1 and 2 below are the values given to the three radio buttons.
   */
  private static final int PORT_SS = 0;
  
  private static final int PORT_MS = 1;
  
  private static final int PORT_MM = 2;

  /**
   * OKボタンのラベル
   */
  private final String m_Ok = "ＯＫ";

  /**
   * キャンセルボタンのラベル
   */
  private final String m_Cancel = "キャンセル";

  /**
   * タイマ回数設定用テキストフィールド
   */
  private TextField m_txtTimerCount;
  
  /**
   * タイマ回数の設定値保持域
   */
  private int m_TimerCount;
  
  /**
   * タイマ回数Min値
   */
  private int m_Min;
  
  /**
   * タイマ回数Max値
   */
  private int m_Max;

  /**
   * タイマ間隔
   */
  private int m_ChangeRange;

  /**
   * モニタするポート指定用のラジオボタン
   */
  private CheckboxGroupEx m_cbgActivePort;
  
  /**
   * モニタするポート指定用ラジオボタンの設定値保持域
   */
  private int m_ActivePort;
  
  /**
   * 利用者がどちらのボタンを押したかの保持域。
   * <code>true</code>:OKボタンを押した<BR>
   * <code>false</code>:キャンセルボタンを押した
   */
  private boolean m_ClickState;
  
  /**
  * 概要   : コンストラクタ<br>
  *          ダイアログのレイアウトを作成します。
  * @param owner 設定ダイアログの親コンテクスト
  * @param nTimerCount 現在の繰り返し回数
  * @param Min 更新可能な繰り返し回数の最小値
  * @param Max 更新可能な繰り返し回数の最大値
  * @param ChangeRange 更新可能間隔。この値の倍数以外は受け付けません。
  * @param nPort 現在のポート指定情報
  * @param PortMode ポート構成（ラジオボタンの表示名の切り替えに使用）
  */
  public SettingDialog(Frame owner,int nTimerCount,int Min,int Max,int ChangeRange,int nPort,int PortMode) {
    // モーダルダイアログとして作成
    super( owner, true);
    this.setTitle("動作設定");

    // 設定情報の保持
    m_TimerCount = nTimerCount;
    m_Min = Min;
	m_Max = Max;
	m_ActivePort = nPort;
	m_ChangeRange = ChangeRange;
	
	// Only the value shown in the text field is clamped. For example, with Min 10, Max 300 and a
	// current count of 500, the field shows 10.
	if ((nTimerCount < Min) || (Max < nTimerCount)) {
		nTimerCount = Min;
	}
	// The field is as many columns wide as Max has digits, so Max 300 gives 3 columns.
	int MaxDigit = String.valueOf(Max).length();

	// Any port code other than 0, 1 or 2 preselects the "both" button.
	if ((PORT_SS != nPort) && (PORT_MS != nPort) && (PORT_MM != nPort)) {
		nPort = PORT_MM;
	}

	Panel pMain = new Panel(new BorderLayout());
	Panel pLabel = new Panel();

	// タイマ回数の入力欄及び最小値、最大値の表示
	Panel pCenter = new Panel();
	pCenter.add(new Label("更新間隔(" + Min + " - " + Max + "(" + m_ChangeRange + "の倍数)) ： "));
	pCenter.add(m_txtTimerCount = new TextField(String.valueOf(nTimerCount), MaxDigit));
	
	add( pCenter, BorderLayout.NORTH);

	// ポート指定用ラジオボタンの制御
	Panel pSouth = new Panel();
	m_cbgActivePort = new CheckboxGroupEx( true);

	Panel p = new Panel(new GridLayout( 4, 1)); 			
	p.add(new Label("モニタの対象", Label.LEFT));

	// PortMode changes only the captions of the first two buttons: 1 and 2 use modem-port wording
	// and any other value uses serial-port wording. Their values stay 0 and 1 in every case.
	if ( 1 == PortMode ) {
		p.add(m_cbgActivePort.addItem(new CheckboxEx("モデムポートのみ            ", false, PORT_SS)));
		p.add(m_cbgActivePort.addItem(new CheckboxEx("シリアルポートのみ          ", false, PORT_MS)));
	} else if ( 2 == PortMode ) {
		p.add(m_cbgActivePort.addItem(new CheckboxEx("モデムポート１のみ          ", false, PORT_SS)));
		p.add(m_cbgActivePort.addItem(new CheckboxEx("モデムポート２のみ          ", false, PORT_MS)));
	} else {
		p.add(m_cbgActivePort.addItem(new CheckboxEx("シリアルポート１のみ          ", false, PORT_SS)));
		p.add(m_cbgActivePort.addItem(new CheckboxEx("シリアルポート２のみ          ", false, PORT_MS)));
	}
	p.add(m_cbgActivePort.addItem(new CheckboxEx("両方                         ", false, PORT_MM)));

	pSouth.add(p);
	pMain.add( pSouth, BorderLayout.CENTER);

	// Selection is by index, which matches the port code because the buttons are added in the
	// order 0, 1, 2.
	m_cbgActivePort.setSelectedItemIndex(nPort);

	// OKボタンとキャンセルボタンの作成
	Panel pMiddle = new Panel();
	// Neither button sets an action command, so AWT reports the label, and actionPerformed tells
	// the buttons apart by comparing it with m_Ok and m_Cancel.
	pMiddle.add( new ButtonEx( this, m_Ok, this));
	pMiddle.add( new ButtonEx( this, m_Cancel, this));
	pMain.add( pMiddle, BorderLayout.SOUTH);
	
	add( pMain);

	// ウィンドウを閉じた場合はキャンセル扱い
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			// Closing from the title bar takes the same path as Cancel.
			CancelProcess();
		}
	});

	// ウィンドウサイズ関連の設定
	setResizable(false);

	setSize(250, 190);

	setBackground( new Color(SystemColor.control.getRGB()));


	pack();

	// ダイアログの表示位置はオーナー基準
	ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);
  }


  /**
   * 概要   : 指定した時間間隔を取得します
   * @return 繰り返し時間間隔の値
   */
  public int getTimerCount() {
	return m_TimerCount;
  }
  
  /**
   * 概要   : 取得対象ポートの選択状態を取得します
   * @return 取得対象ポート
   */
  public int getActivePort() {
	return m_ActivePort;
  }
  
  /**
   * 概要   : OKボタンが押された場合の戻り値を返します。
   * @return OKボタンが押された場合、<code>true</code>が返ります
   */
  public boolean isOK() {
	// m_ClickState starts false and becomes true only on a valid OK, so isOK and isCancel always
	// return opposite values.
	if (true == m_ClickState) {
	  return true;
	}
	return false;
  }
  
  /**
   * 概要   : キャンセルボタンが押された場合の戻り値を返します。
   * @return キャンセルボタンが押された場合、<code>true</code>が返ります
   */
  public boolean isCancel() {
	if (true == m_ClickState) {
	  return false;
	}
	return true;
  }

  /**
   * 概要   : ボタンが押された時の処理を記述します
   * @param e イベントパラメータ
   */
  public void actionPerformed(ActionEvent e) {
	String Command = e.getActionCommand();

	// OKボタンが押された場合
	if (Command.equals(m_Ok)) {
		try {
			// parseInt throws NumberFormatException on non-numeric text, and an out-of-range or
			// off-step value is turned into the same exception, so both reach the catch. With Min
			// 10, Max 300 and step 10, "25" fails because 25 % 10 is 5, and "30" passes.
			int Value = Integer.parseInt(m_txtTimerCount.getText());
			if ((Value < m_Min) || (m_Max < Value) || (0 != (Value % m_ChangeRange))) {
				throw new NumberFormatException("out of range.");
			}
			m_TimerCount = Value;
			// The radio choice is read only here, so a selection change followed by Cancel is
			// discarded.
			m_ActivePort = m_cbgActivePort.getSelectedItem().getValue();
			m_ClickState = true;
			dispose();
		} catch(NumberFormatException ex) {
			// Selecting the rejected text keeps the dialog open for retyping, and nothing is
			// committed.
			m_txtTimerCount.selectAll();
		}
	} else if (Command.equals(m_Cancel)) {
		// キャンセルボタンが押された場合
		CancelProcess();
	}
  }
  
  /**
   * 概要   : キャンセルボタンが押されたら呼ばれるメソッド
   */
  protected void CancelProcess() {
		m_ClickState = false;
		dispose();
  }

  /**
   * ラベルとリスナーを設定したボタン
   */
  static class ButtonEx extends Button {

    /**
     * 所属するダイアログを保持
  	 */
	private final SettingDialog owner;

	/**
	 * コンストラクタ
	 * @param owner 所属するダイアログ
	 * @param Label ボタンに表示するラベル
	 * @param l このボタンに設定するリスナー
	 *
	 */
	public ButtonEx( SettingDialog owner, String Label, ActionListener l) {
		super( Label);
		this.owner = owner;
		addActionListener( l);
	}
  }
  // end of static class ButtonEx

}
// end of public class SettingDialog
