/*
 * Manages the financing plan table on the Financ page, with columns data, apoio, autofinanciamento
 * and a derived investimento. Editing apoio or autofinanciamento sets that row's investimento to
 * their sum. Every update then sums the three amount columns over all rows into the totals of
 * CBData.FinancIndR. Validation only ends any edit and reports nothing.
 */
package fme;

class CBTabela_PlanoFinanceiro extends CBTabela
    {
    public String getPagina(){return "Financ";}
    Frame_Financ PAG = null;
    
    boolean showIVA;
    int financiamento = -1;
    int investimento = -1;
    int elegivel = -1;
    int ano_inicio;
    int ano_fim;
  CBTabela_PlanoFinanceiro()
    {
      
      //  ------------ plano financeiro
      tag="PlanoFinanceiro";
      PAG= (Frame_Financ ) fmeFrame.Paginas.getPage("Financ");
      // Without the page, started stays false and on_update_limites returns at once.
      if(PAG==null) return;
      started=true;
      showIVA=PAG.showIVA;
      PAG.getJTable_Financ ().setName("Financ");
      PAG.getJTable_Financ ().tab=this;
      
      // The years are only stored in ano_inicio and ano_fim. The four columns do not depend on
      // them.
      on_update_limites(2010,2015);
    }
    void on_update_limites(int anoI,int anoF)
   {
     if(!started) return;
     ano_inicio=anoI;
     ano_fim=anoF;
      cols=new CHTabColModel[4];
       cols[0] = new CHTabColModel("data","Data",true,true,true,CFLib.VLD_ANO_MES);
      cols[1] = new CHTabColModel("apoio","Apoio",true,true,true,CFLib.VLD_VALOR_S);
      cols[2] = new CHTabColModel("autofinanciamento","Auto Financiamento",true,true,true,CFLib.VLD_VALOR_S);
      // This column is filled by on_update as apoio plus autofinanciamento.
      cols[3] = new CHTabColModel("investimento","investimento",true,false,true,null);
      
       init_handler(PAG.getJTable_Financ ());
       handler.width=PAG.getJScrollPane_Financ().getWidth();
        
       handler.set_col_text(0,0.10,"R");
       handler.set_col_text(1,0.299,"R");  
       handler.set_col_text(2,0.299,"R");
       handler.set_col_text(3,0.299,"R");
     
      init_dados(4);
      
   }
 
    
void on_update(String colname,int nRow,String v)
    {
       if(colname.equals("apoio") || colname.equals("autofinanciamento")) {
       double apoio=0;
       double auto=0;  
       // Empty cells count as zero. Non-numeric text makes parseDouble throw
       // NumberFormatException.
       if(!getColValue("apoio",nRow).isEmpty()) apoio=Double.parseDouble(getColValue("apoio",nRow)); 
       if(!getColValue("autofinanciamento",nRow).isEmpty()) auto=Double.parseDouble(getColValue("autofinanciamento",nRow)); 
       // For example, apoio 300 and autofinanciamento 700 give "1000.0". A sum of 0 clears the
       // cell.
       if(apoio+auto==0)
           setColValue("investimento",nRow,"");
       else   
           setColValue("investimento",nRow,Double.toString(apoio+auto));
       }
       double auto_total=0;
        double apoio_total=0;
        double inv_total=0;
        
        
        // Totals are rebuilt from every row on each call, so deleted or changed rows are
        // reflected. Rows of 1000 and 500 give a total of "1500.0".
        for(int i=0;i!=dados.size();i++) {
            if(!getColValue("autofinanciamento",i).isEmpty())
                auto_total+=Double.parseDouble(getColValue("autofinanciamento",i));
            if(!getColValue("apoio",i).isEmpty()) 
                apoio_total+=Double.parseDouble(getColValue("apoio",i));      
            if(!getColValue("investimento",i).isEmpty())    
                inv_total+=Double.parseDouble(getColValue("investimento",i));
        }
        
        CBData.FinancIndR.getByName("total_autofinanciamento").setStringValue(Double.toString(auto_total));
        CBData.FinancIndR.getByName("total_apoio").setStringValue(Double.toString(apoio_total));
        // The investimento sum is stored under total_sem_iva.
        CBData.FinancIndR.getByName("total_sem_iva").setStringValue(Double.toString(inv_total));
      
       
    }
   
    private String getMask(int nRow)
    {
      StringBuffer mask=new StringBuffer("RRRR");
      
      return mask.toString();
    }
     CHValid_Grp validar(CHValid_Grp err_list)
  {
       handler.stop_editing();
        if(err_list==null) err_list=new CHValid_Grp(this,"Estrutura de Financiamento" );
    return err_list;
  }
}
