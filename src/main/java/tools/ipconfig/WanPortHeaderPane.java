/*
 * Shows the target name in one indexed text slot above an empty filler label, in a two-row grid.
 * The pane has no state-dependent controls, so its condition hook does nothing.
 */
package tools.ipconfig;

import java.awt.GridLayout;

import util.com.LabelEx;
import util.com.StringCanvas;

	public class WanPortHeaderPane extends WanPortPane {
		static public int 	AWT_MAXCOUNT		= 1;
		static public int 	AWT_TARGETNAME		= 0;

		public WanPortHeaderPane() { this((short)-1); }
		public WanPortHeaderPane(final short mClientMode) { this(mClientMode, true, false); }
		public WanPortHeaderPane(final short mClientMode, final boolean mProtected, final boolean mReleased) { this(mClientMode, mProtected, mReleased, true); }
		public WanPortHeaderPane(final short mClientMode, final boolean mProtected, final boolean mReleased, final boolean mDataValid) { super(AWT_MAXCOUNT, mClientMode, mProtected, mReleased, mDataValid); }

		protected void InitComponents() {
			setLayout(new GridLayout(2, 1));
			// Only this canvas sits in an indexed slot, so callers reach it through
			// AWT_TARGETNAME. The unindexed label that follows just fills the grid's second row.
			add(AWT_TARGETNAME	, new StringCanvas("", 0, 2));

			add(new LabelEx(""));
		}

		/**
		 * No buttons here, so flag changes from the base class have nothing to enable or disable.
		 */
		protected void changeComponentsCondition() {
		}
	}
