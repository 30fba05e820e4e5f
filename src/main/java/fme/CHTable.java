package fme;

import javax.swing.JTable;

/**
 * Tabela de uma página, com a tabela de dados que mostra.
 */
class CHTable extends JTable
{
	private static final long serialVersionUID = 1L;
	CBTabela tab = null;
}
