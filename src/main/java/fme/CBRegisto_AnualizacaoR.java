/*
 * Binds the total investment field of the Anualizacao page into an "Anualizacao" record, and stays
 * unstarted without that page.
 */
package fme;

class CBRegisto_AnualizacaoR extends CBRegisto {
	public String getPagina() { return "Financ"; }

	Frame_Anualizacao PAG = null;

	CBRegisto_AnualizacaoR()
	  {
		tag = "Anualizacao";

		PAG = (Frame_Anualizacao)fmeFrame.Paginas.getPage("Anualizacao");
		if (PAG == null)
			return;

		Campos.add(new CHCampo_Text("investimento_total", PAG.getJTextFieldTotalInv(), CFLib.VLD_VALOR_0, null));



		started = true;
	  }
  	}
