/*
 * A table model that exposes a CBTabela's String[] rows to a JTable, showing only the visible
 * columns. Its edits are written straight into the table's rows, mark the data dirty and call the
 * table's on_update. The set_col_* methods then give chosen columns their width, alignment and
 * editor.
 */
package fme;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Liga uma CBTabela à JTable que a mostra: só as colunas visíveis aparecem.
 */
class CHTabHandler extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	CBTabela tab;
	JTable j;
	int width = 0;
	/**
	 * Maps view column index to model column index. With columns 0 and 2 visible, view column 1 is
	 * model column 2.
	 */
	Vector<Integer> vis = new Vector<Integer>();

	CHTabHandler(CBTabela tab, JTable j)
	{
		this.tab = tab;
		this.j = j;
		for (int i = 0; i < tab.cols.length; i++)
			if (tab.cols[i].visible) vis.add(i);
		// Settles any edit still open in the JTable against the model it had before, so that edit
		// is not applied to this one.
		stop_editing();
		j.setModel(this);
		// Cada coluna mede o seu cabeçalho, que pode ter várias linhas.
		for (int c = 0; c < vis.size(); c++) j.getColumnModel().getColumn(c).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());
		j.getTableHeader().setReorderingAllowed(false);
		j.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		// Ends the edit when focus leaves the table, so a typed value is not left pending.
		j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	public int getRowCount() { return tab.dados.size(); }

	public int getColumnCount() { return vis.size(); }

	public String getColumnName(int c)
	{
		String t = tab.cols[vis.elementAt(c)].title;
		// Any html tags in the title are stripped, and the title is wrapped again centred, so a
		// multi-line title is not nested in two html blocks.
		return t == null ? "" : "<html><center>" + t.replace("<html>", "").replace("</html>", "") + "</center></html>";
	}

	public Object getValueAt(int r, int c) { return ((String[]) tab.dados.elementAt(r))[vis.elementAt(c)]; }

	public boolean isCellEditable(int r, int c) { return tab.cols[vis.elementAt(c)].editable; }

	public void setValueAt(Object v, int r, int c)
	{
		// Values are trimmed, and null becomes "". An unchanged value returns early, so the dirty
		// flag and on_update fire only on a real change.
		String s = v == null ? "" : v.toString().trim();
		String[] row = (String[]) tab.dados.elementAt(r);
		int col = vis.elementAt(c);
		if (s.equals(row[col])) return;
		row[col] = s;
		CBData.setDirty();
		tab.on_update(tab.cols[col].col_tag, r, s);
		fireTableRowsUpdated(r, r);
	}

	TableColumn coluna(int col)
	{
		// Takes a model column index. It returns null for a hidden column, which the set_col_*
		// methods then skip.
		int c = vis.indexOf(col);
		return c < 0 ? null : j.getColumnModel().getColumn(c);
	}

	void largura(TableColumn tc, double share, String align)
	{
		// The width is share times the width field. For example, 0.25 of 640 gives 160 pixels.
		tc.setPreferredWidth((int) (share * width));
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		// "R" aligns right and "L" aligns left; any other code centres the text.
		r.setHorizontalAlignment(align.equals("R") ? SwingConstants.RIGHT : align.equals("L") ? SwingConstants.LEFT : SwingConstants.CENTER);
		tc.setCellRenderer(r);
	}

	/** Coluna de texto; o valor escrito é verificado com o tipo da coluna. */
	void set_col_text(int col, double share, String align)
	{
		TableColumn tc = coluna(col);
		if (tc == null) return;
		largura(tc, share, align);
		final CFType tipo = tab.cols[col].tipo;
		tc.setCellEditor(new DefaultCellEditor(new JTextField()) {
			private static final long serialVersionUID = 1L;

			public boolean stopCellEditing()
			{
				// Checks the trimmed text with the column's type. A column with no type accepts
				// anything.
				String erro = tipo == null ? null : tipo.vld(getCellEditorValue().toString().trim());
				if (erro == null) return super.stopCellEditing();
				JOptionPane.showMessageDialog(j, erro, "Valor inválido", JOptionPane.ERROR_MESSAGE);
				// Returning false keeps the editor open on the bad value until it is corrected or
				// cancelled.
				return false;
			}
		});
	}

	/** Coluna escolhida numa lista com os valores da coluna tcol da tabela t. */
	void set_col_comboS(int col, double share, String align, CTabela t, int tcol, int popupWidth)
	{
		TableColumn tc = coluna(col);
		if (tc == null) return;
		largura(tc, share, align);
		SteppedComboBox cb = new SteppedComboBox();
		// The empty first item lets the user clear the cell.
		cb.addItem("");
		for (String[] r : t.data_table) cb.addItem(r[tcol]);
		cb.setPopupWidth(popupWidth);
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	/** Termina a edição em curso; um valor que não serve é posto de lado. */
	void stop_editing()
	{
		// If the value does not pass, the edit is cancelled, so the cell keeps its previous
		// content.
		if (j.isEditing() && !j.getCellEditor().stopCellEditing())
			j.getCellEditor().cancelCellEditing();
	}
}
