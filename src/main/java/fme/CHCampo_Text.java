/*
 * A text-field field whose value is checked against an optional CFType. The check runs both on
 * leaving the field and before any value is taken.
 */
package fme;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo
{
	JTextField j;
	CFType tipo;

	CHCampo_Text(String tag, JTextField j, CFType tipo) { this(tag, j, tipo, null); }

	CHCampo_Text(String tag, JTextField j, CFType tipo, CBRegisto reg)
	{
		super(tag, reg);
		this.j = j;
		this.tipo = tipo;
		// The verifier runs when focus leaves the field, keeps the focus there while the value is
		// invalid, and commits it through vldOnline.
		j.setInputVerifier(new CHCampo_InputVerifier(this));
	}

	/**
	 * Surrounding spaces are dropped, so " 12 " is stored and compared as "12".
	 */
	String ler() { return j.getText().trim(); }

	void mostrar(String s) { j.setText(s); }

	/** Um valor que não passa a verificação não é tomado. */
	void vldOnline()
	{
		// A value that fails its type leaves the old v in place, and the record is not notified.
		if (tipo == null || tipo.vld(ler()) == null) super.vldOnline();
	}
}
