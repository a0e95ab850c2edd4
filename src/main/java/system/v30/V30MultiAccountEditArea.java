/*
 * Holds one multi-account entry's settings in the v3.0 format and moves them to and from a shared
 * String array. setFieldIndex picks the base position, getFields writes 18 consecutive slots from
 * that base, and setFields reads the same slots back, so both methods must keep the same slot
 * order. Numeric flags are converted with StringEx, and text values pass through the EditBox and
 * UserPasswordBox edit data.
 */
package system.v30;

import system.EditBox;
import system.UserPasswordBox;

import util.com.StringEx;

//v3.0形式マルチアカウントエリア
public class V30MultiAccountEditArea {

    /**
     * Number of buffer slots one entry occupies; getFields and setFields use offsets 0 to 17,
     * which is 18 slots. Changing it after construction does not affect mFieldsCount, which copies
     * it during field initialization.
     */
    public int iFIELDS_COUNT = 18;

    /**
     * m_Index stays 0 until setFieldIndex is called, so several entries sharing one array each
     * need their own base, e.g. the second entry at 18.
     */
    protected int
            m_Index,                        //配列位置
            mFieldsCount = iFIELDS_COUNT;   //パラメータ個数

    //parameter
    public short  mUse;                                         //使用
    public EditBox NickName = new EditBox("unknown");
    public UserPasswordBox UserPassword;
    public EditBox AcceccPoint1, AcceccPoint2, AcceccPoint3;
    public short mAssignFlag;                                   //IP 割り当て方式
    public EditBox RasClientIp;
    public short mIpAddressTranslationMode,                     //IP アドレス変換方法
            mCallbackUse;                                              //Call Back フラグ　ユーザリクエスト
    public byte mCallbackFlag;                                 //Call Back フラグ　自動動作
    public EditBox DialNumber;
    public EditBox RingTimes, PrimaryDns;
    public int mIpAddressTranslationKeepTime;                   //NAT IDLE Time
    public EditBox ExtraAtCommand;

    public V30MultiAccountEditArea(){
        NickName.setMaxLength(30);                             //ニックネーム
        UserPassword = new UserPasswordBox("ＰＡＳＳＷＯＲＤ");
        // All four password slots get a 64-character limit; slots 3, 0 and 1 are the ones carried
        // in the buffer, at offsets 2 to 4.
        UserPassword.setMaxLength(3, 64);
        UserPassword.setMaxLength(0, 64);
        UserPassword.setMaxLength(1, 64);
        UserPassword.setMaxLength(2, 64);
        AcceccPoint1 = new EditBox("dial");
        AcceccPoint2 = new EditBox("dial");
        AcceccPoint3 = new EditBox("dial");
        RasClientIp = new EditBox("ip_address_ex");
        DialNumber = new EditBox("dial");
        RingTimes = new EditBox("short", 1L, 99L);
        PrimaryDns = new EditBox("ip_address_ex");
        ExtraAtCommand = new EditBox("at_command");
        ExtraAtCommand.setMaxLength(100);
    }

    public void setFieldIndex(int index){                               //配列位置の設定
        m_Index = index;
    }

    public int getFieldIndex(){                                         //配列位置の取得
        return m_Index;
    }

    public int getFieldCount(){                                         //パラメータ個数の取得
        return mFieldsCount;
    }

    /**
     * Fills the given array in place and returns it, or returns null for null input. The array
     * needs at least m_Index + 18 elements, otherwise the write past its end throws
     * ArrayIndexOutOfBoundsException. Example: with base 36, mUse lands at 36 and ExtraAtCommand
     * at 53.
     */
    public String[] getFields(String[] buff){                           //バッファにフィールドを格納
        if (null == buff) {
            return buff;
        }
        buff[m_Index + 0] = StringEx.valueOf(mUse);
        buff[m_Index + 1] = NickName.getEditData();
        //パスワードボックスの各欄（3, 0, 1 の順）
        buff[m_Index + 2] = UserPassword.getEditData(3);
        buff[m_Index + 3] = UserPassword.getEditData(0);
        buff[m_Index + 4] = UserPassword.getEditData(1);
        buff[m_Index + 5] = AcceccPoint1.getEditData();
        buff[m_Index + 6] = AcceccPoint2.getEditData();
        buff[m_Index + 7] = AcceccPoint3.getEditData();
        buff[m_Index + 8] = StringEx.valueOf(mAssignFlag);
        buff[m_Index + 9] = RasClientIp.getEditData();
        buff[m_Index + 10] = StringEx.valueOf(mIpAddressTranslationMode);
        buff[m_Index + 11] = StringEx.valueOf(mCallbackUse);
        buff[m_Index + 12] = StringEx.valueOf(mCallbackFlag);
        buff[m_Index + 13] = DialNumber.getEditData();
        buff[m_Index + 14] = RingTimes.getEditData();
        buff[m_Index + 15] = PrimaryDns.getEditData();
        buff[m_Index + 16] = StringEx.valueOf(mIpAddressTranslationKeepTime);
        buff[m_Index + 17] = ExtraAtCommand.getEditData();

        return buff;
    }

    /**
     * Mirror of getFields: reads the same offsets in the same order, so a buffer written by
     * getFields restores the entry. Null input leaves every field unchanged, and a short array
     * throws as it does in getFields.
     */
    public void setFields(String[] buff){                               //バッファからフィールドを利用
        if (null == buff) {
            return;
        }
        mUse = StringEx.toShort(buff[m_Index + 0]);
        NickName.setEditData(buff[m_Index + 1]);
        //パスワードボックスの各欄（3, 0, 1 の順）
        UserPassword.setEditData(3, buff[m_Index + 2]);
        UserPassword.setEditData(0, buff[m_Index + 3]);
        UserPassword.setEditData(1, buff[m_Index + 4]);
        AcceccPoint1.setEditData(buff[m_Index + 5]);
        AcceccPoint2.setEditData(buff[m_Index + 6]);
        AcceccPoint3.setEditData(buff[m_Index + 7]);
        mAssignFlag = StringEx.toShort(buff[m_Index + 8]);
        RasClientIp.setEditData(buff[m_Index + 9]);
        mIpAddressTranslationMode = StringEx.toShort(buff[m_Index + 10]);
        mCallbackUse = StringEx.toShort(buff[m_Index + 11]);
        mCallbackFlag = StringEx.toByte(buff[m_Index + 12]);
        DialNumber.setEditData(buff[m_Index + 13]);
        RingTimes.setEditData(buff[m_Index + 14]);
        PrimaryDns.setEditData(buff[m_Index + 15]);
        mIpAddressTranslationKeepTime = StringEx.toInteger(buff[m_Index + 16]);
        ExtraAtCommand.setEditData(buff[m_Index + 17]);

    }
}
