/*
 * AWT label whose text is always right-aligned, fixed by passing Label.RIGHT to the superclass
 * constructor.
 */
package util.com;

import java.awt.Label;

public class LabelEx extends Label {
	//********************************************************************************************
	//  説　明：コンストラクター
	//  引　数：String		：ラベルの文字列
	//  備　考：右寄せで表示する。
	//********************************************************************************************
	public LabelEx(String LabelText){
		super(LabelText, Label.RIGHT);
	}
}
