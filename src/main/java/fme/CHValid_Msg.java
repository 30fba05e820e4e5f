/*
 * One validation message, tied to a field tag and optionally to a table cell. The type defaults to
 * an error unless 'W' is given.
 */
package fme;

/**
 * Uma mensagem da validação: erro, ou aviso ('W').
 */
class CHValid_Msg
{
	/**
	 * Text that replaces the placeholder "%o" in every message.
	 */
	static final String OBRIG = "preenchimento obrigatório";

	String tag;
	char type = 'E';
	String msg;
	/**
	 * Stays at -1 unless the row/col constructor is used, meaning the message is not tied to a
	 * cell.
	 */
	int row = -1;
	int col = -1;

	CHValid_Msg(String tag, String msg)
	{
		this.tag = tag;
		this.msg = msg.replace("%o", OBRIG).trim();
	}

	CHValid_Msg(String tag, char type, String msg)
	{
		this(tag, msg);
		this.type = type;
	}

	CHValid_Msg(String tag, String msg, int row, int col)
	{
		this(tag, msg);
		this.row = row;
		this.col = col;
	}
}
