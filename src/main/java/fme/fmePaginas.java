package fme;

import java.util.Hashtable;

/**
 * As páginas criadas a partir da configuração, e a que está a ser mostrada.
 */
class fmePaginas
{
	Hashtable<String, fmePagina> todas = new Hashtable<String, fmePagina>();
	fmePagina actual = null;

	/** A página, ou null quando a configuração não a tem. */
	Object getPage(String tag)
	{
		fmePagina p = todas.get(tag);
		return p == null ? null : p.frame;
	}

	String getTag() { return actual == null ? "" : actual.tag; }

	String getCaption() { return actual == null ? "" : actual.caption; }

	String getCaption(String tag)
	{
		fmePagina p = todas.get(tag);
		return p == null ? tag : p.caption;
	}
}
