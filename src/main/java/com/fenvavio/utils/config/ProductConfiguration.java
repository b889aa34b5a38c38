package com.fenvavio.utils.config;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Hands out the configuration settings that a plug-in contributes to the extension point
 * com.fenvavio.utils.configuration.
 */
public class ProductConfiguration {
	private static final String EXTENSION_POINT = "com.fenvavio.utils.configuration";

	private static IConfigurationSettings settings;

	/**
	 * @return the contributed settings, created on first use; null when none is contributed
	 */
	public static synchronized IConfigurationSettings getConfigurationSettings() {
		if (settings == null) {
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				try {
					settings = (IConfigurationSettings) element.createExecutableExtension("class");
					break;
				} catch (CoreException e) {
					Platform.getLog(ProductConfiguration.class).log(e.getStatus());
				}
			}
		}
		return settings;
	}

	/**
	 * @return the product's plain name
	 */
	public static String getProductName() {
		return getConfigurationSettings().getProductName();
	}

	/**
	 * @param full title-cased name
	 * @param addVersion with the major version (with full only)
	 * @return the product's name
	 */
	public static String getProductName(boolean full, boolean addVersion) {
		return getConfigurationSettings().getProductName(full, addVersion, false);
	}
}
