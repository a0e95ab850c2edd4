/*
 * Makes the V3.4 NWG record available under util.nwg; each constructor passes its argument (file
 * name, IP address or received packet) straight to V34NwgInfo.
 */
package util.nwg;

import java.net.DatagramPacket;
import java.net.InetAddress;

import util.nwg.v34.V34NwgInfo;

/**
 * NwgInfoクラスは、V3.4のNWG一件を定義するクラス。
 * 
 */
public final class NwgInfo
  extends V34NwgInfo
  implements Cloneable
{

  /** コンストラクタ。 */
  public NwgInfo( final String sFullFileName )
  {
    super( sFullFileName );
  }

  /** コンストラクタ。 */
  public NwgInfo( InetAddress oIpAddress )
  {
    super( oIpAddress );
  }

  /** コンストラクタ。 */
  public NwgInfo( DatagramPacket oPacket )
  {
    super( oPacket );
  }

  /** クローン。 */
  public Object clone( )
    throws CloneNotSupportedException
  {
    // The cast narrows the superclass clone to NwgInfo.
    return (NwgInfo)super.clone( );
  }
} ;
