/*
 * Handles the Help menu command: execute reads the invoked command's id and, only when it matches
 * GETTING_STARTED_ID, opens the user guide index page in the workbench help system; any other
 * command is ignored, and execute returns null.
 */
package com.fenvavio.lpcxpresso.brand;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the handler for the main menu Help items.
 */
public class LPCXpressoHelpHandler extends AbstractHandler {

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		
		if (GETTING_STARTED_ID.equals(commandId)) {
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource("/com.nxp.lpcxpresso.userguide.docs/htmlProducts/index.html");
        }

		return null;
	}
	
	private static final String GETTING_STARTED_ID = "com.fenvavio.lpcxpresso.help.userguide";

}
