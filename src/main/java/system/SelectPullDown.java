package system;

/**
 * ページ作成(HTML生成時)のための セレクトプルダウン選択の部品用クラス
 *
 * <PRE>
 * (対応するドライバの数値と選択対象の要素をリンクさせたい場合)
 *
 * プルダウンで他に存在するものとの違いとしては、
 * 一番最初の選択要素のメンバーのみ「name」を持つものではなく、すべてに「NAME」
 * がついている。そしてresult内容が数値系である。
 *
 * つまり、上記の特性によりキーとなる値が最低限必要になる。
 * また、それら場合分けする場合の比組み合わせのために int,short,byte のいずれかも必要になる。
 * </PRE>
 */
final public class SelectPullDown implements Cloneable
{
   /**
    * mNames and mValues are parallel arrays. The value for name mNames[i] is element i of mValues,
    * which is an int, short, byte or Object array.
    */
   protected int       mName;      // name="ABC"
   protected int[]     mNames;     // キーとなる値の集合
   protected Object    mValues;    // 配列情報

   /**
    * 即値を扱う場合
    *
    * 大した値には成らないと思うので、引数としてnullをとらない。
    * 
    * @param nameArray  name 属性値の集合(キー値となるint型配列)
    * @param intArray   int 配列
    */
   public SelectPullDown( int[] nameArray, int[] intArray )
   {
      // The cast routes the call to the shared constructor. Without it, this call would resolve to
      // this same constructor.
      this( nameArray, (Object)intArray );
   }

   /**
    * 即値を扱う場合
    *
    * 大した値には成らないと思うので、引数としてnullをとらない。
    * 
    * @param nameArray  name 属性値の集合(キー値となるint型配列)
    * @param shortArray short 配列
    */
   public SelectPullDown( int[] nameArray, short[] shortArray )
   {
      this( nameArray, (Object)shortArray );
   }

   /**
    * 即値を扱う場合
    *
    * 大した値には成らないと思うので、引数としてnullをとらない。
    * 
    * @param nameArray   name 属性値の集合(キー値となるint型配列)
    * @param byteArray   byte 配列
    */
   public SelectPullDown( int[] nameArray, byte[] byteArray )
   {
      this( nameArray, (Object)byteArray );
   }

   /**
    * 即値を扱わない場合
    *
    * 大した値には成らないと思うので、引数としてnullをとらない。
    *
    * @param nameArray  name 属性値の集合(キー値となるint型配列)
    * @param objectArray   Object 配列
    */
   public SelectPullDown( int[] nameArray, Object[] objectArray )
   {
      this( nameArray, (Object)objectArray );
   }

   /**
    * 各コンストラクタから共通に呼ばれる設定処理
    *
    * @param nameArray  name 属性値の集合(キー値となるint型配列)
    * @param value      selected 情報の集合(int, short, byte, あるいはObject型の配列型Object参照)
    */
   public SelectPullDown( int[] nameArray, Object value )
   {
      // Both arrays are kept by reference, so later changes by the caller show through. mValues
      // must be at least as long as mNames, or a match past its end throws
      // ArrayIndexOutOfBoundsException.
      mNames = nameArray;
      mValues = value;
   }


   /**
    * name 情報のセッタである。
    *
    * 即値の場合は
    * getHtmlTag()メソッドの第二引数になるし、
    * 即値を扱わない場合は
    * {@link #getObject(int)} メソッドの第一引数となる。
    */
   public boolean  setName( int name )
   {
      // Always succeeds.
      mName = name;
      return true;
   }


   /**
    * 保持しているName値を取得する。
    * 即値の場合に意味を持つ。
    *
    * @return name 属性値(組み込み部品の場合、必ず成功するので失敗の値は無い)
    */
   public int getName()
   {
      return mName;
   }


