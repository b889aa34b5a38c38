package com.fenvavio.utils.general;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.Version;

/**
 * The product's version: that of the bundle that defines the running product.
 */
public class CRTVersion {

	/**
	 * @return major.minor.micro of the product's bundle (of this bundle when no product runs)
	 */
	public String getBundleVersion() {
		IProduct product = Platform.getProduct();
		Bundle bundle = product != null ? product.getDefiningBundle() : FrameworkUtil.getBundle(CRTVersion.class);
		Version v = bundle.getVersion();
		return String.format("%d.%d.%d", v.getMajor(), v.getMinor(), v.getMicro());
	}
}
