/*
 * Draws lines of text inside a two-ring beveled border that looks raised, sunken or flat, filled
 * with its own background color and written in its own foreground color. The text lives in a
 * LineEdit that setText replaces and append and removeAll change; each call is followed by
 * invalidate and repaint so that layout and drawing pick up the change. getPreferredSize and paint
 * both build a Padding from the font metrics, so the reported size and the drawn text share one
 * line height and a 4-pixel inset on each side.
 */
package util.com;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * Fields below replace the Component color state: the color getters and setters are overridden to
 * use them, and paint reads them directly.
 */
public class StringCanvas extends Canvas{
	
	//バックグランドの色
	private Color mCanvasBackground = new Color(SystemColor.control.getRGB());
	//フォアグランドの色
	private Color mCanvasForeground = new Color(SystemColor.windowText.getRGB());
	//盛り上がるか沈むか否か
	private int mUpDown;
	//枠なし
	public static final int PLANE = 0;
	//上昇
	public static final int UP = 1;
	//沈み込み
	public static final int DOWN = 2;
	//文字のアライメント
	private int mAlignment;
	//left
	public static final int LEFT = 0;
	//right
	public static final int RIGHT = 1;
	//center
	public static final int CENTER = 2;
	//出力先
	private LineEdit mOutLines;
	
	/**
	 * コンストラクタ
	 */
	public StringCanvas(){
		// Defaults to empty text, left alignment and a sunken border.
		this("",LEFT,DOWN);
	}

	/**
	 * コンストラクタ
	 * @param title は表示文字列
	 */
	public StringCanvas(String title){
		this(title,LEFT,DOWN);
	}
	
	/**
	 * コンストラクタ
	 * @param title は表示文字列
	 * @param alignment は文字列アライメント
	 * @param isUp はtrueなら盛り上がり、falseなら沈み込み
	 */
	public StringCanvas(String title,int alignment,boolean isUp){
		// changeUpDown has to be static because the arguments of an explicit this(...) call cannot
		// call instance methods.
		this(title,alignment,changeUpDown(isUp));
	}
	
	/**
	 * コンストラクタ
	 * @param title は表示文字列
	 * @param alignment は文字列アライメント
	 * @param upDown はUP,DOWN
	 */
	public StringCanvas(String title,int alignment,int upDown){
		//1)表示文字列
		this.setText(title);
		//2）アライメント
		this.setAlignment(alignment);
		//3) upDown
		this.setUpDown(upDown);
	}
	
	/**
	 * unUp,isDownをboolean型からStringCanvasのup,downに変換する
	 * @param isUp true or false
	 * @return UP or DOWN
	 */
	protected static int changeUpDown(boolean isUp){
		if (true == isUp)return UP;
		else return DOWN;
	}
	
	/** 
	 * テキストを設定する
	 * @param title は表示文字列
	 */
	public void setText(String title){
		//1) LineEditを初期化
		mOutLines = new LineEdit(title);
		//2) 表示を更新
		this.invalidate();
		// invalidate marks the layout stale so a container asks getPreferredSize again for the new
		// text, and repaint schedules paint.
		this.repaint();
	}
	
	/**
	 * テキストを取得する
	 */
	public String getText(){
		return mOutLines.getText();
	}
	
	/**
	 * テキストをアペンドする
	 * @param title は表示文字列
	 */
	public void append(String title){
		//1) LineEditに追加
		mOutLines.append(title);
		//2) 表示を更新
		this.invalidate();
		this.repaint();
	}
	
	/**
	 * テキストをすべて取り除く
	 */
	public void removeAll(){
		//1) LineEditを初期化
		mOutLines.removeAll();
		//2) 表示を更新
		this.invalidate();
		this.repaint();
	}
	
	/** 
	 * upDownを設定する
	 * @param isUp はtrueなら盛り上がり、falseなら沈み込み
	 */
	public void setUpDown(boolean isUp){
		if (true == isUp)mUpDown = UP;
		else mUpDown = DOWN;
	}
	
	/**
	 * upDownSpecialを設定する
	 * @param upDown はPLANE,UP,DOWN
	 */
	public void setUpDown(int upDown){
		// Stored without checking; paint picks border colors only for PLANE, UP and DOWN.
		this.mUpDown = upDown;
	}
	
	/**
	 * バックグランドの色を設定する
	 * @param c は色
	 */
	public void setBackground(Color c){
		// Only this field changes, not Component's own background; paint fills the area inside the
		// border with it.
		mCanvasBackground = c;
	}
	
	/**
	 * バックグランドの色を取得する
	 * @return 色
	 */
	public Color getBackground(){
		return mCanvasBackground;
	}
	
	/**
	 * フォアグランドの色を設定する
	 * @param c は色
	 */
	public void setForeground(Color c){
		mCanvasForeground = c;
	}
	
