package com.fenvavio.utils.general;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Common base of the product's plug-in activators: start hook, images and logging.
 */
public abstract class AbstractCommonActivator extends AbstractUIPlugin {

	/** Folder of the bundle that holds its image files. */
	private static final String ICONS = "icons/";

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		post_start(context);
	}

	/**
	 * Called once the plug-in has started.
	 *
	 * @param context the bundle context
	 */
	public abstract void post_start(BundleContext context);

	/**
	 * @return the bundle's symbolic name
	 */
	public String getPluginID() {
		return getBundle().getSymbolicName();
	}

	/**
	 * Gets an image file of this bundle through the plug-in's image registry.
	 *
	 * @param name the file name in the icons folder
	 * @return the image, or null when the bundle has no such file
	 */
	public Image getImage(String name) {
		if (getImageRegistry().getDescriptor(name) == null)
			getImageRegistry().put(name, getImageDescriptor(name));
		return getImageRegistry().get(name);
	}

	/**
	 * @param name the file name in the icons folder
	 * @return the descriptor, or null when the bundle has no such file
	 */
	public ImageDescriptor getImageDescriptor(String name) {
		return imageDescriptorFromPlugin(getPluginID(), ICONS + name);
	}

	/**
	 * @return true when the debug option &lt;plug-in id&gt;/trace is set to true
	 */
	public boolean isTracing() {
		return isDebugging() && Boolean.parseBoolean(Platform.getDebugOption(getPluginID() + "/trace"));
	}

	/**
	 * Logs an error into the Eclipse log.
	 *
	 * @param e the error
	 */
	public void log(Throwable e) {
		getLog().log(new Status(IStatus.ERROR, getPluginID(), e.getMessage(), e));
	}
}
