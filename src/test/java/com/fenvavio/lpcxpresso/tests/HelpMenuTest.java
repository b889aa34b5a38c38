/*
 * Runs Help menu commands by id through the workbench's handler service and checks what each one
 * shows or opens. dialogOf captures a modal dialog's title and texts and closes it; browsed waits
 * for and reads the file named by STUB_BROWSER_LOG. The tests run on the UI thread, so both
 * helpers drive the display's events themselves.
 */
package com.fenvavio.lpcxpresso.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvavio.lpcxpresso.brand.ProductHandler;
import com.fenvavio.utils.general.Utils;
import com.fenvavio.utils.gui.WelcomeView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Before;
import org.junit.Test;

/**
 * The Help menu's commands, run through the workbench's handler service as the menu runs them.
 * Addresses that reach the browser stand-in are read from the file it records them in.
 */
public class HelpMenuTest {
	private static final String LINK = "com.fenvavio.lpcxpresso.openlink";
	private final Path browserLog = Paths.get(System.getenv("STUB_BROWSER_LOG"));
	/**
	 * Non-null only on the UI thread; the helpers use it for timers and event pumping.
	 */
	private final Display display = Display.getCurrent();

	@Before
	public void clearBrowserLog() throws Exception {
		// Without this, a file left by an earlier test would make browsed() return at once with
		// old addresses.
		Files.deleteIfExists(browserLog);
	}

	@Test
	public void productInformationShowsTheSupportText() {
		String shown = dialogOf(() -> execute("com.fenvavio.lpcxpresso.productinfo", null));
		// The first line is the shell title, the second the dialog's heading label; the support
		// text follows.
		assertTrue(shown, shown.startsWith("Product and Support Information\nSupport and product information\n"));
		assertTrue(shown, shown.contains("\nInstall path: " + Utils.getInstallHome().toOSString()
				+ "\n\nProduct: lpc_xpresso\nVersion: v8.2.0\nOperating system: "));
		assertTrue(shown, shown.contains("\nPlugins and versions:\n- com.nxp.lpcxpresso.userguide.docs (8.2.0)\n"));
		// No install log file exists unless a test writes one, so the section must be absent.
		assertFalse(shown, shown.contains("Install log:"));
	}

	@Test
	public void productInformationListsTheInstallLog() throws Exception {
		Path history = Utils.getInstallHome().append(".installlog").toFile().toPath();
		Files.write(history, List.of("installed 8.2.0", "updated 8.2.1"));
		try {
			String shown = dialogOf(() -> execute("com.fenvavio.lpcxpresso.productinfo", null));
			assertTrue(shown, shown.contains("\nInstall log:\n- installed 8.2.0\n- updated 8.2.1\n"));
		} finally {
			// Deleted in finally so later tests, which expect no install log section, are not
			// affected.
			Files.delete(history);
		}
	}

	@Test
	public void supportOpensTheSupportPage() throws Exception {
		execute("com.fenvavio.lpcxpresso.support", null);
		assertEquals(List.of("http://www.vendor.example/ide/support"), browsed());
	}

	@Test
	public void aLaunchThatNoProgramTakesIsReported() {
		String shown = dialogOf(() -> new ProductHandler().launch("nosuch:thing"));
		// The expected box matches Utils.launch's report: the address as title, then the failure
		// message.
		assertTrue(shown, shown.startsWith("nosuch:thing\n") && shown.contains("\nFailed to launch nosuch:thing\n"));
	}

	@Test
	public void gettingStartedOpensTheUserGuide() throws Exception {
		execute("com.fenvavio.lpcxpresso.help.userguide", null);
		String page = browsed().get(0);
		// The recorded line is read as a path, and the page there must contain a heading.
		assertTrue(page, page.endsWith("/htmlProducts/index.html") && Files.readString(Paths.get(page)).contains("<h1>"));
	}

	@Test
	public void welcomeLinkShowsTheWelcomeView() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		execute(LINK, "welcome");
		// The link opens the view with activation, so it becomes the active part; hiding it
		// afterwards restores the page for later tests.
		assertSame(page.findView(WelcomeView.ID), page.getActivePart());
		// texts() adds a newline after each label's text, hence the trailing newline.
		assertTrue(texts(page.getWorkbenchWindow().getShell()).contains("Welcome to Lpc Xpresso\n"));
		page.hideView(page.findView(WelcomeView.ID));
	}

	@Test
	public void linksWithASchemeOpenInTheBrowser() throws Exception {
		execute(LINK, "http://example.org/quick");
		assertEquals(List.of("http://example.org/quick"), browsed());
	}

	@Test
	public void linksWithoutASchemeOrThatDoNotParseOpenNothing() throws Exception {
		execute(LINK, "docs/page.html");
		execute(LINK, "http://bad address");
		// An address without a scheme, or one that fails to parse, must reach no program; the
		// parse error is expected in the platform log.
		assertEquals(List.of(), browsed());
		assertTrue(Files.readString(Platform.getLogFileLocation().toFile().toPath())
				.contains("java.net.URISyntaxException: Illegal character in authority at index 7: http://bad address"));
	}

	private void execute(String command, String link) {
		try {
			ParameterizedCommand call = ParameterizedCommand.generateCommand(
					PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(command),
					link == null ? null : Collections.singletonMap("com.fenvavio.lpcxpresso.add.link", link));
			PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(call, null);
		} catch (Exception e) {
			// Checked exceptions from lookup or execution become unchecked, so the test fails with
			// the cause attached.
			throw new IllegalStateException(e);
		}
	}

	/** The lines that the browser stand-in recorded, once it recorded one or after 5 seconds. */
	private List<String> browsed() throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end && !Files.exists(browserLog))
			if (!display.readAndDispatch())
				Thread.sleep(50);
		// An empty list when nothing was recorded within 5000 ms.
		return Files.exists(browserLog) ? Files.readAllLines(browserLog) : List.of();
	}

	/** Runs action, which opens a modal dialog, and closes that dialog; returns its title and texts. */
	private String dialogOf(Runnable action) {
		List<Shell> before = List.of(display.getShells());
		StringBuilder shown = new StringBuilder();
		// A one-element array lets the lambda reschedule itself, since a lambda cannot name the
		// local it is assigned to.
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			for (Shell shell : display.getShells())
				if (!before.contains(shell) && shell.isVisible()) {
					shown.append(shell.getText()).append('\n').append(texts(shell));
					shell.close();
					return;
				}
			// Until a dialog shows, the check repeats every 100 ms; the modal loop of the opened
			// dialog runs these timers.
			display.timerExec(100, poll[0]);
		};
		display.timerExec(100, poll[0]);
		action.run();
		// -1 cancels a pending check, so a dialog opened later is not closed by a leftover timer.
		display.timerExec(-1, poll[0]);
		return shown.toString();
	}

	private static String texts(Control control) {
		// Labels end with a newline, Text contents are taken as they are; for a label "Heading"
		// and a text "abc" the result is "Heading\nabc".
		String text = control instanceof Label ? ((Label) control).getText() + "\n"
				: control instanceof Text ? ((Text) control).getText() : "";
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				text += texts(child);
		return text;
	}
}
