/*
 * Schedule check exception for this package; all of its behaviour comes from
 * V31ScheduleCheckException.
 */
package system;

import system.v31.V31ScheduleCheckException;

//---------------------------------------------------------------------------
//  開発モジュール名:  スケジュールの妥当性チェックアルゴリズムに対するエラークラス（例外処理）
//---------------------------------------------------------------------------
//  ＜処理概要＞
//      エラーを例外として扱うクラス
//       例外処理：スケジュールの妥当性をチェックした結果として、その不正を例外として扱う
//---------------------------------------------------------------------------
//  ＜注意事項＞
//      なし
//---------------------------------------------------------------------------
public class ScheduleCheckException extends V31ScheduleCheckException
{
   public ScheduleCheckException()
   {
   }

   /**
    * The reason code goes to the parent unchanged; the no-argument form relies on the parent's
    * default constructor.
    */
   public ScheduleCheckException( int reason )
   {
      super( reason );
   }
}
