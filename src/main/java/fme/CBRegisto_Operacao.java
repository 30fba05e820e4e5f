/*
 * Binds the widgets of the "SumarioOperacao" page to tagged fields and keeps the location and
 * investment data on that page consistent. The constructor registers each widget in Campos;
 * widgets built with this as listener send their edits to on_update. on_update fills the district
 * and NUTS designations from the chosen concelho, refilters the concelho list when the district
 * changes, and passes the investment dates on to CBData.FinancInd. validar then gathers messages
 * for missing fields and bad dates into a CHValid_Grp.
 */
package fme;

import java.util.Date;

@SuppressWarnings("serial")
class CBRegisto_Operacao extends CBRegisto
{
	@Override
	public  String getPagina  () {return "Operacao";}
	
	/**
	 * Page holding the widgets; later methods call PAG.getJComboBox_Concelho(), so they depend on
	 * the constructor having found the page.
	 */
	Frame_SumarioOperacao PAG = null;

    CBRegisto_Operacao  ()                                                                                      
    {
	    tag = "Operacao";  

		// If the page is not registered the constructor returns before adding any field, so Campos
		// stays without them and started is not set to true.
		PAG = (Frame_SumarioOperacao) fmeFrame.Paginas.getPage("SumarioOperacao");
		if (PAG == null) return;
		started = true;
		
	    Campos.add(new CHCampo_Text      ("designacao", PAG.getJTextField_designacao()     , null                          ));
	    Campos.add(new CHCampo_Text      ("freguesia"           , PAG.getJTextField_Freguesia()      , null                          ));
	    // Passing this as listener makes concelho and distrito changes reach on_update; the
	    // concelho list is drawn from the ConcelhosF1 table, whose filter on_update adjusts.
	    Campos.add(new CHCampo_Combo     ("concelho"          , "ConcelhosF1", PAG.getJComboBox_Concelho(), this                         ));
        Campos.add(new CHCampo_Combo     ("distrito"      , "Distritos"        , PAG.getJComboBox_Distrito(), this                        ));
        Campos.add(new CHCampo_Text      ("codigo_postal"   , PAG.getJTextField_CodPostal()      , null                 ));
        Campos.add(new CHCampo_Text      ("localidade_postal"   , PAG.getJTextField_LocPostal()  , null                         ));
	    Campos.add(new CHCampo_Text      ("nuts2"         , PAG.getJTextField_Regiao()       , null                          ));
	    Campos.add(new CHCampo_Text      ("nuts3"      	   , PAG.getJTextField_NutsIII()      , null                          ));
	    Campos.add(new CHCampo_Text      ("investimento_total"   , PAG.getJTextField_invTotal()      , CFLib.VLD_VALOR_0    ));
	    Campos.add(new CHCampo_Text      ("investimento_elegivel"   , PAG.getJTextField_invElegivel()      , CFLib.VLD_VALOR_0    ));
	    // Both date fields take this as listener so that editing either date runs the year check
	    // in on_update.
	    Campos.add(new CHCampo_Text      ("inicio_investimento"   , PAG.getJTextField_initInv()      , CFLib.VLD_DATA, this    ));
	    Campos.add(new CHCampo_Text      ("fim_investimento"   , PAG.getJTextField_endInv()      , CFLib.VLD_DATA, this    ));
	    
    }

    @Override
	String on_xml (String tag)  
    {
	    // Only the "especie" tag gets an extra value, produced by on_xml_d from the Especies
	    // table; every other tag returns an empty string.
	    if (tag.equals("especie" )) return on_xml_d (tag, CTabelas.Especies);	    
    	return "";
    }
    
    @Override
    void clear () 
	{
	    // Clears every field except those tagged a2331, a2332 or a2333, which keep their values.
	    for (int i=0; i<Campos.size(); i++) 
	    {
	    	if (Campos.elementAt(i).tag.equals("a2331"))
	    	{
		    	continue;
	    	}
	    	if (Campos.elementAt(i).tag.equals("a2332"))
	    	{
		    	continue;
	    	}
	    	if (Campos.elementAt(i).tag.equals("a2333"))
	    	{
		    	continue;
	    	}
	    	Campos.elementAt(i).clear();
	    }
	}
    
    void notZif()
	{
		getByName("pgf_aprovado").clear();
		getByName("designacao_zif").clear();
		getByName("diploma1").clear();
		getByName("diploma2").clear();
		getByName("diploma3").clear();
		getByName("diploma_data").clear();
	}
    
