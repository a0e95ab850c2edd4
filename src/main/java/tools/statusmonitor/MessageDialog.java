/*
 * Shows a dialog whose message is split at newlines into centred label rows. Below it sits an
 * OK/Cancel pair, a single OK, or no buttons, chosen by type. m_ClickState records the outcome: it
 * starts at a default for the type, a button click overwrites it and disposes the dialog, and
 * closing the window maps to Cancel for OKCANCEL or OK for OKONLY. Callers read isOK or isCancel
 * after the dialog is gone. run lets a separate thread show it.
 */
package tools.statusmonitor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import util.com.ToolKitEx;

	public class MessageDialog extends Dialog implements ActionListener, Runnable {
		// 定数定義
		public static final int		OKCANCEL    =   0;  	// OKキャンセル
		public static final int		OKONLY      =   1;  	// OKのみ
		public static final int		INFO        =   2;  	// 情報通知

		// ボタン名
		private final String 		m_Ok        =   "ＯＫ";
		private final String 		m_Cancel    =   "キャンセル";

		// メンバ変数
		private Panel    			m_pnlMessage;       // メッセージペイン
		private Panel    			m_pnlBottom;        // ボトムペイン
		private Panel    			m_pnlMain;          // メインペイン（レイアウト用）
		private int  				m_DialogType;
		private String    			m_ClickState;

		// コンストラクタ
		public MessageDialog(final Frame frame, final String title, final String message, final int type, final boolean modal, final int width, final int height) {
			super(frame, modal);
			setTitle(title);

			// ダイアログ種別がおかしければOKCancelとする
			int	nDialogType = type;
			// Any unknown type, for example 7, falls back to OKCANCEL so the dialog always has a
			// valid layout.
			if((OKCANCEL != nDialogType) && (OKONLY != nDialogType) && (INFO != nDialogType)) { nDialogType = OKCANCEL; }
			m_DialogType = nDialogType;

			// 登録処理
			final Panel pnlMain = new Panel(new BorderLayout());
			pnlMain.add(makeMessage(message), "Center");
			switch(nDialogType){
				case OKCANCEL:
					final Panel PanelOKCancel = new Panel();
					// Cancel is the default here, so a dialog dismissed without a click reads as
					// cancelled.
					m_ClickState = m_Cancel;
					Button Ok; PanelOKCancel.add(Ok = new Button(m_Ok));
					Button Cancel; PanelOKCancel.add(Cancel = new Button(m_Cancel));
					Ok.addActionListener(this);
					Cancel.addActionListener(this);
					m_pnlBottom = PanelOKCancel;
					pnlMain.add(PanelOKCancel, "South");
					break;
				case OKONLY:
					final Panel panelOk = new Panel();
					m_ClickState = m_Ok;
					Button OkOnly; panelOk.add(OkOnly = new Button(m_Ok));
					OkOnly.addActionListener(this);
					m_pnlBottom = panelOk;
					pnlMain.add(panelOk, "South");
					break;
				// INFO adds no button panel, so m_pnlBottom and m_ClickState stay null.
				case INFO:
					break;
			}

			m_pnlMain = pnlMain;

			add(pnlMain);

			// 閉じるボタンでのクローズ処理
			addWindowListener(new WindowAdapter() { public void windowClosing(final WindowEvent e) { close(); }});

			// レイアウトの設定
			setResizable(false);
			setSize(width, height);
			setBackground(new Color(SystemColor.control.getRGB()));
			pack();
			ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);
		}

		private Panel makeMessage(final String Message) {
			Panel	pnlMessage;
			// StringTokenizer skips empty tokens, so "a\n\nb" gives two rows. An empty or
			// newline-only message gives zero tokens and falls to the single empty label.
			final StringTokenizer sTokenizer = new StringTokenizer(Message,"\n");
			final int i = sTokenizer.countTokens();
			if(0<i) {
				pnlMessage = new Panel(new GridLayout(i, 1));
				for(int j=0; j<i; j++) {
					pnlMessage.add(new Label(sTokenizer.nextToken(), Label.CENTER));
				}
			} else {
				pnlMessage = new Panel();
				pnlMessage.add(new Label(""));
			}
			return pnlMessage;
		}

		public boolean isOK() {
			if(true == m_ClickState.equals(m_Ok)) return true;
			return false;
		}

		public boolean isCancel() {
			if(true == m_ClickState.equals(m_Cancel)) return true;
			return false;
		}

		// イベント通知
		public void actionPerformed(final ActionEvent e) {
			final String ec = e.getActionCommand();
			// A Button's action command defaults to its label, so comparing with the button texts
			// tells which one was pressed.
			if(ec.equals(m_Ok)) {
				m_ClickState = m_Ok;
				dispose();
			} else if(ec.equals(m_Cancel)) {
				m_ClickState = m_Cancel;
				dispose();
			}
		}

		protected void close() {
			// Called from the window-close handler. It maps closing to the same result as the
			// type's safe button, and leaves INFO untouched.
			switch (m_DialogType) {
				case OKCANCEL:
					m_ClickState = m_Cancel;
					break;
				case INFO:
					break;
				case OKONLY:
					m_ClickState = m_Ok;
					break;
			}
			dispose();
		}

		// メッセージの変更
		public void setMessage(final String Message) {
			if(null == Message) return;
			// Rebuilds the content with a new message panel but reattaches the existing button
			// panel, so the listeners and the click state carry over.
			removeAll();
			final Container	pnlMain = new Panel(new BorderLayout());
			pnlMain.add(makeMessage(Message),"Center");
			if(null != m_pnlBottom) pnlMain.add(m_pnlBottom,"South");
			add(pnlMain);
			setVisible(isVisible());
		}

		public void run() {
			// For a modal dialog, show blocks the calling thread until dispose, so running this on
			// its own thread keeps the caller free.
			show();
		}
	}
