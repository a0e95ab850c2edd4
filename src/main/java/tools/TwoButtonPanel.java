package tools;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionListener;

/**
 * ＯＫ、キャンセルボタンパネル
 *
 * 基底クラスはＯＫボタンのみのＯｎｅＢｕｔｔｏｎ<br>
 * ＯＫ、キャンセルボタンを設けたコンポーネントをパネルで設定する。<br>
 *
 */
public class TwoButtonPanel extends OneButtonPanel
{
	/** パネル */
	private Panel   panel;
	
	/**
	 * ＯＫ、キャンセルボタンパネルコンストラクタ
	 *
	 * ＯＫ、キャンセルボタンを設けたコンポーネントをパネルで設定する。<br>
	 *
	 * @param sOk   				ＯＫボタン名
	 * @param okActionListener   	ＯＫボタンリスナ
	 * @param sCancel   			キャンセルボタン名
	 * @param cancelActionListener	キャンセルボタンリスナ
	 */
	public TwoButtonPanel( String sOk, ActionListener okActionListener, String sCancel, ActionListener cancelActionListener )
	{
		super( sOk, okActionListener );

		/* キャンセルボタン */
		Button button = new Button( sCancel );
		button.addActionListener( cancelActionListener );
		
		// The cancel button is added after the superclass constructor has run, so it comes after
		// anything that constructor put in the panel.
		this.add( button );
	}
}
