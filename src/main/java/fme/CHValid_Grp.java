package fme;

import java.util.Vector;

/**
 * Mensagens da validação de uma página ou de um registo, com os grupos que contém.
 */
class CHValid_Grp
{
	String title;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

	CHValid_Grp(String title) { this.title = title; }

	/** O grupo das mensagens de um registo ou tabela. */
	CHValid_Grp(XMLDataHandler dados, String title) { this(title); }

	void add_msg(CHValid_Msg m) { msgs.add(m); }

	void add_grp(CHValid_Grp g) { if (g != null) grps.add(g); }

	/** Número de mensagens do tipo dado ('W' avisos, 'E' erros) neste grupo e nos seus. */
	int count(char type)
	{
		int n = 0;
		for (CHValid_Msg m : msgs) if ((m.type == 'W') == (type == 'W')) n++;
		for (CHValid_Grp g : grps) n += g.count(type);
		return n;
	}

	/** As mensagens do tipo dado, sob os títulos dos grupos que as têm. */
	String listar(char type, String indent)
	{
		if (count(type) == 0) return "";
		String s = indent + title + "\n";
		for (CHValid_Msg m : msgs)
			if ((m.type == 'W') == (type == 'W')) s += indent + "    " + m.msg + "\n";
		for (CHValid_Grp g : grps) s += g.listar(type, indent + "    ");
		return s;
	}
}
