/*
 * Extends V34NwgManager and makes switching, connect and disconnect synchronized, so on one
 * manager only one of them runs at a time. Each first checks its isX guard and delegates only when
 * the guard allows it.
 */
package util.nwg;

import util.nwg.v34.V34NwgManager;

/**
 * NWGマネージャ。
 * 
 */
public class NwgManager
  extends V34NwgManager
{
  /***** member functions *****/
  /**
   * <P>コンストラクタ。</P>
   */
  public NwgManager( ) { super(); }

  /**
   * <P>コンストラクタ。</P>
   * @param bDhcp DHCP使用可否を指定する
   */
  public NwgManager( boolean bDhcp ) { super(bDhcp); }


  public synchronized boolean switching( int sn, int an )
    throws NwgException
  {
    // A false guard returns false without reaching V34NwgManager, so the superclass operation
    // never starts.
    if ( false == isSwitching( sn, an ) )
    {
      // exclusively.
      return false;
    }
    return super.switching( sn, an );
  }

  public synchronized boolean connect( int sn, int an )
    throws NwgException
  {
    // Same guard pattern with isConnect for the serial and account numbers.
    if ( false == isConnect( sn, an ) )
    {
      // exclusively.
      return false;
    }
    return super.connect( sn, an );
  }

  public synchronized boolean disconnect( int sn )
    throws NwgException
  {
    if ( false == isDisconnect( sn ) )
    {
      // exclusively.
      return false;
    }
    return super.disconnect( sn );
  }
}
