package com.fenvavio.ctrlcenter;

import com.fenvavio.utils.general.AbstractCommonActivator;

import org.osgi.framework.BundleContext;

/**
 * The activator of the control center plug-in; the framework constructs and starts it.
 */
public class Activator extends AbstractCommonActivator {
	private static Activator instance;

	public Activator() {
		instance = this;
	}

	/**
	 * @return the shared instance, null until the framework constructs it
	 */
	public static Activator getDefault() {return instance;}

	@Override
	public void post_start(BundleContext context) {}
}
