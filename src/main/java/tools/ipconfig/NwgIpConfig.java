/*
 * Shows the WAN-port settings of one networked device in a fixed-size window with three panes: a
 * header holding the target name, a main pane of address fields, and a footer of buttons. The int
 * constructor fills the panes with canned sample values for a numbered scenario and never contacts
 * a device. The NwgInfo constructor binds an NwgManager, and the first show(int) starts a
 * background fetch. Each footer action runs on its own thread: it shows the shared Message popup,
 * then runs an AuthentSequencer that calls back AuthentPerformed. The callback pushes the result
 * into the panes through setUpdateData. InitComponents must run before any pane or Message is
 * touched, and both constructors call it first.
 */
package tools.ipconfig;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import tools.AuthentEvent;
import tools.AuthentSequencer;
import tools.AuthentSequencerListener;
import tools.Popup0ButtonWindow;
import tools.Popup1ButtonWindow;

import util.com.ToolKitEx;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.NwgManager;

public class NwgIpConfig extends Frame
{
    /**
     * Always this frame; the inner worker classes use it as the parent window for the sequencer
     * and for error popups.
     */
    protected Frame mFrame;
    /**
     * Device manager used by every fetch and command; null when no target was given or setTarget
     * failed.
     */
    protected NwgManager mNm;
    protected WanPortHeaderPane wphp;
    protected WanPortMainPane wpmp;
    protected WanPortFooterPane wpfp;
    /**
     * Shared busy indicator: each worker changes its text, shows it before starting a thread, and
     * hides it when the thread finishes.
     */
    protected Popup0ButtonWindow Message;
    private boolean mProtected = false;
    /**
     * Set by the first show(int) so the initial fetch starts only once per window, however often
     * it is shown.
     */
    private boolean mStart = false;
    /**
     * True only for the sample-data constructor; it stops show(int) from starting a fetch, and mNm
     * stays null in that mode.
     */
    private boolean mDemo = false;

