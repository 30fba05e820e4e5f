/*
 * Holds the shared value types that fields and table columns validate against. Each is a CFType,
 * or a subclass, holding a pattern, an error message and an optional numeric range. The NIF type
 * adds a check-digit test after the pattern check.
 */
package fme;

/**
 * Os tipos de valor usados nos campos e nas colunas das tabelas.
 */
class CFLib
{
	/**
	 * Digits with an optional decimal part after a dot. There is no sign and no comma, so "-5" and
	 * "1,5" fail, while "1500.50" passes.
	 */
	static final String NUM = "\\d+(\\.\\d+)?";

	static CFType_AnoCand VLD_ANO_CAND = new CFType_AnoCand();
	static CFType VLD_VALOR_0 = new CFType(NUM, "Valor inválido: indique um número não negativo (ex.: 1500.50).");
	/**
	 * The 0.01 floor is what makes zero fail, even though "0" matches NUM. VLD_VALOR_0 above has
	 * no range, so zero passes there.
	 */
	static CFType VLD_VALOR = new CFType(NUM, "Valor inválido: indique um número maior que zero (ex.: 1500.50).", 0.01, Double.MAX_VALUE);
	static CFType VLD_VALOR_S = new CFType("-?" + NUM, "Valor inválido: indique um número (ex.: 1500.50).");
	static CFType VLD_DATA = new CFType_Data();
	static CFType VLD_INT = new CFType("\\d+", "Valor inválido: indique um número inteiro.");
	static CFType VLD_COD_POSTAL = new CFType("\\d{4}-\\d{3}", "Código postal inválido. Use o formato nnnn-nnn.");
	static CFType VLD_EMAIL = new CFType("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "Endereço de e-mail inválido.");
	static CFType VLD_PERC = new CFType(NUM, "Percentagem inválida: indique um valor de 0 a 100.", 0, 100);
	static CFType VLD_ANO_MES = new CFType("\\d{4}-(0[1-9]|1[0-2])", "Data inválida. Use o formato aaaa-mm.");

	/** NIF: nove algarismos, o último de controlo (módulo 11). */
	static CFType VLD_NIF = new CFType("\\d{9}", "Número de identificação fiscal inválido.") {
		String vld(String s)
		{
			String e = super.vld(s);
			// Stops early on a pattern error. An empty value passes, since the base check accepts
			// it.
			if (e != null || s.length() == 0) return e;
			int soma = 0;
			// Weights run from 9 down to 2 over the first eight digits. For 123456789 the sum is
			// 156, 156 % 11 = 2 and dc = 9, which equals the last digit, so it passes.
			for (int i = 0; i < 8; i++) soma += (s.charAt(i) - '0') * (9 - i);
			int dc = 11 - soma % 11;
			return (dc >= 10 ? 0 : dc) == s.charAt(8) - '0' ? null : erro;
		}
	};
}
