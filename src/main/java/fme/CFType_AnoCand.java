package fme;

/**
 * Ano de candidatura: entre ano_inicial e ano_final, inclusive.
 */
class CFType_AnoCand extends CFType
{
	int ano_inicial;
	int ano_final;

	CFType_AnoCand() { super("\\d{4}", ""); }

	String vld(String s)
	{
		erro = "O ano de candidatura começa em " + ano_inicial + " e termina em " + ano_final + ".";
		min = ano_inicial;
		max = ano_final;
		return super.vld(s);
	}
}
