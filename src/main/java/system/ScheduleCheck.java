/*
 * Makes the schedule validity check available in this package; all of its behaviour comes from
 * V31ScheduleCheck, and no members are added.
 */
package system;

import system.v31.V31ScheduleCheck;

import util.nwg.NwgManager;

//---------------------------------------------------------------------------
//  開発モジュール名:  スケジュールの妥当性に対するチェックアルゴリズム
//---------------------------------------------------------------------------
//  ＜処理概要＞
//      スケジュールプリミティブを順次受け取り、妥当性チェックを行
//　　　う。
//---------------------------------------------------------------------------
//  ＜注意事項＞
//      なし
//---------------------------------------------------------------------------

public final class ScheduleCheck extends V31ScheduleCheck
{
   /**
    * The manager is handed unchanged to the parent constructor.
    */
   public ScheduleCheck( NwgManager myManager )
   {
      super( myManager );
   }
}
