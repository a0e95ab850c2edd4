package system;

import system.v34.V34SystemProperty;

//---------------------------------------------------------------------------
// 機　能       システム設定
//---------------------------------------------------------------------------
public class SystemProperty extends V34SystemProperty
{
}
