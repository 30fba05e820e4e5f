package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Verifica o que se escreveu num campo de texto quando o utilizador o deixa.
 */
class CHCampo_InputVerifier extends InputVerifier
{
	/** O campo que está a ser editado. */
	static CHCampo editing = null;
	CHCampo_Text campo;

	CHCampo_InputVerifier(final CHCampo_Text campo)
	{
		this.campo = campo;
		campo.j.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) { editing = campo; }
		});
	}

	public boolean verify(JComponent input)
	{
		String erro = campo.tipo == null ? null : campo.tipo.vld(campo.ler());
		if (erro != null)
		{
			JOptionPane.showMessageDialog(input, erro, "Valor inválido", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		editing = null;
		campo.vldOnline();
		return true;
	}
}
