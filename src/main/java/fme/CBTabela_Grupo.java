package fme;

/**
 * Lista das candidaturas de um grupo; só existe quando a configuração tem a página Grupo.
 */
class CBTabela_Grupo extends CBTabela
{
	DefaultFrame PAG = null;

	CBTabela_Grupo()
	{
		tag = "Grupo";
		PAG = (DefaultFrame) fmeFrame.Paginas.getPage("Grupo");
		if (PAG == null) return;
		started = true;
	}

	boolean exists(String col, String value)
	{
		for (int i = 0; i < dados.size(); i++)
			if (getColValue(col, i).equals(value)) return true;
		return false;
	}
}
