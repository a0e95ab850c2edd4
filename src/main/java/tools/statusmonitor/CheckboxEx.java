/*
 * Stores an integer value in the AWT component name as a decimal string. getValue parses the name
 * back, so a non-numeric name set elsewhere makes it throw NumberFormatException.
 */
package tools.statusmonitor;

import java.awt.Checkbox;

	class CheckboxEx extends Checkbox {
		public CheckboxEx(final String label, final boolean state, final int value) {
			super(label, state);
			setName(Integer.toString(value));
		}

		//==========================================================================
		//public 関数群
		//--------------------------------------------------------------------------
		public int getValue() { return Integer.parseInt(getName()); }
		public void setValue(final int value) { setName(Integer.toString(value)); }
	}
