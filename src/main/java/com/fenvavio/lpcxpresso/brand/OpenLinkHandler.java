/*
 * Opens the link carried in a command parameter. The value "welcome" shows the welcome view; any
 * other value is parsed as a URI and launched only if it has a scheme. The uri field is reassigned
 * on every call that gets past the welcome check, so a value from an earlier call is never
 * launched.
 */
package com.fenvavio.lpcxpresso.brand;

import com.fenvavio.utils.general.Utils;
import com.fenvavio.utils.gui.WelcomeView;

import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handles the quick start hyperlinks.
 * The relevant URL is stored in a parameter of the command.
 */
public class OpenLinkHandler extends AbstractHandler {
	
	// The URI to handle
	private URI uri;
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final String LINK_PARAMETER_ID = "com.fenvavio.lpcxpresso.add.link";
		
		String location = event.getParameter(LINK_PARAMETER_ID);
		if (location != null) {
			if (location.equals("welcome")) {
				WelcomeView view = new WelcomeView();
				view.show(true);
			}
			else {		
				try {
					URI helpuri = new URI(location);
					String scheme = helpuri.getScheme();
					// A location without a scheme, such as a relative path, is dropped silently
					// instead of being launched.
					if (scheme == null)
						uri = null;
					else
						uri = helpuri;
				}
				catch (URISyntaxException e) {
					com.fenvavio.ctrlcenter.Activator.getDefault().log(e);
					uri = null;
				}
				
				if (uri != null)
					Utils.launch(uri.toASCIIString(), true);
			}
		}
		
		return null;
	}
}
