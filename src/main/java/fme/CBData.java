/*
 * Holds the form's header state in static fields and builds the record and table objects behind
 * each page, which the rest of the program reaches through this class's static fields. The
 * constructor must run first, because those fields stay null until it does. Opening a file runs
 * before_open, then xmlValue for each Header tag, then after_open, which checks the version, fills
 * empty flags and resets the dirty flag. xmlPrint writes the same tags back, and clear, extract
 * and stop_editing pass each request on to the page objects in a fixed order.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBData extends XMLDataHandler
{
	// Informação de Header
	fmeFrame        frame;
	final static boolean	teste = false;	// Gera ou não o formulário de teste
		final static String vs								= "1.00 de 2011-07-12";	// Versão actual
		static String vs_lida         = vs;						// Versão da aplicação do ficheiro aberto
		static String exportado   	 	= "0";																		// Indica se ficheiro foi gerado ou não
		  static String ficheiro   	 	= "0";																		// Indica se já foi guardado um ficheiro
		static String T					    	= "";		     			// Número de registo do pedido de apoio
		static String T_subst           = "";
		/**
		 * Pattern for registration numbers: a T, nine digits, a hyphen and eight digits, so
		 * "T123456789-12345678" matches.
		 */
		static String T_FMT             = "T\\d{9}-\\d{8}";
		static String pagina       	  = "";

		static String medida									 = "";
		static String extensao								 = "zip";
		static String isolada								 = "zip";
		static String aviso                    = "teste";
		static String server                   = "servidor.example";
		static String atend                    = "atend-cand/atend_crypt.php";

  /**
   * Raised by setDirty and lowered by resetDirty, which clear and after_open both call.
   */
  static boolean dirty = false;
  /**
   * Written to the header as 1 or 0, read back from the "valido" tag and reset to false by clear.
   */
  static boolean valid = false;
  public static void setDirty()   { dirty = true; }
  public static void resetDirty() { dirty = false; }

  /**
   * True only between before_open and after_open.
   */
  static boolean reading_xml = false;

	static XMLParser xml_parser;

	public static CBRegisto_Params	                        	 Params;
	public static CBTabela_Grupo                              Grupo;
	public static CBRegisto_DadosGerais                       DadosGerais;
	public static CBRegisto_Promotor                        	Promotor;
	public static CBRegisto_RegimeIva                         RegimeIva;
	public static CBRegisto_Operacao												Operacao;
	public static CBRegisto_XmlPath                          	Eleg;
	public static CBRegisto_ElegProj                          ElegProj;
	public static CBTabela_Intervencoes				   						Intervencoes;
	public static CBRegisto_Intervencoes    		   					IntervencoesR;
	public static CBRegisto_DescObjectivos	                  DescObjectivos;
	public static CBTabela_PlanoFinanceiro                	  PlanoFinanceiro;
	public static CBRegisto_FinancInd              					FinancIndR;
	public static CBTabela_FinancInd              						FinancInd;
	public static CBRegisto_AnualizacaoR              				AnualizacaoR;
	public static CBRegisto_Doc3              								Doc3;

	final static int MAX_ANO_CRUZ = 10;
	final static int MIN_ANO_CRUZ = 1;
	final static int MAX_ANO_INV = 6;
	final static int MIN_ANO_INV = 1;

	static int varInd = -1;
	static int varAgr = -1;

	/**
	 * Each construction replaces every static record and table, so objects created by an earlier
	 * instance are dropped.
	 */
	public CBData ()
	{

		tag = "AgroInd";

		// Defaults are set before hconfig so that configured years, when present, override them.
		CFLib.VLD_ANO_CAND.ano_inicial = 2007;
		CFLib.VLD_ANO_CAND.ano_final = 2013;
		hconfig();

		Params 		   							= new CBRegisto_Params();
	    Grupo										= new CBTabela_Grupo();
	    DescObjectivos 	 					 	= new CBRegisto_DescObjectivos();
	    Eleg 									= new CBRegisto_XmlPath("Eleg");
	    ElegProj 									= new CBRegisto_ElegProj();
	    Operacao 				 	 		 		= new CBRegisto_Operacao();
	    IntervencoesR 	 					 	= new CBRegisto_Intervencoes();
	    Intervencoes               = new CBTabela_Intervencoes();

		DadosGerais                = new CBRegisto_DadosGerais();
		Promotor                   = new CBRegisto_Promotor();
		RegimeIva                  = new CBRegisto_RegimeIva();
		PlanoFinanceiro					   = new CBTabela_PlanoFinanceiro();
		FinancIndR								 = new CBRegisto_FinancInd();
		FinancInd								 = new CBTabela_FinancInd();
		AnualizacaoR							 = new CBRegisto_AnualizacaoR();
		Doc3 											 = new CBRegisto_Doc3();
		xml_parser		   = new XMLParser(this);
	}

	/**
	 * Each setting is replaced only when its key is present in the configuration. Integer.parseInt
	 * throws NumberFormatException if a year value is not a whole number.
	 */
	static void hconfig()
	{
		if(CParseConfig.hconfig.get("ano_cand_inicial") != null)
			CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial"));
		if(CParseConfig.hconfig.get("ano_cand_final") != null)
			CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final"));

		if(CParseConfig.hconfig.get("extensao") != null)
			extensao = CParseConfig.hconfig.get("extensao");
		if(CParseConfig.hconfig.get("isolada") != null)
			isolada = CParseConfig.hconfig.get("isolada");

		if(CParseConfig.hconfig.get("medida") != null)
			medida = CParseConfig.hconfig.get("medida");

		if(CParseConfig.hconfig.get("aviso") != null)
			aviso = CParseConfig.hconfig.get("aviso");

		if(CParseConfig.hconfig.get("server") != null)
			server = CParseConfig.hconfig.get("server");
		if(CParseConfig.hconfig.get("atend") != null)
			atend = CParseConfig.hconfig.get("atend");
	}

