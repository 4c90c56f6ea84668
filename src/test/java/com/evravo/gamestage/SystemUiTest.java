/*
 * Opens the table through Host and checks two things drawn over the stage. The welcome marquee
 * adds its lines to Main.view and slides them left one at a time until both are gone. InitSystemUi
 * hides the system bars when passed true and shows them when passed false. The main looper is
 * idled by hand so animations and posted work move on.
 */
package com.evravo.gamestage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.evravo.fs7pk.Host;
import com.evravo.fs7pk.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The welcome marquee and the system bars, on the table as the program opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en")
public class SystemUiTest {
	Host host = new Host();

	@After
	public void stop() {
		Main.TimelineStop();
	}

	/**
	 * Picks marquee lines out of Main.view by matching their text against marqueestack, so other
	 * text views in it are left out.
	 */
	static List<TextView> marqueeLines() {
		List<TextView> lines = new ArrayList<TextView>();
		for (int i = 0; i < Main.view.getChildCount(); i++) {
			View child = Main.view.getChildAt(i);
			if (child instanceof TextView && Main.marqueestack.contains(((TextView) child).getText().toString()))
				lines.add((TextView) child);
		}
		return lines;
	}

	@Test
	public void marqueeScrollsEachWelcomeLineOnceAcrossTheTop() throws Exception {
		host.table();
		// After opening, two welcome lines are queued and the marquee is busy.
		assertEquals(2, Main.marqueestack.size());
		assertTrue(Main.marqueebusy);
		List<TextView> lines = marqueeLines();
		assertEquals(1, lines.size());
		TextView line = lines.get(0);
		float x = line.getTranslationX();
		assertTrue(x < Main.screenWidth);
		// A second call while busy must not add another line.
		Main.playmarquee();
		assertEquals(1, marqueeLines().size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second of looper time has already moved the line left.
		assertTrue(line.getTranslationX() < x);
		// Idles in 100 ms steps, up to 30 seconds, until the first line leaves the view.
		for (int i = 0; i < 300 && marqueeLines().contains(line); i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The line is removed only once it is fully past the left edge, with a translation of at
		// most minus its width.
		assertTrue(line.getTranslationX() <= -line.getWidth());
		List<TextView> second = marqueeLines();
		assertEquals(1, second.size());
		// While the second line runs, tmpindex reads 0.
		assertEquals(0, Main.tmpindex);
		for (int i = 0; i < 300 && !marqueeLines().isEmpty(); i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(marqueeLines().isEmpty());
		// The busy flag is cleared once the last line has gone.
		assertFalse(Main.marqueebusy);
	}

	@Test
	public void systemBarsHideForTheGameAndShowAgain() throws Exception {
		host.table();
		View decor = host.main.getWindow().getDecorView();
		Main.InitSystemUi(false);
		// Idling lets the posted change reach the window insets before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(decor.getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
		Main.InitSystemUi(true);
		shadowOf(Looper.getMainLooper()).idle();
		// Hiding for the game takes away both the status bar and the navigation bar.
		assertFalse(decor.getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
		assertFalse(decor.getRootWindowInsets().isVisible(WindowInsets.Type.navigationBars()));
	}
}
