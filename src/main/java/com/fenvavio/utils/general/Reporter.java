package com.fenvavio.utils.general;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Reports to the user.
 */
public class Reporter {

	/**
	 * Shows a message box on the active shell and waits until it is closed.
	 *
	 * @param title the title
	 * @param message the message
	 * @param severity an IStatus severity: ERROR, WARNING, else information
	 */
	public static void showMessageBox(String title, String message, int severity) {
		int kind = severity == IStatus.ERROR ? MessageDialog.ERROR
				: severity == IStatus.WARNING ? MessageDialog.WARNING : MessageDialog.INFORMATION;
		Display display = Display.getDefault();
		display.syncExec(() -> MessageDialog.open(kind, display.getActiveShell(), title, message, SWT.NONE));
	}
}
