/*
 * AWT button that takes its label and one action listener at construction, so a caller can create
 * and wire a button in a single expression.
 */
package util.com;

import java.awt.Button;
import java.awt.event.ActionListener;

public class ButtonEx extends Button {
	//********************************************************************************************
	//  説　明：コンストラクター
	//  引　数：ButtonText:ボタンの表示文字列
	//　　　　　alisten：アクションリスナー
	//********************************************************************************************
	public ButtonEx(String ButtonText, ActionListener alisten){
		super(ButtonText);
		super.addActionListener(alisten);
	}
}
