/*
 * Backs the IdPromotor page with a "DadosGerais" record that holds the application year and a
 * data-use authorisation option, and checks both. If the page is missing, the constructor returns
 * before setting started or adding fields, and CBData.clear calls init only when started is true.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto
{
	public String getPagina() { return "IdPromotor"; }
	Frame_IdPromotor PAG = null;
	boolean firstTimeUpdate = true;

	CBRegisto_DadosGerais()
	{
			tag = "DadosGerais";
			PAG = (Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
			if (PAG == null)
				return;
			started = true;
												// Dados Gerais
						Campos.add(new CHCampo_Text("ano_candidatura", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
		CHCampo_Opt  aut = new CHCampo_Opt("autoriza_dados", this);
												aut.setOptions("1", "0");
					aut.addComponent(PAG.getJCheckBox_AutSim());
												aut.dummy = PAG.jCheckBox_AutClear;
	Campos.add(aut);
	}

	/**
	 * Sets the year to the lower bound of the allowed range (2007 unless configured) and then runs
	 * on_update for it.
	 */
	void init ()
	{
		getByName("ano_candidatura").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
		on_update("ano_candidatura");
		firstTimeUpdate = false;
	}

	void on_update(String tag)
	{
		if (tag.equals("ano_candidatura"))
		{
			int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
			int anoA = anoB+6-1;
		}
	}

	/**
	 * Calls extract first, so the checks see the current screen values.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Dados Gerais");
		extract();

		if (getByName("ano_candidatura").isEmpty())
			err_list.add_msg(new CHValid_Msg("ano_candidatura", "Ano de Candidatura - %o"));
		else
		{
			// Integer.parseInt throws NumberFormatException if the text is not a whole number.
			int ano_cand = Integer.parseInt(getByName("ano_candidatura").v);
			
			if (ano_cand < CFLib.VLD_ANO_CAND.ano_inicial || ano_cand > CFLib.VLD_ANO_CAND.ano_final)
				{
					// With bounds 2007 and 2013, a value of 2014 gives "começa em 2007 e termina
					// em 2013". The "só pode ser" wording is used only when the two bounds are
					// equal.
					String msg = (CFLib.VLD_ANO_CAND.ano_inicial == CFLib.VLD_ANO_CAND.ano_final) ? "só pode ser "+CFLib.VLD_ANO_CAND.ano_inicial : "começa em "+CFLib.VLD_ANO_CAND.ano_inicial+" e termina em "+CFLib.VLD_ANO_CAND.ano_final;
					err_list.add_msg(new CHValid_Msg("ano_candidatura", "Ano de Candidatura "+msg));

				}
		}

		if(getByName("autoriza_dados").isEmpty())
		 err_list.add_msg(new CHValid_Msg("autoriza_dados", "Autorização de utilização de dados - %o"));

   return err_list;
	}
}
