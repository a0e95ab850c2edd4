/*
 * Groups three password input boxes (the entered password, its confirmation and the stored one) so
 * that callers can address each box by a type code. Most methods use the type code to pick one box
 * and pass the call through to it. compare() checks that the first two boxes hold the same
 * unencrypted value and, only then, writes that value into the third box. certify() validates only
 * the third box and records the failing type in mErrorType. As a result, entered values are
 * validated only after compare() has copied them across. clone() gives the copy its own three
 * boxes.
 */
package system;

public class PasswordBox implements Cloneable {

   // パスワードに関する定数定義
   static public final int	iNO_TYPE = -1;			// 無効な値
   	/**
   	 * Values 0 to 2 are the type codes that select a box in every dataType argument; iNO_TYPE
   	 * means that no error type has been recorded.
   	 */
   	static public final int	iPASSWORD = 0;			// パスワード
	static public final int	iREPLAY_PASSWORD = 1;		// パスワード確認用
	static public final int	iREAL_PASSWORD = 2;		// 暗号化したパスワード

   // メンバ変数
   protected EditBox		mPass;		// 入力されたパスワード
   protected EditBox		mRePass;	// 入力されたパスワード(確認用)
   protected EditBox		mRealPass;	// 暗号とパスワード(暗号の結果一致確認用)

   /**
    * Only certify() writes this field, and nothing resets it, so after one failed certify() it
    * stays iREAL_PASSWORD even if later calls succeed.
    */
   protected int			mErrorType = iNO_TYPE;			// エラーになった種別

   /**
    * 暗号付きパスワード文字列のみ(暗号チェックあり)
    * @param pass		暗号付きパスワード
    * @param roleName	権限名
    */
   public PasswordBox( String pass, String roleName ) {
      // All three boxes start with the same string, so the stored box already holds a value
      // without any call to compare().
      mPass = new EditBox( "password", roleName );
      mPass.setEditData( pass );
      mRePass = new EditBox( "password", roleName );
      mRePass.setEditData( pass );
      mRealPass = new EditBox( "password", roleName );
      mRealPass.setEditData( pass );
   }

   /**
    * 入力系テキストボックス(パスワード)の設定
    * @param roleName	権限名
    */
   public PasswordBox( String roleName ) {
      mPass = new EditBox( "password", roleName );
      mRePass = new EditBox( "password", roleName );
      mRealPass = new EditBox( "password", roleName );
   }

   /**
    * 権限名を指定しない入力系テキストボックス(パスワード)の設定
    */
   public PasswordBox() {
      // No role name is given here; the other constructors pass one to each box.
      mPass = new EditBox( "password" );
      mRePass = new EditBox( "password" );
      mRealPass = new EditBox( "password" );
   }

   /**
    * Every per-type method below follows this pattern: the matching box's result is returned, and
    * any other code, including iNO_TYPE, gives false, null or 0 instead.
    */
   public boolean setEditData( int dataType, String newData ) {
      if ( iPASSWORD == dataType ) {
         return mPass.setEditData(newData);
      }
      if ( iREPLAY_PASSWORD == dataType ) {
         return mRePass.setEditData(newData);
      }
      if ( iREAL_PASSWORD == dataType ) {
         return mRealPass.setEditData(newData);
      }
      return false;
   }

   public String getEditData( int dataType) {
      if ( iPASSWORD == dataType ) {
         return mPass.getEditData();
      }
      if ( iREPLAY_PASSWORD == dataType ) {
         return mRePass.getEditData();
      }
      if ( iREAL_PASSWORD == dataType ) {
         return mRealPass.getEditData();
      }
      return null;
   }
   
   /**
    * 最大文字数設定
    */
   public boolean setMaxLength( int dataType, int maxLen ) {
      if ( iPASSWORD == dataType ) {
         return mPass.setMaxLength( maxLen );
      }
      if ( iREPLAY_PASSWORD == dataType ) {
         return mRePass.setMaxLength( maxLen );
      }
      if ( iREAL_PASSWORD == dataType ) {
         return mRealPass.setMaxLength( maxLen );
      }
      return false;
   }
   public int getMaxLength( int dataType) {
      if ( iPASSWORD == dataType ) {
         return mPass.getMaxLength();
      }
      if ( iREPLAY_PASSWORD == dataType ) {
         return mRePass.getMaxLength();
      }
      if ( iREAL_PASSWORD == dataType ) {
         return mRealPass.getMaxLength();
      }
      // An unknown type code returns 0 here.
      return 0;
   }


   /**
    * パスワード(入力確認無し)の取得
    * @param cryptFlag    暗号化する(true), しない(false)
    */
   public String getPassword( int dataType, boolean cryptFlag ) {
      // cryptFlag is passed straight to the chosen box, so that box alone decides whether the
      // value is encrypted.
      if ( dataType == iPASSWORD ) {
         return mPass.getPassword( cryptFlag );
      }
      if ( dataType == iREPLAY_PASSWORD ) {
         return mRePass.getPassword( cryptFlag );
      }
      if ( dataType == iREAL_PASSWORD ) {
         return mRealPass.getPassword( cryptFlag );
      }
      return null;
   }
   
