package fme;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Tabela de consulta: linhas de texto, com o código na coluna cCol e a designação em dCol.
 */
class CTabela
{
	String name;
	int cCol = 0;
	int dCol = 1;
	Vector<String[]> data_table = new Vector<String[]>();
	int f_col = -1;
	String f_val = null;

	/** Item das listas: mostra a designação e guarda o código. */
	static class Linha
	{
		String cod;
		String design;

		public String toString() { return design; }
	}

	/** O valor da coluna resultCol da primeira linha cuja coluna col vale value; "" se nenhuma. */
	String lookup(int col, String value, int resultCol)
	{
		for (String[] r : data_table)
			if (r[col].equals(value)) return r[resultCol];
		return "";
	}

	String getDesign(String code) { return lookup(cCol, code, dCol); }

	void set_filter(int col, String value)
	{
		f_col = col;
		f_val = value;
	}

	void clear_filter() { f_col = -1; }

	/** Enche a lista com uma linha vazia e as linhas que passam o filtro. */
	void _populateComboBox(JComboBox j)
	{
		j.removeAllItems();
		j.addItem("");
		for (String[] r : data_table)
			if (f_col < 0 || r[f_col].equals(f_val))
			{
				Linha l = new Linha();
				l.cod = r[cCol];
				l.design = r[dCol];
				j.addItem(l);
			}
	}

	/** Volta a ler as linhas do ficheiro de tabelas. */
	void refresh()
	{
		data_table = CTabelas.ler(name);
	}
}
