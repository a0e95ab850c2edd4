package system;

/**
 * Package-private field holder. Nothing here keeps mCmdNameLen equal to the length of mCmdName.
 */
class  ScriptCommandTable  {
    String  mCmdName;         // スクリプトコマンド名
    short   mCmdNameLen;      // スクリプトコマンド名長さ
    byte    mCmdCode;         // 機種内部コマンドコード
    byte    mCmdOffset;       // 機種内部コマンドオフセット
    short   mOption;          // 拡張オプション
}
