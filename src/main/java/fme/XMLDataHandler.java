package fme;

/**
 * Base dos dados que se gravam no ficheiro: cada um escreve o seu XML e recebe os valores lidos.
 */
class XMLDataHandler
{
	String tag = "";
	boolean started = false;

	public String xmlPrint() { return ""; }

	public void xmlValue(String path, String tag, String v) { }

	/** Escapa o texto para XML; o que fica fora de ISO-8859-1 vai como referência numérica. */
	static String xmlEsc(String v)
	{
		StringBuffer s = new StringBuffer();
		for (char c : v.toCharArray())
		{
			if (c == '&') s.append("&amp;");
			else if (c == '<') s.append("&lt;");
			else if (c == '>') s.append("&gt;");
			else if (c > 255) s.append("&#" + (int) c + ";");
			else s.append(c);
		}
		return s.toString();
	}
}
