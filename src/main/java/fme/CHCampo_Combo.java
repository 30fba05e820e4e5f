package fme;

import javax.swing.JComboBox;

/**
 * Campo escolhido numa lista: o valor é o código da linha escolhida da tabela.
 */
class CHCampo_Combo extends CHCampo
{
	JComboBox j;

	CHCampo_Combo(String tag, String tableName, JComboBox j, CBRegisto reg)
	{
		super(tag, reg);
		this.j = j;
		CTabelas.get(tableName)._populateComboBox(j);
	}

	String ler()
	{
		Object o = j.getSelectedItem();
		return o instanceof CTabela.Linha ? ((CTabela.Linha) o).cod : "";
	}

	void mostrar(String s)
	{
		for (int i = 0; i < j.getItemCount(); i++)
			if (j.getItemAt(i) instanceof CTabela.Linha && ((CTabela.Linha) j.getItemAt(i)).cod.equals(s))
			{
				j.setSelectedIndex(i);
				return;
			}
		if (j.getItemCount() > 0) j.setSelectedIndex(0);
	}
}
