package fme;

/**
 * Modelo usado quando não se leu nenhuma configuração: só os registos que o arranque lê.
 */
class CBData_Noconfig
{
	CBData_Noconfig()
	{
		CBData.Params = new CBRegisto_Params();
		CBData.Grupo = new CBTabela_Grupo();
	}
}
