package fme;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * Base das páginas do formulário.
 */
public class DefaultFrame extends JInternalFrame
{
	private static final long serialVersionUID = 1L;
	JLabel jLabel_PAG = null;
	String titulo = "";
	CHPrint print_handler = null;

	/** O título da página, sem acrescentos. */
	String get_text() { return titulo; }
}
