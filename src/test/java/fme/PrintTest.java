/*
 * Renders pages into a blank 612x792 image, which is US letter size in points, and checks where
 * ink lands. Each page must first go through print_page inside App.dialog before Printable.print
 * is called. SumarioOperacao prints on one sheet and IdPromotor on two.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

public class PrintTest
{
	static BufferedImage img;

	static int print(Pagina_Base p, PageFormat pf, int i) throws Exception
	{
		img = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, 612, 792);
		return p.print(g, pf, i);
	}

	/**
	 * Looks for any non-white pixel in rows y0 to y1, across x 72 to 539, the width inside
	 * one-inch margins.
	 */
	static boolean inked(int y0, int y1)
	{
		for (int y = y0; y < y1; y++)
			for (int x = 72; x < 540; x++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) return true;
		return false;
	}

	@Test
	public void printsThePageShownOnSheets() throws Exception
	{
		App.start().select_page("SumarioOperacao");
		final Pagina_Base p = (Pagina_Base) fmeFrame.Paginas.getPage("SumarioOperacao");
		CBData.Promotor.getByName("nome").setStringValue("Quinta");
		assertNotNull(App.dialog(() -> p.print_page()));
		PageFormat pf = new PageFormat();
		assertEquals(Printable.PAGE_EXISTS, print(p, pf, 0));
		// Checks three bands: a header at the top margin, body content below it, and a footer just
		// above 720, the bottom margin.
		assertTrue(inked(72, 72 + 25));
		assertTrue(inked(72 + 50, 72 + 200));
		assertTrue(inked(720 - 12, 720));
		assertEquals(Printable.NO_SUCH_PAGE, print(p, pf, 1));

		Pagina_Base id = (Pagina_Base) fmeFrame.Paginas.getPage("IdPromotor");
		fmeMain.frame.select_page("IdPromotor");
		App.dialog(() -> id.print_page());
		// IdPromotor takes two sheets: index 1 exists and has body ink, and index 2 does not
		// exist.
		assertEquals(Printable.PAGE_EXISTS, print(id, pf, 1));
		assertTrue(inked(72 + 50, 72 + 200));
		assertEquals(Printable.NO_SUCH_PAGE, print(id, pf, 2));
	}
}
