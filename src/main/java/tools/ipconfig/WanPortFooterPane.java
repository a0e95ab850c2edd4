/*
 * Builds a footer row of four buttons (release, renew, reload, end) and enables or disables them
 * from the state flags held by WanPortPane. The base constructor calls InitComponents to place the
 * buttons in their indexed slots and then changeComponentsCondition to set their first enabled
 * state. After that, each base setter that changes a flag reruns changeComponentsCondition, so the
 * buttons follow the pane's state.
 */
package tools.ipconfig;

import util.com.ButtonEx;

	public class WanPortFooterPane extends WanPortPane {
		/**
		 * Slot count passed up to the base as maxCount; the four index constants that follow use 0
		 * to 3, one per button.
		 */
		static public int 	AWT_MAXCOUNT		= 4;
		static public int 	AWT_RELEASE			= 0;
		static public int 	AWT_RENEW			= 1;
		static public int 	AWT_RELOAD			= 2;
		static public int 	AWT_END				= 3;

		/**
		 * Client mode -1 is neither DHCP (1) nor PPPoE (2), so a default pane starts in the
		 * client-off state, which is protected, not released and has valid data.
		 */
		public WanPortFooterPane() { this((short)-1); }
		public WanPortFooterPane(final short mClientMode) { this(mClientMode, true, false); }
		public WanPortFooterPane(final short mClientMode, final boolean mProtected, final boolean mReleased) { this(mClientMode, mProtected, mReleased, true); }
		public WanPortFooterPane(final short mClientMode, final boolean mProtected, final boolean mReleased, final boolean mDataValid) { super(AWT_MAXCOUNT, mClientMode, mProtected, mReleased, mDataValid); }

		protected void InitComponents() {
			add(AWT_RELEASE		, new ButtonEx("IP解放"	, null));
			add(AWT_RENEW		, new ButtonEx("IP取得"	, null));
			add(AWT_RELOAD		, new ButtonEx("更新"		, null));
			add(AWT_END			, new ButtonEx("終了"		, null));
		}

		/**
		 * The checks run in priority order and the first match wins. An invalid pane enables only
		 * End. Invalid data, protection or no client enables Reload and End. A DHCP client adds
		 * one of Release or Renew. A PPPoE client gets Reload and End only.
		 */
		protected void changeComponentsCondition() {
			if(false == isValid()) {
				setEnabled(AWT_RELEASE, false);
				setEnabled(AWT_RENEW  , false);
				setEnabled(AWT_RELOAD , false);
				setEnabled(AWT_END    , true );
			} else if(false == isDataValid()) {
				setEnabled(AWT_RELEASE, false);
				setEnabled(AWT_RENEW  , false);
				setEnabled(AWT_RELOAD , true );
				setEnabled(AWT_END    , true );
			} else if(true == isProtected()) {
				setEnabled(AWT_RELEASE, false);
				setEnabled(AWT_RENEW  , false);
				setEnabled(AWT_RELOAD , true );
				setEnabled(AWT_END    , true );
			} else if(true == isClientOff()) {
				setEnabled(AWT_RELEASE, false);
				setEnabled(AWT_RENEW  , false);
				setEnabled(AWT_RELOAD , true );
				setEnabled(AWT_END    , true );
			} else if(true == isClientOn()) {
				if(true == isDhcpClientOn()) {
					// Example: with mode 1 and released true, isRelease is true, so Release is off
					// and Renew is on; after a renew (released false) the two swap.
					if(true == isRelease()) {
						setEnabled(AWT_RELEASE, false);
						setEnabled(AWT_RENEW  , true );
					} else if(true == isRenew()) {
						setEnabled(AWT_RELEASE, true );
						setEnabled(AWT_RENEW  , false);
					} else {
						setEnabled(AWT_RELEASE, false);
						setEnabled(AWT_RENEW  , false);
					}
					setEnabled(AWT_RELOAD , true );
					setEnabled(AWT_END    , true );
				} else {
					setEnabled(AWT_RELEASE, false);
					setEnabled(AWT_RENEW  , false);
					setEnabled(AWT_RELOAD , true );
					setEnabled(AWT_END    , true );
				}
			} else {
				setEnabled(AWT_RELEASE, false);
				setEnabled(AWT_RENEW  , false);
				setEnabled(AWT_RELOAD , false);
				setEnabled(AWT_END    , true );
			}
		}
	}
