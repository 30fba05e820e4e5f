/*
 * Builds the lookup tables at construction, each read from its own [Name] section of tabelas.txt,
 * and offers them by name. get maps a name to one of these static tables, with ConcelhosF1 handled
 * separately.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * As tabelas de consulta, lidas do ficheiro tabelas.txt: secções "[Nome]" com linhas separadas
 * por ";".
 */
class CTabelas
{
	static CTabela Concelhos, ConcelhosF1, Distritos, NUTS_II, NUTS_III, Beneficiario, RubricasInvestimento, Iva, Especies;

	CTabelas()
	{
		Concelhos = nova("Concelhos");
		// A second instance read from the same section, so a filter set on it does not change
		// Concelhos.
		ConcelhosF1 = nova("Concelhos");
		Distritos = nova("Distritos");
		NUTS_II = nova("NUTS_II");
		NUTS_III = nova("NUTS_III");
		Beneficiario = nova("CaractJur");
		RubricasInvestimento = nova("RubricasInvestimento");
		Iva = nova("Iva");
		Especies = nova("Especies");
	}

	static CTabela nova(String name)
	{
		CTabela t = new CTabela();
		t.name = name;
		// Loads the rows straight away; an empty table results if the section is absent.
		t.refresh();
		return t;
	}

	/** A tabela de nome dado; ConcelhosF1 é a cópia filtrada dos concelhos. */
	static CTabela get(String name)
	{
		// Must be tested by name first, because ConcelhosF1's own name is "Concelhos". The loop
		// below would never find it, and get("Concelhos") returns Concelhos. An unknown name
		// returns null.
		if (name.equals("ConcelhosF1")) return ConcelhosF1;
		for (CTabela t : new CTabela[] { Concelhos, Distritos, NUTS_II, NUTS_III, Beneficiario, RubricasInvestimento, Iva, Especies })
			if (t.name.equals(name)) return t;
		return null;
	}

	static Vector<String[]> ler(String name)
	{
		Vector<String[]> v = new Vector<String[]>();
		try
		{
			// The resource is opened and scanned again for every table.
			BufferedReader in = new BufferedReader(new InputStreamReader(CTabelas.class.getResourceAsStream("tabelas.txt"), "UTF-8"));
			boolean dentro = false;
			// Each header line turns reading on or off, and blank lines are skipped. The split
			// with -1 keeps trailing empty fields, so "a;;" gives three columns.
			for (String l = in.readLine(); l != null; l = in.readLine())
			{
				if (l.startsWith("[")) dentro = l.equals("[" + name + "]");
				else if (dentro && l.length() > 0) v.add(l.split(";", -1));
			}
			in.close();
		}
		catch (Exception e) { e.printStackTrace(); }
		// On a read error, the rows collected so far are returned.
		return v;
	}
}
