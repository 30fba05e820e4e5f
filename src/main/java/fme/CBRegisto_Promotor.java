/*
 * Maps the promoter identification page's widgets to tagged fields and keeps dependent fields in
 * step as the user edits. The constructor registers each widget with a tag and a validator, and
 * passes this as listener where changes must reach on_update. on_update derives the district and
 * NUTS values from the chosen concelho, refilters the concelho list by district, updates the VAT
 * regime and page layout when the entity type changes, and copies the name into the label of every
 * loaded page. Three validar methods each fill a message group for one section: identification,
 * consultant, and the person responsible.
 */
package fme;

@SuppressWarnings("serial")
class CBRegisto_Promotor extends CBRegisto {
  @Override
  public String getPagina() {
    return "IdPromotor";
  }

  /**
   * Source of every widget bound below; on_update also uses it for the entity layout and the
   * concelho combo, so it must not be null once started is true.
   */
  Frame_IdPromotor PAG = null;

  /**
   * Returns before registering any field when the page is missing, leaving started not set to
   * true.
   */
  CBRegisto_Promotor() {
    tag = "Promotor";

    PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    if (PAG == null)
      return;
    started = true;

    // Both option groups share the values {"1","0"}; each group gets its two check boxes in order,
    // plus a separate clear box assigned to dummy.
    String[] opt2 = { "1", "0" };
    CHCampo_Opt pessoa_sc = new CHCampo_Opt("entidade", opt2, this);
    pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
    pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
    pessoa_sc.dummy = PAG.jCheckBox_PessoaClear;
    Campos.add(pessoa_sc);

    // Fields built with this as listener notify on_update; only entidade, tipologia_beneficiario,
    // concelho, distrito and nome have branches there.
    Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
    Campos.add(new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this));
    Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
    Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));
    Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
    Campos.add(new CHCampo_Text("codigo_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
    Campos.add(new CHCampo_Text("localidade_postal", PAG.getJTextField_LocPostal(), null));
    Campos.add(new CHCampo_Combo("concelho", "ConcelhosF1", PAG.getJComboBox_Concelho(), this));
    Campos.add(new CHCampo_Combo("distrito", "Distritos", PAG.getJComboBox_Distrito(), this));
    // The NUTS code and designation fields are written by on_update from the chosen concelho.
    Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
    Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));
    Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
    Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));
    Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), null));
    Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), null));
    Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
    Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(), null));
    Campos.add(new CHCampo_Combo("tipologia_beneficiario", "CaractJur", PAG.getJComboBox_Beneficiario(), this));
    Campos.add(new CHCampo_Text("responsavel_nome", PAG.getJTextField_RespNome(), null));
    Campos.add(new CHCampo_Text("responsavel_funcao", PAG.getJTextField_RespFunc(), null));
    Campos.add(new CHCampo_Text("responsavel_telefone", PAG.getJTextField_RespMovel(), null, this));
    Campos.add(new CHCampo_Text("responsavel_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));

    CHCampo_Opt tc = new CHCampo_Opt("tem_consultor", opt2, this);
    tc.addComponent(PAG.getJCheckBox_Consult_Sim());
    tc.addComponent(PAG.getJCheckBox_Consult_Nao());
    tc.dummy = PAG.jCheckBox_ConsultClear;
    Campos.add(tc);

    Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF));
    Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(), null));
    Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(), null));
    Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(), CFLib.VLD_COD_POSTAL));
    Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null));
    Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(), null));
    Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(), null));
    Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(), CFLib.VLD_EMAIL));
    Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(), null));
    Campos.add(new CHCampo_Text("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(), null));
  }

  @Override
  void on_update(String tag) {

    // An entity change first reruns RegimeIva's update for "regime_iva", then switches the page to
    // individual layout whenever the Colectiva box is not selected.
    if (tag.equals("entidade")) {
      CBData.RegimeIva.on_update("regime_iva");
      PAG.set_individual(!PAG.getJCheckBox_Colectiva().isSelected());
    }

    if (tag.equals("tipologia_beneficiario")) {
      // Beneficiary type "02" clears the pgf fields on the Operacao record, where that record
      // holds them.
      if (getByName("tipologia_beneficiario").v.equals("02") && CBData.Operacao.getByName("pgf_aprovado") != null) {
        CBData.Operacao.getByName("pgf_aprovado").clear();
        CBData.Operacao.getByName("pgf_apresentado").clear();
      }
    }

    // Unlike the Operacao record, both the NUTS codes and their designations are stored. For
    // concelho "0103", distrito becomes "01", and columns 5 and 2 of its Concelhos row fill
    // nuts_ii and nuts_iii. An empty concelho clears all four NUTS fields but keeps distrito.
    if (tag.equals("concelho")) {
      String concelho = getByName("concelho").getStringValue();
      if (concelho.length() > 0) {
        String nuts_ii = CTabelas.Concelhos.lookup(0, concelho, 5);
        String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);
        getByName("distrito").setStringValue(concelho.substring(0, 2));
        getByName("nuts_ii").setStringValue(nuts_ii);
        getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
        getByName("nuts_iii").setStringValue(nuts_iii);
        getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
      } else {
        getByName("nuts_iii_d").setStringValue("");
        getByName("nuts_iii").setStringValue("");
        getByName("nuts_ii_d").setStringValue("");
        getByName("nuts_ii").setStringValue("");
      }
    }
    // An empty district restores the unfiltered concelho list; otherwise the list is refiltered on
    // column 3 only when no concelho is chosen or the chosen one lies in another district, which
    // keeps a matching selection in place.
    if (tag.equals("distrito")) {
      String distrito = getByName("distrito").getStringValue();
      String concelho = getByName("concelho").getStringValue();
      if (distrito.length() == 0) {
        CTabelas.ConcelhosF1.clear_filter();
        CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
      } else {
        if ((concelho.length() == 0) || !distrito.equals(concelho.substring(0, 2))) {
          CTabelas.ConcelhosF1.set_filter(3, distrito);
          CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
        }
      }
    }
    // Acts only once CBData.Grupo has started. A non-empty name becomes the suffix "   [ name ]"
    // on each loaded frame's label, built from get_text() each time, so an empty name brings back
    // the plain label.
    if (tag.equals("nome")) {
      if (CBData.Grupo.started) {

        String nome = getByName("nome").v;
        if (nome.length() > 0)
          nome = "   [ " + nome + " ]";
        for (int i = 0; i < fmeFrame.Load.size(); i++) {
          DefaultFrame df = (DefaultFrame) fmeFrame.Load.elementAt(i).frame;
          if (df.jLabel_PAG != null)
            df.jLabel_PAG.setText(df.get_text() + nome);
        }
        return;
      }
    }
  }

  @Override
  String on_xml(String tag) {
    // XML descriptions come from Concelhos, Distritos and Beneficiario; the concelho description
    // uses the full Concelhos table, not the filtered ConcelhosF1 behind the combo. Other tags
    // return an empty string.
    if (tag.equals("concelho"))
      return on_xml_d(tag, CTabelas.Concelhos);
    if (tag.equals("distrito"))
      return on_xml_d(tag, CTabelas.Distritos);
    if (tag.equals("tipologia_beneficiario"))
      return on_xml_d(tag, CTabelas.Beneficiario);
    return "";
  }

  /**
   * Creates the group only when null is passed, so messages can build up in a shared list;
   * extract() runs before the isEmpty checks, as in validar2.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Identificação do Promotor");
    extract();
    if (getByName("nif").isEmpty())
      err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
    if (getByName("nifap").isEmpty())
      err_list.add_msg(new CHValid_Msg("nifap", "NIFAP - %o"));
    if (getByName("nome").isEmpty())
      err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
    if (getByName("morada").isEmpty())
      err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
    if (getByName("localidade").isEmpty())
      err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
    if (getByName("codigo_postal").isEmpty())
      err_list.add_msg(new CHValid_Msg("codigo_postal", "Código Postal - %o"));
    if (getByName("localidade_postal").isEmpty())
      err_list.add_msg(new CHValid_Msg("localidade_postal", "Código Postal (localidade) - %o"));
    if (getByName("distrito").isEmpty())
      err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
    if (getByName("concelho").isEmpty())
      err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
    if (getByName("telefone").isEmpty())
      err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
    if (getByName("email").isEmpty())
      err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
    if (getByName("tipologia_beneficiario").isEmpty())
      err_list.add_msg(new CHValid_Msg("tipologia_beneficiario", "Caracterização jurídica - %o"));
    return err_list;
  }
  
  /**
   * Consultant fields are required only when tem_consultor is "1"; any other value, including
   * empty, adds no messages.
   */
  CHValid_Grp validar2(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Entidade consultora responsável pela elaboração do pedido de apoio");

    extract();
    if (getByName("tem_consultor").v.equals("1")) {
      if (getByName("consultor_nif").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_nif", "Nº de Identificação Social do Consultor - %o"));
      if (getByName("consultor_nome").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_nome", "Nome ou Designação Social do Consultor - %o"));
      if (getByName("consultor_morada").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_morada", "Morada (Sede Social) do Consultor - %o"));
      if (getByName("consultor_cod_postal").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_cod_postal", "Código Postal do Consultor - %o"));
      if (getByName("consultor_loc_postal").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_loc_postal", "Código Postal (localidade) do Consultor - %o"));
      if (getByName("consultor_contacto").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_contacto", "Contacto do Consultor - %o"));
      if (getByName("consultor_telefone").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_telefone", "Telefone do Consultor - %o"));
      if (getByName("consultor_email").isEmpty())
        err_list.add_msg(new CHValid_Msg("consultor_email", "E-mail do Consultor - %o"));
      if (getByName("tecnico_nome").isEmpty())
        err_list.add_msg(new CHValid_Msg("tecnico_nome", "Nome do técnico responsável - %o"));
      if (getByName("tecnico_habilitacoes").isEmpty())
        err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes", "Habilitações do responsável - %o"));
    }
    return err_list;
  }

  /**
   * Checks the four responsible-person fields and, unlike validar and validar2, does not call
   * extract() first.
   */
  CHValid_Grp validar3 (CHValid_Grp err_list)
  {
      if (err_list == null) err_list = new CHValid_Grp (this, "Responsável pela Operação");
      if (getByName("responsavel_nome"     ).isEmpty()) err_list.add_msg (new CHValid_Msg ("responsavel_nome"     , "Nome - %o"));
      if (getByName("responsavel_funcao"   ).isEmpty()) err_list.add_msg (new CHValid_Msg ("responsavel_funcao"   , "Função - %o"));
      if (getByName("responsavel_telefone" ).isEmpty()) err_list.add_msg (new CHValid_Msg ("responsavel_telefone" , "Telemóvel - %o"));
      if (getByName("responsavel_email"    ).isEmpty()) err_list.add_msg (new CHValid_Msg ("responsavel_email"    , "E-mail - %o"));
      return err_list;
  }
  
}
