/*
 * Checks that a filled-in form survives a save and reopen. Values with XML special characters,
 * check boxes, table cells, derived totals and the page being shown must all come back. It also
 * checks that opening a file that is not a form shows an error dialog.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class FicheiroTest
{
	@Test
	public void saveAndOpenRoundTrip() throws Exception
	{
		fmeFrame f = App.start();
		// The ampersand and angle brackets test escaping on save and decoding on open.
		CBData.Promotor.getByName("nome").setStringValue("Silva & Filhos <Lda>");
		CBData.Promotor.getByName("concelho").setStringValue("1106");
		CBData.Promotor.PAG.getJCheckBox_Singular().doClick();
		CBData.Promotor.PAG.getJCheckBox_PR().doClick();
		CBData.Operacao.getByName("inicio_investimento").setStringValue("2011-03-01");
		CBData.DescObjectivos.getByName("descricao").setStringValue("Linha 1\nLinha 2");
		CBData.Intervencoes.handler.setValueAt("Estufa", 2, 1);
		CBData.PlanoFinanceiro.handler.setValueAt("300", 1, 1);
		// Shown page at save time; the test expects it to be shown again after opening.
		f.select_page("Financ");
		File file = File.createTempFile("fme", ".fme");
		CBData.xml_parser.gravar(file);
		// Saving clears the unsaved-changes flag.
		assertFalse(CBData.dirty);

		f.select_page(0);
		CBData.clear();
		assertEquals("", CBData.Promotor.getByName("nome").v);
		Frame_Financ fin = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
		// After clear, the IVA display on Financ and the rate field are hidden; after opening,
		// both are expected to be visible again.
		assertFalse(fin.showIVA || CBData.Promotor.PAG.getJTextField_Taxa().isVisible());
		f.abrir(file);
		assertEquals("Silva & Filhos <Lda>", CBData.Promotor.PAG.getJTextField_Nome().getText());
		assertEquals("11 Grande Lisboa", CBData.Promotor.getByName("distrito").v + " " + CBData.Promotor.getByName("nuts_iii_d").v);
		assertTrue(CBData.Promotor.PAG.getJCheckBox_Singular().isSelected());
		assertTrue(fin.showIVA && CBData.Promotor.PAG.getJTextField_Taxa().isVisible());
		assertEquals("2011-03-01", CBData.Operacao.PAG.getJTextField_initInv().getText());
		assertEquals("Linha 1\nLinha 2", CBData.DescObjectivos.getByName("descricao").v);
		assertEquals("Estufa 1", CBData.Intervencoes.getColValue("designacao", 2) + " " + CBData.Intervencoes.getColValue("dossier", 2));
		// FinancIndR's total is expected to follow from the plan's apoio column, and to appear as
		// a double.
		assertEquals("300 300.0", CBData.PlanoFinanceiro.getColValue("apoio", 1) + " " + CBData.FinancIndR.getByName("total_apoio").v);
		assertEquals("Financ", fmeFrame.Paginas.getTag());
		assertFalse(CBData.dirty);
		file.delete();
	}

	@Test
	public void fileThatIsNotAFormSaysSo() throws Exception
	{
		final fmeFrame f = App.start();
		final File file = File.createTempFile("fme", ".fme");
		FileWriter w = new FileWriter(file);
		w.write("texto");
		w.close();
		// The expected text comes from the message shown in fmeFrame.abrir's catch block.
		assertTrue(App.dialog(() -> f.abrir(file)).contains("não é um pedido de apoio"));
		file.delete();
	}
}
