/*
 * Checks the totals worked out in the financing and yearly tables, and in the page fields under
 * them, as cells are edited.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class FinancTest
{
	@Test
	public void planoFinanceiroSumsRowsAndColumns()
	{
		App.start().select_page("Financ");
		Frame_Financ p = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
		CHTable j = p.getJTable_Financ();
		assertEquals(4, j.getRowCount());
		j.setValueAt("300", 0, 1);
		j.setValueAt("700", 0, 2);
		j.setValueAt("50", 2, 2);
		// Row total is column 1 plus column 2: 300 + 700 = 1000.0.
		assertEquals("1000.0", j.getValueAt(0, 3));
		assertEquals("50.0", j.getValueAt(2, 3));
		// Column totals: 700 + 50 = 750, 300, and all cells together 1050.
		assertEquals("750.0 300.0 1050.0", p.getJTextFieldTotalAutoFinanc().getText() + " " + p.getJTextFieldTotalApoio().getText() + " "
				+ p.getJTextFieldTotalInv().getText());
		j.setValueAt("0", 2, 2);
		// A row whose total is zero shows an empty total cell.
		assertEquals("", j.getValueAt(2, 3));
	}

	@Test
	public void anualizacaoTotalsAndShares()
	{
		App.start().select_page("Anualizacao");
		Frame_Anualizacao p = (Frame_Anualizacao) fmeFrame.Paginas.getPage("Anualizacao");
		CHTable j = p.getJTable_Financ();
		assertEquals(4, j.getRowCount());
		// Two header rows, made by GroupableTableHeaderUI.
		assertEquals(2, ((GroupableTableHeaderUI) j.getTableHeader().getUI()).rows);
		assertTrue(j.getColumnName(1).contains("2011") && j.getColumnName(5).contains("2015"));
		assertTrue(j.getColumnName(6).contains("Total") && j.getColumnName(7).contains("%"));
		j.setValueAt("100", 0, 1);
		j.setValueAt("200", 0, 3);
		j.setValueAt("100", 1, 5);
		// Row totals: 100 + 200 = 300 and 100; share of the 400 total: 300 / 400 = 75% and 100 /
		// 400 = 25%.
		assertEquals("300.0 100.0", j.getValueAt(0, 6) + " " + j.getValueAt(1, 6));
		assertEquals("75.0 25.0", j.getValueAt(0, 7) + " " + j.getValueAt(1, 7));
		assertEquals("400.0", p.getJTextFieldTotalInv().getText());
		j.setValueAt("", 1, 5);
		assertEquals("", j.getValueAt(1, 6));
		assertEquals("300.0", CBData.AnualizacaoR.getByName("investimento_total").v);
		j.setValueAt("", 0, 1);
		j.setValueAt("", 0, 3);
		// With no total, the share is left empty instead of being divided by zero.
		assertEquals("", j.getValueAt(0, 7));

		java.util.Vector<DateInv> v = new java.util.Vector<DateInv>();
		for (int ano = 2010; ano <= 2016; ano++)
			v.add(new DateInv(Integer.toString(ano), ano - 2000));
		CBData.FinancInd.clear233Vals();
		CBData.FinancInd.set2333Vals(v);
		// Values for the years 2010 to 2016 are added; the test expects only the table's own years
		// to show (2011 gives 11, 2015 gives 15), and an empty total in row 3.
		assertEquals("11.0 15.0 ", j.getValueAt(3, 1) + " " + j.getValueAt(3, 5) + " " + j.getValueAt(3, 6));
	}
}
