package fme;

/**
 * Uma candidatura do ficheiro: o nome da sua entrada e a sua designação.
 */
class Candidat
{
	String entrada;
	String designacao;

	Candidat(String entrada, String designacao)
	{
		this.entrada = entrada;
		this.designacao = designacao;
	}
}
