package com.fenvavio.utils.general;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Common base of the product's plug-in activators: start hook, images in the bundle's icons
 * folder, and logging.
 */
public abstract class AbstractCommonActivator extends AbstractUIPlugin {

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		post_start(context);
	}

	/** Called once the plug-in has started. */
	public abstract void post_start(BundleContext context);

	public String getPluginID() {
		return getBundle().getSymbolicName();
	}

	/** @return the image from the plug-in's image registry; null when the file is missing */
	public Image getImage(String name) {
		if (getImageRegistry().getDescriptor(name) == null)
			getImageRegistry().put(name, getImageDescriptor(name));
		return getImageRegistry().get(name);
	}

	public ImageDescriptor getImageDescriptor(String name) {
		return imageDescriptorFromPlugin(getPluginID(), "icons/" + name);
	}

	/** @return true when debugging with the option &lt;plug-in id&gt;/trace set to true */
	public boolean isTracing() {
		return isDebugging() && Boolean.parseBoolean(Platform.getDebugOption(getPluginID() + "/trace"));
	}

	/** Logs an error into the Eclipse log. */
	public void log(Throwable e) {
		getLog().log(new Status(IStatus.ERROR, getPluginID(), e.getMessage(), e));
	}
}
