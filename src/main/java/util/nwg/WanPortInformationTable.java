/*
 * Re-exports V33WanPortInformationTable under util.nwg and makes clone public.
 */
package util.nwg;

import util.nwg.v33.V33WanPortInformationTable;

/**
 * WanPortInformationクラス
 * 
 */
public class WanPortInformationTable
  extends V33WanPortInformationTable
  implements Cloneable
{
  public Object clone( )
    throws CloneNotSupportedException
  {
    // The cast narrows the superclass copy to this type.
    return (WanPortInformationTable)super.clone( );
  }
} ;
