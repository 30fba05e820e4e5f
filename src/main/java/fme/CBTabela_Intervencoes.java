/*
 * Manages the interventions table, with eight columns per row. Whether the elegivel column is
 * shown follows the page's showIVA flag, which the VAT-regime record sets. updateUI rebuilds the
 * column models and the table handler each time it is called, so a change of that flag takes
 * effect. calcTotal derives a VAT-inclusive total for each non-empty row. validar reports an empty
 * list and incomplete rows, and warns when a row's year-month falls outside the operation's
 * investment dates.
 */
package fme;

import java.util.Date;

import javax.swing.JComboBox;

class CBTabela_Intervencoes extends CBTabela {

    public String getPagina() {
        return "Intervencoes";
    }
    JComboBox cboEstabs = null;
    Frame_Intervencoes PAG = null;
    boolean showIVA;

    CBTabela_Intervencoes() {
        tag = "Investimentos";
        PAG = (Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
        // With no page, started stays false, so updateUI does nothing.
        if (PAG == null) {
            return;
        }
        PAG.getJTable_intervencoes().setName("Intervencoes_Tabela");
        PAG.getJTable_intervencoes().tab = this;
        PAG.getJScrollPane_intervencoes().setName("Intervencoes_ScrollPane");
        showIVA = PAG.showIVA;
        started = true;
         PAG.getJTable_intervencoes ().addKeyListener(new TableKeyListener(this));
         // Columns are built by updateUI before init_dados(11) is called.
         updateUI();
        init_dados(11);
    }

    public void updateUI() {
        if (!started) {
            return;
        }
        // The flag is re-read from the page so the column built below follows the current regime.
        showIVA = PAG.showIVA;
        cols = new CHTabColModel[8];
        cols[0] = new CHTabColModel("dossier", "<html>N\u00ba.</html>", true, false, true, null);
        cols[1] = new CHTabColModel("designacao", "<html>Designa\u00e7\u00e3o</html>", true, true, true, null);
        cols[2] = new CHTabColModel("rubrica", "<html>Rubrica de investimento</html>", true, true, true, null);
        cols[3] = new CHTabColModel("total_sem_iva", "Investimento<br>Total", true, true, true, CFLib.VLD_VALOR);
        // Only this column passes showIVA where the others pass true.
        cols[4] = new CHTabColModel("elegivel", "Investimento<br>Eleg\u00edvel", true, true, showIVA, CFLib.VLD_VALOR);
        
        cols[5] = new CHTabColModel("unidade", "<html>Unidade</html>", true, true, true, null);
        cols[6] = new CHTabColModel("quantidade", "Quantidade", true, true, true, CFLib.VLD_INT);
        cols[7] = new CHTabColModel("data", "<html>Data de<br> Realiza\u00e7\u00e3o<br>(A-M)</html>", true, true, true, CFLib.VLD_ANO_MES);
        init_handler(PAG.getJTable_intervencoes());
        handler.width = PAG.getJScrollPane_intervencoes().getWidth();
        handler.set_col_text(0, 0.1, "C");
        handler.set_col_text(1, 0.3, "C");
        handler.set_col_comboS(2, 0.30, "C", CTabelas.RubricasInvestimento,1,350);
        handler.set_col_text(3, 0.15, "C");
        handler.set_col_text(4, 0.15, "C");
        handler.set_col_text(5, 0.1, "L");
        handler.set_col_text(6, 0.11, "C");
        handler.set_col_text(7, 0.11, "C");
       
      
    }
    public int numeroDossiers()
    {
      int numero=0;
      // Rows whose dossier cell is empty are not counted.
      for(int i=0;i!=dados.size();i++)
          if(!getColValue("dossier",i).isEmpty())
            numero++;
      return numero;
    }
   public void calcTotal() {
        if(isEmpty())
            return;
        // Empty rows are skipped and keep whatever total_com_iva they had.
        for (int i = 0; i < dados.size(); i++) {
            if(!isRowEmpty(i))
            {
                String val = getColValue("total_sem_iva", i);
                // Without VAT the total with VAT equals the total without it.
                if (!showIVA)
                    setColValue("total_com_iva", i, val);
                else {
                   double rata = 0.0;
                     double perc;
                     if (getColValue("id_taxa_iva", i).equals(""))
                        perc = 0.0;
                      else{              
                        // The rate must be a whole number or parseInt throws
                        // NumberFormatException.
                        int taxa=Integer.parseInt(getColValue("taxa_iva",i));
                        perc = (( taxa)/100.0);}              
                        // Pro-rata only applies under regime "2". Otherwise rata stays 0.
                        if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {
                       rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.0;
                    }
                    // For example, a value of 1000 with a rate of 23 and pro_rata 40 under regime
                    // "2" gives 1000*(1+0.23*0.6)=1138. Under any other regime it gives 1230. With
                    // an empty id_taxa_iva it gives 1000.
                    perc = _lib.to_double(val) * ( 1 + perc * (1-rata));
               
                    setColValue("total_com_iva", i, String.valueOf(perc));
                 }
                }
        
        }
    }

    void on_update(String colname, int nRow, String v) {
         if(colname.equals("taxa_iva")) {
           // The id comes from CTabelas.Iva for the entered rate. calcTotal treats an empty id as
           // no VAT.
           String id_taxa_iva=CTabelas.Iva.lookup(1,v,0);
           setColValue("id_taxa_iva",nRow,id_taxa_iva);
        }
     
     if(colname.equals("total_com_iva")){
            // A total with VAT cannot stand without a total before VAT, so it is cleared.
            if(getColValue("total_sem_iva",nRow).length()==0)
                setColValue("total_com_iva",nRow,"");
        }
        // Renumbering goes through CBData across several tables, then the grid is repainted to
        // show it.
        CBData.numerarMult(0);
            handler.j.repaint();

    }
   
    

    CHValid_Grp validar(CHValid_Grp err_list) {
       // Any cell being edited is ended first, so the checks read its value.
       handler.stop_editing();
        TabError[] e;
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracteriza\u00e7\u00e3o das Interven\u00e7\u00f5es");
        }
        if (isEmpty1()) {
            err_list.add_msg(new CHValid_Msg("Interven\u00e7\u00f5es", "Lista vazia"));
        }
        for (int i = 0; i < dados.size(); i++) {
            String mask = getMask(i);
            // Each incomplete field found against the row's mask becomes its own message, carrying
            // its row and column.
            e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
            }
            
            Date di = CFType_Data.parse_date(CBData.Operacao.getByName("inicio_investimento").v);
            // For example, a start date of 2012-03-15 becomes 2012-03-01, so a row dated "2012-03"
            // passes and "2012-02" is warned.
            if (di != null) di = CFType_Data.parse_date(new java.text.SimpleDateFormat("yyyy-MM-01").format(di));
            // The end date is not moved to the first day of its month. An end of 2012-05-10 still
            // accepts "2012-05", since that maps to 2012-05-01.
            Date df = CFType_Data.parse_date(CBData.Operacao.getByName("fim_investimento").v);
            Date d=null;
               if (getColValue("data",i).equals("")==false){
                 // The data value is year-month. The first day of that month is used, and the
                 // start date is taken to the first day of its month, so the comparisons work by
                 // month. A value without a "-" throws ArrayIndexOutOfBoundsException.
                 String[] s=getColValue("data",i).split("-");
                 d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
               }
             
             if(di!=null && d!=null && d.before(di)){ 
               // These are 'W' warnings, and the line number shown starts at 1.
               err_list.add_msg(new CHValid_Msg("data1", 'W',"Linha "+(i+1)+": Data de realiza\u00e7\u00e3o anterior \u00e0 de inicio do investimento")); }
              if(df!=null && d!=null && df.before(d))
                err_list.add_msg(new CHValid_Msg("data2", 'W',"Linha "+(i+1)+": Data de realiza\u00e7\u00e3o posterior \u00e0 de conclus\u00e3o do investimento"));
        }
        return err_list;
    }

    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("------RR"); // campos obrigatórios
        // The last four mask characters depend on the VAT flag: "-R-R" when VAT is shown, "---R"
        // otherwise.
        if (PAG.showIVA) {
            mask.append("-R-R");
        } else {
            mask.append("---R");
        }
        return mask.toString();
    }
    
}
