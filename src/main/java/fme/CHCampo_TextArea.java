/*
 * A multi-line text field that commits its text when it loses focus. No type check applies, and
 * the text is not trimmed.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
	JTextArea j;

	CHCampo_TextArea(String tag, JTextArea j, CBRegisto reg)
	{
		super(tag, reg);
		this.j = j;
		j.addFocusListener(new FocusAdapter() {
			// Focus loss is the only commit point here besides setStringValue.
			public void focusLost(FocusEvent e) { vldOnline(); }
		});
	}

	String ler() { return j.getText(); }

	void mostrar(String s) { j.setText(s); }
}
