/*
 * Reads each listed XML resource in turn. It copies every param element into the static hconfig
 * map by name and collects each pagina element's tag, class and caption. A file that is absent or
 * fails to parse is skipped, and the rest are still read.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lê os ficheiros de configuração: os parâmetros (elementos param, para hconfig) e as páginas
 * (elementos pagina: tag, classe e legenda).
 */
class CParseConfig
{
	/**
	 * This map is shared by all instances. A name that repeats in a later file overwrites the
	 * earlier value.
	 */
	static HashMap<String, String> hconfig = new HashMap<String, String>();
	Vector<String[]> paginas = new Vector<String[]>();

	CParseConfig(String[] files)
	{
		for (String file : files)
		{
			// The try is inside the loop, so one bad file does not stop the others.
			try
			{
				InputStream in = CParseConfig.class.getResourceAsStream(file);
				if (in == null) continue;
				Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
				in.close();
				NodeList l = root.getElementsByTagName("param");
				for (int i = 0; i < l.getLength(); i++)
				{
					Element e = (Element) l.item(i);
					hconfig.put(e.getAttribute("name"), e.getTextContent());
				}
				// Config ends up naming the last file that had at least one param.
				if (l.getLength() > 0) fmeMain.Config = file;
				l = root.getElementsByTagName("pagina");
				for (int i = 0; i < l.getLength(); i++)
				{
					Element e = (Element) l.item(i);
					// getAttribute gives "" for a missing attribute, so every entry always has
					// three non-null strings.
					paginas.add(new String[] { e.getAttribute("tag"), e.getAttribute("class"), e.getAttribute("caption") });
				}
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}
}
