/*
 * Lays out the page that collects the general data of an operation: one bordered panel with a
 * location block (designation, freguesia, postal code and locality, distrito and concelho combos,
 * read-only NUTS II and III) and an investment block (total and eligible amounts, start and end
 * dates). The constructor builds everything through lazy getters in initialize, then
 * positionPanels stacks the panels and sizes the page to fit them; getPreferredSize reads that
 * same vector, so its result depends on positionPanels having run. The two combos trigger online
 * validation of matching CBData.Operacao fields on every action event. Clearing, validation and
 * printing work on CBData.Operacao and on a print_handler that print_page must create before print
 * is called.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pagina relativa à identificação da operação
 */
public class Frame_SumarioOperacao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Local = null;
	private JLabel l_local = null;
	private JLabel l_concelho = null;
	private JLabel l_codpostal = null;
	private JLabel l_distrito = null;
	private JLabel jLabel_Local = null;
	private JLabel jLabel_Regiao = null;
	private JTextField jTextField_Regiao = null;
	private JLabel jLabel_NutsIII = null;
	private JTextField jTextField_NutsIII = null;
	private JLabel jLabel_Investimento = null;
	private JLabel jLabel_Inv = null;
	private JLabel jLabel_invTotal = null;
	private JLabel jLabel_invElegivel = null;
	private JTextField jTextField_invTotal = null;
	private JTextField jTextField_invElegivel = null;
	private JLabel jLabel_initInv = null;
	private JLabel jLabel_endInv = null;
	private JFormattedTextField jTextField_initInv = null;
	private JFormattedTextField jTextField_endInv = null;
	/**
	 * Panels to stack vertically; null until positionPanels runs, which switches getPreferredSize
	 * from its fallback size to the computed one.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout values shared by positionPanels and getPreferredSize: origin of the first panel
	 * (left, top), vertical gap between panels, and common panel width.
	 */
	private int        top    = 50;
	private int        left   = 15;
	private int        gap    = 10;
	private int        width  = 640;
	private JTextField jTextField_ref = null;
	private JLabel jLabel_nome = null;
	private JTextField jTextField_designacao = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JComboBox jComboBox_Distrito = null;
	private JComboBox jComboBox_Concelho = null;
	private JTextField jTextField_Freguesia = null;

	/**
	 * This is the default constructor
	 */
	public Frame_SumarioOperacao() {
		super();
		this.initialize();
		// Must follow initialize, because it reuses jPanel_Local built there and sizes the page
		// from that panel's bounds.
		this.positionPanels();
	}

	/**
	 * Places the first panel at (left, top) with the common width and its own height, then each
	 * later panel gap pixels below the one before. jPanel_Local lands at y 50 with height 250; a
	 * second panel, if one were added, would start at 50 + 250 + 10 = 310.
	 */
	public void positionPanels(){

		// Rebuilt on each call; getJPanel_Local returns the same instance, so calling again does
		// not create a second panel.
		panels = new Vector<JPanel>();

		panels.add(getJPanel_Local());

		panels.elementAt(0).setBounds(new java.awt.Rectangle(left,top,width, panels.elementAt(0).getHeight() ));        
		for (int i = 1 ; i<panels.size(); i++){
			panels.elementAt(i).setBounds(new java.awt.Rectangle(left,panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap,width,panels.elementAt(i).getHeight()));
		}
		// Resizes the page to the computed preferred size: 15 + 640 + 15 = 670 wide and 50 + 250 +
		// 10 = 310 high.
		setSize(this.getPreferredSize());
	}

	/**
	 * Returns the Ht and Width we wish to have
	 * @return Dimension Ht and Width we wish to have
	 * @see
	 * javax.swing.JComponent#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		// Width adds the left margin on both sides of the panel width; height runs to the bottom
		// of the last panel plus one gap. Before positionPanels the vector is null and a fixed 670
		// by 100 is returned.
		if (panels!=null)
			return new Dimension(left + width + left, panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		else
			return new Dimension(670,100);
	}    

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
		// Must come after setContentPane, because jLabel_PAG is only created inside
		// getJContentPane; titulo takes the header text including its leading spaces.
		titulo = jLabel_PAG.getText() ;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The header label spans y 10 to 40, just above top = 50 where the first panel starts.
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   DADOS GERAIS DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());


			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 1344));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(this.getJPanel_Local());
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Local	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Local() {
		// Builds the labels first, then the panel; each getter called in the add sequence creates
		// its field on first use. The height of 250 set here is kept by positionPanels and drives
		// the page height.
		if (jPanel_Local == null) {
			jLabel_nome = new JLabel();
			jLabel_nome.setBounds(new Rectangle(31, 41, 186, 18));
			jLabel_nome.setText("Designação da Operação");
			jLabel_nome.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(31, 125, 40, 18));
			jLabel_Regiao.setText("Nuts II");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(340, 125, 40, 18));
			jLabel_NutsIII.setText("Nuts III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_Investimento = new JLabel();
			jLabel_Investimento.setBounds(new Rectangle(12, 150, 80, 18));
			jLabel_Investimento.setText("Investimento");
			jLabel_Investimento.setFont(fmeFrame.letra_titulo);
			jLabel_Local = new JLabel();
			jLabel_Local.setBounds(new Rectangle(12, 10, 80, 18));
			jLabel_Local.setText("Localização");
			jLabel_Local.setFont(fmeFrame.letra_titulo);
			jLabel_endInv = new JLabel();
			jLabel_endInv.setBounds(new Rectangle(380, 205, 175, 18));
			jLabel_endInv.setText("Data de termo");
			jLabel_endInv.setFont(fmeFrame.letra);
			jLabel_initInv = new JLabel();
			jLabel_initInv.setBounds(new Rectangle(380, 177, 175, 18));
			jLabel_initInv.setText("Data de início");
			jLabel_initInv.setFont(fmeFrame.letra);
			jLabel_invTotal = new JLabel();
			jLabel_invTotal.setBounds(new Rectangle(31, 177, 126, 18));
			jLabel_invTotal.setText("Investimento Total");
			jLabel_invTotal.setFont(fmeFrame.letra);
			jLabel_invElegivel = new JLabel();
			jLabel_invElegivel.setBounds(new Rectangle(31, 205, 126, 18));
			jLabel_invElegivel.setText("Investimento Elegível");
			jLabel_invElegivel.setFont(fmeFrame.letra);
			jLabel_Inv = new JLabel();
			jLabel_Inv.setBounds(new Rectangle(300, 150, 195, 18));
			jLabel_Inv.setText("Execução da Operação");
			jLabel_Inv.setFont(fmeFrame.letra_titulo);
			l_codpostal = new JLabel();
			l_codpostal.setBounds(new Rectangle(340, 70, 195, 18));
			l_codpostal.setText("Código Postal");
			l_codpostal.setFont(fmeFrame.letra);
			l_distrito = new JLabel();
			l_distrito.setBounds(new Rectangle(340, 100, 195, 18));
			l_distrito.setText("Distrito");
			l_distrito.setFont(fmeFrame.letra);
			l_concelho = new JLabel();
			l_concelho.setBounds(new Rectangle(30, 100, 195, 18));
			l_concelho.setText("Concelho");
			l_concelho.setFont(fmeFrame.letra);
			l_local = new JLabel();
			l_local.setBounds(new Rectangle(30, 70, 195, 18));
			l_local.setText("Local (Freguesia)");
			l_local.setFont(fmeFrame.letra);

			jPanel_Local = new JPanel();
			jPanel_Local.setLayout(null);
			// These bounds match what positionPanels applies later from left, top and width: 15,
			// 50 and 640.
			jPanel_Local.setBounds(new Rectangle(15, 50, 640, 250));
			jPanel_Local.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Local.add(jLabel_Local, null);
			jPanel_Local.add(jLabel_Regiao, null);
			jPanel_Local.add(getJTextField_Regiao(), null);
			jPanel_Local.add(jLabel_NutsIII, null);
			jPanel_Local.add(getJTextField_NutsIII(), null);
			jPanel_Local.add(jLabel_nome, null);
			jPanel_Local.add(getJTextField_designacao(), null);

			jPanel_Local.add(jLabel_Investimento, null);
			jPanel_Local.add(jLabel_Inv, null);
			jPanel_Local.add(jLabel_initInv, null);
			jPanel_Local.add(jLabel_endInv, null);
			jPanel_Local.add(getJTextField_initInv(), null);
			jPanel_Local.add(getJTextField_endInv(), null);
			jPanel_Local.add(jLabel_invTotal, null);
			jPanel_Local.add(jLabel_invElegivel, null);
			jPanel_Local.add(getJTextField_invTotal(), null);
			jPanel_Local.add(getJTextField_invElegivel(), null);
			jPanel_Local.add(l_codpostal, null);
			jPanel_Local.add(getJTextField_CodPostal(), null);
			jPanel_Local.add(getJTextField_LocPostal(), null);
			jPanel_Local.add(l_distrito, null);
			jPanel_Local.add(getJComboBox_Distrito(), null);
			jPanel_Local.add(l_local, null);
			jPanel_Local.add(getJTextField_Freguesia(), null);
			jPanel_Local.add(l_concelho, null);
			jPanel_Local.add(getJComboBox_Concelho(), null);
		}
		return jPanel_Local;
	}

	/**
	 * This method initializes jTextField_NutsIII	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBounds(new Rectangle(414, 125, 210, 18));
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			// Not editable by the user, so its text can only change through code.
			jTextField_NutsIII.setEditable(false);
		}
		return jTextField_NutsIII;
	}

	/**
	 * This method initializes jTextField_Regiao	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Regiao() {
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBounds(new Rectangle(120, 125, 210, 18));
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			// Read-only like the NUTS III field, and aligned at x 120 with the freguesia field and
			// the concelho combo.
			jTextField_Regiao.setEditable(false);
		}
		return jTextField_Regiao;
	}

	/**
	 * This method initializes jTextField_invTotal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_invTotal() {
		if (jTextField_invTotal == null) {
			jTextField_invTotal = new JTextField();
			jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			jTextField_invTotal.setBounds(new Rectangle(150, 177, 108, 18));
		}
		return jTextField_invTotal;
	}

	/**
	 * This method initializes jTextField_invElegivel	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_invElegivel() {
		if (jTextField_invElegivel == null) {
			jTextField_invElegivel = new JTextField();
			jTextField_invElegivel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			jTextField_invElegivel.setBounds(new Rectangle(150, 205, 108, 18));
		}
		return jTextField_invElegivel;
	}

	/**
	 * This method initializes jTextField_initInv	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_initInv() {
		if (jTextField_initInv == null) {
			// Created with no formatter or initial value in this class, so no date format is
			// attached here.
			jTextField_initInv = new JFormattedTextField();
			jTextField_initInv.setBounds(new Rectangle(485, 177, 108, 18));
			jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_initInv;
	}

	/**
	 * This method initializes jTextField_endInv	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_endInv() {
		if (jTextField_endInv == null) {
			jTextField_endInv = new JFormattedTextField();
			jTextField_endInv.setBounds(new Rectangle(485, 205, 108, 18));
			jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_endInv;
	}

	/**
	 * Clears the shared CBData.Operacao data rather than the fields of this page directly.
	 */
	public void clear_page(){
		CBData.Operacao.clear();
	}


	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		// Instância o objecto responsável pela impressão
		print_handler=  new CHPrint(this);
		// A new CHPrint is made on each call; the scale is 1.05 times the panel width, so 640
		// gives 672.
		print_handler.start();
		// Ajustar a escala à largura do painel
		print_handler.scaleToWidth((int)(1.05*jPanel_Local.getWidth()));
		// Margem vertical
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Unlike the parameters page, the footer carries the promoter name read from the nome
		// field of CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v ; 
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg(){
		// Validation covers only CBData.Operacao, grouped under the caption of this page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("SumarioOperacao"));


		grp.add_grp(CBData.Operacao.validar(null));
		return grp;
	}

	/**
	 * Relies on the print_handler created by print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * This method initializes jTextField_designacao	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_designacao() {
		if (jTextField_designacao == null) {
			jTextField_designacao = new JTextField();
			// Editable, unlike the NUTS fields; it runs from x 222 to 585 on the row below the
			// Localização title.
			jTextField_designacao.setBounds(new Rectangle(222, 41, 363, 18));
			jTextField_designacao.setEditable(true);
			jTextField_designacao.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_designacao;
	}

	/**
	 * This method initializes jTextField_CodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// Postal code and locality share the y 70 row: the code from x 414 to 474, the
			// locality from 479 to 624.
			jTextField_CodPostal.setBounds(new Rectangle(414, 70, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	/**
	 * This method initializes jTextField_LocPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(479, 70, 145, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	/**
	 * This method initializes jComboBox_Distrito	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			// A SteppedComboBox is used through the JComboBox type; no items are added to it in
			// this class.
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(414, 100, 210, 18));

			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			// Every action event re-validates the distrito field of CBData.Operacao; any exception
			// is caught and dropped, so the listener never throws back into Swing's event
			// dispatch.
			jComboBox_Distrito.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try{
								// Validar o campo associado a esta componente
								CBData.Operacao.getByName("distrito").vldOnline();
							} catch (Exception ex) {
							}
						}
					});
		}
		return jComboBox_Distrito;
	}

	/**
	 * This method initializes jComboBox_Concelho	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setBounds(new Rectangle(120, 100, 210, 18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			// Same pattern as the district combo, validating the concelho field on each action
			// event.
			jComboBox_Concelho.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try{
								// Validar o campo associado a esta componente
								CBData.Operacao.getByName("concelho").vldOnline();
							} catch (Exception ex) {
							}
						}
					});
		}
		return jComboBox_Concelho;
	}

	/**
	 * This method initializes jTextField_Freguesia	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Freguesia() {
		if (jTextField_Freguesia == null) {
			jTextField_Freguesia = new JTextField();
			// Sits in the y 70 row to the left of the postal code, at the same x 120 as the Nuts
			// II field and the concelho combo.
			jTextField_Freguesia.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Freguesia.setBounds(new Rectangle(120, 70, 210, 18));
			jTextField_Freguesia.setFont(fmeFrame.letra);
			jTextField_Freguesia.setBackground(Color.WHITE);
		}
		return jTextField_Freguesia;
	}

}
