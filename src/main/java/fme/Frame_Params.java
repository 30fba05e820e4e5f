/*
 * Shows the opening page: an upper panel with three logo images and two configuration lines, and a
 * lower panel that shows the selected action only when set_params asks for it. The constructor
 * builds every component through lazy getters, so set_params can write into the labels at any time
 * after construction. print_page creates and configures the print_handler that print then
 * delegates to, so print_page has to run before print. clear_page and validar_pg act on the shared
 * CBData.Params data rather than on the labels, and medida, accao, aviso and tipo read static
 * CBData fields.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Página com a informação sobre o programa e a acção seleccionada
 */
public class Frame_Params extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_Europa = null;
	private JLabel jLabel_Proder = null;
	private JLabel jLabel_Versao = null;
	private JLabel jLabel_Programa = null;
	private JLabel jLabel_Config1 = null;
	private JLabel jLabel_Config2 = null;
	private JPanel jPanel_Selected = null;
	private JLabel jLabel_Selected = null;
	/**
	 * Size reported by getPreferredSize; it does not follow the 670 by 890 size that initialize
	 * gives the component.
	 */
	private int my_height = 470 ;
	private int my_width = 670 ;
	private JLabel jLabel_agro = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Params() {
		super();
		initialize();
	}
	
	/**
	 * Fills the page from a map read by key: CONFIG1 and CONFIG2 go straight to the two
	 * configuration labels, and the selection panel stays hidden unless the map has no SELECT
	 * entry.
	 */
	public void set_params(HashMap params){
		jLabel_Config1.setText((String)params.get("CONFIG1"));
		jLabel_Config2.setText((String)params.get("CONFIG2"));
		
		// Hidden first, so a map holding SELECT leaves the panel invisible even if an earlier call
		// had shown it.
		jPanel_Selected.setVisible(false);
		
		// The text then comes from SELECTED, which must be present, because a missing value makes
		// the replace call throw NullPointerException. Each two-character sequence backslash n
		// becomes a line break before upper-casing, so Fase 1\nObras ends up as FASE 1<BR>OBRAS
		// inside the centred HTML.
		if (params.get("SELECT") == null){
			// Mostrar a accao seleccionada
			jLabel_Selected.setText("<html><center>Centros Educativos Rurais do Algarve" +
					"<br><br>" + 
					((String)params.get("SELECTED")).replace("\\n", "<br>").toUpperCase() + "</center></html>");			
			// Same bounds as at creation: y 240 is ten pixels below the upper panel, which spans y
			// 10 to 230.
			jPanel_Selected.setBounds(new Rectangle(15, 240, 640, 200));
			jPanel_Selected.setVisible(true);
		}
	}

	/**
	 *  
	 * @return Dimension Retorna o tamanho do formulario
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(670, 890);

		// setContentPane runs the lazy builders, so every label used by set_params exists once the
		// constructor returns.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout: every child keeps the absolute bounds given in the builders below.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The null check makes repeated calls return the same pane instead of building and adding
		// the panels again.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Selected(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Inicio	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {
			// Logos are loaded as class-path resources relative to the fmeFrame class, not to this
			// class.
			jLabel_agro = new JLabel();
			jLabel_agro.setBounds(new Rectangle(480, 158, 146, 50));
			jLabel_agro.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_MADRP.gif")));
			jLabel_agro.setText("");
			jLabel_agro.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Europa = new JLabel();
			jLabel_Europa.setBounds(new Rectangle(11, 153, 170, 56));
			jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_UE.JPG")));
			jLabel_Europa.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Proder = new JLabel();
			jLabel_Proder.setBounds(new Rectangle(12, 2, 177, 122));
			jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
			jLabel_Proder.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Versao = new JLabel();
			jLabel_Versao.setBounds(new Rectangle(185, 147, 284, 66));
			jLabel_Versao.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Versao.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_Versao.setFont(fmeFrame.letra_grande);
			jLabel_Versao.setForeground(Color.red);

			jLabel_Programa = new JLabel();
			jLabel_Programa.setText("<html><div style=\"text-align:center\">" +
					"Programa de Desenvolvimento Rural" +
					"</div></html>");
			jLabel_Programa.setBounds(new Rectangle(203, 16, 410, 47));
			jLabel_Programa.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Programa.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_Programa.setFont(fmeFrame.letra_grande);
			// Added to the panel but kept hidden; its area overlaps that of the first
			// configuration label.
			jLabel_Programa.setVisible(false);
			
			jLabel_Config1 = new JLabel();
			jLabel_Config1.setBounds(new Rectangle(203, 41, 410, 32));
			jLabel_Config1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Config1.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_Config1.setFont(fmeFrame.letra_grande);
			jLabel_Config2 = new JLabel();
			jLabel_Config2.setBounds(new Rectangle(203, 100, 410, 32));
			jLabel_Config2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Config2.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_Config2.setFont(fmeFrame.letra_grande);
			
			jPanel_Inicio = new JPanel();
			jPanel_Inicio.setBounds(new Rectangle(15, 10, 640, 220));
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inicio.add(jLabel_Europa, null);
			jPanel_Inicio.add(jLabel_Proder, null);
			jPanel_Inicio.add(jLabel_Versao, null);
			jPanel_Inicio.add(jLabel_Programa, null);
			jPanel_Inicio.add(jLabel_Config1, null);
			jPanel_Inicio.add(jLabel_Config2, null);
			jPanel_Inicio.add(jLabel_agro, null);
		}
		return jPanel_Inicio;
	}

	/**
	 * This method initializes jPanel_Selected	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Selected() {
		// The panel is visible by default once built, until set_params hides it.
		if (jPanel_Selected == null) {
			jLabel_Selected = new JLabel();
			jLabel_Selected.setBounds(new Rectangle(26, 27, 582, 139));
			jLabel_Selected.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Selected.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_Selected.setFont(fmeFrame.letra_grande);
			jPanel_Selected = new JPanel();
			jPanel_Selected.setLayout(null);
			jPanel_Selected.setBounds(new Rectangle(15, 240, 640, 200));
			jPanel_Selected.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Selected.add(jLabel_Selected, null);
		}
		return jPanel_Selected;
	}
	
	/**
	 * These four accessors return static CBData values, so they show whatever the rest of the
	 * program last stored there, independent of this page's labels.
	 */
	public String medida(){
		// Medida
		return CBData.medida;
	}

	public String accao(){
		// Acção
		return CBData.extensao;
	}
	
	
	public String aviso(){
		// Aviso
		return CBData.aviso;
	}

	public String tipo(){
		// Isolada ?
		return CBData.isolada;
	}

	/**
	 * Each call replaces print_handler with a new CHPrint for this page, then sets scale, margin,
	 * header and footers before printing.
	 */
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		// Instância o objecto responsável pela impressão
		print_handler=  new CHPrint(this);
		// After start, the scale is set to 5 percent above the upper panel width: 1.05 times 640
		// gives 672.
		print_handler.start();
		// Ajustar a escala à largura do painel
		print_handler.scaleToWidth((int)(1.05*jPanel_Inicio.getWidth()));
		// Margem vertical
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// No promoter name is printed in this page's footer.
		print_handler.footer_promotor = null ; 
		print_handler.print_page();
	}
	
	/**
	 * Needs print_page to have run first, since only print_page assigns print_handler in this
	 * class.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Destruir os dados constantes nesta página
	 */
	public void clear_page(){
		// Clears the shared CBData.Params data; the labels keep their current text.
		CBData.Params.clear();
	}
	 

	public CHValid_Grp validar_pg(){
		// Groups the result of CBData.Params validation under the caption registered for the
		// Params page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Params"));


		grp.add_grp(CBData.Params.validar(null));
		return grp;
	}

}
