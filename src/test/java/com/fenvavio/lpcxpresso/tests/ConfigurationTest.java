/*
 * Checks, from inside the running IDE, what the contributed product settings report: the class and
 * its bundle state, product names with and without version, the web address for each page type,
 * image sizes, and the preference page at the root of the tree. Each test reads the settings
 * through ProductConfiguration, as the product's own code does.
 */
package com.fenvavio.lpcxpresso.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvavio.lpcxpresso.brand.Activator;
import com.fenvavio.lpcxpresso.brand.LPCXpressoConfiguration;
import com.fenvavio.utils.config.IConfigurationSettings;
import com.fenvavio.utils.config.IConfigurationSettings.PageType;
import com.fenvavio.utils.config.ProductConfiguration;

import java.util.List;

import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * The product configuration as ProductConfiguration hands it out, and the top preference page.
 */
public class ConfigurationTest {
	/**
	 * Fetched anew for each test instance, but ProductConfiguration caches the first created
	 * settings, so every test sees the same object.
	 */
	private final IConfigurationSettings settings = ProductConfiguration.getConfigurationSettings();

	@Test
	public void theBrandConfigurationNamesTheProduct() {
		assertTrue(settings instanceof LPCXpressoConfiguration);
		// The settings class is created from the brand bundle, so that bundle must be started by
		// now.
		assertEquals(Bundle.ACTIVE, Activator.getDefault().getBundle().getState());
		assertEquals("lpc_xpresso", ProductConfiguration.getProductName());
		// AbstractConfigurationSettings puts "v" before the bundle version string, so "8.2.0"
		// becomes "v8.2.0".
		assertEquals("v8.2.0", settings.getVersionString());
		// title case after each underscore, then the major version
		assertEquals("Lpc Xpresso 8", ProductConfiguration.getProductName(true, true));
		// With full set and no version, only the title-cased name remains.
		assertEquals("Lpc Xpresso", settings.getProductName(true));
	}

	@Test
	public void hideNameLeavesOnlyTheVersion() {
		// hideName drops the name; the version is added only with full, so full=false leaves an
		// empty string.
		assertEquals("8", settings.getProductName(true, true, true));
		assertEquals("", settings.getProductName(false, true, true));
	}

	@Test
	public void eachPageTypeHasItsAddress() {
		String base = "http://www.vendor.example/ide";
		assertEquals(base, settings.getWebsiteAddress());
		assertEquals(base + "/forum", settings.getWebsiteAddress(PageType.Forum));
		assertEquals(base + "/support", settings.getWebsiteAddress(PageType.Support));
		assertEquals(base + "/download", settings.getWebsiteAddress(PageType.Download));
		// The FAQs page is the one address not built on the base.
		assertEquals("http://community.vendor.example", settings.getWebsiteAddress(PageType.FAQs));
	}

	@Test
	public void imagesComeInThreeSizes() {
		for (int size = 0; size <= 2; size++) {
			// Index size gives 16 << size pixels: 0 → 16, 1 → 32, 2 → 64, the three sizes the
			// interface documents.
			assertEquals(16 << size, settings.getProductImage(size).getBounds().width);
			assertEquals(16 << size, settings.getManufacturerImage(size).getBounds().width);
		}
		try {
			settings.getProductImage(3);
			// Reached only if index 3 throws nothing; the expected exception is caught and
			// ignored.
			fail("size 3 is out of range");
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	@Test
	public void topPreferencePageNamesTheProductTwice() {
		String id = "com.fenvavio.lpcxpresso.prefs.LPCXpressoPrefPage";
		// The page must be a root node of the preference tree, not nested under another category.
		assertTrue(List.of(PlatformUI.getWorkbench().getPreferenceManager().getRootSubNodes()).stream().anyMatch(n -> n.getId().equals(id)));
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null, id, null, null);
		// Without this, open() would run a modal loop and only return once the dialog closed, so
		// the page could not be read.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			assertEquals("Lpc Xpresso\n\nTo select a preference page for Lpc Xpresso, expand the category list on the left",
					((IPreferencePage) dialog.getSelectedPage()).getDescription());
		} finally {
			// Closing in finally keeps a failed assertion from leaving the dialog open for the
			// tests that follow.
			dialog.close();
		}
	}
}
