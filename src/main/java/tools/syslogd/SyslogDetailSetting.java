/*
 * Modal dialog, shown from within its constructor, that edits an eight-bit syslog level mask with
 * one checkbox per level, bit i matching checkboxname[i]. OK rebuilds the mask from the
 * checkboxes. Cancel and closing the window dispose without touching it, so getResult then returns
 * the masked starting value.
 */
package tools.syslogd;

import java.awt.Button;
import java.awt.Checkbox;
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

import util.com.ToolKitEx;


/**
 * 概要 : 表示するsyslogのレベルを選択するダイアログです。<br>
 */
public class SyslogDetailSetting extends Dialog {
		private  Checkbox[] checkbox;
		private  String[] checkboxname = { "LOG_EMERG", "LOG_ALERT",   "LOG_CRIT",
																		"LOG_ERR","LOG_WARNING","LOG_NOTICE",
																		"LOG_INFO","LOG_DEBUG" };
		private int m_nBitMap = 0;
		private OkButtonListener obl;
		private CancelButtonListener cbl; 

	public SyslogDetailSetting( Frame owner, String title)  {
		super( owner, true);
		// m_nBitMap still holds its initializer 0 here, so this constructor opens with no box
		// checked.
		makeDialog( owner, title, m_nBitMap);
	}

	public SyslogDetailSetting( Frame owner, String title,int bitMap) {
		super( owner, true);
		makeDialog( owner, title, bitMap);
	}
	
	private void makeDialog( Frame owner, String title,int bitMap) {

		// Only the low eight bits are kept, so 0x141 becomes 0x41, which is LOG_EMERG and
		// LOG_INFO.
		m_nBitMap = bitMap & 0xff;
		
		Container ctCenter = new Panel();

		ctCenter.setLayout(new GridLayout(4,2));	
					
		checkbox = new Checkbox[checkboxname.length];

		// ビットマップの各ビットに対応するチェックボックスを作成
		for(int i=0; i<checkboxname.length; i++){
			// The loop stops at bit 7, so it reads the same bits that the mask above keeps.
			if(((bitMap >>> i) & 0x01) == 1){
				checkbox[i] = new Checkbox(checkboxname[i],true);
			}else{
				checkbox[i] = new Checkbox(checkboxname[i],false);
			}
		}

		// The 4x2 grid fills row by row, so this order puts bits 0-3 in the left column and bits
		// 4-7 in the right.
		ctCenter.add(checkbox[0]);
		ctCenter.add(checkbox[4]);					
		ctCenter.add(checkbox[1]);
		ctCenter.add(checkbox[5]);					
		ctCenter.add(checkbox[2]);
		ctCenter.add(checkbox[6]);		
		ctCenter.add(checkbox[3]);
		ctCenter.add(checkbox[7]);

		Container ctOkCancel = new Panel();
		ctOkCancel.setLayout(new GridLayout(1,2));

        Button Ok = new Button("ＯＫ");
        Button Cancel = new Button("キャンセル");

		obl = new OkButtonListener();
		cbl = new CancelButtonListener();

		Ok.addActionListener(obl);
		Cancel.addActionListener(cbl);

		Container ctOk = new Panel();
		Container ctCancel = new Panel();

		ctOk.add(new Label());
		// Panel.add returns the component it was given, so the button itself, not the new panel,
		// ends up in ctOk.
		ctOk.add(new Panel().add(Ok));

		ctCancel.add(new Panel().add(Cancel));
		ctCancel.add(new Label());

		ctOkCancel.add(ctOk);
		ctOkCancel.add(ctCancel);

		add("Center", ctCenter);
		add("South",ctOkCancel);

		setTitle(title);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt){
				close();
			}
		});
		
		setSize(250, 150);

		setBackground( new Color(SystemColor.control.getRGB()));
        setResizable(false);

		ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);	 
		show();

	}
	
	protected void close(){
		dispose();
	}

	public int getResult(){
		return m_nBitMap;
	}	

	// inner class
	class OkButtonListener implements ActionListener{
		public void actionPerformed(ActionEvent evt){
			m_nBitMap = 0;
			for(int i=0; i<checkboxname.length; i++){
				if(true == checkbox[i].getState()){
					// For example, checking LOG_EMERG and LOG_ERR gives 1 + 8 = 9.
					m_nBitMap += 1 << i;
				}
			}
			dispose();
		}
	}
	// end of OkButtonListener
	

	// inner class
	class CancelButtonListener extends OkButtonListener {
		/**
		 * Overrides the inherited handler so the mask is not rebuilt.
		 */
		public void actionPerformed(ActionEvent evt) {
			dispose();
		}
	}
	// end of CancelButtonListener

}
// end of public class SyslogDetailSetting extends Dialog
