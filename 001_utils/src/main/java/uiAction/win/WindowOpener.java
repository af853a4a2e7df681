/*
 * Adds internal frames to a desktop pane, found from any component inside one, then shows and
 * selects them.
 */
package uiAction.win;

import java.awt.Component;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

public class WindowOpener {

	private final JDesktopPane desktop;

	// Handed a desktop pane, or a window that stands on one.
	public WindowOpener(Component component) {
		// If the component is neither a desktop nor inside one, desktop stays null and OpenDown
		// cannot add to it.
		desktop = component instanceof JDesktopPane ? (JDesktopPane) component
				: (JDesktopPane) SwingUtilities.getAncestorOfClass(JDesktopPane.class, component);
	}

	public void OpenDown(JInternalFrame frame) {
		desktop.add(frame);
		frame.setVisible(true);
		try {
			// A vetoed selection is ignored; the frame stays shown but unselected.
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
		}
	}

}
