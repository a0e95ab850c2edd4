/*
 * Shows one checkbox per label in a single column, all in one CheckboxGroup so at most one is
 * checked, and returns the checked label.
 */
package tools;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.SystemColor;

public class CheckBoxPanel extends Panel {
    private String[] CheckBoxLabel;
    private CheckboxGroup cbg;

    public CheckBoxPanel(String[] str, int DefaultLocation) {
        int ShowOn;

        this.CheckBoxLabel = new String[str.length];

        this.setLayout(new GridLayout(str.length, 1));
        this.setBackground(new Color(SystemColor.control.getRGB()));

        cbg = new CheckboxGroup();
        for (int count = 0; count < str.length; count++) {
            // Only the box at DefaultLocation starts checked; an index outside the labels leaves
            // none checked, and getCurrentSelect then returns null until the user picks one.
            if (DefaultLocation == count) ShowOn = 1;
            else ShowOn = 0;

            this.add(new Checkbox(str[count], cbg, 1 == ShowOn));
            CheckBoxLabel[count] = new String(str[count]);
        }
    }

    public String getCurrentSelect() {
        Checkbox TempCB;

        if (null == (TempCB = cbg.getSelectedCheckbox())) return null;

        return TempCB.getLabel();
    }
}