   /**
    * 指定されたIndex値に対する設定値を取得
    *
    * @param index  インデックス値(name用の配列添え字)
    * @return 指定されたインデックス値の設定値(エラーであれば-1)
    */
   public int getInt( int index )
   {
      // Unlike RadioButton, an unmatched name also returns -1. So -1 means missing arrays, a wrong
      // array type, no match or a stored -1 alike.
      int[]    values;

      if ( null == mNames ) return -1;    // 入ってないものは扱えない
      if ( null == mValues ) return -1;   // 入ってないものは扱えない

      if ( mValues instanceof int[] ) {
         values = (int[])mValues;
      } else return -1;

      // The first matching name wins.
      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            return (int)values[i];
         } 
      }

      // 該当なし
      return -1;
   }


   /**
    * 指定されたIndex値に対する設定値を取得
    *
    * @param index  インデックス値(name用の配列添え字)
    * @return 指定されたインデックス値の設定値(エラーであれば-1)
    */
   public short getShort( int index )
   {
      // Same lookup as getInt for short arrays, with -1 for errors and for no match.
      short[]    values;

      if ( null == mNames ) return -1;    // 入ってないものは扱えない
      if ( null == mValues ) return -1;   // 入ってないものは扱えない

      if ( mValues instanceof short[] ) {
         values = (short[])mValues;
      } else return -1;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            return (short)values[i];
         } 
      }

      // 該当なし
      return -1;
   }


   /**
    * 指定されたIndex値に対する設定値を取得
    *
    * @param index  インデックス値(name用の配列添え字)
    * @return 指定されたインデックス値の設定値(エラーであれば-1)
    */
   public byte getByte( int index )
   {
      // Same lookup as getInt for byte arrays, with -1 for errors and for no match.
      byte[]    values;

      if ( null == mNames ) return -1;    // 入ってないものは扱えない
      if ( null == mValues ) return -1;   // 入ってないものは扱えない

      if ( mValues instanceof byte[] ) {
         values = (byte[])mValues;
      } else return -1;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            return (byte)values[i];
         } 
      }

      // 該当なし
      return -1;
   }


   /**
    * 指定されたIndex値に対する設定値を取得
    *
    * @param index  インデックス値(name用の配列添え字)
    * @return 指定されたインデックス値の設定値の複製(エラーであればnull)
    */
   public Object getObject( int index )
   {
      // Returns a copy made by getCloneObject, or the element itself when it is not Cloneable. The
      // result is null on error or on no match.
      Object[]    values;

      if ( null == mNames ) return null;    // 入ってないものは扱えない
      if ( null == mValues ) return null;   // 入ってないものは扱えない

      if ( mValues instanceof Object[] ) {
         values = (Object[])mValues;
      } else return null;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            return getCloneObject( values[i] );
         } 
      }

      // 該当なし
      return null;
   }


   
   /**
    * 指定されたname属性値を探しHTMLのタグに挿入する。
    * @param html_data     生成元のHTML全体もしくは、生成元のタグが含まれる上位タグ<BR>
    *                      , 上位タグは自分を含む下位階層のタグも同時処理される<BR>
    *                      , 自分のみのタグデータでも良い<br>
    *                      , Name属性値無しのタグしか持たないものの場合は何もせずそのまま返る
    * @param index         個別に指定したいタグがある場合は<BR>
    *                      ,その name属性値を第二引数に指定する。
    * @param rd            indexで指定されたname属性値のインデックス位置の値と一致した時
    *                      selected を設定する
    **/
   public String getHtmlTag( String html_data, int index, int rd )
   {
      // Leaves html_data unchanged unless an entry has name index and value rd. Entries sharing a
      // name are all tried, and the first whose value equals rd inserts SELECTED.
      StringBuffer   new_data;
      int[]          values;

      if ( null == mNames ) return html_data;    // 入ってないものは扱えない
      if ( null == mValues ) return html_data;   // 入ってないものは扱えない

      if ( mValues instanceof int[] ) {
         values = (int[])mValues;
      } else return html_data;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            if ( rd == values[i] ) {
               new_data = new StringBuffer( page.v30.P0000V30.insertString( html_data, "SELECTED" ) );
               return new_data.toString();
            }
         } 
      }

      // 該当なし
      return html_data;
   }

   /**
    * 指定されたname属性値を探しHTMLのタグに挿入する。
    * @param html_data     生成元のHTML全体もしくは、生成元のタグが含まれる上位タグ<BR>
    *                      , 上位タグは自分を含む下位階層のタグも同時処理される<BR>
    *                      , 自分のみのタグデータでも良い<br>
    *                      , Name属性値無しのタグしか持たないものの場合は何もせずそのまま返る
    * @param index         個別に指定したいタグがある場合は<BR>
    *                      ,その name属性値を第二引数に指定する。
    * @param rd            indexで指定されたname属性値のインデックス位置の値と一致した時
    *                      selected を設定する
    **/
   public String getHtmlTag( String html_data, int index, short rd )
   {
      // Same as the int form for short arrays. An int argument for rd selects the int form
      // instead, which finds nothing in a short array.
      StringBuffer   new_data;
      short[]        values;

      if ( null == mNames ) return html_data;    // 入ってないものは扱えない
      if ( null == mValues ) return html_data;   // 入ってないものは扱えない

      if ( mValues instanceof short[] ) {
         values = (short[])mValues;
      } else return html_data;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            if ( rd == values[i] ) {
               new_data = new StringBuffer( page.v30.P0000V30.insertString( html_data, "SELECTED" ) );
               return new_data.toString();
            }
         } 
      }

      // 該当なし
      return html_data;
   }

   /**
    * 指定されたname属性値を探しHTMLのタグに挿入する。
    * @param html_data     生成元のHTML全体もしくは、生成元のタグが含まれる上位タグ<BR>
    *                      , 上位タグは自分を含む下位階層のタグも同時処理される<BR>
    *                      , 自分のみのタグデータでも良い<br>
    *                      , Name属性値無しのタグしか持たないものの場合は何もせずそのまま返る
    * @param index         個別に指定したいタグがある場合は<BR>
    *                      ,その name属性値を第二引数に指定する。
    * @param rd            indexで指定されたname属性値のインデックス位置の値と一致した時
    *                      selected を設定する
    **/
   public String getHtmlTag( String html_data, int index, byte rd )
   {
      // Same as the int form for byte arrays.
      StringBuffer   new_data;
      byte[]        values;

      if ( null == mNames ) return html_data;    // 入ってないものは扱えない
      if ( null == mValues ) return html_data;   // 入ってないものは扱えない

      if ( mValues instanceof byte[] ) {
         values = (byte[])mValues;
      } else return html_data;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            if ( rd == values[i] ) {
               new_data = new StringBuffer( page.v30.P0000V30.insertString( html_data, "SELECTED" ) );
               return new_data.toString();
            }
         } 
      }

      // 該当なし
      return html_data;
   }

   /**
    * 指定されたname属性値を探しHTMLのタグに挿入する。
    * @param html_data     生成元のHTML全体もしくは、生成元のタグが含まれる上位タグ<BR>
    *                      , 上位タグは自分を含む下位階層のタグも同時処理される<BR>
    *                      , 自分のみのタグデータでも良い<br>
    *                      , Name属性値無しのタグしか持たないものの場合は何もせずそのまま返る
    * @param index         個別に指定したいタグがある場合は<BR>
    *                      ,その name属性値を第二引数に指定する。
    * @param rd            indexで指定されたname属性値のインデックス位置の値と一致した時
    *                      selected を設定する
    **/
   public String getHtmlTag( String html_data, int index, Object rd )
   {
      StringBuffer   new_data;
      Object[]       values;

      if ( null == mNames ) return html_data;    // 入ってないものは扱えない
      if ( null == mValues ) return html_data;   // 入ってないものは扱えない

      if ( mValues instanceof Object[] ) {
         values = (Object[])mValues;
      } else return html_data;

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            // rd must not be null once a name matches, since equals is called on it.
            if ( rd.equals( values[i] ) ) {
               new_data = new StringBuffer( page.v30.P0000V30.insertString( html_data, "SELECTED" ) );
               return new_data.toString();
            }
         } 
      }

      // 該当なし
      return html_data;
   }


   /**
    * 引数に指定した name 値がそれぞれの階層保持しているかを検査する
    * @param index 指定された name値を持っていれば true, さもなくば false
    */
   public boolean certify( int index )
   {
      // Unlike find, this needs only mNames, and mValues may be null.
      if ( null == mNames ) return false;    // 入ってないものは扱えない

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( mNames[i] == index ) {
            return true;
         } 
      }

      return false;
   }

   /**
    * 指定値がこのセレクトプルダウンに存在するかの検査
    * @param index      調べたい数値
    * @return true      存在する
    *         false     存在しない
    */
   public boolean  find( int index )
   {
      // Also false when mValues is null, even if the name is present.
      if ( null == mNames ) return false;    // 入ってないものは扱えない

      if ( null == mValues ) return false;   // 入ってないものは扱えない

      for ( int i=0 ; i<mNames.length ; i++ ) {
         if ( index == mNames[i] ) return true;
      }

      return false;
   }


   /**
    * ページコンポーネントとして正常らしいかの確認
    * @return ページコンポーネントとして正常ならtrue, さもなくばfalse
    */
   public boolean valid()
   {
      // Checks only that both arrays exist. Their lengths and element types are not compared.
      if ( null == mNames ) return false;    // 入ってないものは扱えない

      if ( null == mValues ) return false;   // 入ってないものは扱えない

         return true;
      }


   /**
    * オブジェクトのクローンを作成する
    */
   protected Object getCloneObject( Object obj )
   {
      // Returns null for null and for arrays. Objects not marked Cloneable are returned as they are.
      if ( null == obj ) return null; // ヌルの場合

      if ( obj.getClass().isPrimitive() ) return null;  // 基本型であれば成功しない

      if ( obj.getClass().isArray() ) return null;   // 指定されたものが配列の場合、こっちでは対応しない

      try {
         if ( obj instanceof Cloneable ) {
            // getMethod finds only public methods. A Cloneable class that keeps the protected
            // Object.clone therefore ends in NoSuchMethodException and null.
            java.lang.reflect.Method cloneMethod = obj.getClass().getMethod( "clone", new Class[0] );

            return cloneMethod.invoke( obj, new Object[0] );

         }
      }
      // 以下のエラーであれば対象クラスはCloneableの意味をなしていない
      catch ( NoSuchMethodException e ) {
         return null;   // このエラーは返さない
      }
      catch ( IllegalAccessException e ) {
         return null;   // このエラーは返さない
      }
      catch ( java.lang.reflect.InvocationTargetException e ) {
         // An exception thrown by the element's own clone also gives null.
         return null;
      }

      return obj;
   }

   public Object clone() throws CloneNotSupportedException
   {
      SelectPullDown ret = (SelectPullDown)super.clone();

      // mNames must not be null here, or clone throws NullPointerException.
      ret.mNames = this.mNames.clone();

      if ( mValues instanceof int[] ) {
         int[] old = (int[])mValues;
         ret.mValues = old.clone();
      }
      if ( mValues instanceof short[] ) {
         short[]   old = (short[])mValues;
         ret.mValues = old.clone();
      }
      if ( mValues instanceof byte[] ) {
         byte[]   old = (byte[])mValues;
         ret.mValues = old.clone();
      }
      // Elements are copied through getCloneObject, so an element not marked Cloneable is shared
      // with the copy. A null mValues stays null from super.clone.
      if ( mValues instanceof Object[] ) {
         Object[] old = (Object[])mValues;
         Object[] newObj = new Object[old.length];
         for ( int i=0 ; i<old.length ; i++ ) {
            newObj[i] = this.getCloneObject( old[i] );
         }
         ret.mValues = newObj;
      }

      return (Object)ret;
   }
}
