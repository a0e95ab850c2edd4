/*
 * Holds one short query-type value; clone copies it through Object.clone.
 */
package sit.v3.v31;

import java.io.Serializable;

public class V31ExtensionDns implements Cloneable, Serializable {
    public short mQtype;

    /**
     * オブジェクトのコピーを作成して返す
     * 
     * @return オブジェクトのコピー
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
