/*
 * A date type in the form aaaa-mm-dd. It passes only when the text matches the pattern and is also
 * a real calendar date.
 */
package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFType
{
	CFType_Data()
	{
		super("\\d{4}-\\d{2}-\\d{2}", "Data inválida. Use o formato aaaa-mm-dd.");
	}

	String vld(String s)
	{
		String e = super.vld(s);
		// The pattern alone lets through a day that does not exist. A parse failure turns that
		// case into the same error message.
		if (e == null && s.length() > 0 && parse_date(s) == null) return erro;
		return e;
	}

	/** A data de um texto aaaa-mm-dd; null se vazio ou inválido. */
	static Date parse_date(String s)
	{
		if (s == null || s.length() == 0) return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Without this, a day such as the 30th of February would roll into March instead of
		// failing.
		f.setLenient(false);
		try { return f.parse(s); }
		catch (Exception e) { return null; }
	}
}
