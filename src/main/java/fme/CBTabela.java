package fme;

import java.util.Vector;

import javax.swing.JTable;

/**
 * Tabela de dados do formulário: linhas de texto (String[]) com as colunas de cols.
 */
class CBTabela extends XMLDataHandler
{
	CHTabColModel[] cols = new CHTabColModel[0];
	Vector<Object> dados = new Vector<Object>();
	CHTabHandler handler = null;
	GroupableTableHeaderUI ui = null;
	int df_nlines = 0;

	public String getPagina() { return ""; }

	void init_handler(JTable j)
	{
		handler = new CHTabHandler(this, j);
	}

	/** Pelo menos n linhas; as que já existem ficam, acertadas ao número de colunas. */
	void init_dados(int n)
	{
		df_nlines = n;
		for (int i = 0; i < dados.size(); i++)
		{
			String[] r = (String[]) dados.elementAt(i);
			if (r.length != cols.length) dados.set(i, ajustar(r));
		}
		while (dados.size() < n) dados.add(ajustar(new String[0]));
		if (handler != null) handler.fireTableDataChanged();
	}

	String[] ajustar(String[] r)
	{
		String[] n = new String[cols.length];
		for (int i = 0; i < n.length; i++) n[i] = i < r.length ? r[i] : "";
		return n;
	}

	int col(String col_tag)
	{
		for (int i = 0; i < cols.length; i++)
			if (cols[i].col_tag.equals(col_tag)) return i;
		return -1;
	}

	/** O valor da célula; "" se a tabela não tem a coluna. */
	String getColValue(String col_tag, int row)
	{
		int c = col(col_tag);
		return c < 0 ? "" : ((String[]) dados.elementAt(row))[c];
	}

	/** Uma coluna que a tabela não tem é ignorada. */
	void setColValue(String col_tag, int row, String v)
	{
		int c = col(col_tag);
		if (c < 0) return;
		((String[]) dados.elementAt(row))[c] = v;
		if (handler != null) handler.fireTableRowsUpdated(row, row);
	}

	/** Numera de 1 em diante as linhas com dados e limpa o número das vazias. */
	void numerar(int col) { numerar(col, 0); }

	void numerar(int col, int start)
	{
		for (int i = 0; i < dados.size(); i++)
			((String[]) dados.elementAt(i))[col] = isRowEmpty(i) ? "" : Integer.toString(++start);
	}

	void numerarAll(int col)
	{
		for (int i = 0; i < dados.size(); i++)
			((String[]) dados.elementAt(i))[col] = Integer.toString(i + 1);
	}

	double getMax(String col_tag)
	{
		double max = 0;
		for (int i = 0; i < dados.size(); i++)
			max = Math.max(max, _lib.to_double(getColValue(col_tag, i)));
		return max;
	}

	/** Uma linha está vazia quando nenhuma coluna editável tem valor. */
	boolean isRowEmpty(int row)
	{
		String[] r = (String[]) dados.elementAt(row);
		for (int i = 0; i < cols.length && i < r.length; i++)
			if (cols[i].editable && r[i].trim().length() > 0) return false;
		return true;
	}

	boolean isEmpty()
	{
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}

	/** Vazia a partir da segunda coluna (a primeira é a da numeração). */
	boolean isEmpty1()
	{
		for (Object o : dados)
		{
			String[] r = (String[]) o;
			for (int i = 1; i < r.length; i++)
				if (r[i].trim().length() > 0) return false;
		}
		return true;
	}

	/** As células em falta de uma linha com dados: 'R' na máscara marca a coluna obrigatória. */
	TabError[] isIncompletAll(int row, String mask)
	{
		if (isRowEmpty(row)) return null;
		Vector<TabError> v = new Vector<TabError>();
		for (int i = 0; i < cols.length && i < mask.length(); i++)
			if (mask.charAt(i) == 'R' && ((String[]) dados.elementAt(row))[i].trim().length() == 0)
				v.add(new TabError(this, row, i));
		return v.isEmpty() ? null : v.toArray(new TabError[v.size()]);
	}

	void stop_editing()
	{
		if (handler != null) handler.stop_editing();
	}

	void after_open()
	{
		if (handler != null) handler.fireTableDataChanged();
	}

	void on_update(String col_tag, int row, String v) { }

	public String xmlPrint()
	{
		String xml = "<" + tag + ">\n";
		for (Object o : dados)
		{
			String[] r = (String[]) o;
			xml += "<Linha>";
			for (int i = 0; i < cols.length; i++)
				xml += "<" + cols[i].col_tag + ">" + xmlEsc(r[i]) + "</" + cols[i].col_tag + ">";
			xml += "</Linha>\n";
		}
		return xml + "</" + tag + ">\n";
	}

	/** path termina com "Linha[n]", n a linha (de 0). */
	public void xmlValue(String path, String tag, String v)
	{
		int i = path.lastIndexOf('[');
		if (i < 0 || col(tag) < 0) return;
		int row = Integer.parseInt(path.substring(i + 1, path.length() - 1));
		while (dados.size() <= row) dados.add(ajustar(new String[0]));
		setColValue(tag, row, v);
	}
}
