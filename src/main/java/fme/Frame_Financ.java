/*
 * Builds the financing-plan page, a titled table in a scroll pane above three read-only total
 * fields, all placed at fixed pixel positions with no layout manager. Widgets are created lazily
 * by their getters, so the constructor's call to initialize builds the whole tree through
 * getJContentPane, which is also where jLabel_PAG gets created. clear_page and validar_pg work on
 * the shared CBData.PlanoFinanceiro and CBData.FinancIndR data rather than on the widgets. print
 * hands each page to the CHPrint object that print_page stores in print_handler, so print relies
 * on print_page having run first.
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

public class Frame_Financ extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public boolean showIVA = false;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane_Financ = null;
	/**
	 * Created on the first call to getJTable_Financ and shown as the scroll pane's viewport view;
	 * no model is set on it here.
	 */
	private CHTable jTable_Financ = null;
	private JTextField jTextFieldTotalAutoFinanc = null;
	private JTextField jTextFieldTotalApoio = null;
	private JTextField jTextFieldTotalInv = null;

	public Frame_Financ() {
		super();
		initialize();
	}

	public Dimension getPreferredSize() {
		return new Dimension(670, 245);
	}

	private void initialize() {
		// getPreferredSize is fixed at 670x245, which fits the title, the 100-pixel table and the
		// three total rows ending at y 228.
		this.setSize(getPreferredSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is assigned only inside getJContentPane, so this read must come after
		// setContentPane(getJContentPane()) or it would find no label.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Row labels sit at x 15 and are 200 wide, ending at x 215, so the value field that total
	 * places at x 220 lines up 5 pixels to their right.
	 */
	private JLabel label(String text, int y) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(15, y, 200, 18));
		l.setText(text);
		l.setFont(fmeFrame.letra);
		return l;
	}

	/**
	 * Total fields are right-aligned and not editable, so the user cannot type into them; they
	 * only display values.
	 */
	private JTextField total(int y) {
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(220, y, 150, 18));
		t.setBorder(BorderFactory.createLineBorder(Color.black));
		t.setHorizontalAlignment(JTextField.RIGHT);
		t.setFont(fmeFrame.letra);
		t.setEditable(false);
		return t;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   PLANO FINANCEIRO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJScrollPane_Financ(), null);
			// Each label's y equals the y passed to its total field (160, 185, 210), keeping rows
			// 25 pixels apart below the table, which ends at 50 + 100 = 150.
			jContentPane.add(label("Total Auto Financiamento", 160), null);
			jContentPane.add(getJTextFieldTotalAutoFinanc(), null);
			jContentPane.add(label("Total Apoio", 185), null);
			jContentPane.add(getJTextFieldTotalApoio(), null);
			jContentPane.add(label("Total Investimento", 210), null);
			jContentPane.add(getJTextFieldTotalInv(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(new Rectangle(15, 50, 640, 100));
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

	public JTextField getJTextFieldTotalAutoFinanc() {
		if (jTextFieldTotalAutoFinanc == null) jTextFieldTotalAutoFinanc = total(160);
		return jTextFieldTotalAutoFinanc;
	}

	public JTextField getJTextFieldTotalApoio() {
		if (jTextFieldTotalApoio == null) jTextFieldTotalApoio = total(185);
		return jTextFieldTotalApoio;
	}

	public JTextField getJTextFieldTotalInv() {
		if (jTextFieldTotalInv == null) jTextFieldTotalInv = total(210);
		return jTextFieldTotalInv;
	}

	/**
	 * The row data is emptied and then init_dados(4) is called on it, so the page is left in the
	 * state init_dados builds rather than with no rows at all.
	 */
	public void clear_page() {
		CBData.PlanoFinanceiro.dados.clear();
		CBData.PlanoFinanceiro.init_dados(4);
		CBData.FinancIndR.clear();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print scale follows the title width plus 5 percent: 640 * 1.05 = 672 pixels.
		print_handler.scaleToWidth((int)(1.05*jLabel_PAG.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the v value of the Promotor field named "nome", so each printed page
		// carries the promoter's name.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// The group is captioned with the page title looked up under the key "Financ", and only
		// PlanoFinanceiro's results are added to it.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
		grp.add_grp(CBData.PlanoFinanceiro.validar(null));
		return grp;
	}

	/**
	 * print_handler is the CHPrint made by the last print_page call; calling print before any
	 * print_page leaves it unassigned by this class.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
}
