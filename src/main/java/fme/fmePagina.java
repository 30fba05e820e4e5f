package fme;

import javax.swing.JInternalFrame;

/**
 * Uma página do formulário: a etiqueta, a legenda e a janela que a mostra.
 */
class fmePagina
{
	String tag;
	String caption;
	JInternalFrame frame;

	fmePagina(String tag, String caption, JInternalFrame frame)
	{
		this.tag = tag;
		this.caption = caption;
		this.frame = frame;
	}
}
