package com.fenvavio.utils.general;

import com.fenvavio.utils.config.ProductConfiguration;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.program.Program;

/**
 * General helpers of the product.
 */
public class Utils {

	/**
	 * @return the folder that the product is installed in
	 */
	public static IPath getInstallHome() {
		return new Path(new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath());
	}

	/**
	 * @return the product's version, e.g. "v8.2.0"
	 */
	public static String getVersionString() {
		return ProductConfiguration.getConfigurationSettings().getVersionString();
	}

	/**
	 * Opens an address with the system's web browser.
	 *
	 * @param url the address
	 * @param report when true, a failure is shown in an error message box
	 * @return true when a program opened the address
	 */
	public static boolean launch(String url, boolean report) {
		boolean launched = Program.launch(url);
		if (!launched && report)
			Reporter.showMessageBox(url, String.format("Failed to launch %s", url), IStatus.ERROR);
		return launched;
	}
}
