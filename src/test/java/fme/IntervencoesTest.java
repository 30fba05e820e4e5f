/*
 * Drives the interventions page to check table editing, keyboard insert and delete of rows, the
 * date cell check, the note text and the IVA column, then checks the validation messages of
 * CBTabela_Intervencoes. The first test works through the visible CHTable, and its edits reach
 * CBData.Intervencoes. The second test calls validar directly, after setting the investment start
 * and end dates on CBData.Operacao. Both tests begin with App.start(), and the assertions read
 * back state held in the static CBData records.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Test;

public class IntervencoesTest
{
	/**
	 * Calls each registered key listener directly with a KEY_PRESSED event, so the key is handled
	 * at once and acts on the cell chosen by changeSelection.
	 */
	static void key(CHTable j, int code)
	{
		for (KeyListener k : j.getKeyListeners())
			k.keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void tableEditsNumbersAndKeys() throws Exception
	{
		App.start().select_page("Intervencoes");
		Frame_Intervencoes p = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
		final CHTable j = p.getJTable_intervencoes();
		assertEquals(11, j.getRowCount());
		assertEquals(7, j.getColumnCount());
		assertTrue(j.getColumnName(7 - 1).contains("Realiza"));
		// Column 2 must be edited through a JComboBox inside a DefaultCellEditor; any other editor
		// makes the casts fail.
		assertEquals(1 + 7, ((javax.swing.JComboBox) ((javax.swing.DefaultCellEditor) j.getColumnModel().getColumn(2).getCellEditor()).getComponent()).getItemCount());

		j.setValueAt("Estufa", 1, 1);
		j.setValueAt("Rega", 3, 1);
		// Row numbers count only filled rows. Rows 1 and 3 are filled and rows 0 and 2 are empty,
		// so the four values are "", "1", "", "2", which join to " 1  2".
		assertEquals(" 1  2", j.getValueAt(0, 0) + " " + j.getValueAt(1, 0) + " " + j.getValueAt(2, 0) + " " + j.getValueAt(3, 0));
		assertTrue(CBData.dirty);

		j.changeSelection(0, 1, false, false);
		// Insert with row 0 selected adds a row, so 11 rows become 12 and Estufa moves from row 1
		// to row 2, still numbered 1.
		key(j, KeyEvent.VK_INSERT);
		assertEquals(12, j.getRowCount());
		assertEquals("Estufa 1", j.getValueAt(2, 1) + " " + j.getValueAt(2, 0));
		j.changeSelection(2, 1, false, false);
		// Deleting the Estufa row moves Rega up from row 4 to row 3 and renumbers it 1.
		key(j, KeyEvent.VK_DELETE);
		assertEquals("Rega 1", j.getValueAt(3, 1) + " " + j.getValueAt(3, 0));

		j.editCellAt(0, 6);
		((JTextField) j.getEditorComponent()).setText("2012-13");
		// Month 13 is rejected, so stopCellEditing does not commit, and the dialog text captured
		// by App.dialog names the aaaa-mm pattern.
		assertTrue(App.dialog(() -> j.getCellEditor().stopCellEditing()).contains("aaaa-mm"));
		((JTextField) j.getEditorComponent()).setText("2012-12");
		assertTrue(j.getCellEditor().stopCellEditing());
		assertEquals("2012-12", CBData.Intervencoes.getColValue("data", 0));

		p.getJTextArea_interTotal1().setText("Nota");
		// extract moves the typed note from the text area into the texto field of IntervencoesR.
		CBData.IntervencoesR.extract();
		assertEquals("Nota", CBData.IntervencoesR.getByName("texto").v);
		CBData.Intervencoes.setColValue("total_sem_iva", 0, "100");
		// With showIVA set, updateUI gives 8 columns instead of 7. It is then reset and updateUI
		// is called again, which puts the page back to its usual layout.
		p.showIVA = true;
		CBData.Intervencoes.updateUI();
		CBData.Intervencoes.calcTotal();
		assertEquals(8, j.getColumnCount());
		p.showIVA = false;
		CBData.Intervencoes.updateUI();
	}

	@Test
	public void incompleteLinesAndDateWarnings()
	{
		App.start();
		CBData.Operacao.getByName("inicio_investimento").setStringValue("2011-03-01");
		CBData.Operacao.getByName("fim_investimento").setStringValue("2012-06-30");
		CBTabela_Intervencoes t = CBData.Intervencoes;
		assertEquals("Lista vazia", t.validar(null).msgs.elementAt(0).msg);
		t.setColValue("designacao", 0, "Estufa");
		CHValid_Grp g = t.validar(null);
		assertEquals("Linha 1 incompleta: Quantidade - preenchimento obrigatório", g.msgs.elementAt(0).msg);
		assertEquals("Linha 1 incompleta: Data de Realização (A-M) - preenchimento obrigatório", g.msgs.elementAt(1).msg);
		assertEquals(2, g.count('E'));
		t.setColValue("quantidade", 0, "1");
		String[] datas = { "2011-03", "2012-06", "2011-02", "2012-07" };
		String w = "";
		for (String d : datas)
		{
			t.setColValue("data", 0, d);
			g = t.validar(null);
			assertEquals(0, g.count('E'));
			w += g.count('W') == 0 ? "-" : g.msgs.elementAt(0).msg.contains("anterior") ? "A" : "P";
		}
		assertEquals("--AP", w);
	}
}
