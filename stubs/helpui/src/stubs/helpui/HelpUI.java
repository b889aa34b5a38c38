// Stand-in for Eclipse's help UI (org.eclipse.help.ui), which Debian does not package: a help
// resource "/bundle-id/path" is resolved to that bundle's file, which the system browser opens.
package stubs.helpui;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.help.IContext;
import org.eclipse.swt.program.Program;
import org.eclipse.ui.help.AbstractHelpUI;
import org.osgi.framework.Bundle;

public class HelpUI extends AbstractHelpUI {

	@Override
	public void displayHelp() {
	}

	@Override
	public void displayContext(IContext context, int x, int y) {
	}

	@Override
	public void displayHelpResource(String href) {
		Path path = new Path(href);
		Bundle bundle = Platform.getBundle(path.segment(0));
		URL entry = bundle == null ? null : bundle.getEntry(path.removeFirstSegments(1).toString());
		try {
			if (entry != null)
				Program.launch(FileLocator.toFileURL(entry).toString());
		} catch (IOException e) {
			Platform.getLog(HelpUI.class).error(href, e);
		}
	}

	@Override
	public boolean isContextHelpDisplayed() {
		return false;
	}
}
