/*
 * Runs whole-form validation across every page, through validar, whose dialog text App.dialog
 * captures, and through validacao, which returns the report text. fill sets the fields the second
 * test needs for a report with no errors. Breaking single fields after that must list each
 * message, with errors before warnings, nested under numbered section and page titles.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValidarTest
{
	/**
	 * Takes field names and values in turn; an odd count reads past the end of the array and
	 * throws.
	 */
	static void set(CBRegisto r, String... tv)
	{
		for (int i = 0; i < tv.length; i += 2) r.getByName(tv[i]).setStringValue(tv[i + 1]);
	}

	static void fill()
	{
		set(CBData.DadosGerais, "autoriza_dados", "1");
		set(CBData.Promotor, "nif", "123456789", "nifap", "1", "nome", "A", "morada", "R", "localidade", "L", "codigo_postal", "1000-001",
				"localidade_postal", "Lisboa", "concelho", "1106", "telefone", "2", "email", "a@b.pt", "tipologia_beneficiario", "04",
				"responsavel_nome", "N", "responsavel_funcao", "F", "responsavel_telefone", "9", "responsavel_email", "n@b.pt");
		set(CBData.RegimeIva, "regime_iva", "0");
		set(CBData.Operacao, "designacao", "D", "inicio_investimento", "2011-03-01", "fim_investimento", "2012-06-30");
		set(CBData.DescObjectivos, "descricao", "O");
		// Only row 0 is filled. Its date 2011-05 lies inside the 2011-03-01 to 2012-06-30 period,
		// so it raises no warning.
		CBTabela t = CBData.Intervencoes;
		t.setColValue("designacao", 0, "E");
		t.setColValue("quantidade", 0, "1");
		t.setColValue("data", 0, "2011-05");
	}

	@Test
	public void validarListsEveryPageAndReturnsToThePageShown() throws Exception
	{
		final fmeFrame f = App.start();
		f.select_page("Financ");
		// Validation must end back on Financ, the page that was shown before it.
		String s = App.dialog(() -> f.validar());
		assertEquals("Financ", fmeFrame.Paginas.getTag());
		assertFalse(CBData.valid);
		assertTrue(s, s.startsWith("ERROS"));
		for (String m : new String[] { "Autorização de utilização de dados - preenchimento obrigatório", "NIFAP - preenchimento obrigatório",
				"Telemóvel - preenchimento obrigatório", "Tem que escolher o regime de IVA", "Designação da Operação - preenchimento obrigatório",
				"Descrição de Objectivos - preenchimento obrigatório", "Lista vazia" })
			assertTrue(m, s.contains(m));
		// Messages are nested under the section title and then the page caption, four spaces
		// deeper at each level.
		assertTrue(s.indexOf("1 - Identificação do Promotor\n    Dados Gerais\n        Autorização") >= 0);
		assertTrue(s.indexOf("2 - Dados Gerais da Operação\n    Caracterização da Operação\n        Designação") > 0);
	}

	@Test
	public void filledFormIsValidAndEachMistakeIsListed()
	{
		fmeFrame f = App.start();
		fill();
		assertEquals("O formulário não tem erros.\n", f.validacao());
		assertTrue(CBData.valid);

		// 2012-07 is after the 2012-06-30 end, so it gives only a warning and the form stays
		// valid.
		CBData.Intervencoes.setColValue("data", 0, "2012-07");
		String s = f.validacao();
		assertTrue(CBData.valid);
		assertTrue(s, s.startsWith("O formulário não tem erros.\n\nAVISOS\n\n4 - Caracterização das Intervenções\n    Caracterização das Intervenções\n        Linha 1: Data de realização posterior"));

		set(CBData.DadosGerais, "ano_candidatura", "2014");
		set(CBData.Operacao, "fim_investimento", "2011-01-01");
		CBData.Intervencoes.setColValue("quantidade", 0, "");
		s = f.validacao();
		assertFalse(CBData.valid);
		assertTrue(s, s.startsWith("ERROS"));
		assertTrue(s.contains("Ano de Candidatura começa em 2011 e termina em 2013"));
		assertTrue(s.contains("Data de Inicio superior a Data de Conclusão"));
		assertTrue(s.contains("Linha 1 incompleta: Quantidade - preenchimento obrigatório"));
		// Warnings come after errors in the report.
		assertTrue(s.indexOf("AVISOS") > s.indexOf("Linha 1 incompleta"));
	}
}
