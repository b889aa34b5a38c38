package com.fenvavio.utils.config;

/**
 * Base of a product's configuration settings; the product's plug-in contributes its subclass to
 * the extension point com.fenvavio.utils.configuration.
 */
public abstract class AbstractConfigurationSettings implements IConfigurationSettings {

	@Override
	public String getVersionString() {
		return "v" + getBundleVersionString();
	}
}
