package com.fenvavio.lpcxpresso.brand;

import com.fenvavio.utils.config.ProductConfiguration;
import com.fenvavio.utils.general.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Dictionary;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Create product and support information to be used in support requests etc.
 */
public class SupportInfo {
	
	/**
	 * Appends a name-value pair to the supplied string builder.
	 * 
	 * @param sb The builder.
	 * @param txt The pre-string.
	 * @param sep The separator.
	 * @param data The data string.
	 */
	private void append(StringBuilder sb, String txt, String sep, String data) {
		// txt and sep may each be null and are then skipped; every entry ends with a newline.
		// Example: append(sb, "Version", ": ", "1.0") adds "Version: 1.0\n".
		if (txt != null)
			sb.append(txt);
		if (sep != null)
			sb.append(sep);
		sb.append(data);
		sb.append('\n');
	}
	
	/**
	 * Get the support info.
	 * 
	 * @return The info as a plain text string.
	 */
	public String getInfo() {
		StringBuilder sb = getSupportInfo();
		
		sb.append("Plugins and versions:\n");
		
		String id = Activator.getDefault().getPluginID();
		int pos = id.indexOf('.');
		pos = id.indexOf('.', pos+1);
		
		Bundle[] bundles = Activator.getDefault().getBundle().getBundleContext().getBundles();
		for (Bundle bundle : bundles) {
			String name = bundle.getSymbolicName();
			// Only bundles whose symbolic name matches OUR_PLUGINS_PREFIX_PATTERN are listed, with
			// their Bundle-Version header when it is present as a string.
			if (name.matches(OUR_PLUGINS_PREFIX_PATTERN)) {
				Dictionary<String, String> d = bundle.getHeaders();
				if (d != null) {
					Object v = d.get("Bundle-Version");
					if (v instanceof String)
						name = name.concat(String.format(" (%s)", v));
				}
				append(sb, "- ", null, name);
			}
		}
		sb.append('\n');
		
		return sb.toString();
	}
	
	/**
	 * Gets general support info as a string builder.
	 * 
	 * @return the info
	 */
	public StringBuilder getSupportInfo() {
		StringBuilder sb = new StringBuilder();
		
		// Debug and tracing lines appear only when set, so their value always reads "true"; a
		// blank line separates them from the rest when either was written.
		if (Activator.getDefault().isDebugging()) {
			append(sb, "**Debugging**", SUPPORT_SEP, Boolean.toString(Activator.getDefault().isDebugging()));
		}

		if (Activator.getDefault().isTracing()) {
			append(sb, "**Tracing**", SUPPORT_SEP, Boolean.toString(Activator.getDefault().isTracing()));
		}
		
		if (sb.length() > 0)
			sb.append('\n');
		
		// The leading newline in the label puts a blank line before the install path.
		append(sb, "\nInstall path", SUPPORT_SEP, Utils.getInstallHome().toOSString());

		sb.append('\n');

		// The short version info leaves out the product about text.
		sb.append(getVersionInfo(false));
		
		File installHistory = getInstallHistoryFile();
		// The install log section is added only when the .installlog file exists in the install
		// folder.
		if (installHistory.exists()) {
			sb.append("Install log:\n");
			String[] h = getInstallHistory(installHistory);
			for (String s : h)
				append(sb, "- ", null, s);
			
			sb.append('\n');
		}
		
		return sb;
	}
	
	/**
	 * Gets the install history file from an install folder and returns it as a array of strings.
	 * 
	 * @param history the install history file (one item per entry, line separated).
	 * 
	 * @return the array.
	 */
	public String[] getInstallHistory(final File history) {
		// Any read error ends reading silently; lines read before it are still returned, and a
		// missing file gives an empty array.
		ArrayList<String> hist = new ArrayList <String>();
		
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(history)));
			String txt = reader.readLine();
			while (txt != null) {
				hist.add(txt);
				txt = reader.readLine();
			}
			reader.close();
		}
		catch (Exception e) {}
		
		return hist.toArray(new String[hist.size()]);
	}
	
	/**
	 * Gets the install history file.
	 * 
	 * @return the history file.
	 */
	public File getInstallHistoryFile() {
		File installHome = Utils.getInstallHome().toFile();
		return new File(installHome, ".installlog");
	}
	
	/**
	 * Gets the license info; currently only a line break.
	 * 
	 * @return the info.
	 */
	public String getLicenseInfo() {
		StringBuilder sb = new StringBuilder();
		
		sb.append('\n');
		
		return sb.toString();
	}
	
	/**
	 * Get the product name i.e. LPCxpresso, MCUxpresso etc.
	 * 
	 * @return the name of the product.
	 */
	public String getProductName() {
		return ProductConfiguration.getProductName();
	}
	
	/**
	 * Get version info.
	 * 
	 * @return the info.
	 */
	public String getVersionInfo() {
		return getVersionInfo(true);
	}
	
	/**
	 * Get version info.
	 * 
	 * @param full If <true> add full product description.
	 * 
	 * @return the info.
	 */
	private String getVersionInfo(boolean full) {
		StringBuilder sb = new StringBuilder();
		
		append(sb, "Product", SUPPORT_SEP, getProductName());
		
		append(sb, "Version", SUPPORT_SEP, Utils.getVersionString());
		
		append(sb, "Operating system", SUPPORT_SEP, System.getProperty(OS_NAME));
		
		// The data model property may be absent on some VMs, in which case "?" is shown.
		String model = System.getProperty("sun.arch.data.model", "?");
		String vm = System.getProperty("java.vm.name");
		
		append(sb, "VM", SUPPORT_SEP, String.format("%s (%s bit)", vm, model));
		
		if (full) {
			IProduct product = Platform.getProduct();
			append(sb, "About", SUPPORT_SEP, product.getProperty("aboutText"));
		}
		
		sb.append('\n');
		
		return sb.toString();
	}
	
	/** Key for operating system check. */
	private static final String OS_NAME = "os.name";
	
	/** Separator for support items. */
	private static final String SUPPORT_SEP = ": ";
	
	/** Used to enumerate the plugins. */
	private static final String OUR_PLUGINS_PREFIX_PATTERN = "com.(crt|nxp).*";
}
