/*
 * Builds a fixed-size form page where the user types the operation's objectives into a
 * word-wrapping text area, and hooks that page into the form's clear, print and validate actions
 * through CBData.DescObjectivos. The constructor builds the widgets through lazy getters, and the
 * inherited title is copied from the heading label once that label exists. print_page makes a new
 * CHPrint handler, with a header and footer taken from the caption of the page being shown. print
 * then hands each page request to the handler that print_page last made, so print_page has to run
 * first.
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

public class Frame_Texto1B_2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Txt = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	public Frame_Texto1B_2() {
		super();
		initialize();
	}

	/**
	 * Fixed size; fmeFrame.select_page reads it to set the frame's bounds and the size of the
	 * scrolling panel that holds the page.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(670, 490);
	}

	private void initialize() {
		this.setSize(getPreferredSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, each child is placed only by the setBounds call in its getter.
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// This must come after setContentPane(getJContentPane()), because jLabel_PAG is only
		// created inside that getter and would otherwise still be null here.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   DESCRIÇÃO DE OBJECTIVOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Txt = new JLabel();
			jLabel_Txt.setBounds(new Rectangle(15, 50, 640, 18));
			jLabel_Txt.setText("Descreva os objectivos da operação");
			jLabel_Txt.setFont(fmeFrame.letra);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_Txt, null);
			// The text area is built through getJScrollPane_Txt, which puts it in the scroll
			// pane's viewport.
			jContentPane.add(getJScrollPane_Txt(), null);
		}
		return jContentPane;
	}

	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 75, 640, 400));
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		// Created once; later calls return the same area that sits inside the scroll pane.
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setFont(fmeFrame.letra);
		}
		return jTextArea_Txt;
	}

	public void clear_page() {
		CBData.DescObjectivos.clear();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the print to a little more than the heading's width: 1.05 × 640 = 672.
		print_handler.scaleToWidth((int)(1.05*jLabel_PAG.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the current value of the Promotor record's "nome" field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// When no page is registered under this tag, getCaption returns the tag itself as the
		// group title.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_proj_objectivos"));
		grp.add_grp(CBData.DescObjectivos.validar(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
}
