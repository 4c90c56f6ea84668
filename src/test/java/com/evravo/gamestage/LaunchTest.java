/*
 * Launches the app through Host under native graphics and checks that each stage finds its images.
 * First comes the splash stage, with four children and Main's message-box pieces; then the table,
 * with all 54 card faces and the assets asked for later in a round. The two tests pick the locale
 * with Robolectric qualifiers and check which atlas names load and which string table answers.
 */
package com.evravo.gamestage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evravo.fs7pk.Host;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
import com.evravo.graphics.baseStage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@After
	public void stop() {
		// Stops the timeline's timer so its thread does not run on into the next test.
		Main.TimelineStop();
	}

	/**
	 * baseStage.draw skips children without a bitmap, so a missing asset would only show as a
	 * blank; this makes it fail instead.
	 */
	static void assertEveryChildHasItsImage(baseStage stage) {
		for (int i = 0; i < stage.getNumChildren(); i++) {
			assertNotNull("child " + i, stage.getChildAt(i).getBitmap());
			assertNotNull("child " + i, stage.getChildAt(i).getSourceRect());
		}
	}

	/** The splash, the door intro and the table, each stage with all that it asks of its atlas. */
	static _7pk launch(String locale) throws Exception {
		new Host().launch();
		Host.waitFor(5000, new Callable<Boolean>() {
			public Boolean call() {
				return Main.CurrentStage instanceof init;
			}
		});
		// The locale suffix comes from the configuration: "-en" under en, "" under zh.
		assertEquals(locale, Main.locale);
		assertEquals(4, Main.CurrentStage.getNumChildren());
		assertEveryChildHasItsImage(Main.CurrentStage);
		assertNotNull(Main.MsgBg.getBitmap());
		assertNotNull(Main.LoadingBg.getBitmap());
		assertNotNull(Main.MsgOkbtn.getBitmap());
		assertNotNull(Main.MsgCancelbtn.getBitmap());
		assertNotNull(Main.MsgYesbtn.getBitmap());
		assertNotNull(Main.MsgNobtn.getBitmap());

		// Waits until the table's input is free or the daily-bonus prompt shows.
		_7pk table = Host.opened();
		assertEveryChildHasItsImage(table);
		assertEquals(54, table.cardfaces.size());
		for (int i = 0; i < 54; i++) assertNotNull(table.cardfaces.get(i));
		// asked for later in the round
		String[] later = {"back", "btnbet2" + locale, "cardroll1", "cardroll10", "cardroll11", "cardroll12",
				"cardroll13", "cardroll14"};
		// Of these names, only btnbet2 carries the locale suffix.
		for (String name : later) assertNotNull(name, table.m_Loader.getAssets(name));
		return table;
	}

	@Test
	@Config(qualifiers = "en")
	public void launchOpensTheTableWithTheFreshBalanceAndItsEnglishAtlas() throws Exception {
		_7pk table = launch("-en");
		// A fresh launch opens with a balance of 8800.
		assertEquals(8800, table.NumMony.getvalue());
		assertNotNull(table.m_Loader.getAssets("btnbet-en"));
		// Only the English atlas is loaded, so the unsuffixed name is absent.
		assertNull(table.m_Loader.getAssets("btnbet"));
		assertEquals("Yes", Main.getString(R.string.yse));
	}

	@Test
	@Config(qualifiers = "zh")
	public void chineseLocaleLoadsTheDefaultAtlas() throws Exception {
		_7pk table = launch("");
		assertNotNull(table.m_Loader.getAssets("btnbet"));
		assertNull(table.m_Loader.getAssets("btnbet-en"));
		assertEquals("是", Main.getString(R.string.yse));
		// Checks that the formula image loaded with a real height, not an empty bitmap.
		assertTrue(table.m_Loader.getAssets("formula").getHeight() > 0);
	}
}
