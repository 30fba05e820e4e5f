package fme;

/**
 * Tipo de um valor: o padrão que o texto segue e, para os números, o intervalo permitido.
 */
class CFType
{
	String padrao;
	String erro;
	double min = -Double.MAX_VALUE;
	double max = Double.MAX_VALUE;

	CFType(String padrao, String erro)
	{
		this.padrao = padrao;
		this.erro = erro;
	}

	CFType(String padrao, String erro, double min, double max)
	{
		this(padrao, erro);
		this.min = min;
		this.max = max;
	}

	/** null quando o valor serve (um valor vazio serve sempre); senão a mensagem de erro. */
	String vld(String s)
	{
		if (s.length() == 0) return null;
		if (!s.matches(padrao) || _lib.to_double(s) < min || _lib.to_double(s) > max) return erro;
		return null;
	}
}
