/*
 * Makes a combo box whose drop-down list can be wider than the box. Just before the popup opens,
 * it sets the popup's scroll pane to the larger of the box width and either popupWidth, when
 * positive, or the list's preferred width plus 20. For example, a 100-pixel box with a list
 * wanting 150 pixels opens a 170-pixel popup. The width is worked out again on every opening.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Lista cuja janela de escolha pode ser mais larga do que a caixa.
 */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	int popupWidth = 0;

	SteppedComboBox()
	{
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{
				Object p = getUI().getAccessibleChild(SteppedComboBox.this, 0);
				// Only popups built on BasicComboPopup are widened; other look-and-feel popups
				// keep their default width.
				if (!(p instanceof BasicComboPopup)) return;
				int w = Math.max(getWidth(), popupWidth > 0 ? popupWidth : ((BasicComboPopup) p).getList().getPreferredSize().width + 20);
				Component s = ((BasicComboPopup) p).getComponent(0);
				if (s instanceof JScrollPane)
				{
					s.setPreferredSize(new Dimension(w, s.getPreferredSize().height));
					s.setMaximumSize(new Dimension(w, s.getPreferredSize().height));
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }

			public void popupMenuCanceled(PopupMenuEvent e) { }
		});
	}

	void setPopupWidth(int w) { popupWidth = w; }
}
