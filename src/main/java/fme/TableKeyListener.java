/*
 * Lets the Insert and Delete keys add or remove a data row at the selected row. After the change
 * it rebuilds the table from tab.dados, marks the form as changed and reports an update.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Teclas da tabela: Insert insere uma linha antes da seleccionada, Delete apaga-a.
 */
class TableKeyListener extends KeyAdapter
{
	CBTabela tab;

	TableKeyListener(CBTabela tab) { this.tab = tab; }

	public void keyPressed(KeyEvent e)
	{
		int row = tab.handler.j.getSelectedRow();
		// Nothing happens when no row is selected or when some other key is pressed.
		if (row < 0 || (e.getKeyCode() != KeyEvent.VK_INSERT && e.getKeyCode() != KeyEvent.VK_DELETE)) return;
		tab.stop_editing();
		if (e.getKeyCode() == KeyEvent.VK_INSERT) tab.dados.insertElementAt(tab.ajustar(new String[0]), row);
		else tab.dados.removeElementAt(row);
		tab.init_dados(tab.df_nlines);
		CBData.setDirty();
		// Keeps the reported row in range, so deleting the last row reports the new last row.
		tab.on_update("", Math.min(row, tab.dados.size() - 1), "");
		e.consume();
	}
}