	@Override
	void on_update (String tag)
	{
		// The first two characters of a concelho code are its district code, so code "0103" sets
		// distrito to "01". Columns 5 and 2 of the Concelhos row give the NUTS II and III codes,
		// and only their designations are stored. An empty concelho clears both NUTS fields but
		// leaves distrito unchanged.
		if (tag.equals("concelho"))
		{
			String concelho = getByName("concelho").getStringValue();
			if (concelho.length() > 0)
			{
				String nuts_ii  = CTabelas.Concelhos.lookup (0, concelho, 5);
				String nuts_iii = CTabelas.Concelhos.lookup (0, concelho, 2);
				getByName("distrito"   ).setStringValue (concelho.substring(0, 2));
				getByName("nuts2").setStringValue(CTabelas.NUTS_II .getDesign(nuts_ii ));
				getByName("nuts3").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));				
			}
			else
			{
				getByName("nuts3").setStringValue("");
				getByName("nuts2").setStringValue("");
			}
		}
        // An empty district removes the filter and reloads the full concelho list. Otherwise the
        // list is refiltered on column 3 only when no concelho is chosen or the chosen one belongs
        // to another district, so district "01" with concelho "0103" keeps the current list and
        // selection.
        if (tag.equals("distrito"))
	    {
        	String distrito = getByName("distrito").getStringValue();
        	String concelho = getByName("concelho").getStringValue();
	        if (distrito.length() == 0)
	        {
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
	        }
	        else
	        {
		        if ((concelho.length() == 0) || !distrito.equals(concelho.substring(0, 2)))
		        {
		    		CTabelas.ConcelhosF1.set_filter(3, distrito);
					CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
		        }
	        }			
	    }
        
        // When any of the six alinea A fields changes and at least one of them holds text,
        // on_update runs again with the tag "alineaB_parcelas".
        if (tag.equalsIgnoreCase("alineaA_parcelas1")||tag.equalsIgnoreCase("alineaA_parcelas2")||tag.equalsIgnoreCase("alineaA_parcelas3")||
        	tag.equalsIgnoreCase("alineaA_area1")||tag.equalsIgnoreCase("alineaA_area2")||tag.equalsIgnoreCase("alineaA_area3"))
		{
			if (!getByName("alineaA_parcelas1").v.equalsIgnoreCase("")||!getByName("alineaA_parcelas2").v.equalsIgnoreCase("")||
				!getByName("alineaA_parcelas3").v.equalsIgnoreCase("")||!getByName("alineaA_area1").v.equalsIgnoreCase("")||
				!getByName("alineaA_area2").v.equalsIgnoreCase("")||!getByName("alineaA_area3").v.equalsIgnoreCase("")
				)
		    {
			    on_update("alineaB_parcelas");
		   	}
		}
        if (tag.equals("inicio_investimento")||tag.equals("fim_investimento"))
	    {
        	// Runs only when both dates are filled. The year is the text before the first "-", so
        	// "2011-03-01" gives 2011, and the years are compared against a span of 6; both
        	// branches set the FinancInd limits to 2010 and 2015.
        	if (!getByName("inicio_investimento").v.equalsIgnoreCase("")&&
        		(!getByName("fim_investimento").v.equalsIgnoreCase("")))
    		{
				String[] ano1 =getByName("inicio_investimento").v.split("-");
				double anoI = _lib.to_double(ano1[0]);
				String[] ano2 =getByName("fim_investimento").v.split("-");
				double anoF = _lib.to_double(ano2[0]);
				if ((anoF-anoI)>=6)
					CBData.FinancInd.on_update_limites(2010,2015);
	        else
				CBData.FinancInd.on_update_limites(2010,2015);
        	}
      	}
	}

	/**
	 * Creates the group only when the caller passes null, so one list can collect messages from
	 * several records; "%o" in each text is left for CHValid_Grp to fill.
	 */
	CHValid_Grp validar (CHValid_Grp err_list)
	{
	    if (err_list == null) err_list = new CHValid_Grp (this, "Caracterização da Operação");

		if (getByName("designacao").isEmpty()) 		err_list.add_msg (new CHValid_Msg ("designacao", "Designação da Operação - %o"));
		
		boolean hasInit = false;
		boolean hasEnd = false;
		
		if (getByName("inicio_investimento").isEmpty()) err_list.add_msg (new CHValid_Msg ("inicio_investimento", "Data de Início do Investimento - %o"));
		else hasInit = true;
		if (getByName("fim_investimento").isEmpty()) err_list.add_msg (new CHValid_Msg ("fim_investimento", "Data de Conclusão do Investimento - %o"));
		else hasEnd = true;
		
		// The date checks run only when both dates are present, so a missing date yields just its
		// own "%o" message.
		if (hasInit == true && hasEnd == true) {
			
			Date dt_init = CFType_Data.parse_date( getByName("inicio_investimento").v);
			Date dt_end = CFType_Data.parse_date( getByName("fim_investimento").v);
			
			// The order message uses the tag "dates", which is not one of the registered field
			// tags.
			if(dt_init.after(dt_end)==true){err_list.add_msg (new CHValid_Msg ("dates", "Data de Inicio superior a Data de Conclusão"));}
			
			// The comparison is strict, so a start date of exactly 2010-10-13 passes.
			if(dt_init.before(CFType_Data.parse_date("2010-10-13"))){err_list.add_msg (new CHValid_Msg ("inicio_investimento", "Data de Inicio anterior a 2010-10-13"));}
			
		}
	
		return err_list;		
	}
}
