/*
 * Main window: a page list on the left and the selected page on the right, in a split pane, with
 * File and Verify menus. Pages are created once per tag by reflection and cached in Paginas.todas.
 * reconfig decides which of them appear, and in what order, in Load and in the list, whose indexes
 * always match. select_page puts a page's internal frame on the right panel and keeps the list
 * selection in step. The menu actions ask before discarding unsaved changes, and they hand reading
 * and writing to CBData.xml_parser.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * A janela do formulário: a lista das páginas, a página mostrada e o menu.
 */
public class fmeFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	/**
	 * Pages shown in list order; an index in Load is also an index in jList_model.
	 */
	static Vector<fmePagina> Load = new Vector<fmePagina>();
	/**
	 * Every page created so far, by tag; entries stay when reconfig changes which pages are shown.
	 */
	static fmePaginas Paginas = new fmePaginas();
	static Font letra = new Font("Dialog", Font.PLAIN, 10);
	static Font letra_grande = new Font("Dialog", Font.BOLD, 14);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 10);

	String[] files;
	private DefaultListModel jList_model = new DefaultListModel();
	private JList jList_Paginas = null;
	private JPanel jPanel_Pagina = null;

	fmeFrame(String[] files)
	{
		Load = new Vector<fmePagina>();
		Paginas = new fmePaginas();
		// Creates the configured pages but does not fill Load or the list; that happens in
		// reconfig.
		for (String[] p : new CParseConfig(files).paginas) pagina(p);

		setTitle("Formulário de Pedido de Apoio");
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { sair(); }
		});
		setJMenuBar(getJMenuBar_fme());
		jList_Paginas = new JList(jList_model);
		jList_Paginas.setFont(letra);
		jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList_Paginas.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e)
			{
				int i = jList_Paginas.getSelectedIndex();
				// The second test stops a selection made by select_page itself, through
				// setSelectedIndex, from calling select_page again.
				if (i >= 0 && (Paginas.actual == null || Load.indexOf(Paginas.actual) != i)) select_page(i);
			}
		});
		jPanel_Pagina = new JPanel(null);
		JScrollPane sp = new JScrollPane(jPanel_Pagina);
		sp.getVerticalScrollBar().setUnitIncrement(16);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jList_Paginas), sp);
		split.setDividerLocation(230);
		getContentPane().add(split, BorderLayout.CENTER);
		setSize(960, 720);
	}

	/** A página da configuração (tag, classe, legenda), criada da primeira vez. */
	private fmePagina pagina(String[] p)
	{
		fmePagina f = Paginas.todas.get(p[0]);
		if (f != null) return f;
		try
		{
			// p[1] is a class name in package fme. The class needs a no-argument constructor and
			// must be a JInternalFrame; its title bar is removed on the next line.
			JInternalFrame j = (JInternalFrame) Class.forName("fme." + p[1]).newInstance();
			((BasicInternalFrameUI) j.getUI()).setNorthPane(null);
			f = new fmePagina(p[0], p[2], j);
			Paginas.todas.put(p[0], f);
		}
		catch (Exception e) { e.printStackTrace(); }
		return f;
	}

	/** As páginas destes ficheiros passam a ser as do formulário, pela ordem em que vêm. */
	void reconfig(String[] files)
	{
		this.files = files;
		Load.clear();
		jList_model.clear();
		for (String[] p : new CParseConfig(files).paginas)
		{
			fmePagina f = pagina(p);
			if (f == null) continue;
			Load.add(f);
			jList_model.addElement(f.caption);
		}
		// Passes the parsed configuration to the Params page, if that page exists.
		if (fmeMain.Config != null && Paginas.getPage("Params") != null) ((Frame_Params) Paginas.getPage("Params")).set_params(CParseConfig.hconfig);
	}

	void mount_new_config(String file)
	{
		// Swaps only the first configuration file; files must already have been set by reconfig.
		String[] f = files.clone();
		f[0] = file;
		reconfig(f);
	}

	void select_page(int i)
	{
		// Out-of-range indexes, including -1 from indexOf, are ignored.
		if (i < 0 || i >= Load.size()) return;
		fmePagina p = Load.elementAt(i);
		Paginas.actual = p;
		Dimension d = p.frame.getPreferredSize();
		jPanel_Pagina.removeAll();
		p.frame.setBounds(0, 0, d.width, d.height);
		p.frame.setVisible(true);
		jPanel_Pagina.add(p.frame);
		jPanel_Pagina.setPreferredSize(d);
		jPanel_Pagina.revalidate();
		jPanel_Pagina.repaint();
		if (jList_Paginas.getSelectedIndex() != i) jList_Paginas.setSelectedIndex(i);
	}

	void select_page(String tag)
	{
		for (int i = 0; i < Load.size(); i++)
			if (Load.elementAt(i).tag.equals(tag)) select_page(i);
	}

	private JMenuBar getJMenuBar_fme()
	{
		JMenuBar bar = new JMenuBar();
		JMenu m = new JMenu("Ficheiro");
		bar.add(m);
		String[] nomes = { "Novo", "Abrir...", "Guardar...", "Imprimir...", "Sair", "Validar" };
		// Items 0 to 4 go under Ficheiro; at item 5 a new Verificar menu starts, and Validar goes
		// there.
		for (int i = 0; i < nomes.length; i++)
		{
			if (i == 5)
			{
				m = new JMenu("Verificar");
				bar.add(m);
			}
			// A final copy of i, which each listener's switch uses to pick its action.
			final int n = i;
			JMenuItem it = new JMenuItem(nomes[i]);
			it.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					switch (n)
					{
						case 0: novo(); break;
						case 1: abrir(); break;
						case 2: guardar(); break;
						// Needs a page to be showing, and its frame must implement Pagina_Base.
						case 3: ((Pagina_Base) Paginas.actual.frame).print_page(); break;
						case 4: sair(); break;
						default: validar();
					}
				}
			});
			m.add(it);
		}
		return bar;
	}

	/** Sem alterações por guardar, ou o utilizador aceita perdê-las. */
	boolean confirmar()
	{
		return !CBData.dirty || JOptionPane.showConfirmDialog(this, "Existem alterações que não foram guardadas.\nDeseja continuar e perdê-las?",
				"Aviso", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	void novo()
	{
		if (!confirmar()) return;
		CBData.clear();
		select_page(0);
	}

	private JFileChooser escolher()
	{
		// Starts in the folder of the last file opened or saved, or otherwise in DocDir.
		JFileChooser fc = new JFileChooser(fmeMain.LastFile != null ? fmeMain.LastFile.getParentFile() : fmeMain.DocDir);
		fc.setFileFilter(new FileNameExtensionFilter("Pedido de apoio (*." + CBData.isolada + ")", CBData.isolada));
		if (fmeMain.LastFile != null) fc.setSelectedFile(fmeMain.LastFile);
		return fc;
	}

	void abrir()
	{
		if (!confirmar()) return;
		JFileChooser fc = escolher();
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) abrir(fc.getSelectedFile());
	}

	void abrir(File f)
	{
		try
		{
			CBData.xml_parser.abrir(f);
			fmeMain.LastFile = f;
			select_page(CBData.pagina);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "O ficheiro " + f.getName() + " não é um pedido de apoio deste formulário.", "Abrir", JOptionPane.ERROR_MESSAGE);
		}
	}

	void guardar()
	{
		JFileChooser fc = escolher();
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		// Adds the extension when the chosen name lacks it, ignoring case.
		if (!f.getName().toLowerCase().endsWith("." + CBData.isolada)) f = new File(f.getPath() + "." + CBData.isolada);
		try
		{
			CBData.xml_parser.gravar(f);
			fmeMain.LastFile = f;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Não foi possível guardar o ficheiro " + f.getName() + ".", "Guardar", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Valida cada página como a página mostrada e volta à página em que se estava. */
	String validacao()
	{
		// -1 when no page was showing; then the select_page at the end does nothing and the last
		// page stays shown.
		int actual = Load.indexOf(Paginas.actual);
		String erros = "", avisos = "";
		for (int i = 0; i < Load.size(); i++)
		{
			select_page(i);
			CHValid_Grp g = ((Pagina_Base) Load.elementAt(i).frame).validar_pg();
			erros += g.listar('E', "");
			avisos += g.listar('W', "");
		}
		select_page(actual);
		// Only errors decide validity; warnings are listed but do not count.
		CBData.valid = erros.length() == 0;
		return (CBData.valid ? "O formulário não tem erros.\n" : "ERROS\n\n" + erros) + (avisos.length() == 0 ? "" : "\nAVISOS\n\n" + avisos);
	}

	void validar()
	{
		JTextArea t = new JTextArea(validacao());
		t.setEditable(false);
		t.setFont(letra);
		JScrollPane sp = new JScrollPane(t);
		sp.setPreferredSize(new Dimension(620, 400));
		JOptionPane.showMessageDialog(this, sp, "Validação", CBData.valid ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE);
	}

	void sair()
	{
		if (!confirmar()) return;
		// Deletes the temporary folder that holds the zip entries before the process exits.
		fmeMain.delete_TempFolder();
		dispose();
		System.exit(0);
	}
}
