/*
 * Binds the three totals on the Financ page (self-financing, support and investment without VAT)
 * into a "TotalPlanoFinanceiro" record, each checked with VLD_VALOR_0. The record stays unstarted
 * without the page.
 */
package fme;

class CBRegisto_FinancInd extends CBRegisto {
	public String getPagina() { return "Financ"; }

	Frame_Financ PAG = null;

	CBRegisto_FinancInd()
	  {
		tag = "TotalPlanoFinanceiro";

		PAG = (Frame_Financ)fmeFrame.Paginas.getPage("Financ");
		if (PAG == null)
			return;

		Campos.add(new CHCampo_Text("total_autofinanciamento", PAG.getJTextFieldTotalAutoFinanc(), CFLib.VLD_VALOR_0, null));
		Campos.add(new CHCampo_Text("total_apoio", PAG.getJTextFieldTotalApoio(), CFLib.VLD_VALOR_0, null));
		Campos.add(new CHCampo_Text("total_sem_iva", PAG.getJTextFieldTotalInv(), CFLib.VLD_VALOR_0, null));



		started = true;
	  }
  	}
