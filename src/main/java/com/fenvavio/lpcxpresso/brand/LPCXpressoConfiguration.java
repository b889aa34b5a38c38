/*
 * Supplies branding settings: image file names, directory file names, a product name built from
 * the running Eclipse product, and website addresses chosen by page type. Image getters turn a
 * size index into a file name with buildName and load it through the shared Activator, so that
 * activator must already exist. The three getProductName overloads all lead into the three-flag
 * version, and getLicenseName reuses its plain result. Both getWebsiteAddress overloads resolve
 * through getPage.
 */
package com.fenvavio.lpcxpresso.brand;

import com.fenvavio.utils.config.AbstractConfigurationSettings;
import com.fenvavio.utils.config.IConfigurationSettings;
import com.fenvavio.utils.config.IQSEntryInternal;
import com.fenvavio.utils.general.CRTVersion;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * See parent class.
 */
public class LPCXpressoConfiguration extends AbstractConfigurationSettings {
	
	/** Base name for product image files. */
	private static final String PRODUCT_IMAGE_BASE = "icon_";
	
	/** Base name for manufacturer image files. */
	private static final String MANUFACTURER_IMAGE_BASE = "NXP_";
	
	/** Extensions for image files. These get appended to the base file name for images. */
	private static final String[] IMAGE_EXT = new String[] {"16x16", "32x32", "64x64"};
	
	/** The base address for websites. */
	private static final String WEBSITE_BASE = "http://www.vendor.example/ide";
	
	/** The base address for FAQ web pages. */
	private static final String FAQ_BASE = "http://community.vendor.example";
	
	/**
	 * Build a file name.
	 * 
	 * @param base the base name
	 * @param size the size requested
	 * @return the full file name (without path)
	 */
	private String buildName(String base, int size) {
		StringBuilder sb = new StringBuilder();
		sb.append(base);
		// size indexes IMAGE_EXT, so only 0 to 2 are valid and any other value throws
		// ArrayIndexOutOfBoundsException; for example base "icon_" with size 1 gives
		// "icon_32x32.png".
		sb.append(IMAGE_EXT[size]).append(".png");
		return sb.toString();
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getAltDirectoryFilename()
	 */
	@Override
	public String getAltDirectoryFilename() {
		return "crt_directory2.xme";
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getBundleVersionString()
	 */
	@Override
	public String getBundleVersionString() {
		return new CRTVersion().getBundleVersion();
	}

	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getCode(int)
	 */
	@Override
	public String getCode(int index) {
		// Every index except 0 gets a blank string of 16 spaces, the same length as the fixed code
		// returned for index 0.
		String code = "                ";
		if (index == 0)
			code = "M0BQAWOTMQCUO3JU";
		
		return code;
	}
	 
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getDirectoryFilename()
	 */
	@Override
	public String getDirectoryFilename() {
		return "crt_directory.xml";
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getLicenseName()
	 */
	@Override
	public String getLicenseName() {return getProductName();}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getManufacturerImage(int)
	 */
	@Override
	public Image getManufacturerImage(int size) {
		// The shared instance is set in the Activator constructor, so getDefault returns null
		// until the activator has been created.
		return Activator.getDefault().getImage(buildName(MANUFACTURER_IMAGE_BASE, size));
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getManufacturerImageDescriptor(int)
	 */
	@Override
	public ImageDescriptor getManufacturerImageDescriptor(int size) {
		return Activator.getDefault().getImageDescriptor(buildName(MANUFACTURER_IMAGE_BASE, size));
	}

	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getProductImage(int)
	 */
	@Override
	public Image getProductImage(int size) {return Activator.getDefault().getImage(buildName(PRODUCT_IMAGE_BASE, size));}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getProductImageDescriptor(int)
	 */
	@Override
	public ImageDescriptor getProductImageDescriptor(int size) {
		return Activator.getDefault().getImageDescriptor(buildName(PRODUCT_IMAGE_BASE, size));
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getProductName()
	 */
	@Override
	public String getProductName() {
		// Plain form: the platform's product name unchanged, with no version and no reformatting.
		return getProductName(false, false, false);
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getProductName(boolean)
	 */
	@Override
	public String getProductName(boolean full) {
		return getProductName(full, false, false);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getProductName(boolean, boolean, boolean)
	 */
	@Override
	public String getProductName(boolean full, boolean addVersion, boolean hideName) { 
		StringBuilder sb = new StringBuilder();
		// With no running Eclipse product the builder stays empty and an empty string is returned.
		IProduct product = Platform.getProduct();
		if (product != null) {
			// hideName blanks the name so only the version remains; the final trim then drops the
			// leading space, so version 10 yields "10".
			String name = hideName ? "" : product.getName();
			if (full) {
				if (addVersion) {
					// A leading 'v' is stripped and only the text before the first dot is kept, so
					// "v10.2.1" appends " 10"; a version with no dot, or a dot at index 0, adds
					// nothing.
					String version = getVersionString();
					if (version.charAt(0) == 'v') version = version.substring(1);
					int point = version.indexOf('.');
					if (point > 0)
						name = name.concat(" ").concat(version.substring(0, point));
				}
				
				// Capitalises the first character and each character after an underscore, turning
				// underscores into spaces: "my_tool 10" becomes "My Tool 10". The space added by
				// the version step does not trigger capitalisation.
				boolean capit = true;
				for (int i=0; i<name.length(); ++i) {
					char ch = name.charAt(i);
					if (capit) {
						ch = Character.toUpperCase(ch);
						capit = false;
					}
					if (ch == '_') {
						ch = ' ';
						capit = true;
					}
					sb.append(ch);
				}
			}
			else
				sb.append(name);
		}
		// trim also removes the trailing space left when a name ends in an underscore.
		return sb.toString().trim();
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getWebsiteAddress(com.fenvavio.utils.config.IConfigurationSettings.PageType)
	 */
	@Override
	public String getWebsiteAddress(IConfigurationSettings.PageType pageType) {return getPage(pageType);}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#getWebsiteAddress()
	 */
	@Override
	public String getWebsiteAddress() {return getWebsiteAddress(IConfigurationSettings.PageType.Home);}
	
	/*
	 *  (non-Javadoc)
	 * @see com.fenvavio.utils.config.AbstractConfigurationSettings#isEntryVisible(com.fenvavio.utils.config.IQSEntryInternal)
	 */
	@Override
	public boolean isEntryVisible(IQSEntryInternal entry) {
		return true;
	}
	
	private String getPage(IConfigurationSettings.PageType type) {
		String modifier = "";
		String website = WEBSITE_BASE;
		
		// Home and any unlisted type give the bare website base; FAQs swaps in the separate FAQ
		// base with no suffix; the others append a path segment to the website base.
		switch (type) {
		case Home:
			modifier = "";
			break;
		case Forum:
			modifier = "/forum";
			break;
		case Support:
			modifier = "/support";
			break;
		case Download:
			modifier = "/download";
			break;
		case FAQs:
			website = FAQ_BASE;
			break;
		default:
			break;
		}
		return new StringBuilder(website).append(modifier).toString();
	}
}
