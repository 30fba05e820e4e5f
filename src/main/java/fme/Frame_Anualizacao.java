/*
 * The page that shows the yearly investment table. Its layout is fixed in pixels: a title, a
 * scroll pane holding the table, and a total below it. setComponentSize resizes the table area for
 * a row count and moves the total under it. Clearing, printing and validation all work through the
 * shared CBData objects FinancInd, AnualizacaoR and Promotor.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_Anualizacao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public boolean showIVA = false;
	private JPanel jContentPane = null;
	private JLabel jLabel_Total = null;
	private JScrollPane jScrollPane_Financ = null;
	private CHTable jTable_Financ = null;
	private JTextField jTextFieldTotalInv = null;

	public Frame_Anualizacao() {
		super();
		initialize();
	}

	public Dimension getPreferredSize() {
		// This is reached during initialize, before the total field exists.
		if (jTextFieldTotalInv == null) return new Dimension(670, 200);
		// The height follows the total field, so it grows with setComponentSize. After initialize
		// it is 175 + 18 + 15 = 208.
		return new Dimension(670, jTextFieldTotalInv.getY() + jTextFieldTotalInv.getHeight() + 15);
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Caches the title for get_text, so the label must be created first by getJContentPane.
		titulo = jLabel_PAG.getText();
		// Four rows give exactly the 115-pixel height that the scroll pane is first given.
		setComponentSize(4, 0);
	}

	public void setComponentSize(int nlines, int n) {
		// Uses 40 pixels for the header, which may have two lines, plus one row height per line,
		// plus 3. With 4 and 0 and rows of 18, that is 40 + 72 + 3 = 115.
		int h = 2*20 + (nlines + n)*getJTable_Financ().getRowHeight() + 3;
		getJScrollPane_Financ().setSize(640, h);
		// The total row sits 10 pixels below the table. With the 50-pixel top, that is 50 + 115 +
		// 10 = 175.
		int y = getJScrollPane_Financ().getY() + h + 10;
		jLabel_Total.setLocation(15, y);
		getJTextFieldTotalInv().setLocation(515, y);
		// Resizes the frame so its height follows the moved total.
		setSize(getPreferredSize());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   ANUALIZAÇÃO DO INVESTIMENTO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Total = new JLabel();
			jLabel_Total.setBounds(new Rectangle(15, 165, 200, 18));
			jLabel_Total.setText("Total");
			jLabel_Total.setFont(fmeFrame.letra);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJScrollPane_Financ(), null);
			jContentPane.add(jLabel_Total, null);
			jContentPane.add(getJTextFieldTotalInv(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(new Rectangle(15, 50, 640, 115));
			jScrollPane_Financ.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Financ.setViewportView(getJTable_Financ());
		}
		return jScrollPane_Financ;
	}

	public CHTable getJTable_Financ() {
		if (jTable_Financ == null) {
			jTable_Financ = new CHTable();
			jTable_Financ.setRowHeight(18);
			jTable_Financ.setFont(fmeFrame.letra);
		}
		return jTable_Financ;
	}

	public JTextField getJTextFieldTotalInv() {
		if (jTextFieldTotalInv == null) {
			jTextFieldTotalInv = new JTextField();
			jTextFieldTotalInv.setBounds(new Rectangle(515, 165, 140, 18));
			jTextFieldTotalInv.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldTotalInv.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldTotalInv.setFont(fmeFrame.letra);
			jTextFieldTotalInv.setEditable(false);
		}
		return jTextFieldTotalInv;
	}

	public void clear_page() {
		// Emptying first means init_dados rebuilds exactly four blank rows instead of keeping the
		// old ones.
		CBData.FinancInd.dados.clear();
		CBData.FinancInd.init_dados(4);
		CBData.AnualizacaoR.clear();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print scale is based on 1.05 times the title width (672 pixels for 640), giving a
		// little side room on the paper.
		print_handler.scaleToWidth((int)(1.05*jLabel_PAG.getWidth()));
		// Reserves 50 points at the top and bottom of each sheet for the header and the footers.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter's name is printed centred in each sheet's footer.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Anualizacao"));
		// The table's own messages go in as a subgroup. A null result is dropped by add_grp.
		grp.add_grp(CBData.FinancInd.validar(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Depends on print_page having created print_handler beforehand.
		return print_handler.print(g, pf, pageIndex);
	}
}
