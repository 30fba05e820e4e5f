/*
 * Saves the form as XML inside a zip file and reads it back. Saving writes the root tag, the main
 * record and each started handler into the temporary folder, then zips every file in that folder.
 * Opening unzips into the temporary folder, clears the form and runs the SAX parser. Each leaf
 * element is sent with its path to the handler named by its second-level tag.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Grava o formulário em XML no ficheiro zip do pedido de apoio, e lê-o de volta entregando cada
 * valor ao registo ou tabela cuja etiqueta o contém.
 */
class XMLParser extends DefaultHandler
{
	CBData data;
	/**
	 * Per-depth stacks: the element name, its position among its siblings, and how many children
	 * have been seen so far.
	 */
	String[] nomes = new String[64];
	int[] idx = new int[64];
	int[] filhos = new int[64];
	int depth = -1;
	boolean folha;
	StringBuffer texto = new StringBuffer();

	XMLParser(CBData data) { this.data = data; }

	static XMLDataHandler[] handlers()
	{
		return new XMLDataHandler[] { CBData.Params, CBData.Grupo, CBData.DadosGerais, CBData.Promotor, CBData.RegimeIva, CBData.Operacao,
				CBData.Eleg, CBData.ElegProj, CBData.Intervencoes, CBData.IntervencoesR, CBData.DescObjectivos, CBData.PlanoFinanceiro,
				CBData.FinancIndR, CBData.FinancInd, CBData.AnualizacaoR, CBData.Doc3 };
	}

	String xml()
	{
		// Collects pending field values and ends table editing first, so the values still being
		// edited are part of the XML.
		CBData.extract();
		CBData.stop_editing();
		String xml = fmeMain.xmltag + "<" + data.tag + ">" + data.xmlPrint();
		for (XMLDataHandler h : handlers())
			if (h.started) xml += h.xmlPrint();
		return xml + "</" + data.tag + ">\n";
	}

	/** Escreve a entrada da candidatura na pasta temporária e junta as entradas no ficheiro. */
	void gravar(File f) throws Exception
	{
		Writer w = new OutputStreamWriter(new FileOutputStream(fmeMain.tempFile(fmeMain.entrada + fmeMain.sufix)), fmeMain.xmlenc);
		w.write(xml());
		w.close();
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		// Every file in the temporary folder becomes a flat zip entry, not only the XML just
		// written.
		for (File e : fmeMain.TempFolder.listFiles())
		{
			z.putNextEntry(new ZipEntry(e.getName()));
			FileInputStream in = new FileInputStream(e);
			byte[] b = new byte[8192];
			for (int n = in.read(b); n > 0; n = in.read(b)) z.write(b, 0, n);
			in.close();
			z.closeEntry();
		}
		z.close();
		// The form counts as unchanged only once the zip has been written without an exception.
		CBData.resetDirty();
	}

	/** Abre o ficheiro na pasta temporária e lê a entrada da candidatura para um formulário limpo. */
	void abrir(File f) throws Exception
	{
		fmeMain.create_TempFolder();
		ZipInputStream z = new ZipInputStream(new FileInputStream(f));
		for (ZipEntry e = z.getNextEntry(); e != null; e = z.getNextEntry())
		{
			// Only the last part of each entry name is kept, so all entries land directly in the
			// temporary folder.
			FileOutputStream out = new FileOutputStream(fmeMain.tempFile(new File(e.getName()).getName()));
			byte[] b = new byte[8192];
			for (int n = z.read(b); n > 0; n = z.read(b)) out.write(b, 0, n);
			out.close();
		}
		z.close();
		File x = fmeMain.tempFile(fmeMain.entrada + fmeMain.sufix);
		// A zip without the expected entry is rejected before the current form is cleared.
		if (!x.exists()) throw new Exception("sem " + x.getName());
		CBData.clear();
		CBData.before_open();
		try
		{
			depth = -1;
			// depth is reset so the root element gets depth 0.
			SAXParserFactory.newInstance().newSAXParser().parse(x, this);
		}
		finally { CBData.after_open(); }
	}

	public void startElement(String uri, String local, String name, Attributes a) throws SAXException
	{
		// The root element must carry the main record's tag.
		if (++depth == 0 && !name.equals(data.tag)) throw new SAXException("não é um pedido de apoio: " + name);
		nomes[depth] = name;
		// idx takes this element's number among its siblings; then the child counter one level
		// down is reset for its own children.
		idx[depth] = filhos[depth]++;
		filhos[depth + 1] = 0;
		folha = true;
		texto.setLength(0);
	}

	public void characters(char[] ch, int start, int length) { texto.append(ch, start, length); }

	public void endElement(String uri, String local, String name)
	{
		// Only elements with no child elements, at depth 2 or deeper, carry values. For
		// Root/Promotor/Reg/nome the path is "Root/Promotor/Reg[0]" and the tag is "nome".
		if (folha && depth >= 2)
		{
			String path = nomes[0];
			for (int i = 1; i < depth; i++) path += "/" + nomes[i];
			path += "[" + idx[depth - 1] + "]";
			XMLDataHandler h = null;
			// When several started handlers share the tag, the last one in handlers() wins,
			// because the loop does not stop at the first match.
			if (nomes[1].equals("Header")) h = data;
			else
				for (XMLDataHandler x : handlers())
					if (x.started && x.tag.equals(nomes[1])) h = x;
			if (h != null) h.xmlValue(path, name, texto.toString());
		}
		// Cleared so that the parent's endElement does not treat the parent as a leaf.
		folha = false;
		depth--;
	}
}
