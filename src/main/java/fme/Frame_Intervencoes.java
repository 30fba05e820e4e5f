/*
 * Builds the interventions page: a titled table in a scroll pane, a one-line hint about the Insert
 * and Delete keys, and a word-wrapping text area for complementary information, all at fixed pixel
 * positions. Widgets are created lazily by their getters, so the constructor builds the whole tree
 * through initialize and getJContentPane, which is also where jLabel_PAG gets created. clear_page
 * and validar_pg work on the shared CBData.Intervencoes row data and CBData.IntervencoesR rather
 * than on the widgets. print hands each page to the CHPrint object that print_page stores in
 * print_handler.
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
import javax.swing.JTextArea;

public class Frame_Intervencoes extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public boolean showIVA = false;
	private JPanel jContentPane = null;
	private JLabel jLabel_Hint = null;
	private JLabel jLabel_Compl = null;
	private JScrollPane jScrollPane_intervencoes = null;
	/**
	 * Created on the first call to getJTable_intervencoes and shown in the scroll pane; no model
	 * is set on it here.
	 */
	private CHTable jTable_intervencoes = null;
	private JScrollPane jScrollPane_interTotal1 = null;
	private JTextArea jTextArea_interTotal1 = null;

	public Frame_Intervencoes() {
		super();
		initialize();
	}

	public Dimension getPreferredSize() {
		// A height of 500 leaves room for the text area, which ends at 362 + 125 = 487.
		return new Dimension(670, 500);
	}

	private void initialize() {
		this.setSize(getPreferredSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG only exists after getJContentPane has run, so this line must follow
		// setContentPane.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DAS INTERVENÇÕES");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Hint = new JLabel();
			// The hint sits at y 312, 6 pixels below the table's scroll pane, which covers y 50 to
			// 306.
			jLabel_Hint.setBounds(new Rectangle(15, 312, 640, 18));
			// The label text only describes the keys to the user; this class registers no key
			// handling itself.
			jLabel_Hint.setText("Tecla Insert: inserir linha; tecla Delete: apagar a linha seleccionada");
			jLabel_Hint.setFont(fmeFrame.letra);
			jLabel_Compl = new JLabel();
			jLabel_Compl.setBounds(new Rectangle(15, 340, 640, 18));
			jLabel_Compl.setText("Informação complementar");
			jLabel_Compl.setFont(fmeFrame.letra_titulo);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJScrollPane_intervencoes(), null);
			jContentPane.add(jLabel_Hint, null);
			jContentPane.add(jLabel_Compl, null);
			jContentPane.add(getJScrollPane_interTotal1(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_intervencoes() {
		if (jScrollPane_intervencoes == null) {
			jScrollPane_intervencoes = new JScrollPane();
			// At a row height of 18, the 256-pixel viewport shows about 14 rows before the table
			// scrolls.
			jScrollPane_intervencoes.setBounds(new Rectangle(15, 50, 640, 256));
			jScrollPane_intervencoes.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_intervencoes.setViewportView(getJTable_intervencoes());
		}
		return jScrollPane_intervencoes;
	}

	public CHTable getJTable_intervencoes() {
		if (jTable_intervencoes == null) {
			jTable_intervencoes = new CHTable();
			jTable_intervencoes.setRowHeight(18);
			jTable_intervencoes.setFont(fmeFrame.letra);
		}
		return jTable_intervencoes;
	}

	private JScrollPane getJScrollPane_interTotal1() {
		if (jScrollPane_interTotal1 == null) {
			jScrollPane_interTotal1 = new JScrollPane();
			jScrollPane_interTotal1.setBounds(new Rectangle(15, 362, 640, 125));
			jScrollPane_interTotal1.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_interTotal1.setViewportView(getJTextArea_interTotal1());
		}
		return jScrollPane_interTotal1;
	}

	public JTextArea getJTextArea_interTotal1() {
		if (jTextArea_interTotal1 == null) {
			jTextArea_interTotal1 = new JTextArea();
			// Word wrapping keeps long text inside the 640-pixel width, so the scroll pane only
			// needs to scroll vertically.
			jTextArea_interTotal1.setLineWrap(true);
			jTextArea_interTotal1.setWrapStyleWord(true);
			jTextArea_interTotal1.setFont(fmeFrame.letra);
		}
		return jTextArea_interTotal1;
	}

	/**
	 * The row data is emptied and then init_dados(11) is called on it, so the table is left in the
	 * state init_dados builds rather than with no rows.
	 */
	public void clear_page() {
		CBData.Intervencoes.dados.clear();
		CBData.Intervencoes.init_dados(11);
		CBData.IntervencoesR.clear();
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
		// The footer shows the v value of the Promotor field named "nome".
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// Both the table data and IntervencoesR are validated, in that order, under the caption
		// looked up for "Intervencoes".
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Intervencoes"));
		grp.add_grp(CBData.Intervencoes.validar(null));
		grp.add_grp(CBData.IntervencoesR.validar(null));
		return grp;
	}

	/**
	 * print_handler is the CHPrint made by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
}
