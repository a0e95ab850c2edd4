/*
 * Lays out fourteen label and value rows for the WAN port details: client modes, MAC and IP
 * addresses, mask, gateway, DHCP server, four DNS servers, domain, lease time and remaining time.
 * Each value is a StringCanvas stored at an indexed slot, so callers can update it by the AWT_*
 * constant. The labels are added without an index and serve only as row captions. The condition
 * hook is empty, so state flags from the base never change this pane.
 */
package tools.ipconfig;

import java.awt.GridLayout;

import util.com.LabelEx;
import util.com.StringCanvas;

	public class WanPortMainPane extends WanPortPane {
		/**
		 * Slot count passed to the base; the indices 0 to 13 that follow are one per value canvas.
		 */
		static public int 	AWT_MAXCOUNT			= 14;
		static public int 	AWT_DHCPCLIENT			= 0;
		static public int 	AWT_PPPoECLIENT			= 1;
		static public int 	AWT_MACADDRESS			= 2;
		static public int 	AWT_IPADDRESS			= 3;
		static public int 	AWT_SUBNETMASK			= 4;
		static public int 	AWT_DEFAULTGATEWAY		= 5;
		static public int 	AWT_DCHP_SERVER			= 6;
		static public int 	AWT_PRIMARY_DNS			= 7;
		static public int 	AWT_SECONDARY_DNS		= 8;
		static public int 	AWT_THIRD_DNS			= 9;
		static public int 	AWT_FOURTH_DNS			= 10;
		static public int 	AWT_DOMAIN				= 11;
		static public int 	AWT_LEASE_DURATION		= 12;
		static public int 	AWT_REMAIN_TIME			= 13;

		public WanPortMainPane() { this((short)-1); }
		public WanPortMainPane(final short mClientMode) { this(mClientMode, true, false); }
		/**
		 * Unlike the sibling panes, this three-argument form calls the base directly with data
		 * valid true rather than going through the four-argument constructor.
		 */
		public WanPortMainPane(final short mClientMode, final boolean mProtected, final boolean mReleased) { super(AWT_MAXCOUNT, mClientMode, mProtected, mReleased, true); }
		public WanPortMainPane(final short mClientMode, final boolean mProtected, final boolean mReleased, final boolean mDataValid) { super(AWT_MAXCOUNT, mClientMode, mProtected, mReleased, mDataValid); }

		protected void InitComponents() {
			// GridLayout fills row by row, two cells per row, so each caption must be added just
			// before its value canvas or the pairs shift. 14 rows times 2 gives 28 cells, matching
			// 14 labels plus 14 canvases.
			setLayout(new GridLayout(14, 2));
			// The two client-mode rows use StringCanvas("", 0, 0), while the other rows use the
			// no-argument constructor.
			add(new LabelEx("ＤＨＣＰクライアント:"));
			add(AWT_DHCPCLIENT		, new StringCanvas("", 0, 0));
			add(new LabelEx("ＰＰＰｏＥクライアント:"));
			add(AWT_PPPoECLIENT		, new StringCanvas("", 0, 0));
			add(new LabelEx("ＭＡＣアドレス:"));
			add(AWT_MACADDRESS		, new StringCanvas());
			add(new LabelEx("ＩＰアドレス:"));
			add(AWT_IPADDRESS		, new StringCanvas());
			add(new LabelEx("サブネットマスク:"));
			add(AWT_SUBNETMASK		, new StringCanvas());
			add(new LabelEx("デフォルトゲートウェイ:"));
			add(AWT_DEFAULTGATEWAY	, new StringCanvas());
			add(new LabelEx("ＤＨＣＰサーバー:"));
			add(AWT_DCHP_SERVER		, new StringCanvas());
			add(new LabelEx("プライマリＤＮＳ:"));
			add(AWT_PRIMARY_DNS		, new StringCanvas());
			add(new LabelEx("セカンダリＤＮＳ:"));
			add(AWT_SECONDARY_DNS	, new StringCanvas());
			add(new LabelEx("サードＤＮＳ:"));
			add(AWT_THIRD_DNS		, new StringCanvas());
			add(new LabelEx("フォースＤＮＳ:"));
			add(AWT_FOURTH_DNS		, new StringCanvas());
			add(new LabelEx("ドメイン名:"));
			add(AWT_DOMAIN			, new StringCanvas());
			add(new LabelEx("リース期限:"));
			add(AWT_LEASE_DURATION	, new StringCanvas());
			add(new LabelEx("残時間:"));
			add(AWT_REMAIN_TIME		, new StringCanvas());
		}

		/**
		 * Holds display values only, with no controls to enable or disable.
		 */
		protected void changeComponentsCondition() {
		}
	}
