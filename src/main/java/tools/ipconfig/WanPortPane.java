/*
 * Abstract base for the header, main and footer panes, holding their shared state flags: validity,
 * data validity, protection, client mode and released. The constructor builds the subclass
 * components, stores the flags, marks the pane valid and applies the first component state. Each
 * setter does nothing on an invalid pane or an unchanged value; otherwise it stores the value and
 * reruns the subclass's changeComponentsCondition. Each query returns false on an invalid pane.
 */
package tools.ipconfig;

import util.com.PanelEx;

	public abstract class WanPortPane extends PanelEx {
		private boolean 			mValid							;
		private boolean				mDataValid						;
		private boolean 			mProtected						;
		private short				mClientMode						;
		private boolean				mReleased						;

		abstract protected void InitComponents();
		abstract protected void changeComponentsCondition();

		public WanPortPane(final int maxCount, final short mClientMode, final boolean mProtected, final boolean mReleased) { this(maxCount, mClientMode, mProtected, mReleased, true); }
		public WanPortPane(final int maxCount, final short mClientMode, final boolean mProtected, final boolean mReleased, final boolean mDataValid) {
			super(maxCount);
			try {
				// InitComponents runs from this constructor, before these fields are assigned and
				// before any subclass instance fields are set. A subclass should therefore not
				// read the flags there.
				InitComponents();
				this.mClientMode = mClientMode;
				this.mProtected = mProtected;
				this.mReleased = mReleased;
				this.mDataValid	= mDataValid;
				// Set only after InitComponents succeeds, so the following
				// changeComponentsCondition sees isValid() true.
				mValid = true;
				changeComponentsCondition();
			} catch(Exception e) {
				this.mClientMode = -1;
				this.mProtected = false;
				this.mReleased = true;
				this.mDataValid	= false;
				mValid = false;
				e.printStackTrace();
			}
		}

		public boolean isValid() { return mValid; }
		public void validate() { doLayout(); super.validate(); }	// isValid() is not AWT's layout flag, so AWT never lays the pane out itself

		public void		setDataValid(final boolean mDataValid) {
			if(false == isValid()) return;
			// Skipping unchanged values avoids a redundant condition update; the other setters
			// follow the same rule.
			if(this.mDataValid == mDataValid) return;
			this.mDataValid = mDataValid;
			changeComponentsCondition();
		}

		public boolean	isDataValid() {
			if(false == isValid()) return false;
			return mDataValid;
		}

		public void		setProtected(final boolean mProtected) {
			if(false == isValid()) return;
			if(this.mProtected == mProtected) return;
			this.mProtected = mProtected;
			changeComponentsCondition();
		}

		public boolean	isProtected() {
			if(false == isValid()) return false;
			return mProtected;
		}

		public void		setClientMode(final short mClientMode) {
			if(false == isValid()) return;
			if(this.mClientMode == mClientMode) return;
			this.mClientMode = mClientMode;
			changeComponentsCondition();
		}

		public boolean	isClientOn()	{
			if(false == isValid()) return false;
			if(true == isDhcpClientOn()) return true;
			if(true == isPPPoEClientOn()) return true;
			return false;
		}

		/**
		 * True for any valid mode other than 1 or 2, such as -1 or 0, so on a valid pane it is
		 * always the opposite of isClientOn.
		 */
		public boolean	isClientOff()	{ 
			if(false == isValid()) return false;
			if(true == isDhcpClientOn()) return false;
			if(true == isPPPoEClientOn()) return false;
			return true;
		}

		// クライアントモード 1: DHCPクライアント
		public boolean	isDhcpClientOn() {
			if(false == isValid()) return false;
			if(1 == mClientMode) return true;
			return false;
		}

		// クライアントモード 2: PPPoEクライアント
		public boolean	isPPPoEClientOn() {
			if(false == isValid()) return false;
			if(2 == mClientMode) return true;
			return false;
		}

		public void 	setReleased(final boolean mReleased) {
			if(false == isValid()) return;
			if(this.mReleased == mReleased) return;
			this.mReleased = mReleased;
			changeComponentsCondition();
		}

		public boolean	isRelease() {
			if(false == isValid()) return false;
			if(true == mReleased) return true;
			return false;
		}

		/**
		 * On a valid pane exactly one of isRelease and isRenew is true; on an invalid pane both
		 * are false.
		 */
		public boolean isRenew() {
			if(false == isValid()) return false;
			if(true != mReleased) return true;
			return false;
		}
	}