   /**
    * 指定されたfile_data内の子タグを更新する。
    * @param file_data        生成元のタグが含まれる上位タグ
    */
   public String getHtmlTag( int dataType, String file_data ) {
      if ( dataType == iPASSWORD ) {
         return mPass.getHtmlTag( file_data );
      }
      if ( dataType == iREPLAY_PASSWORD ) {
         return mRePass.getHtmlTag( file_data );
      }
      if ( dataType == iREAL_PASSWORD ) {
         return mRealPass.getHtmlTag( file_data );
      }
      return null;
   }



   /**
    * エラーの場合、エラーの種別(原因)を返す
    * @return エラー発生時の種別
    */
   public  int getLastError( int dataType ) {
      // Only the stored box reports its own error code; the entered and confirmation types, and
      // unknown codes, always return 0 here.
      if ( iPASSWORD == dataType ) {
         return 0;
      }
      if ( iREPLAY_PASSWORD == dataType ) {
         return 0;
      }
      if ( iREAL_PASSWORD == dataType ) {
         return mRealPass.getLastError();
      }
      
      return 0;   // 正常
   }
   /**
    * Returns iNO_TYPE until certify() has failed once.
    */
   public  int getErrorType() { 
      return mErrorType;
   }


   /**
    * 入力されたパスワードと確認用パスワードを比較する。
    * 一致した場合は暗号化したパスワードに設定する。
    * @return 一致して設定できた場合に true
    */
   public boolean compare() {
      // Both values are read unencrypted before comparing. On a match, the result is whatever
      // setPassword on the stored box returns, so a match can still yield false.
      if ( mPass.getPassword(false).equals( mRePass.getPassword(false) ) ) {
           return mRealPass.setPassword( mPass.getPassword(false) );
      } else {
         return false;
      }
   }

   /** 入力データのチェック<br>
    * <PRE>
    * 暗号化したパスワードのチェックを行い、
    * エラーの場合はエラー種別に iREAL_PASSWORD を記録する。
    *
    * 戻り値	true	    入力に問題は無い
    *			false	入力エラー有り
    * </PRE>
    * @param ignoreCheck 必須チェックを無視する場合に true
    */
   public boolean certify( boolean ignoreCheck ) {
      boolean ans;

      // The first two boxes are never checked here; only the stored box's own check decides the
      // result.
      ans = mRealPass.certify( ignoreCheck );
      if ( false == ans ) {
         mErrorType = iREAL_PASSWORD;
      }

      return ans;
   }

   /**
    * XMLに書かれた name 属性の値を変更する。
    *
    * <PRE>
    * <font color="magenta">名前の変更は、変更前にも キーワード属性は無い(false)しか取り得ない</font>
    * 属性値を変更するものである。
    * キーワード属性を消したり付けたりは出来ない。
    * </PRE>
    * @param nameValue 名前の属性値
    */
   public boolean setName( int dataType, int nameValue ) {
      if ( dataType == iPASSWORD ) {
         return mPass.setName( nameValue );
      }
      if ( dataType == iREPLAY_PASSWORD ) {
         return mRePass.setName( nameValue );
      }
      if ( dataType == iREAL_PASSWORD ) {
         return mRealPass.setName( nameValue );
      }
      return false;
   }


   /**
    * 属性値が正しい(部品として正常か)である場合に true を返す
    * @return 正常ならtrue(正常以外ではfalse)
    */
   public boolean  valid()
   {
      // All three boxes must be valid for the group to count as valid.
      if ( mPass.valid() == true
         && mRePass.valid() == true
         && mRealPass.valid() == true )
      {
         return true;
      } else {
         return false;
      }
   }



   /**
    * 指定された属性値(name)を持っているかどうかを調べる。
    * <PRE>
    * getHtmlTag にて result 等を HTML に挿入する場合
    * 1つのタグに対して複数の result の必要な場合に使用する。
    * </PRE>
    * @param nameValue     属性値
    * @return true     引数と同じ属性値を持っている
    *          false    存在しない
    */
   public boolean find( int nameValue )
   {
      // Returns true if any box has the name; checking stops at the first box that matches.
      if ( mPass.find( nameValue ) || mRePass.find( nameValue ) || mRealPass.find( nameValue ) ) {
         return true;
      } else {
         return false;
      }
   }
   
   /**
    * 指定された属性値(name)を持っているかどうかを調べる。
    * <PRE>
    * getHtmlTag にて result 等を HTML に挿入する場合
    * 1つのタグに対して複数の result の必要な場合に使用する。
    * </PRE>
    * @param nameValue     属性値
    * @return true     引数と同じ属性値を持っている
    *          false    存在しない
    */
   public boolean find( int dataType, int nameValue )
   {
      if ( dataType == iPASSWORD ) {
         return mPass.find( nameValue );
      }
      if ( dataType == iREPLAY_PASSWORD ) {
         return mRePass.find( nameValue );
      }
      if ( dataType == iREAL_PASSWORD ) {
         return mRealPass.find( nameValue );
      }
      return false;
   }

   public Object clone() throws CloneNotSupportedException
   {
      // super.clone() copies only the references to the boxes, so each box is cloned in turn to
      // stop the copy and the original sharing boxes; mErrorType is copied by value.
      PasswordBox ret = (PasswordBox)super.clone();

      ret.mPass = (EditBox)this.mPass.clone();
      ret.mRePass = (EditBox)this.mRePass.clone();
      ret.mRealPass = (EditBox)this.mRealPass.clone();

      return ret;
   }
}
