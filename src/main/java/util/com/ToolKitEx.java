/*
 * Places a window at start-up: centered on its parent, centered on the screen, or at the top-left.
 * It then clamps the point to the screen before calling setLocation.
 */
package util.com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

/**
 * ウィンドウを立ち上げるときの拡張ツールキット
 * 今のところ、ウィンドウを中央に配置するメソッドのみ
 */
public class ToolKitEx{

	//親の中央
	public static int POS_CENTEROWNER = 0;
	//画面の中央
	public static int POS_CENTERSCREEN = 1;
	//TOP LEFT
	public static int POS_TOPLEFT = 2;
	
	/**
	 * 起動時の位置を指定する
	 * @param window 指定するウィンドウオブジェクト
	 * @param mode 配置位置
	 */
	public static void setStartUpPosition(Window window, int mode)
	{
		//スクリーンサイズを取得
		Dimension screenSize = window.getToolkit().getScreenSize();
		Component owner;
		Dimension ownerSize;
		
		//オーナーがある場合
		if (null != (owner = window.getParent())){
			//オーナーサイズを取得
			ownerSize = owner.getSize();
		}
		//親がない場合
		else{
			// With no parent the screen size stands in for the owner, and centering starts from
			// (0,0).
			ownerSize = new Dimension(screenSize);	
		}
		
		//自分のサイズを取得
		Dimension winSize = window.getSize();
		
		//自分の起動位置
		Point startPoint;
		
		//親ウィンドウの中心に持っていく
		if (POS_CENTEROWNER == mode){
			if (null != owner) startPoint = owner.getLocation();
			else startPoint = new Point(0, 0);
			// Example: an owner at (100,100) sized 400x300 and a window sized 200x100 give
			// (199,199).
			startPoint.x += ownerSize.width/2 - winSize.width/2 - 1;
			startPoint.y += ownerSize.height/2 - winSize.height/2 - 1;
		}
		//スクリーンの中心に持っていく
		else if (POS_CENTERSCREEN == mode){
			startPoint = new Point(0, 0);
			startPoint.x = screenSize.width/2 - winSize.width/2 - 1;
			startPoint.y = screenSize.height/2 - winSize.height/2 - 1;
		}
		else if (POS_TOPLEFT == mode){
			startPoint = new Point(0, 0);
		}
		else{
			startPoint = new Point(0, 0);
		}
	
		//ポイントが負の数になったら０に置き換え
		if (0 > startPoint.x)startPoint.x = 0;
		if (0 > startPoint.y)startPoint.y = 0;
		
		//表示が見切れた場合は端に寄せる
		if (screenSize.width < startPoint.x + winSize.width)startPoint.x = screenSize.width - winSize.width - 1;
		if (screenSize.height < startPoint.y + winSize.height)startPoint.y = screenSize.height - winSize.height - 1;
		
		//起動位置を設定	
		window.setLocation(startPoint);
	}
}
