package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

/**
 * Grupo de caixas das quais só uma fica marcada; o valor é a opção da caixa marcada, "" sem
 * nenhuma. A caixa escondida dummy, quando marcada, deixa as outras por marcar.
 */
class CHCampo_Opt extends CHCampo
{
	String[] options = {};
	Vector<JCheckBox> boxes = new Vector<JCheckBox>();
	ButtonGroup grupo = new ButtonGroup();
	JCheckBox dummy = null;

	CHCampo_Opt(String tag, CBRegisto reg) { super(tag, reg); }

	CHCampo_Opt(String tag, String[] options, CBRegisto reg)
	{
		super(tag, reg);
		this.options = options;
	}

	void setOptions(String... options) { this.options = options; }

	void addComponent(JCheckBox box)
	{
		boxes.add(box);
		grupo.add(box);
		box.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { vldOnline(); }
		});
	}

	String ler()
	{
		for (int i = 0; i < boxes.size(); i++)
			if (boxes.elementAt(i).isSelected()) return options[i];
		return "";
	}

	void mostrar(String s)
	{
		int i = java.util.Arrays.asList(options).indexOf(s);
		if (i >= 0 && i < boxes.size()) boxes.elementAt(i).setSelected(true);
		else if (dummy != null)
		{
			grupo.remove(dummy);
			grupo.add(dummy);
			dummy.setSelected(true);
		}
		else grupo.clearSelection();
	}
}
