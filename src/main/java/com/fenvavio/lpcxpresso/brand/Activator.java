package com.fenvavio.lpcxpresso.brand;

import com.fenvavio.utils.general.AbstractCommonActivator;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractCommonActivator {
	// The shared instance
	private static Activator instance;

	private static void setInstance(Activator s) {instance = s;}

	/**
	 * Gets the shared activator instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {return instance;}
	
	/**
	 * getDefault returns null until the framework constructs this activator; the constructor then
	 * records it as the shared instance.
	 */
	public Activator() {
		setInstance(this);
	}

	@Override
	public void post_start(BundleContext context) {}
}
