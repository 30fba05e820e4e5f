package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Starts the program once, as fmeMain.main does, and closes the dialogs it shows. */
class App
{
	static fmeFrame start()
	{
		if (fmeMain.frame == null) fmeMain.main(new String[0]);
		CBData.clear();
		return fmeMain.frame;
	}

	/** Runs r on the event thread and returns the text of the dialog it shows, which it closes. */
	static String dialog(Runnable r) throws Exception
	{
		SwingUtilities.invokeLater(r);
		for (int i = 0; i < 100; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
				{
					String s = text(w);
					SwingUtilities.invokeAndWait(w::dispose);
					return s;
				}
		}
		return null;
	}

	static String text(Container c)
	{
		String s = "";
		for (Component x : c.getComponents())
		{
			if (x instanceof JLabel) s += ((JLabel) x).getText() + "\n";
			if (x instanceof JTextArea) s += ((JTextArea) x).getText() + "\n";
			if (x instanceof Container) s += text((Container) x);
		}
		return s;
	}
}
