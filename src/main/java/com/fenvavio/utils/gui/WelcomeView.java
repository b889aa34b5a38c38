package com.fenvavio.utils.gui;

import com.fenvavio.utils.config.ProductConfiguration;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The Welcome view: greets the user by the product's full name.
 */
public class WelcomeView extends ViewPart {
	/** The view's id in plugin.xml. */
	public static final String ID = "com.fenvavio.utils.gui.WelcomeView";

	private Label label;

	@Override
	public void createPartControl(Composite parent) {
		label = new Label(parent, SWT.WRAP);
		label.setText(String.format("Welcome to %s", ProductConfiguration.getProductName(true, false)));
	}

	@Override
	public void setFocus() {
		label.setFocus();
	}

	/**
	 * Opens the view in the active workbench page.
	 *
	 * @param activate true to activate it, false only to make it visible
	 */
	public void show(boolean activate) {
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(ID, null, activate ? IWorkbenchPage.VIEW_ACTIVATE : IWorkbenchPage.VIEW_VISIBLE);
		} catch (PartInitException e) {
			Platform.getLog(WelcomeView.class).log(e.getStatus());
		}
	}
}
