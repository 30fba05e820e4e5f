/*
 * Paints a multi-row table header out of cells registered with add_col. Each cell can span several
 * columns and rows. setH must give the table and the row count before the header is sized or
 * painted. paint finds each cell's x by adding up the widths of the columns before it. Its width
 * is the sum of the columns it spans, clipped to the columns that exist. Its y and height are its
 * row and rowspan times rowH. With widths 50, 80, 80, a cell at col 1 with colspan 2 gets x 50 and
 * width 160.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabeçalho de tabela em várias linhas, com células que juntam colunas ou linhas.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	int rows = 1;
	int rowH = 20;
	JTable t;
	Vector<Object[]> cels = new Vector<Object[]>();

	void setH(int rows, JTable t)
	{
		this.rows = rows;
		this.t = t;
	}

	/** col conta as colunas visíveis. */
	void add_col(int col, int row, int colspan, int rowspan, String text)
	{
		cels.add(new Object[] { col, row, colspan, rowspan, text });
	}

	public Dimension getPreferredSize(JComponent c)
	{
		return new Dimension(t.getColumnModel().getTotalColumnWidth(), rows * rowH);
	}

	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = t.getColumnModel();
		for (Object[] o : cels)
		{
			int col = (Integer) o[0], n = Math.min((Integer) o[2], cm.getColumnCount() - col);
			// Skips cells whose first column is at or past the last column.
			if (n <= 0) continue;
			int x = 0, w = 0;
			for (int i = 0; i < col; i++) x += cm.getColumn(i).getWidth();
			for (int i = col; i < col + n; i++) w += cm.getColumn(i).getWidth();
			Component r = header.getDefaultRenderer().getTableCellRendererComponent(t, o[4], false, false, -1, col);
			rendererPane.paintComponent(g, r, header, x, (Integer) o[1] * rowH, w, (Integer) o[3] * rowH, true);
		}
	}
}
