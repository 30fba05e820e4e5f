package fme;

class _lib
{
	/** O número de um texto; 0 quando vazio ou inválido. */
	static double to_double(String s)
	{
		try { return s == null || s.trim().length() == 0 ? 0 : Double.parseDouble(s.trim()); }
		catch (NumberFormatException e) { return 0; }
	}

	static String to_string(double d) { return Double.toString(d); }

	/** Título de uma legenda de página "N - Título". */
	static String get_titulo(String caption)
	{
		int i = caption.indexOf(" - ");
		return i < 0 ? caption : caption.substring(i + 3);
	}

	/** Número de página de uma legenda "N - Título", para o rodapé. */
	static String get_pagina(String caption)
	{
		int i = caption.indexOf(" - ");
		return i < 0 ? "" : "Página " + caption.substring(0, i);
	}
}