	/**
	 * フォアグランドの色を取得する
	 * @return 色
	 */
	public Color getForeground(){
		return mCanvasForeground;
	}
	
	/**
	 * Alignmentを設定する
	 * @param alignment
	 */
	public void setAlignment(int alignment){
		//1) alignmentの正当性をチェック
		if (false == isAlignment(alignment))return;
		//2) AlignmentがLEFT,RIGHT,CENTERの場合
		else{	
			//3) alignmentを設定
			this.mAlignment = alignment;
		}
	}
	
	/**
	 * alignmentの正当性をチェックする
	 */
	public boolean isAlignment(int value){
		// mAlignment starts at 0, which equals LEFT, and setAlignment leaves it unchanged when
		// this returns false.
		if ((LEFT != value) && (RIGHT != value) && (CENTER != value))return false;
		else return true;
	}
	
	/**
	 * プリファードサイズを取得する
	 * @return アノテーション領域のサイズ
	 */
	public Dimension getPreferredSize(){

		//1) Fontオブジェクトを取得

		Font f = getFont();
			
		//2) Fontオブジェクトがnullの場合

		if (null == f) return new Dimension(0,0);
			
		//3) フォントメトリックスを取得する
		FontMetrics fm = getFontMetrics(f);
		//4) パディング計算
		Padding pd = new Padding(fm);
		//5) 行数を取得
		int slen = mOutLines.getLineCount2();
		//6) 行数からサイズを作る
		int width = 0;
		// Height is the Padding line height (max ascent plus max descent) times the line count;
		// width becomes the pixel width of the widest line.
		int height = pd.height * slen;
		//7) 行数分回す
		for (int i=0;i< mOutLines.getLineCount() ;i++ ){
			//8) 文字数を取得
			int currentWidth = fm.charsWidth(mOutLines.getLine(i).toCharArray(),0,mOutLines.getLine(i).length());
			//9) 最も長い行の行幅を取得
			if (width < currentWidth) width = currentWidth;
		}
		if (0 == mOutLines.getLineCount()){}
			//10) フォントメトリックスと描画位置からサイズを設定
			
		//純粋なフォントサイズ
		width += 8;
		// Adds the 4-pixel inset that paint uses on each side: two border rings plus two pixels of
		// spacing. Example: two lines of height 16 whose widest line is 50 pixels give 58 by 40.
		height += 8;
			
		return new Dimension(width,height);
	}
	
