/*
 * Shows a label beside a text field of ColumNumber columns that echoes '*' for each typed
 * character; getPassword returns the typed text.
 */
package tools;

import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;

public class PasswordFieldPanel extends Panel {
    private TextField tf;

    public PasswordFieldPanel(String MessageLabel, int ColumNumber) {
        Component l = new Label(MessageLabel);
        l.setBackground(new Color(SystemColor.control.getRGB()));
        add(l);

        tf = new TextField(ColumNumber);
        tf.setEchoChar('*');
        add(tf);
    }

    public String getPassword() {
        return (tf.getText());
    }
}
