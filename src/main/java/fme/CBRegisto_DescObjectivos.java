/*
 * Holds the objectives text from the txt_proj_objectivos page as the "descricao" field of an
 * "Objectivos" record and checks it. Both validation methods report problems only while their own
 * page is the current one.
 */
package fme;

class CBRegisto_DescObjectivos extends CBRegisto {
	CBRegisto_DescObjectivos()
	  {
		tag = "Objectivos";
		Frame_Texto1B_2 P1 = (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_objectivos");
		started = true;
		Campos.add(new CHCampo_TextArea("descricao", P1.getJTextArea_Txt(), this));
	  }

	/**
	 * Adds a required message when the text is empty and a length message when it is over 10000
	 * characters, but only while txt_proj_objectivos is the current page.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização da Operação");

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos") && getByName("descricao").isEmpty())
			err_list.add_msg(new CHValid_Msg("descricao", "Descrição de Objectivos - %o"));

		// 10001 characters triggers the message and 10000 passes.
		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos") && getByName("descricao").v.length() > 10000)
				err_list.add_msg(new CHValid_Msg("descricao", "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));

		return err_list;
	}

	/**
	 * Checks run only while txt_proj_introducao is current. The text is required when any of p1,
	 * p2 or p3 equals "1", ignoring case, and each of those three left empty gets its own message.
	 */
	CHValid_Grp validar2(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Caracterização da Operação");

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao"))
		if ((getByName("p1").v.equalsIgnoreCase("1") || getByName("p2").v.equalsIgnoreCase("1") || getByName("p3").v.equalsIgnoreCase("1")) && getByName("txt_proj_introducao").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt_proj_introducao", "Introdução de novos produtos - %o"));

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao") && (getByName("p1").v.equalsIgnoreCase("")))
			err_list.add_msg(new CHValid_Msg("p1", "O projecto prevê a introdução de novos produtos - %o"));

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao") && (getByName("p2").v.equalsIgnoreCase("")))
			err_list.add_msg(new CHValid_Msg("p2", "O projecto prevê a introdução de novos processos - %o"));

		if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao") && (getByName("p3").v.equalsIgnoreCase("")))
			err_list.add_msg(new CHValid_Msg("p3", "O projecto prevê a introdução de novas tecnologias - %o"));

		return err_list;
	}
}
