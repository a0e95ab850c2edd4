/*
 * Holds the leased line settings as a dial AT command string and a NatTable, and clone copies
 * both.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NatTable;
import sit.v3.NwgDefine;

/**
 * 構造体(専用線).
 */
public class V30LeasedLineTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * ﾀﾞｲｱﾙATｺﾏﾝﾄﾞ
   */
  public String mDialAtCommand = null;
  /**
   * NatTable
   */
  public NatTable mNatTable = new NatTable();

  public Object clone() throws CloneNotSupportedException
  {
    V30LeasedLineTable	clone = (V30LeasedLineTable)super.clone();

    // mDialAtCommand must be set before cloning, because new String throws NullPointerException
    // when given null.
    clone.mDialAtCommand = new String(mDialAtCommand);
    // The NatTable is created with the object and is deep-copied through its own clone method.
    clone.mNatTable = (NatTable)mNatTable.clone();

    return clone;
  }
}
