/*
 * Handles two menu commands, chosen by command id. Product information opens a fixed-size dialog
 * showing the text built by SupportInfo.getInfo. Support opens the configured Support page through
 * launch. Any other id does nothing, and execute always returns null.
 */
package com.fenvavio.lpcxpresso.brand;

import com.fenvavio.utils.config.IConfigurationSettings;
import com.fenvavio.utils.config.ProductConfiguration;
import com.fenvavio.utils.dialogs.DisplayTextDialog;
import com.fenvavio.utils.general.Reporter;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This class handles the Support and Product Information menu items.
 */
public class ProductHandler extends AbstractHandler {
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		String title = getClass().getSimpleName();
		
		// If the command has no name defined, the dialog title falls back to this class's simple
		// name.
		try {title = event.getCommand().getName();} catch (NotDefinedException e) {}
		Shell shell = HandlerUtil.getActiveShell(event);
		
		if (INFO_ID.equals(commandId)) {
			SupportInfo info = new SupportInfo();
			new DisplayTextDialog(shell, title,
					"Support and product information\n", 
					info.getInfo(), 
					250, 250, 400, 400,
					false, null, DisplayTextDialog.ShowButtons.SHOW_OK)
					.open();
        }
		else if (SUPPORT_ID.equals(commandId)) {
			// The address is resolved through ProductConfiguration rather than built here.
			String url = ProductConfiguration.getConfigurationSettings()
					.getWebsiteAddress(IConfigurationSettings.PageType.Support); 
			this.launch(url);
		}

		return null;
	}
	
	/**
	 * Delegate for the URL launch. 
	 * 
	 * @param url The URL to launch.
	 */
	public void launch(String url) {
		// Program.launch returns false when no program could open the URL; the failure is then
		// shown in an error message box titled with the URL.
		if (!Program.launch(url))
			Reporter.showMessageBox(url, String.format("Failed to launch %s", url), IStatus.ERROR);
	}
	
	private static final String SUPPORT_ID = "com.fenvavio.lpcxpresso.support";
	private static final String INFO_ID = "com.fenvavio.lpcxpresso.productinfo";
}
