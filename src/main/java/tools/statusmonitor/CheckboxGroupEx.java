/*
 * Keeps an ordered list of CheckboxEx items. In radio mode it also joins them to one shared AWT
 * CheckboxGroup so that at most one is selected. Index lookups walk the list, and selection goes
 * through the group.
 */
package tools.statusmonitor;

import java.awt.CheckboxGroup;
import java.util.Vector;

	public class CheckboxGroupEx {
		private CheckboxGroup mCheckboxGroup_ = null;
		private Vector mCheckboxEx_ = null;
		private boolean mRadio = false;

		public CheckboxGroupEx(final boolean mRadio) {
			this.mRadio = mRadio;
			// In non-radio mode the group stays null, so the selection getters return null or -1,
			// and setSelectedItemIndex fails inside its own try.
			if(true == isRadio()) { mCheckboxGroup_ = new CheckboxGroup(); }
			mCheckboxEx_ = new Vector();
		}

		//==========================================================================
		//public 関数群
		//--------------------------------------------------------------------------
		public CheckboxEx addItem(final CheckboxEx item) {
			mCheckboxEx_.addElement(item);
			if(true == isRadio()) { item.setCheckboxGroup(mCheckboxGroup_); }
			return item;
		}

		public CheckboxEx getItem(final int index) {
			// An index out of range makes elementAt throw, which is caught, so the result is null.
			try { return (CheckboxEx)mCheckboxEx_.elementAt(index); } catch(Exception e) {}
			return null;
		}

		public CheckboxEx getSelectedItem() {
			if(false == isRadio()) return null;
			return (CheckboxEx)mCheckboxGroup_.getSelectedCheckbox();
		}

		public int getSelectedItemIndex() {
			if(false == isRadio()) return -1;
			// Matches by object identity against the list order, so the index returned is the
			// order of addItem calls.
			final CheckboxEx target = (CheckboxEx)mCheckboxGroup_.getSelectedCheckbox();
			for(int i=0; i<mCheckboxEx_.size(); i++) {
				if(target == (CheckboxEx)mCheckboxEx_.elementAt(i)) { return i; }
			}
			return -1;
		}

		public void setSelectedItemIndex(final int index) {
			// A bad index or a missing group (non-radio mode) is caught silently, and the
			// selection stays as it was.
			try { mCheckboxGroup_.setSelectedCheckbox((CheckboxEx)mCheckboxEx_.elementAt(index)); } catch(Exception e) {}
		}

		public int getItemCounts() { return mCheckboxEx_.size(); }
		public boolean isRadio() { return mRadio; }
	}
