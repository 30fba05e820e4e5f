/*
 * Starts the app and selects each page tag in load order. It checks that the tag is selected, the
 * page is showing and every page after Params has a page label. The candidature year must be 2011
 * both in DadosGerais and in its field on the page.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startsOnParamsAndShowsEachPage()
	{
		fmeFrame f = App.start();
		assertTrue(f.isVisible());
		assertNotNull(fmeMain.Config);
		String[] tags = { "Params", "IdPromotor", "SumarioOperacao", "txt_proj_objectivos", "Intervencoes", "Financ", "Anualizacao" };
		// The tag list must follow the order of fmeFrame.Load, because index i is used for both.
		assertEquals(tags.length, fmeFrame.Load.size());
		f.select_page(0);
		assertEquals("Params", fmeFrame.Paginas.getTag());
		for (int i = 0; i < tags.length; i++)
		{
			f.select_page(tags[i]);
			assertEquals(tags[i], fmeFrame.Paginas.getTag());
			assertTrue(fmeFrame.Load.elementAt(i).frame.isShowing());
			if (i > 0) assertTrue(((DefaultFrame) fmeFrame.Load.elementAt(i).frame).jLabel_PAG.getText().trim().length() > 0);
		}
		assertEquals("2011", CBData.DadosGerais.getByName("ano_candidatura").v);
		assertEquals("2011", CBData.DadosGerais.PAG.getjTextField_AnoCand().getText());
	}
}
