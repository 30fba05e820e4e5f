/*
 * Binds the VAT-regime part of the promoter page to three fields: a group of six checkboxes for
 * regime_iva, one checkbox for inscrito and a percentage field for pro_rata. When regime_iva or
 * inscrito changes, it decides whether VAT columns are shown on the Intervencoes and Financ pages,
 * then rebuilds the interventions table. A pro_rata change recalculates the interventions totals.
 * Validation applies only when the promoter's entidade is not "1".
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto
    {
    public String getPagina(){return "IdPromotor";}     
    Frame_IdPromotor PAG = null;
    
    CBRegisto_RegimeIva(){
      tag = "RegimeIva";
      PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
      // If the page is missing, the constructor returns before started is set and before any field
      // is added to Campos.
      if(PAG==null) return;
      started = true;
    
    // Six option values go with the six checkboxes added below, in the same order.
    String []regimeOpcoes = {"0","1","2","3","4","5"};
     CHCampo_Opt iva=new CHCampo_Opt("regime_iva",regimeOpcoes,this); 
     iva.addComponent(PAG.getJCheckBox_RN());
     iva.addComponent(PAG.getJCheckBox_AR());
     iva.addComponent(PAG.getJCheckBox_PR());
     iva.addComponent(PAG.getJCheckBox_art9());
     iva.addComponent(PAG.getJCheckBox_art2());
     iva.addComponent(PAG.getJCheckBox_art53());
     iva.dummy=PAG.jCheckBox_IvaClear; // ToClear
     Campos.add(iva);
     
     String []inscritoOpcoes = {"1"};
     CHCampo_Opt inscrito=new CHCampo_Opt("inscrito",inscritoOpcoes,this); 
     inscrito.addComponent(PAG.getJCheckBox_np());
     inscrito.dummy=PAG.jCheckBox_InscritoClear;
     Campos.add(inscrito);
     
     Campos.add(new CHCampo_Text("pro_rata",PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));
    }
    public boolean isIva(){
  
        // Only regime values "1", "2" and "3" count as VAT-liable. "0", "4", "5" or an empty value
        // give false.
        if(this.getByName("regime_iva").v.equals("1") || this.getByName("regime_iva").v.equals("2") || this.getByName("regime_iva").v.equals("3")){
            return true; }
        else
            return false;
    
    }
    void clear()
    {
    super.clear();
     // The rate field and its label start hidden after clear. The rate check in validar only fires
     // while the field is visible.
     PAG.getJTextField_Taxa().setVisible(false);
     PAG.getJLabel_Taxa().setVisible(false);
    };
   
    void on_update(String tag)
    {
        // calcTotal reads pro_rata when regime_iva is "2", so totals must be redone when it
        // changes.
        if( tag.equals("pro_rata"))
            CBData.Intervencoes.calcTotal();
        if( tag.equals("regime_iva") || tag.equals("inscrito"))
        {
          // -------------- update IVA Intervencoes table
          if(CBData.Params!=null && CBData.Params.fullForm){
            Frame_Intervencoes PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
            // For example, entidade "2" with regime "3" gives true, while entidade "1" gives false
            // whatever the regime.
            PAG.showIVA=!CBData.Promotor.getByName("entidade").v.equals("1") && this.isIva();
            }
          // -------------- update IVA Financ table
          Frame_Financ PAG2 = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
          PAG2.showIVA=!CBData.Promotor.getByName("entidade").v.equals("1") && this.isIva();
          // updateUI rebuilds the interventions columns from the page's showIVA flag, so it must
          // run after the flags are set.
          CBData.Intervencoes.updateUI();
        }
    }
    
    CHValid_Grp validar(CHValid_Grp err_list)
    {
      if(err_list==null) err_list=new CHValid_Grp(this,"Enquadramento do Regime do IVA" );
      extract();
      if(!CBData.Promotor.getByName("entidade").v.equals("1"))
      {
      // An error is raised only when both regime_iva and inscrito are empty. Either one alone is
      // enough.
      if( getByName("regime_iva").isEmpty() && getByName("inscrito").isEmpty())
          err_list.add_msg(new CHValid_Msg("regime_iva","Tem que escolher o regime de IVA - %o"));
      if( PAG.getJTextField_Taxa().isVisible()==true &&  PAG.getJTextField_Taxa().getText().isEmpty()  )
          err_list.add_msg(new CHValid_Msg("regime_iva","Tem indicar a taxa do IVA - %o"));  
      }
      return err_list;
    }
}
