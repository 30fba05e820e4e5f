/*
 * Builds the promoter-identification page from five bordered panels: general data, promoter
 * identity, the person responsible, VAT regime and consultant entity. Each panel and widget is
 * created lazily by its getter with the small helpers panel, lb, tf, ro, cb and combo, and panel
 * gives every section the same provisional place at (left, top). The constructor first builds
 * everything through initialize, then positionPanels stacks the sections vertically and sets the
 * frame size from the bottom of the last one. The three combo boxes validate their CBData.Promotor
 * field whenever their action fires, and clear_page, validar_pg and print_page work on
 * CBData.DadosGerais, CBData.Promotor and CBData.RegimeIva.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pagina relativa à identificação do promotor
 */
public class Frame_IdPromotor extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	/**
	 * Labels for Nome and Morada are kept in fields because set_individual changes their text
	 * later; jLabel_Taxa is kept so the Pro-rata listener can show and hide it.
	 */
	private JPanel jPanel_DadosGerais, jPanel_Promotor, jPanel_Responsavel, jPanel_Iva, jPanel_Consultor;
	private JLabel jLabel_Nome, jLabel_Morada, jLabel_Taxa;
	/**
	 * Stays null until positionPanels runs; getPreferredSize uses that null to tell whether the
	 * stacking has happened yet.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout values shared by panel and positionPanels: every section keeps x = left and width =
	 * width, and sections are placed gap pixels apart starting at y = top.
	 */
	private int        top    = 50;
	private int        left   = 15;
	private int        gap    = 10;
	private int        width  = 640;

	private JTextField jTextField_AnoCand, jTextField_NIF, jTextField_NIFAP, jTextField_Nome, jTextField_Morada,
		jTextField_Localidade, jTextField_CodPostal, jTextField_LocPostal, jTextField_Regiao, jTextField_RegiaoD,
		jTextField_NutsIII, jTextField_NutsIIID, jTextField_Telefone, jTextField_Telefax, jTextField_EMail,
		jTextField_URL, jTextField_RespNome, jTextField_RespFunc, jTextField_RespMovel, jTextField_RespEMail,
		jTextField_ConsNIF, jTextField_ConsNome, jTextField_ConsMorada, jTextField_ConsCodPostal,
		jTextField_ConsLocPostal, jTextField_ConsContacto, jTextField_ConsTelefone, jTextField_ConsEmail,
		jTextField_NomeTecnico, jTextField_HabTecnico, jTextField_Taxa;
	private JComboBox jComboBox_Concelho, jComboBox_Distrito, jComboBox_Beneficiario;
	private JCheckBox jCheckBox_AutSim, jCheckBox_Colectiva, jCheckBox_Singular, jCheckBox_Consult_Sim,
		jCheckBox_Consult_Nao, jCheckBox_RN, jCheckBox_AR, jCheckBox_PR, jCheckBox_art9, jCheckBox_art2,
		jCheckBox_art53, jCheckBox_np;

	// Caixas escondidas dos ButtonGroup (usadas pelos registos para limpar)
	JCheckBox jCheckBox_AutClear = new JCheckBox();
	/**
	 * None of these five boxes is added to any panel in this class, so they never appear on
	 * screen.
	 */
	JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	JCheckBox jCheckBox_IvaClear = new JCheckBox();
	JCheckBox jCheckBox_InscritoClear = new JCheckBox();

	/**
	 * The order matters for size: initialize sets a provisional 670x1020, and positionPanels then
	 * replaces it with the computed preferred size.
	 */
	public Frame_IdPromotor() {
		super();
		this.initialize();
		this.positionPanels();
	}

	/**
	 * A new Vector is built on each call, so calling this again restacks the sections from scratch
	 * with their current heights. Vector order is screen order from top to bottom.
	 */
	public void positionPanels(){
		panels = new Vector<JPanel>();
		panels.add(getJPanel_DadosGerais());
		panels.add(getJPanel_Promotor());
		panels.add(getJPanel_Responsavel());
		panels.add(getJPanel_Iva());
		panels.add(getJPanel_Consultor());
		// Only the first section is pinned to top; its height is kept as panel gave it (90 for
		// general data).
		panels.elementAt(0).setBounds(new Rectangle(left,top,width, panels.elementAt(0).getHeight() ));
		for (int i = 1 ; i<panels.size(); i++){
			// Each later section starts gap pixels below the bottom of the one before. With
			// heights 90, 332, 116, 116 and 260 the y values come out as 50, 150, 492, 618 and
			// 744.
			panels.elementAt(i).setBounds(new Rectangle(left,panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap,width,panels.elementAt(i).getHeight()));
		}
		// The final setSize depends on the bounds just set, so it has to stay after the loop.
		setSize(this.getPreferredSize());
	}

	/**
	 * With the stacking above, width is 15 + 640 + 15 = 670 and height is the last bottom 744 +
	 * 260 plus gap 10, giving 1014. Before positionPanels has run, panels is null and the fixed
	 * 670x100 is returned instead.
	 */
	public Dimension getPreferredSize() {
		if (panels!=null)
			return new Dimension(left + width + left, panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		else
			return new Dimension(670,100);
	}

	private void initialize() {
		// Provisional size only; positionPanels overwrites it at the end of construction.
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		// JComponent debug graphics option 0 means no debug drawing.
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is created inside getJContentPane, so titulo can only be read after
		// setContentPane has run.
		titulo = jLabel_PAG.getText() ;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   IDENTIFICAÇÃO DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			// This fixed content-pane size is not tied to the size that positionPanels computes
			// for the frame.
			jContentPane.setSize(new Dimension(655, 1344));
			jContentPane.add(jLabel_PAG, null);
			// These are the same panel instances that positionPanels later collects, because each
			// getter returns its cached field once it is set.
			jContentPane.add(getJPanel_DadosGerais());
			jContentPane.add(getJPanel_Promotor());
			jContentPane.add(getJPanel_Responsavel());
			jContentPane.add(getJPanel_Iva());
			jContentPane.add(getJPanel_Consultor());
		}
		return jContentPane;
	}

	/**
	 * Every section starts at the shared (left, top) position with height h; only positionPanels
	 * moves them apart. The section title goes at (12, 10) in the title font.
	 */
	private JPanel panel(String t, int h) {
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(left, top, width, h));
		p.setBorder(BorderFactory.createEtchedBorder());
		JLabel l = lb(p, t, 12, 10, 600);
		l.setFont(fmeFrame.letra_titulo);
		return p;
	}

	/**
	 * Unlike the other helpers, lb adds the label to the given panel itself; callers that keep the
	 * result, such as jLabel_Nome, get a label that is already placed.
	 */
	private JLabel lb(JPanel p, String t, int x, int y, int w) {
		JLabel l = new JLabel(t);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(fmeFrame.letra);
		p.add(l, null);
		return l;
	}

	/**
	 * Returns a field that is not yet attached to any panel; the getPanel methods add it with
	 * p.add. All fields are 18 pixels high, matching the 24-pixel row step used in the sections.
	 */
	private JTextField tf(int x, int y, int w) {
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(x, y, w, 18));
		t.setBorder(BorderFactory.createLineBorder(Color.black));
		t.setFont(fmeFrame.letra);
		return t;
	}

	/**
	 * Used for the NUTS II and NUTS III code and description fields, which the user cannot type
	 * into.
	 */
	private JTextField ro(JTextField t) {
		t.setEditable(false);
		return t;
	}

	private JCheckBox cb(String t, int x, int y, int w) {
		JCheckBox c = new JCheckBox(t);
		c.setBounds(new Rectangle(x, y, w, 18));
		c.setFont(fmeFrame.letra);
		return c;
	}

	/**
	 * tag is the name of the CBData.Promotor field that the combo stands for; it is final so the
	 * anonymous listener can capture it.
	 */
	private JComboBox combo(final String tag, int x, int y, int w) {
		SteppedComboBox c = new SteppedComboBox();
		c.setBounds(new Rectangle(x, y, w, 18));
		c.setBorder(BorderFactory.createLineBorder(Color.black));
		c.setFont(fmeFrame.letra);
		c.setBackground(Color.WHITE);
		c.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Any exception from the lookup or from vldOnline is discarded, so changing the
				// selection never throws out of the listener.
				try{
					// Validar o campo associado a esta componente
					CBData.Promotor.getByName(tag).vldOnline();
				} catch (Exception ex) {
				}
			}
		});
		return c;
	}

	private JPanel getJPanel_DadosGerais() {
		if (jPanel_DadosGerais == null) {
			// The chained assignment caches the panel in its field and keeps a short local alias
			// for the adds that follow.
			JPanel p = jPanel_DadosGerais = panel("Dados Gerais", 90);
			lb(p, "Ano de Candidatura", 31, 38, 155);
			p.add(getjTextField_AnoCand(), null);
			p.add(getJCheckBox_AutSim(), null);
		}
		return jPanel_DadosGerais;
	}

	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			JPanel p = jPanel_Promotor = panel("Identificação do Promotor", 332);
			p.add(getJCheckBox_Colectiva(), null);
			p.add(getJCheckBox_Singular(), null);
			lb(p, "NIF", 31, 62, 155);
			p.add(getJTextField_NIF(), null);
			lb(p, "NIFAP", 370, 62, 60);
			p.add(getJTextField_NIFAP(), null);
			// The label is created with empty text; set_individual below fills it in.
			jLabel_Nome = lb(p, "", 31, 86, 155);
			p.add(getJTextField_Nome(), null);
			jLabel_Morada = lb(p, "", 31, 110, 155);
			// This call has to come after both jLabel_Nome and jLabel_Morada are created, because
			// set_individual writes to both and they are null before that. Passing false starts
			// the page with the collective-person wording.
			set_individual(false);
			p.add(getJTextField_Morada(), null);
			lb(p, "Localidade", 31, 134, 155);
			p.add(getJTextField_Localidade(), null);
			lb(p, "Código Postal", 31, 158, 155);
			p.add(getJTextField_CodPostal(), null);
			p.add(getJTextField_LocPostal(), null);
			lb(p, "Concelho", 31, 182, 155);
			p.add(getJComboBox_Concelho(), null);
			lb(p, "Distrito", 370, 182, 60);
			p.add(getJComboBox_Distrito(), null);
			lb(p, "NUTS II", 31, 206, 155);
			p.add(getJTextField_Regiao(), null);
			p.add(getJTextField_RegiaoD(), null);
			lb(p, "NUTS III", 31, 230, 155);
			p.add(getJTextField_NutsIII(), null);
			p.add(getJTextField_NutsIIID(), null);
			lb(p, "Telefone", 31, 254, 155);
			p.add(getJTextField_Telefone(), null);
			lb(p, "Telefax", 370, 254, 60);
			p.add(getJTextField_Telefax(), null);
			lb(p, "E-mail", 31, 278, 155);
			p.add(getJTextField_EMail(), null);
			lb(p, "URL", 370, 278, 60);
			p.add(getJTextField_URL(), null);
			// Caracterização Jurídica is linked to the Promotor field "tipologia_beneficiario"
			// through the combo's tag.
			lb(p, "Caracterização Jurídica", 31, 302, 155);
			p.add(getJComboBox_Beneficiario(), null);
		}
		return jPanel_Promotor;
	}

	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			JPanel p = jPanel_Responsavel = panel("Responsável pela Operação", 116);
			lb(p, "Nome", 31, 38, 155);
			p.add(getJTextField_RespNome(), null);
			lb(p, "Função", 31, 62, 155);
			p.add(getJTextField_RespFunc(), null);
			lb(p, "Telemóvel", 370, 62, 60);
			p.add(getJTextField_RespMovel(), null);
			lb(p, "E-mail", 31, 86, 155);
			p.add(getJTextField_RespEMail(), null);
		}
		return jPanel_Responsavel;
	}

	private JPanel getJPanel_Iva() {
		if (jPanel_Iva == null) {
			JPanel p = jPanel_Iva = panel("Enquadramento do Regime do IVA", 116);
			p.add(getJCheckBox_RN(), null);
			p.add(getJCheckBox_AR(), null);
			p.add(getJCheckBox_PR(), null);
			p.add(getJLabel_Taxa(), null);
			p.add(getJTextField_Taxa(), null);
			p.add(getJCheckBox_art9(), null);
			p.add(getJCheckBox_art2(), null);
			p.add(getJCheckBox_art53(), null);
			p.add(getJCheckBox_np(), null);
		}
		return jPanel_Iva;
	}

	private JPanel getJPanel_Consultor() {
		if (jPanel_Consultor == null) {
			// At 260 pixels this is the tallest section after the promoter one; its rows run down
			// to the technician's qualifications field at y 230.
			JPanel p = jPanel_Consultor = panel("Entidade Consultora Responsável pela Elaboração do Pedido de Apoio", 260);
			lb(p, "Recorreu a entidade consultora?", 31, 38, 205);
			p.add(getJCheckBox_Consult_Sim(), null);
			p.add(getJCheckBox_Consult_Nao(), null);
			lb(p, "NIF", 31, 62, 155);
			p.add(getJTextField_ConsNIF(), null);
			lb(p, "Nome ou Designação Social", 31, 86, 155);
			p.add(getJTextField_ConsNome(), null);
			lb(p, "Morada (Sede Social)", 31, 110, 155);
			p.add(getJTextField_ConsMorada(), null);
			lb(p, "Código Postal", 31, 134, 155);
			p.add(getJTextField_ConsCodPostal(), null);
			p.add(getJTextField_ConsLocPostal(), null);
			lb(p, "Pessoa de Contacto", 31, 158, 155);
			p.add(getJTextField_ConsContacto(), null);
			lb(p, "Telefone", 370, 158, 60);
			p.add(getJTextField_ConsTelefone(), null);
			lb(p, "E-mail", 31, 182, 155);
			p.add(getJTextField_ConsEmail(), null);
			lb(p, "Técnico Responsável", 31, 206, 155);
			p.add(getJTextField_NomeTecnico(), null);
			lb(p, "Habilitações do Técnico", 31, 230, 155);
			p.add(getJTextField_HabTecnico(), null);
		}
		return jPanel_Consultor;
	}

	/**
	 * true gives "Nome" and "Morada"; false gives "Nome ou Designação Social" and "Morada (Sede
	 * Social)". It only works once getJPanel_Promotor has created both labels.
	 */
	public void set_individual(boolean individual) {
		jLabel_Nome.setText(individual ? "Nome" : "Nome ou Designação Social");
		jLabel_Morada.setText(individual ? "Morada" : "Morada (Sede Social)");
	}

	// Dados Gerais
	public JTextField getjTextField_AnoCand() {
		// Coordinates are relative to the section panel. x 190 puts the field just right of row
		// labels at x 31 that are 155 wide and end at x 186.
		if (jTextField_AnoCand == null) jTextField_AnoCand = tf(190, 38, 60);
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_AutSim() {
		if (jCheckBox_AutSim == null)
			jCheckBox_AutSim = cb("Autorizo a utilização dos dados constantes deste formulário", 27, 62, 600);
		return jCheckBox_AutSim;
	}

	// Promotor
	public JCheckBox getJCheckBox_Colectiva() {
		// Pessoa Colectiva and Pessoa Singular are separate check boxes; nothing in this class
		// links them to each other or to set_individual.
		if (jCheckBox_Colectiva == null) jCheckBox_Colectiva = cb("Pessoa Colectiva", 27, 38, 180);
		return jCheckBox_Colectiva;
	}

	public JCheckBox getJCheckBox_Singular() {
		if (jCheckBox_Singular == null) jCheckBox_Singular = cb("Pessoa Singular", 230, 38, 180);
		return jCheckBox_Singular;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) jTextField_NIF = tf(190, 62, 100);
		return jTextField_NIF;
	}

	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) jTextField_NIFAP = tf(434, 62, 100);
		return jTextField_NIFAP;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = tf(190, 86, 434);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) jTextField_Morada = tf(190, 110, 434);
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) jTextField_Localidade = tf(190, 134, 210);
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) jTextField_CodPostal = tf(190, 158, 60);
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) jTextField_LocPostal = tf(255, 158, 369);
		return jTextField_LocPostal;
	}

	public JComboBox getJComboBox_Concelho() {
		// The tags "concelho" and "distrito" name the CBData.Promotor fields that are validated
		// when these combos change.
		if (jComboBox_Concelho == null) jComboBox_Concelho = combo("concelho", 190, 182, 170);
		return jComboBox_Concelho;
	}

	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) jComboBox_Distrito = combo("distrito", 434, 182, 190);
		return jComboBox_Distrito;
	}

	public JTextField getJTextField_Regiao() {
		// Code at x 190 and description at x 245 share one row; 245 + 379 = 624 ends at the same
		// right edge as the full-width fields.
		if (jTextField_Regiao == null) jTextField_Regiao = ro(tf(190, 206, 50));
		return jTextField_Regiao;
	}

	public JTextField getJTextField_RegiaoD() {
		if (jTextField_RegiaoD == null) jTextField_RegiaoD = ro(tf(245, 206, 379));
		return jTextField_RegiaoD;
	}

	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) jTextField_NutsIII = ro(tf(190, 230, 50));
		return jTextField_NutsIII;
	}

	public JTextField getJTextField_NutsIIID() {
		if (jTextField_NutsIIID == null) jTextField_NutsIIID = ro(tf(245, 230, 379));
		return jTextField_NutsIIID;
	}

	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) jTextField_Telefone = tf(190, 254, 170);
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) jTextField_Telefax = tf(434, 254, 190);
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) jTextField_EMail = tf(190, 278, 170);
		return jTextField_EMail;
	}

	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) jTextField_URL = tf(434, 278, 190);
		return jTextField_URL;
	}

	public JComboBox getJComboBox_Beneficiario() {
		if (jComboBox_Beneficiario == null) jComboBox_Beneficiario = combo("tipologia_beneficiario", 190, 302, 434);
		return jComboBox_Beneficiario;
	}

	// Responsável pela operação
	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) jTextField_RespNome = tf(190, 38, 434);
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) jTextField_RespFunc = tf(190, 62, 170);
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) jTextField_RespMovel = tf(434, 62, 190);
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) jTextField_RespEMail = tf(190, 86, 434);
		return jTextField_RespEMail;
	}

	// Regime do IVA
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) jCheckBox_RN = cb("Regime normal", 27, 38, 150);
		return jCheckBox_RN;
	}

	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) jCheckBox_AR = cb("Afectação real", 190, 38, 140);
		return jCheckBox_AR;
	}

	public JCheckBox getJCheckBox_PR() {
		// The listener ties the visibility of the Taxa (%) label and field to this box, so they
		// are shown only while Pro-rata is selected. An ItemListener also fires when setSelected
		// changes the state from code, so loading saved data shows or hides them the same way.
		if (jCheckBox_PR == null) {
			jCheckBox_PR = cb("Pro-rata", 340, 38, 100);
			jCheckBox_PR.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					boolean v = jCheckBox_PR.isSelected();
					getJLabel_Taxa().setVisible(v);
					getJTextField_Taxa().setVisible(v);
				}
			});
		}
		return jCheckBox_PR;
	}

	public JLabel getJLabel_Taxa() {
		if (jLabel_Taxa == null) {
			jLabel_Taxa = new JLabel("Taxa (%)");
			jLabel_Taxa.setBounds(new Rectangle(470, 38, 80, 18));
			jLabel_Taxa.setFont(fmeFrame.letra);
			// The label starts hidden to match an unselected Pro-rata box; the Pro-rata listener
			// is the only code here that shows it.
			jLabel_Taxa.setVisible(false);
		}
		return jLabel_Taxa;
	}

	public JTextField getJTextField_Taxa() {
		if (jTextField_Taxa == null) {
			jTextField_Taxa = tf(554, 38, 70);
			// Hidden for the same reason as jLabel_Taxa; both are toggled together.
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}

	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) jCheckBox_art9 = cb("Isento (art.º 9.º do CIVA)", 27, 62, 300);
		return jCheckBox_art9;
	}

	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) jCheckBox_art2 = cb("Não sujeito (art.º 2.º do CIVA)", 340, 62, 284);
		return jCheckBox_art2;
	}

	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) jCheckBox_art53 = cb("Regime especial de isenção (art.º 53.º do CIVA)", 27, 86, 310);
		return jCheckBox_art53;
	}

	public JCheckBox getJCheckBox_np() {
		if (jCheckBox_np == null) jCheckBox_np = cb("Não inscrito em IVA", 340, 86, 284);
		return jCheckBox_np;
	}

	// Entidade consultora
	public JCheckBox getJCheckBox_Consult_Sim() {
		// Sim and Não are independent check boxes here; nothing in this class makes them
		// exclusive.
		if (jCheckBox_Consult_Sim == null) jCheckBox_Consult_Sim = cb("Sim", 240, 38, 60);
		return jCheckBox_Consult_Sim;
	}

	public JCheckBox getJCheckBox_Consult_Nao() {
		if (jCheckBox_Consult_Nao == null) jCheckBox_Consult_Nao = cb("Não", 310, 38, 60);
		return jCheckBox_Consult_Nao;
	}

	public JTextField getJTextField_ConsNIF() {
		if (jTextField_ConsNIF == null) jTextField_ConsNIF = tf(190, 62, 100);
		return jTextField_ConsNIF;
	}

	public JTextField getJTextField_ConsNome() {
		if (jTextField_ConsNome == null) jTextField_ConsNome = tf(190, 86, 434);
		return jTextField_ConsNome;
	}

	public JTextField getJTextField_ConsMorada() {
		if (jTextField_ConsMorada == null) jTextField_ConsMorada = tf(190, 110, 434);
		return jTextField_ConsMorada;
	}

	public JTextField getJTextField_ConsCodPostal() {
		if (jTextField_ConsCodPostal == null) jTextField_ConsCodPostal = tf(190, 134, 60);
		return jTextField_ConsCodPostal;
	}

	public JTextField getJTextField_ConsLocPostal() {
		if (jTextField_ConsLocPostal == null) jTextField_ConsLocPostal = tf(255, 134, 369);
		return jTextField_ConsLocPostal;
	}

	public JTextField getJTextField_ConsContacto() {
		if (jTextField_ConsContacto == null) jTextField_ConsContacto = tf(190, 158, 170);
		return jTextField_ConsContacto;
	}

	public JTextField getJTextField_ConsTelefone() {
		if (jTextField_ConsTelefone == null) jTextField_ConsTelefone = tf(434, 158, 190);
		return jTextField_ConsTelefone;
	}

	public JTextField getJTextField_ConsEmail() {
		if (jTextField_ConsEmail == null) jTextField_ConsEmail = tf(190, 182, 434);
		return jTextField_ConsEmail;
	}

	public JTextField getJTextField_NomeTecnico() {
		if (jTextField_NomeTecnico == null) jTextField_NomeTecnico = tf(190, 206, 434);
		return jTextField_NomeTecnico;
	}

	public JTextField getJTextField_HabTecnico() {
		if (jTextField_HabTecnico == null) jTextField_HabTecnico = tf(190, 230, 434);
		return jTextField_HabTecnico;
	}

	/**
	 * Only the data groups are cleared; the widgets are not reset directly in this class.
	 */
	public void clear_page(){
		CBData.DadosGerais.clear();
		CBData.Promotor.clear();
		CBData.RegimeIva.clear();
	}

	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		// Instância o objecto responsável pela impressão
		print_handler=  new CHPrint(this);
		// start is called before any of the scale, margin, header or footer settings are applied.
		print_handler.start();
		// Ajustar a escala à largura do painel
		print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
		// Margem vertical
		print_handler.margem_y = 50;
		// The header and page footer both come from the caption of the current page.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the v value of the Promotor field named "nome".
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v ;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg(){
		// Results are added in this order: general data, then the three Promotor validators, then
		// the VAT regime, all under the caption looked up for "IdPromotor".
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.Promotor.validar2(null));
		grp.add_grp(CBData.Promotor.validar3(null));
		grp.add_grp(CBData.RegimeIva.validar(null));
		return grp;
	}

	/**
	 * Delegates to the CHPrint stored by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}
}