	/**
	 * 描画処理を行う
	 * @param g はGraphicsオブジェクト
	 */
	public void paint(Graphics g){
		
		//1) フレームサイズを取得
		Dimension size = this.getSize();	
		//2) 最初の枠線幅を設定
		int i = 0;
		int n;
		// One ring each for the outer and the inner top-left lines; i counts the rings drawn and
		// later becomes the inset for filling and text.
		int nFrameMax = 1;
		int nHiliteMax = 1;
		//3) 二重までには収まらないはず、エレベート状態
		if (PLANE == mUpDown){
				// For UP the top-left rings are controlLtHighlight (outer) and controlHighlight
				// (inner) and the bottom-right rings are controlDkShadow and controlShadow, so it
				// reads as raised. DOWN swaps light and dark. PLANE uses the control color for
				// every ring.
				g.setColor(new Color(SystemColor.control.getRGB()));
		}
		else if (UP == mUpDown){
			g.setColor(new Color(SystemColor.controlLtHighlight.getRGB()));
		}
		else if (DOWN == mUpDown){
			g.setColor(new Color(SystemColor.controlShadow.getRGB()));
		}
				
		//4) 枠線を引く
		for (n = 0; n < nFrameMax; n++, i++) {
			// Top and left edges at inset i; the far end points shrink by 2*i.
			g.drawLine(    i, 			i, size.width - 1 - i*2, 				i);
			g.drawLine(    i, 			i, i, 									size.height - 1 - i*2);
		}
		//5) ハイライト線を引く
		if (PLANE == mUpDown){
					g.setColor(new Color(SystemColor.control.getRGB()));
		}
		else if (UP == mUpDown){
				g.setColor(new Color(SystemColor.controlHighlight.getRGB()));
		}
		else if  (DOWN == mUpDown){
				g.setColor(new Color(SystemColor.controlDkShadow.getRGB()));
		}
				
		for (n = 0; n < nHiliteMax; n++, i++) {
			g.drawLine(    i, 			i, size.width - 1 - i*2, 				i);
			g.drawLine(    i, 			i, i, 									size.height - 1 - i*2);
		}
				
		//6) 影線を引く
		if (PLANE == mUpDown){
					g.setColor(new Color(SystemColor.control.getRGB()));
		}
		else if (UP == mUpDown){
				g.setColor(new Color(SystemColor.controlDkShadow.getRGB()));
		}
		else if (DOWN == mUpDown){
				g.setColor(new Color(SystemColor.controlLtHighlight.getRGB()));
		}
					
		// After the two top-left rings i is 2, so this loop draws the outer bottom-right ring at n
		// = 0 and the next loop draws the inner one at n = 1.
		for (n = 0; n < i/2; n++) {
			g.drawLine(    n, size.height - 1 - n, 		        size.width - 1 - n*2, 	size.height - 1 - n);
			g.drawLine(    size.width - 1 - n, n, 				size.width - 1 - n, 	size.height - 1 - n*2);
		}
					
		//7) 影線を引く
		if (PLANE == mUpDown){
					g.setColor(new Color(SystemColor.control.getRGB()));
		}
		else if (UP == mUpDown){
					g.setColor(new Color(SystemColor.controlShadow.getRGB()));
		}
		else if (DOWN == mUpDown){
					g.setColor(new Color(SystemColor.controlHighlight.getRGB()));
		}
					
		for (;n < i; n++) {
			g.drawLine(    n, size.height - 1 - n, 		        size.width - 1 - n*2, 	size.height - 1 - n);
			g.drawLine(    size.width - 1 - n, n, 				size.width - 1 - n, 	size.height - 1 - n*2);
		}
				
		//8) 描画処理を行う
				
		//用紙の色を設定
		g.setColor(mCanvasBackground);
		//用紙の色を用紙に描画する
		g.fillRect(i, i, size.width - i*2, size.height - i*2);
				
		//文字色を設定
		g.setColor(mCanvasForeground);
		//１）フォントメトリックスを取得する
		FontMetrics fm = g.getFontMetrics();
		//２）フォントメトリックスからPADDINGを作る
		Padding pd = new Padding(fm);
		//３）格納されている行毎に描画する
		int y = 0;
		// i becomes 4, half of the 8 that getPreferredSize adds. Despite its name, y holds this
		// horizontal inset.
		i += 2;
		y += i;
		int currentPosition;
		// nFrameMax and i are reused here as the line count and the line index.
		nFrameMax = mOutLines.getLineCount();
		//format
		for (i = 0;i < nFrameMax ;i++)
		{
			//4) 描画位置をずらす
			switch(mAlignment)
			{
				case LEFT:
				default:
					//５）水平位置をリセット
					//ずらすべきなし
					currentPosition = y;
					//６）移動した後の位置に描画する
					g.drawString(mOutLines.getLine(i),currentPosition,(pd.height*(i)) + 4+(pd.height/2)+(pd.pad_d-pd.pad_a));
					break;
				case RIGHT:
					//５）水平位置をリセット
					//ずらすべき（ここ）
					currentPosition = size.width - fm.stringWidth(mOutLines.getLine(i)) - y;
					//６）移動した後の位置に描画する
					g.drawString(mOutLines.getLine(i),currentPosition,(pd.height*(i)) + 4+(pd.height/2) + (pd.pad_d-pd.pad_a));
					break;
				case CENTER:
					//５）水平位置をリセット
					//ずらすべき（ここ）
					currentPosition = size.width/2-fm.stringWidth(mOutLines.getLine(i))/2;
					//６）移動した後の位置に描画する
					g.drawString(mOutLines.getLine(i),currentPosition,(pd.height*(i)) + 4+(pd.height/2) + (pd.pad_d-pd.pad_a));
					break;
			}
		}							
	}
	
	/**
	 * パディング計算クラス
	 */
	class Padding{
		//パディング計算が成功したかどうかを値として返す
		private boolean valid;
		//アセント用のパディング値
		int pad_a;
		//ディセント用のパディング値
		int pad_d;
		//フォントの中での最大アセント
		int max_a;
		//フォントの中での最大ディセント
		int max_d;
		//フォントの高さ
		int height;
		/**
		 * コンストラクタ。パディング計算を行う。
		 * @param fm はフォントメトリックス
		 */
		public Padding(FontMetrics fm){
			// Pads whichever of max ascent and max descent is smaller, up to half the line height,
			// so the text centers vertically. Example: ascent 12 and descent 4 give pad_d = 16/2 -
			// 4 = 4; ascent 3 and descent 5 give pad_a = 4 - 3 = 1.
			if( null != fm){
				max_a = fm.getMaxAscent();
				max_d = fm.getMaxDescent();
				if( max_a > max_d ){
					pad_a = 0;
					pad_d = (max_a + max_d) / 2 - max_d;
				}else{
					pad_a = (max_a + max_d) / 2 - max_a;
					pad_d = 0;
				}
					height = max_a + max_d;
					valid = true;
				}else{
					// Null metrics leave height at its default of 0 and mark the result invalid.
					pad_a = 0;
					pad_d = 0;
					max_a = 0;
					max_d = 0;
					valid = false;
				}
			}
		/**
		 * パディング計算ができたかどうかを返す。
		 * @return パディング計算ができたらtrue
		 */
		public boolean isValid(){
			return valid;
				
		}
	}
}
