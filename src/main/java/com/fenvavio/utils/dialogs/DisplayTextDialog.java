package com.fenvavio.utils.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog that shows a heading and a read-only, scrollable text.
 */
public class DisplayTextDialog extends Dialog {

	/** The buttons of the dialog. */
	public enum ShowButtons {SHOW_OK}

	private final String title, heading, text;
	private final Point location, size;
	private final boolean wrap;
	private final Font font;
	private final ShowButtons buttons;

	/**
	 * Positions and sizes are in pixels; wrap is true to wrap long lines, false to scroll them;
	 * font is the text's font, null for the dialog font.
	 */
	public DisplayTextDialog(Shell shell, String title, String heading, String text, int x, int y, int width,
			int height, boolean wrap, Font font, ShowButtons buttons) {
		super(shell);
		this.title = title;
		this.heading = heading;
		this.text = text;
		this.location = new Point(x, y);
		this.size = new Point(width, height);
		this.wrap = wrap;
		this.font = font;
		this.buttons = buttons;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(heading.trim());
		Text field = new Text(area, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | (wrap ? SWT.WRAP : SWT.H_SCROLL));
		field.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (font != null)
			field.setFont(font);
		field.setText(text);
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		if (buttons == ShowButtons.SHOW_OK)
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		return location;
	}

	@Override
	protected Point getInitialSize() {
		return size;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}
}