    /**
     * Builds a preview window whose contents depend only on ll. Values 0 to 10 select a scenario;
     * any other value leaves the panes as InitComponents built them. Across the scenarios the
     * footer client mode follows a fixed pattern: -1 goes with the protected view, 0 with neither
     * client in use, 1 with the DHCP client marked [使用], and 2 with the PPPoE client marked [使用].
     */
    public NwgIpConfig(int ll)
    {
        super("WANポート情報");
        mFrame = this;
        InitComponents();
        mDemo = true;
        // Scenario 0 is the protected view: the header shows the protection marker instead of a
        // name, both client markers are dashes, every address field is empty, and the footer is
        // put in protected mode with client mode -1.
        if( ll == 0 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1     : -- PROTECTION --");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[----]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[----]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) -1 );
            wpfp.setReleased( false );
            wpfp.setProtected( true );
        }else if( ll == 1 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "255.255.255.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 0 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 2 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "255.255.255.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.100.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "192.168.100.252" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "192.168.100.251" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 0 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 3 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "255.255.255.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.200.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "corp.example" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "00時間15分00秒" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "00時間13分35秒" );
            wpfp.setClientMode( (short) 1 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 4 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "255.255.255.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.200.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "192.168.100.252" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "192.168.100.251" );
            wpmp.setText( wpmp.AWT_DOMAIN , "corp.example" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "00時間15分00秒" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "00時間13分35秒" );
            wpfp.setClientMode( (short) 1 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 5 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 1 );
            wpfp.setReleased( true );
            wpfp.setProtected( false );
        }else if( ll == 6 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.100.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "192.168.100.252" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "192.168.100.251" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 1 );
            wpfp.setReleased( true );
            wpfp.setProtected( false );
        }else if( ll == 7 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.200.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 2 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 8 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.200.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.200.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "192.168.100.252" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "192.168.100.251" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 2 );
            wpfp.setReleased( false );
            wpfp.setProtected( false );
        }else if( ll == 9 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 2 );
            wpfp.setReleased( true );
            wpfp.setProtected( false );
        }else if( ll == 10 ){
            wphp.setText( wphp.AWT_TARGETNAME, "192.168.0.1 : NWG CAT");
            wpmp.setText( wpmp.AWT_DHCPCLIENT , "[未使用]" );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , "[使用]" );
            wpmp.setText( wpmp.AWT_MACADDRESS , "00:10:38:ab:cd:ef" );
            wpmp.setText( wpmp.AWT_IPADDRESS , "0.0.0.0" );
            wpmp.setText( wpmp.AWT_SUBNETMASK , "" );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , "" );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , "" );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , "192.168.100.254" );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , "192.168.100.253" );
            wpmp.setText( wpmp.AWT_THIRD_DNS , "192.168.100.252" );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , "192.168.100.251" );
            wpmp.setText( wpmp.AWT_DOMAIN , "" );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , "" );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , "" );
            wpfp.setClientMode( (short) 2 );
            wpfp.setReleased( true );
            wpfp.setProtected( false );
        }
    }

    /**
     * Live constructor. A null nwg, or an NwgException from setTarget, leaves mNm null; the window
     * still builds and the first show(int) still starts a fetch.
     */
    public NwgIpConfig( NwgInfo nwg )
    {
        super("WANポート情報");
        mFrame = this;
        if( null == nwg )
            mNm = null;
        else {
            mNm = new NwgManager( false );
            try {
                mNm.setTarget( nwg );
            } catch( NwgException e ){
                mNm = null;
            }
        }
        InitComponents();
    }

    /**
     * Positions the window with ToolKitEx according to mode, then shows it. On the first call of a
     * live window it also starts the init worker, so the busy popup appears while the frame is
     * coming up.
     */
    public void show( int mode )
    {
        ToolKitEx.setStartUpPosition( this, mode );
        if( mDemo == false && mStart == false ){
            mStart = true;
            new init().execute();
        }
        super.show();
    }

    /**
     * Builds the three panes, wires the footer buttons and the window-close event, fixes the size,
     * and creates Message last. Pane fields are assigned inside the add calls, so the listeners
     * registered below can reach them.
     */
    protected void InitComponents()
    {
        setLayout( new BorderLayout() );
        add( wphp = new WanPortHeaderPane(), BorderLayout.NORTH );
        add( wpmp = new WanPortMainPane(), BorderLayout.CENTER );
        add( wpfp = new WanPortFooterPane(), BorderLayout.SOUTH );
        
        // The first argument to addActionListener chooses a footer button by the footer's own key.
        // The mode passed to execute is this class's private AWT_RELEASE constant, which is a
        // separate value from that key.
        wpfp.addActionListener( wpfp.AWT_RELEASE, new ActionListener(){
            public void actionPerformed( ActionEvent evt ){
                (new ipconfigEx()).execute( (short) AWT_RELEASE );
            }
        });

        // Same pattern for renew: the outer AWT_RENEW value, 2, becomes the ipconfigEx mode.
        wpfp.addActionListener( wpfp.AWT_RENEW, new ActionListener(){
            public void actionPerformed( ActionEvent evt ){
                (new ipconfigEx()).execute( (short) AWT_RENEW );
            }
        });

        // Reload re-reads the device information without sending any command.
        wpfp.addActionListener( wpfp.AWT_RELOAD, new ActionListener(){
            public void actionPerformed( ActionEvent evt ){
                (new wanportinfoEx()).execute();
            }
        });

        // The end button and the window-close event below share exit(), so both close the window
        // the same way.
        wpfp.addActionListener( wpfp.AWT_END, new ActionListener(){
            public void actionPerformed( ActionEvent evt ){
                exit();
            }
        });
        
        addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent e){ exit(); }
        });
        
        // Copies the system control colour into a new Color before setting it as the background.
        setBackground( new Color(SystemColor.control.getRGB()) );
        setResizable( false );
        // Sizes the frame to the panes' preferred sizes; setUpdateData packs again whenever field
        // texts change.
        pack();
        
        // Created after pack(), so the popup is not part of this frame's layout.
        Message = new Popup0ButtonWindow( (Frame)this, "情報");
    }

    /**
     * Convenience form that treats the data as valid.
     */
    protected void setUpdateData( NwgManager nm, boolean isProtected )
    {
        setUpdateData( nm, isProtected, true );
    }
    
    /**
     * Formats the manager's data once through FormatWanPortInfoTable, then copies each formatted
     * string into its pane field. The protected and valid flags are read back from that table, not
     * from the arguments, so the table has the final say on them. invalidate, pack and validate
     * let the window resize to the new text lengths. Any exception is only printed, and the panes
     * may then be left partly updated.
     */
    protected void setUpdateData( NwgManager nm, boolean isProtected, boolean isDataValid )
    {
        try {
            invalidate();
            FormatWanPortInfoTable fwpit = new FormatWanPortInfoTable( nm, isProtected, isDataValid );
            wphp.setText( wphp.AWT_TARGETNAME, getTargetName( nm, fwpit.isProtected(), fwpit.isDataValid() ));
            wpmp.setText( wpmp.AWT_DHCPCLIENT , fwpit.getDhcpClientModeString() );
            wpmp.setText( wpmp.AWT_PPPoECLIENT , fwpit.getPPPoEClientModeString() );
            wpmp.setText( wpmp.AWT_MACADDRESS , fwpit.getMacAddressString() );
            wpmp.setText( wpmp.AWT_IPADDRESS , fwpit.getIpAddress() );
            wpmp.setText( wpmp.AWT_SUBNETMASK , fwpit.getSubNetMask() );
            wpmp.setText( wpmp.AWT_DEFAULTGATEWAY , fwpit.getDefaultGateway() );
            wpmp.setText( wpmp.AWT_DCHP_SERVER , fwpit.getDhcpServer() );
            wpmp.setText( wpmp.AWT_PRIMARY_DNS , fwpit.getPrimaryDns() );
            wpmp.setText( wpmp.AWT_SECONDARY_DNS , fwpit.getSecondaryDns() );
            wpmp.setText( wpmp.AWT_THIRD_DNS , fwpit.getThirdDns() );
            wpmp.setText( wpmp.AWT_FOURTH_DNS , fwpit.getFourthDns() );
            wpmp.setText( wpmp.AWT_DOMAIN , fwpit.getDomainName() );
            wpmp.setText( wpmp.AWT_LEASE_DURATION , fwpit.getLeasedTime() );
            wpmp.setText( wpmp.AWT_REMAIN_TIME , fwpit.getLeasedRestTime() );
            wpfp.setClientMode( fwpit.getClientMode() );
            wpfp.setReleased( fwpit.isRelease() );
            wpfp.setProtected( fwpit.isProtected() );
            wpfp.setDataValid( fwpit.isDataValid() );
            pack();
            validate();
        } catch( Exception e ){
            e.printStackTrace();
        }
    }

    protected String getTargetName( NwgManager nwg , boolean isProtected, boolean isDataValid )
    {
        try {
            String s;
            if( true == isProtected )
                s = "-- PROTECTION --";
            else
                s = nwg.getNickName();
            return new StringBuffer().
                    append( nwg.getIpAddress().getHostAddress() ).
                    append( " : " ).
                    append( s ).
                    toString();
        } catch( Exception e ){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only disposes this frame's resources; the application keeps running.
     */
    protected void exit()
    {
        dispose();
    }
    /**
     * Command codes passed to NwgManager.ipconfig and checked by ipconfigEx: 1 asks for a release
     * and 2 for a renew.
     */
    private final static int AWT_RENEW = 2;
    private final static int AWT_RELEASE = 1;
    
    /**
     * Startup worker: it shows the startup message, then its thread starts a wanportinfoEx, which
     * replaces the message and runs the fetch on yet another thread.
     */
    class init implements Runnable
    {
        public void execute()
        {
            Message.changeMessage("起動中．．．");
            Message.setVisible(true);
            (new Thread(this)).start();
        }
        
        public void run()
        {
           (new wanportinfoEx()).execute();
        }
    }

    /**
     * Runs a release or renew command on a background thread under an AuthentSequencer, and
     * reports failures in a one-button error popup.
     */
    class ipconfigEx implements Runnable, AuthentSequencerListener
    {
        /**
         * Set by execute before the thread starts, so run and AuthentPerformed read the requested
         * command.
         */
        private short mMode;
        
        /**
         * Any mode other than AWT_RENEW or AWT_RELEASE returns at once, without showing the popup
         * or starting a thread.
         */
        public void execute( short mode )
        {
            String s;
            if( AWT_RENEW == mode ) s = "IP取得中．．．";
            else if( AWT_RELEASE == mode ) s = "IP解放中．．．";
            else return;
            Message.changeMessage(s);
            Message.setVisible(true);
            mMode = mode;
            (new Thread(this)).start();
        }
        
        /**
         * True only for the two supported command codes. run and AuthentPerformed both check it,
         * so a bad mode never reaches the device.
         */
        protected boolean isMode()
        {
            if( AWT_RENEW == mMode ) return true;
            else if( AWT_RELEASE == mMode ) return true;
            return false;
        }

        /**
         * The sequencer calls AuthentPerformed during execute. An NwgException thrown from there
         * or from the sequencer lands in the first catch. There the message is chosen by mode and
         * error number, the error popup is shown, and the panes are redrawn with data marked
         * invalid. Message is hidden after either catch.
         */
        public void run()
        {
            if( false == isMode() ){
                Message.setVisible(false);
                return;
            }
            try {
                (new AuthentSequencer( mFrame, mNm, this )).execute();
            } catch( NwgException ne ){
                String s = "";
                if( AWT_RENEW == mMode ){
                    // The specific lease failure gets its own wording; any other error number on
                    // renew gets the generic renew-failure text.
                    if( ne.nFAILED_LEASED == ne.getErrorNumber() )
                        s = "IPが取得出来ませんでした。";
                    else s = "IP取得に失敗しました。";
                } else if( AWT_RELEASE == mMode ){
                    // The same split for release: the specific release failure versus the generic
                    // one.
                    if( ne.nFAILED_RELEASED == ne.getErrorNumber() )
                        s = "IPが解放出来ませんでした。";
                    else s = "IP解放に失敗しました。";
                }
                Popup1ButtonWindow pw = new Popup1ButtonWindow( (Frame)mFrame, s, "エラー", "ＯＫ");
                pw.show();
                setUpdateData( mNm, false, false );
            } catch( Exception e ){
                e.printStackTrace();
            }
            Message.setVisible(false);
        }

        /**
         * Command 0 is the normal path: refresh the info, then send ipconfig only if the device is
         * not already in the requested state. Command 1 redraws the panes in protected mode with
         * the manager's current data. Other commands do nothing.
         */
        public void AuthentPerformed( AuthentEvent evt )
                throws NwgException
        {
            if( false == isMode() )
                return;
            int mode = evt.getAuthentCommand();
            if( 0 == mode ){
                mNm.wanportinfo();
                // Built from freshly read info so that isRenew and isRelease reflect the device's
                // state just before the command.
                FormatWanPortInfoTable fwpit = new FormatWanPortInfoTable( mNm.getWanPortInfo() );
                if( AWT_RENEW == mMode ){
                    if( false == fwpit.isRenew() )
                        try {
                            mNm.ipconfig( mMode );
                        } catch( NwgException ne ){
                            // If the device reports it is already leased, the command has still
                            // reached its goal, so the info is re-read instead of failing; any
                            // other error goes back to run. For example, if a renew meets an
                            // address already leased, no popup is shown.
                            if( ne.nALREADY_LEASED == ne.getErrorNumber() )
                                mNm.wanportinfo();
                            else throw ne;
                        }
                }else if( AWT_RELEASE == mMode ){
                    if( false == fwpit.isRelease() )
                        try {
                            mNm.ipconfig( mMode );
                        } catch( NwgException ne ){
                            // Same handling for release: an already-released report counts as
                            // done.
                            if( ne.nALREADY_RELEASED == ne.getErrorNumber() )
                                mNm.wanportinfo();
                            else throw ne;
                        }
                }
                // Redraws unprotected with valid data after either the skip or the command path.
                setUpdateData( mNm, false );
            }else if( 1 == mode ){
                setUpdateData( mNm, true );
            }
        }
    }
    
    /**
     * Read-only worker: fetches the WAN-port info under an AuthentSequencer and redraws the panes;
     * used for the initial load and for the reload button.
     */
    class wanportinfoEx implements Runnable, AuthentSequencerListener
    {
        public void execute()
        {
            Message.changeMessage("情報の取得中．．．");
            Message.setVisible(true);
            (new Thread(this)).start();
        }

        /**
         * Any NwgException gives one generic failure popup and an invalid-data redraw; other
         * exceptions are only printed. The busy popup is hidden in every case that returns
         * normally.
         */
        public void run()
        {
            try {
                (new AuthentSequencer( (Frame)mFrame, mNm, this )).execute();
            } catch( NwgException ne ){
                Popup1ButtonWindow pw = new Popup1ButtonWindow( (Frame)mFrame, "WANポート情報取得に失敗しました。", "エラー", "ＯＫ");
                pw.show();
                setUpdateData( mNm, false, false );
            } catch( Exception e ){
                e.printStackTrace();
            }
            Message.setVisible(false);
        }

        /**
         * Command 0 reads the info and shows it unprotected; command 1 shows the protected view
         * without reading; other commands change nothing.
         */
        public void AuthentPerformed( AuthentEvent evt )
                throws NwgException
        {
            int mode = evt.getAuthentCommand();
            if( 0 == mode ){
                mNm.wanportinfo();
                setUpdateData( mNm, false );
            }else if( 1 == mode ){
                setUpdateData( mNm, true );
            }
        }
    }
    
    /**
     * A button that registers the given listener at construction.
     */
    static class ButtonEx extends Button {
        private final NwgIpConfig owner;
        
        public ButtonEx( NwgIpConfig owner, String label, ActionListener al ){
            super( label );
            this.owner = owner;
            addActionListener( al );
        }
    }
    
    /**
     * A label with its text right-aligned.
     */
    static class LabelEx extends Label {
        private final NwgIpConfig owner;
        public LabelEx( NwgIpConfig owner, String label ){
            super( label, Label.RIGHT );
            this.owner = owner;
        }
    }
}
