/*
 * Keeps the Intervencoes page's text area as the "texto" field of an "InformacaoComplementar"
 * record and checks it. The xmlValue override only calls CBRegisto.
 */
package fme;

class CBRegisto_Intervencoes extends CBRegisto {
	public String getPagina() { return "Intervencoes"; }

	Frame_Intervencoes PAG = null;

	public CBRegisto_Intervencoes()
	  {
		tag = "InformacaoComplementar";

		PAG = (Frame_Intervencoes)fmeFrame.Paginas.getPage("Intervencoes");
		if (PAG == null)
			return;

		started = true;
		Campos.add(new CHCampo_TextArea("texto", PAG.getJTextArea_interTotal1(), this));



	  }

  @Override
	public void xmlValue(String path, String tag, String v)
		{
      super.xmlValue(path, tag, v);
		}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização da Operação");

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_inf_comp") && getByName("texto").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto", " Informação Complementar - %o"));

		// Unlike the empty check, which runs only while txt_inf_comp is shown, this limit applies
		// whatever page is current; 10001 characters fails and 10000 passes.
		if (getByName("texto").v.length() > 10000)
				err_list.add_msg(new CHValid_Msg("texto", "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));

		return err_list;
	}

  	}
