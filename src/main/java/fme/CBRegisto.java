package fme;

import java.util.Vector;

/**
 * Registo: um grupo de campos de uma página, com os seus valores.
 */
class CBRegisto extends XMLDataHandler
{
	Vector<CHCampo> Campos = new Vector<CHCampo>();

	public String getPagina() { return ""; }

	CHCampo getByName(String tag)
	{
		for (CHCampo c : Campos)
			if (c.tag.equals(tag)) return c;
		return null;
	}

	/** Passa para os valores o que está no ecrã. */
	void extract()
	{
		for (CHCampo c : Campos) c.vldOnline();
	}

	void clear()
	{
		for (CHCampo c : Campos) c.clear();
	}

	void on_update(String tag) { }

	String on_xml(String tag) { return ""; }

	String on_xml_d(String tag, CTabela t)
	{
		return "<" + tag + "_d>" + xmlEsc(t.getDesign(getByName(tag).v)) + "</" + tag + "_d>\n";
	}

	public String xmlPrint()
	{
		String xml = "<" + tag + ">\n";
		for (CHCampo c : Campos)
			xml += "<" + c.tag + ">" + xmlEsc(c.v) + "</" + c.tag + ">\n" + on_xml(c.tag);
		return xml + "</" + tag + ">\n";
	}

	public void xmlValue(String path, String tag, String v)
	{
		CHCampo c = getByName(tag);
		if (c != null) c.setStringValue(v);
	}
}
