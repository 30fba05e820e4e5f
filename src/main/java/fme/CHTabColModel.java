/*
 * The description of one table column. CBTabela and CHTabHandler read it for the header title,
 * editability, visibility and the value type.
 */
package fme;

/**
 * Coluna de uma tabela do formulário.
 */
class CHTabColModel
{
	String col_tag;
	String title;
	boolean editable;
	boolean visible;
	CFType tipo;

	CHTabColModel(String col_tag, String title, boolean xml, boolean editable, boolean visible, CFType tipo)
	{
		this.col_tag = col_tag;
		this.title = title;
		this.editable = editable;
		this.visible = visible;
		this.tipo = tipo;
	}
}
