package fme;

import java.util.Vector;

/**
 * Table of investment by rubric and year, shown in the Anualizacao page's table.
 */
class CBTabela_FinancInd extends CBTabela
    {
    public String getPagina(){return "Financ";}
    Frame_Anualizacao PAG = null;
    
    boolean showIVA;
    int financiamento = -1;
    int investimento = -1;
    int elegivel = -1;
    int ano_inicio;
    int ano_fim;
  CBTabela_FinancInd()
    {
      //  ------------ anualização dos investimentos
      tag="TotalAnualizacao";
      PAG= (Frame_Anualizacao ) fmeFrame.Paginas.getPage("Anualizacao");
      if(PAG==null) return;
      started=true;
      showIVA=PAG.showIVA;
      PAG.getJTable_Financ ().setName("Anualizacao");
      PAG.getJTable_Financ ().tab=this;
      // Columns are built for the span 2010 to 2015, whatever the year of the application.
      on_update_limites(2010,2015);
      
      int n = 0;
    PAG.setComponentSize(df_nlines, n);
    }
    void on_update_limites(int anoI,int anoF)
   {
     if(!started) return;
     ano_inicio=anoI;
     ano_fim=anoF;
      // Two leading columns, one per year, then total, perc and n_ordem. For 2010 to 2015 that is
      // 2 + 5 + 3 = 10 columns.
      cols=new CHTabColModel[2+(anoF-anoI)+3];
       cols[0] = new CHTabColModel("conta",null,true,false,false,null);
       cols[1] = new CHTabColModel("rubrica","R\u00fabrica",true,true,true,null);
      int c=2;
      int n=0;
      // Year columns start at anoI+1. For 2010 to 2015, val_0 is headed 2011 and val_4 is headed
      // 2015.
      for(int ano=anoI+1;ano<=anoF;ano++)
       { cols[c++] = new CHTabColModel("val_"+n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S);
       n++;
            }
      for(int ano=anoI+(anoF-anoI);ano<anoI+(anoF-anoI);ano++) //A partir do ano de inicio de apresentaçao de investimentos
        {  
          cols[c++] = new CHTabColModel("val_"+n,null,true,false,false,null);
          n++;
        }
      
      cols[c++] = new CHTabColModel("total","Total",true,false,true,CFLib.VLD_VALOR_S);
      cols[c++] = new CHTabColModel("perc","%",true,false,true,CFLib.VLD_PERC);
      cols[c++] = new CHTabColModel("n_ordem",null,true,false,false,null);
      
      
           
       init_handler(PAG.getJTable_Financ ());
       handler.width=PAG.getJScrollPane_Financ().getWidth();
       
       // Widths are set by column index: rubrica, then each year, then total and perc. n_ordem
       // gets no width.
       handler.set_col_comboS(1,0.30,"C",CTabelas.RubricasInvestimento,1,300);
      c=2;
      for(int ano=anoI+1;ano<=anoF;ano++)
        {
       handler.set_col_text(c++,0.125,"R");
      }
      for(int ano=anoI+(anoF-anoI);ano<anoI+(anoF-anoI);ano++) //A partir do ano de inicio de apresentaçao de investimentos
        c++;
      handler.set_col_text(c++,0.125,"R");
       handler.set_col_text(c++,0.072,"R");
       
     //  Colocar data nos Anos
     int ano=anoI+1;
      // Two header rows. Rubrica, Total and % span both rows, while Investimento spans all the
      // year labels below it.
      ui=new GroupableTableHeaderUI();
              ui.setH(2,PAG.getJTable_Financ());
       ui.add_col(0,0,1,2,"R\u00fabrica"); 
       ui.add_col(1,0,anoF-ano+1,1,"Investimento");
       int idx=1; 
     while(ano<=anoF)
       {
         ui.add_col(idx,1,1,1,Integer.toString(ano));
         ano++;
         idx++;
       }
     ui.add_col(idx,0,1,2,"Total");  
     idx++;
     ui.add_col(idx,0,1,2,"%");  
     
   PAG.getJTable_Financ().getTableHeader().setUI(ui);
      init_dados(4);
      if(this.df_nlines==0) return;
   }
    /**
     * Empties row 3 from column 2 to the last column, which includes total, perc and n_ordem.
     */
    public void clear233Vals() {
   // Limpa a linha 3 a partir da coluna 2
       for(int i=2; i<cols.length;i++) {
         setColValue(cols[i].col_tag,3,"");
       }
            
    }
   /**
    * Adds each investment into row 3 in the column of its year, cols[1 + (year - ano_inicio)],
    * as the year columns start at ano_inicio+1. For example, 2012 with ano_inicio 2010 goes to
    * cols[3]. Years without a column (up to ano_inicio, or past ano_fim) are dropped.
    */
   public void set2333Vals(Vector<DateInv> v){
       double prev = 0L;
      
       for (DateInv inv : v) {
               if(_lib.to_double(inv.getAno()) <= ano_inicio)
               continue;
               double dif = _lib.to_double(inv.getAno()) - ano_inicio;
               if(1+dif<cols.length-3) {
               // Values add onto what the cell already holds, so several entries for one year are
               // summed. Call clear233Vals first, or earlier sums are added again.
               prev = _lib.to_double(getColValue(cols[1+(int)dif].col_tag,3));
               setColValue(cols[1+(int)dif].col_tag, 3, _lib.to_string(prev+inv.getInv()));}
       }
     
    }
   public void set2333Total(double t) {
        setColValue("total",3,_lib.to_string(t));
   }
    
    
    /**
     * Sums only the non-empty cells from column 2 up to the last three columns, so total, perc and
     * n_ordem are excluded.
     */
    public double totalRubrica(int l) {
        double valor=0;
        String[] linha=(String[])dados.elementAt(l); 
        for(int i=2;i!=cols.length-3;i++) if(!linha[i].isEmpty()) valor+=_lib.to_double(linha[i]);
        return valor;
    }
    void on_update(String colname,int nRow,String v)
    {    
       double total_rubrica=totalRubrica(nRow);
       // A zero total is shown as an empty cell.
       if(total_rubrica==0)
           setColValue("total",nRow,"");
       else
           setColValue("total",nRow,Double.toString(total_rubrica));
       
       if(colname.startsWith("val_"))
       {
            double total=0;
            // The grand total over all rows feeds investimento_total. perc is computed only when
            // the total is above 0, which avoids dividing by zero; otherwise it is emptied.
            for(int i=0;i!=dados.size();i++)
                total+=totalRubrica(i);
            CBData.AnualizacaoR.getByName("investimento_total").setStringValue(Double.toString(total));
            
            for(int i=0;i!=dados.size();i++)
                if(total>0)
                    setColValue("perc",i,Double.toString(totalRubrica(i)/total*100.0));
                else
                    setColValue("perc",i,"");
      
       }
       numerarAll(0);
       handler.j.repaint();
    }
    private String getMask(int nRow)
    {
      StringBuffer mask=new StringBuffer("-RRRR");
      
      return mask.toString();
    }
     CHValid_Grp validar(CHValid_Grp err_list)
  {
       handler.stop_editing();
        if(err_list==null) err_list=new CHValid_Grp(this,"Estrutura de Financiamento" );
    return err_list;
  }
}
