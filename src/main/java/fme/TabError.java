package fme;

/**
 * Célula de uma tabela que falta preencher.
 */
class TabError
{
	CBTabela tab;
	int row;
	int col;

	TabError(CBTabela tab, int row, int col)
	{
		this.tab = tab;
		this.row = row;
		this.col = col;
	}

	/** %L a linha, %T o título da coluna, %o o texto de preenchimento obrigatório. */
	String msg(String fmt)
	{
		String t = tab.cols[col].title == null ? tab.cols[col].col_tag : tab.cols[col].title;
		return fmt.replace("%L", Integer.toString(row + 1))
				.replace("%T", t.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim())
				.replace("%o", CHValid_Msg.OBRIG);
	}
}
