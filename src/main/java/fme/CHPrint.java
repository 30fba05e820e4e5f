package fme;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

/**
 * Imprime uma página do formulário: escalada à largura do papel, em tantas folhas quantas a sua
 * altura pede, com o cabeçalho no topo e os rodapés em baixo de cada folha.
 */
class CHPrint
{
	DefaultFrame page;
	double width;
	int margem_y = 0;
	String header = "";
	String footer_medida = "";
	String footer_pag = "";
	String footer_promotor = null;

	CHPrint(DefaultFrame page) { this.page = page; }

	/** Prepara a página: o conteúdo fica com o tamanho da página e a escala com a sua largura. */
	void start()
	{
		Container c = page.getContentPane();
		if (c.getWidth() == 0) c.setSize(page.getPreferredSize());
		width = page.getPreferredSize().width;
	}

	/** A largura dada (em pixels da página) ocupa a largura útil do papel. */
	void scaleToWidth(int w) { width = w; }

	void print_page()
	{
		try
		{
			PrinterJob job = PrinterJob.getPrinterJob();
			if (job.getPrintService() == null)
			{
				JOptionPane.showMessageDialog(null, "Não foi encontrada nenhuma impressora.", "Imprimir", JOptionPane.WARNING_MESSAGE);
				return;
			}
			job.setPrintable((Printable) page);
			if (job.printDialog()) job.print();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Não foi possível imprimir a página: " + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	int print(Graphics g, PageFormat pf, int pageIndex)
	{
		double s = pf.getImageableWidth() / width;
		double util = pf.getImageableHeight() - 2 * margem_y;
		int altura = page.getPreferredSize().height;
		if (util <= 0 || pageIndex * util / s >= altura) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setColor(Color.black);
		g2.setFont(new Font("Dialog", Font.PLAIN, 8));
		int base = (int) pf.getImageableHeight() - 4;
		int largura = (int) pf.getImageableWidth();
		if (header != null) g2.drawString(header, 0, margem_y / 2);
		if (footer_medida != null) g2.drawString(footer_medida, 0, base);
		if (footer_promotor != null && footer_promotor.length() > 0)
			g2.drawString(footer_promotor, (largura - g2.getFontMetrics().stringWidth(footer_promotor)) / 2, base);
		String pag = footer_pag + " (" + (pageIndex + 1) + ")";
		if (footer_pag != null) g2.drawString(pag, largura - g2.getFontMetrics().stringWidth(pag), base);

		g2.translate(0, margem_y);
		g2.clipRect(0, 0, largura, (int) util);
		g2.scale(s, s);
		g2.translate(0, -pageIndex * util / s);
		page.getContentPane().printAll(g2);
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}
}