/**
 * Only these six records are extracted, and the tables are left as they are.
 */
static void extract()
{
	Params.extract();
  Eleg.extract();
  ElegProj.extract();
  DadosGerais.extract();
  Promotor.extract();
  Doc3.extract();
}

/**
 * clearCand keeps the Grupo page and DadosGerais as they are, while clear wipes every page and
 * puts DadosGerais back to its start values.
 */
static void clearCand() { clear(false); }
static void clear() { clear(true); }
static void clear(boolean all)
{
		exportado   	 	= "0";
		ficheiro   	 		= "0";
		T                 = "";

	// Open table and field edits are ended before the pages are wiped.
	stop_editing();

	// Limpar as páginas
	for (int i=0; i<fmeFrame.Load.size(); i++)
        {
            fmePagina f = fmeFrame.Load.elementAt(i);
		// With all false, the page whose frame is Grupo.PAG is skipped.
		if ( all || f.frame != Grupo.PAG)
			((Pagina_Base)f.frame).clear_page();
        }
	// Runs only when DadosGerais found its page, and it refills the year with the lower bound.
	if (all && DadosGerais.started) DadosGerais.init();


 resetDirty();
 valid = false;
}

	static void before_open()
	{
		reading_xml = true;
	}

	static void after_open()
	{
		// The flag is lowered before the version check and the table after_open calls, which run
		// with reading finished.
		reading_xml = false;

		compara_vs();

		// A header tag read as empty becomes "0", so these flags never stay blank.
		if(exportado.equals("")) exportado = "0";
		if(ficheiro.equals("")) ficheiro = "0";

		Grupo.after_open();
		FinancInd.after_open();
		Intervencoes.after_open();
		resetDirty();
	}

	static void compara_vs()
	{
		// String.compareTo compares text, not numbers. vs_lida starts equal to vs, so there is no
		// warning until a different vs tag is read; equal strings give 0 and no dialog.
		if(vs_lida.compareTo(vs) > 0)
		{
			String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior (" + vs_lida + ") à do formulário (" + vs + ").\n";
			msg += "Poderão ocorrer alguns problemas!";
			JOptionPane.showMessageDialog(null, msg, "Aviso", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Values go straight into the tags. componente is always 37, and pagina is the tag of the page
	 * shown at the time.
	 */
	public String xmlPrint()
	{
		String xml = "\n<Header>\n";
		xml += "<vs>" + vs + "</vs>\n";
		xml += "<medida>" + medida + "</medida>\n";
    xml += "<componente>37</componente>\n";
		xml += "<exportado>" + exportado + "</exportado>\n";
		xml += "<T>" + T + "</T>\n";
		xml += "<ficheiro>" + ficheiro + "</ficheiro>\n";
		xml += "<valido>" + ((valid) ? "1" : "0") + "</valido>\n";
		xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n";

		xml += "</Header>\n";

		return xml;
	}

  /**
   * The file's version goes to vs_lida, not vs. valid becomes true only for exactly "1", and tags
   * not listed here are ignored.
   */
  public void xmlValue(String path, String tag, String v)
  {
	if (tag.equals("vs"))   vs_lida = v;
	if (tag.equals("medida"))   medida = v;
	if (tag.equals("exportado"))   exportado = v;
	if (tag.equals("T"))   		 T = v;
	if (tag.equals("ficheiro"))   ficheiro = v;
	if (tag.equals("valido"))   valid = "1".equals(v);
	if (tag.equals("pagina"))   pagina = v;
  }

	static void stop_editing()
	{
			Grupo.stop_editing();
			FinancInd.stop_editing();
			Intervencoes.stop_editing();
		 if (CHCampo_InputVerifier.editing != null)
			 CHCampo_InputVerifier.editing.cancel_editing();
	}


		/**
		 * The vector holds only Intervencoes. start is the highest value found so far in column
		 * col, so each table's numbering continues from the previous table's maximum; if the first
		 * table's max is 5, the next would start at 5.
		 */
		public static void numerarMult (int col)
		{
			Vector<CBTabela> v = new Vector<>();
			v.add(Intervencoes);

			int start = 0;
			int max = 0;

			v.elementAt(0).numerar(0);

			for(CBTabela t : v)
			{
				t.numerar(col, start);
				t.handler.j.repaint();

				max = (int) t.getMax(t.cols[col].col_tag);

				if (max > start)
					start = max;
			}
		}
}
