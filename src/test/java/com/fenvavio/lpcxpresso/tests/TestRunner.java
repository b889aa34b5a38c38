package com.fenvavio.lpcxpresso.tests;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the tests on the UI thread of the started IDE, prints 'N passed, N failed' and ends the
 * IDE, with exit code 1 when a test failed.
 */
public class TestRunner implements IStartup {

	@Override
	public void earlyStartup() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
			Result result = new JUnitCore().run(ConfigurationTest.class, HelpMenuTest.class);
			for (Failure failure : result.getFailures())
				System.out.println("FAILED " + failure.getTestHeader() + "\n" + failure.getTrace());
			int failed = result.getFailureCount();
			System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
			System.out.flush();
			if (failed > 0)
				Runtime.getRuntime().halt(1); // the IDE application itself always ends with 0
			PlatformUI.getWorkbench().close();
		});
	}
}
