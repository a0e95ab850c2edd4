/*
 * Panel holding one button labelled l whose clicks go to b1l.
 */
package tools;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionListener;

public class OneButtonPanel extends Panel {
    public OneButtonPanel(String l, ActionListener b1l) {
        Button b1 = new Button(l);
        b1.addActionListener(b1l);

        add(b1);
    }
}
