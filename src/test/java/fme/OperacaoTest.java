/*
 * Tests the operation summary page and its CBData.Operacao record: the date and amount input
 * verifiers, extraction of typed fields, lookups driven by concelho, the objectives text page and
 * the rule on start and end dates. Values go in either through the page's text fields, which a
 * verifier or extract() then copies into the record, or straight into the record with
 * setStringValue.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTextField;

import org.junit.Test;

public class OperacaoTest
{
	@Test
	public void operationPageKeepsChecksAndLaysOutAnualizacao() throws Exception
	{
		App.start().select_page("SumarioOperacao");
		final Frame_SumarioOperacao p = CBData.Operacao.PAG;
		CBRegisto r = CBData.Operacao;
		// A value put in FinancInd before the dates change must still be there after they change,
		// and the table must keep 10 columns.
		CBData.FinancInd.setColValue("val_0", 0, "500");
		final JTextField ini = p.getJTextField_initInv();
		ini.setText("2011-02-30");
		// 2011-02-30 is not a real day, so the verifier refuses it and shows a dialog naming the
		// aaaa-mm-dd pattern.
		assertTrue(App.dialog(() -> ini.getInputVerifier().verify(ini)).contains("aaaa-mm-dd"));
		ini.setText("2011-03-01");
		assertTrue(ini.getInputVerifier().verify(ini));
		p.getJTextField_endInv().setText("2012-06-30");
		assertTrue(p.getJTextField_endInv().getInputVerifier().verify(p.getJTextField_endInv()));
		// A date the verifier accepts is also stored in the record.
		assertEquals("2011-03-01 2012-06-30", r.getByName("inicio_investimento").v + " " + r.getByName("fim_investimento").v);
		assertEquals("500", CBData.FinancInd.getColValue("val_0", 0));
		assertEquals(10, CBData.FinancInd.cols.length);

		p.getJTextField_designacao().setText("Estufa");
		p.getJTextField_invTotal().setText("-5");
		// A negative total must raise a dialog; the test checks only that some dialog text came
		// back.
		assertNotNull(App.dialog(() -> p.getJTextField_invTotal().getInputVerifier().verify(p.getJTextField_invTotal())));
		p.getJTextField_invTotal().setText("1000.5");
		r.extract();
		assertEquals("Estufa 1000.5", r.getByName("designacao").v + " " + r.getByName("investimento_total").v);

		// Setting concelho 1106 fills distrito, nuts2 and nuts3 from that code.
		r.getByName("concelho").setStringValue("1106");
		assertEquals("11 Lisboa Grande Lisboa", r.getByName("distrito").v + " " + r.getByName("nuts2").v + " " + r.getByName("nuts3").v);
		// Choosing distrito 08 cuts this page's concelho list to 17 entries, while the promoter
		// page's list keeps all 309.
		r.getByName("distrito").setStringValue("08");
		assertEquals(17, p.getJComboBox_Concelho().getItemCount());
		assertEquals(309, CBData.Promotor.PAG.getJComboBox_Concelho().getItemCount());
		// validar_pg returns a group titled with the page's caption.
		assertEquals(fmeFrame.Paginas.getCaption("SumarioOperacao"), p.validar_pg().title);
	}

	@Test
	public void objectivesPageKeepsItsText()
	{
		App.start().select_page("txt_proj_objectivos");
		Frame_Texto1B_2 p = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_objectivos");
		p.getJTextArea_Txt().setText("Aumentar a produção.");
		CBData.DescObjectivos.extract();
		assertEquals("Aumentar a produção.", CBData.DescObjectivos.getByName("descricao").v);
		assertEquals(0, p.validar_pg().count('E'));
	}

	@Test
	public void dateRule()
	{
		App.start();
		CBRegisto r = CBData.Operacao;
		r.getByName("designacao").setStringValue("X");
		r.getByName("inicio_investimento").setStringValue("2012-01-01");
		r.getByName("fim_investimento").setStringValue("2012-01-01");
		// Equal start and end dates give no error; the error comes only when the start is after
		// the end.
		assertEquals(0, CBData.Operacao.validar(null).count('E'));
		r.getByName("fim_investimento").setStringValue("2011-12-31");
		assertEquals("Data de Inicio superior a Data de Conclusão", CBData.Operacao.validar(null).msgs.elementAt(0).msg);
		// 2010-10-12 is one day before 2010-10-13, the earliest start accepted. The end stays
		// after the start, so this is the first message.
		r.getByName("inicio_investimento").setStringValue("2010-10-12");
		r.getByName("fim_investimento").setStringValue("2011-12-31");
		assertEquals("Data de Inicio anterior a 2010-10-13", CBData.Operacao.validar(null).msgs.elementAt(0).msg);
	}
}
