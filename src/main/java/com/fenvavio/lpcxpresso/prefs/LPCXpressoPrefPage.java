package com.fenvavio.lpcxpresso.prefs;

import com.fenvavio.lpcxpresso.brand.Activator;
import com.fenvavio.utils.config.ProductConfiguration;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Provides the high level LPCXpresso preference page
 * 
 * This allows us to put up a title when selected and informs the user that this is a category and they need to descend further for real pages 
 */
public class LPCXpressoPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
//----- METHODS ---------------------------------------------------------------
	
	/**
	 * Constructor
	 */
	public LPCXpressoPrefPage() {
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		String productName = ProductConfiguration.getProductName(true, false);
		// %1$s names the first argument both times, so one product name fills the heading and the
		// hint.
		setDescription(String.format("%1$s\n\nTo select a preference page for %1$s, expand the category list on the left", productName));
	} 
	
	/**
	 * No field editors are added, so the page shows only its description.
	 */
	@Override
	protected void createFieldEditors() {

	}

	@Override
	public void init(IWorkbench workbench) {
	}
}
