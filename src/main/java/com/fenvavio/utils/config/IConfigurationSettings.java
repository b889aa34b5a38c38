package com.fenvavio.utils.config;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * The settings that brand the product: names, web addresses, images and configuration data.
 * Image sizes are indexes: 0 for 16x16, 1 for 32x32 and 2 for 64x64.
 */
public interface IConfigurationSettings {

	/** The product's web pages. */
	enum PageType {Home, Forum, Support, Download, FAQs}

	String getAltDirectoryFilename();

	String getBundleVersionString();

	String getCode(int index);

	String getDirectoryFilename();

	String getLicenseName();

	Image getManufacturerImage(int size);

	ImageDescriptor getManufacturerImageDescriptor(int size);

	Image getProductImage(int size);

	ImageDescriptor getProductImageDescriptor(int size);

	String getProductName();

	String getProductName(boolean full);

	String getProductName(boolean full, boolean addVersion, boolean hideName);

	/** @return the product version, e.g. "v8.2.0" */
	String getVersionString();

	String getWebsiteAddress(PageType pageType);

	String getWebsiteAddress();

	boolean isEntryVisible(IQSEntryInternal entry);
}
