/*
 * Params record: the constructor only links the "Params" page. The mount_config methods select XML
 * configuration files and reconfigure the main frame, and validar adds no messages.
 */
package fme;

@SuppressWarnings("serial")
class CBRegisto_Params  extends CBRegisto
{
	@Override
	public  String getPagina  () {return "Params";}
	
	Frame_Params PAG = null;
	
	public boolean fullForm = false;

    CBRegisto_Params  ()
    {
	    tag = "Params";  
		PAG = (Frame_Params) fmeFrame.Paginas.getPage("Params");
		if (PAG == null) return;
		started = true;
    }

    @Override
    void on_update (String tag)
    {   	   
    }

	void mount_config ()
	{
		String[] config = {"cfg-florestas.xml", "fme-florestas2.xml"};
		boolean altConfig = false;
		
		// With altConfig false, the frame is reconfigured with "cfg-florestas.xml" and
		// "fme-florestas2.xml", and fullForm stays false.
		this.fullForm = false;
		if (altConfig)
		{
			config[1] = "fme-florestas.xml";
			this.fullForm = true;
		}
		fmeMain.frame.reconfig (config);
		if (!CBData.reading_xml) fmeMain.frame.select_page(4);
		
		// Reads fullForm from the shared CBData.Params rather than from this instance, then copies
		// the VAT regime to the Intervencoes and Financ pages before Intervencoes refreshes.
		if(CBData.Params != null && CBData.Params.fullForm)
		{
			Frame_Intervencoes PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage ("Intervencoes");
			PAG.showIVA = CBData.RegimeIva.isIva();
		}
		
		Frame_Financ financPage = (Frame_Financ) fmeFrame.Paginas.getPage ("Financ");
		financPage.showIVA = CBData.RegimeIva.isIva();
		CBData.Intervencoes.updateUI();
	}	
	
	void mount_config_2 ()
	{
		// i indexes both configs and medidaExt; at 0 it selects the unassigned first slot and the
		// empty extension.
		int i = 0;
		String[] configs = new String[4];
		configs[1] = "fme-agroexp.xml";
		configs[2] = "fme-entgest.xml";
		
		String[] medidaExt = { "", "11e", "11g", "" };
		
		CBData.medida = medidaExt[i];
		
		fmeMain.reconfig("cfg-param2.xml", configs[i]);
	}

	void mount_config_3 ()
	{
		int i = 0;
		String[] configs = new String[4];
		configs[1] = "fme-jovem.xml";
		configs[3] = "fme-jovemexp.xml";
		
		String[] medidaExt = { "", "11j", "", "11x" };
		
		CBData.medida = medidaExt[i];
		
		fmeMain.reconfig("cfg-param3.xml", configs[i]);
	}
	
	CHValid_Grp validar (CHValid_Grp err_list)
	{
		
		return err_list;
	}

	
}
