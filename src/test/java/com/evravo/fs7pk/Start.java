package com.evravo.fs7pk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host, Robolectric, as a phone would, and writes what the screen shows once
 * the table has opened to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Start {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		host.table();
		// Three more seconds of real time pass before the screen is captured.
		Host.run(3000);
		// The relative path resolves against the working directory of the test run.
		File file = new File("target/screen.png");
		Host.save(host.screen(), file);
		System.out.println("The screen is in " + file.getAbsolutePath());
		// There is no @After here, so the timer thread is stopped in the test itself.
		Main.TimelineStop();
	}
}
