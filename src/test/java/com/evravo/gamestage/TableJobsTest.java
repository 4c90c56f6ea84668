/*
 * Drives the poker table under Robolectric by tapping its buttons, then checks the balance, stake,
 * win-and-loss tally, card positions and message boxes after each step. Helpers open the table,
 * wait for it to go idle or for a round to end, plant a chosen seven-card hand, and carry an ad
 * offer through AdmobActivity and back into the main activity. Most tests start from open(), which
 * turns down the daily-bonus offer. The ad tests switch the stubbed ad loads between failing and
 * working, which decides which offer the table shows and how the credits arrive.
 */
package com.evravo.gamestage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.evravo.fs7pk.AdmobActivity;
import com.evravo.fs7pk.Host;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
import com.evravo.fs7pk.UserData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** The table's jobs, driven through the real stage that MainActivity builds, by taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en")
public class TableJobsTest {
	/**
	 * Each test method gets a fresh instance under JUnit, and so a fresh Host; table is set from
	 * it by open() or by the test itself.
	 */
	Host host = new Host();
	_7pk table;

	/**
	 * Runs after every test, whether it passed or failed.
	 */
	@After
	public void stop() {
		Main.TimelineStop();
	}

	/** Opens the table and turns down the daily bonus where it is offered. */
	void open() throws Exception {
		table = host.table();
		// The daily-bonus offer shows only on the day's first opening (see
		// dailyBonusIsOfferedOnceADay), so No is tapped only when the box is up.
		if (Main.MsgNobtn.getVisible()) {
			Host.tap(Main.MsgNobtn);
			idle();
		}
		assertFalse(Main.MsgBg.getVisible());
	}

	void idle() throws Exception {
		// Waits until ActionStart is false, which these tests treat as the sign that the last
		// tap's work is done.
		Host.waitFor(20000, new Callable<Boolean>() {
			public Boolean call() {
				return !table.ActionStart;
			}
		});
	}

	/** A round ends; a big win's count-up alone may take twenty seconds. */
	void roundOver() throws Exception {
		Host.waitFor(90000, new Callable<Boolean>() {
			public Boolean call() {
				// Both must hold: gamestage back at 0 and nothing still running.
				return table.gamestage == 0 && !table.ActionStart;
			}
		});
	}

	/** Puts these seven card bytes in the hand just dealt, as the first press does with its draw. */
	void deal(int... cards) {
		// Overwrites all seven slots, so seven bytes must be given; each byte is split into its
		// low four bits and the bits above them, with the slot index third, so 0x1C in slot 0
		// becomes {12, 1, 0}.
		for (int x = 0; x < 7; x++) {
			table.tmpcard[x] = new int[] {cards[x] & 0x0F, cards[x] >> 4, x};
			// The card number comes from the table's own determinecardfrombyte, so tmpcardno
			// agrees with tmpcard.
			table.tmpcardno[x] = new int[] {table.determinecardfrombyte(cards[x]), x};
		}
	}

	void showsMessage(int text) throws Exception {
		// Gives the box 100 ms to appear before checking both buttons and the text.
		Host.run(100);
		assertTrue(Main.MsgBg.getVisible());
		assertTrue(Main.MsgYesbtn.getVisible());
		assertTrue(Main.MsgNobtn.getVisible());
		assertEquals(Main.getString(text), Main.Msg.getText().toString());
	}

	/** Yes on an ad offer: the system starts AdmobActivity and hands its result back. */
	AdmobActivity yesToTheAd() throws Exception {
		Host.tap(Main.MsgYesbtn);
		Host.run(50);
		// Yes starts an activity instead of showing the ad in place; the intent is taken from the
		// application's shadow.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AdmobActivity.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run a started activity by itself, so it is built and set up here
		// from that same intent.
		AdmobActivity admob = Robolectric.buildActivity(AdmobActivity.class, started).setup().get();
		Intent result = Host.resultOf(admob);
		// Passing the started intent back with the result lets the main activity's
		// onActivityResult take it as the answer to its own request.
		shadowOf(host.main).receiveResult(started, shadowOf(admob).getResultCode(), result);
		return admob;
	}

	@Test
	public void betButtonPlaysARoundAndCountsTheWinIntoTheBalance() throws Exception {
		open();
		Host.tap(table.btnbet);
		// Planted right after the first press, in place of the hand it drew.
		deal(0x1C, 0x2C, 0x3C, 0x14, 0x27, 0x39, 0x42); // three queens pay twice the stake
		// One stake of 50 comes off 8800, and the tally rises by the same 50.
		assertEquals(8750, UserData.getMoney());
		assertEquals(50, UserData.getWandL());
		assertEquals(50, table.NumBet.getvalue());
		assertEquals(50 * 500, table.Numpay[8].getvalue());
		idle();
		// After the first press, cards 0 to 2 stand in their places while card 3 is still 1000 px
		// above its place.
		for (int i = 0; i < 3; i++) assertEquals(table.cardy[i], table.card[i].getY());
		assertEquals(table.card[3].getY(), table.cardy[3] - 1000);
		assertTrue(table.btndeal1.getVisible());

		// Each later press brings one more card into place: press 2 brings card 3 and press 3
		// brings card 5.
		int[] dealt = {3, 5, 6};
		for (int press = 2; press <= 3; press++) {
			Host.tap(table.btnbet);
			assertEquals(8800 - 50 * press, UserData.getMoney());
			assertEquals(50 * press, table.NumBet.getvalue());
			idle();
			assertEquals(table.cardy[dealt[press - 2]], table.card[dealt[press - 2]].getY());
		}
		// The fourth press makes four stakes, 200 in all, leaving 8600; the win of 400 is twice
		// that.
		Host.tap(table.btnbet);
		assertEquals(8600, UserData.getMoney());
		// The win counts up rather than showing at once, so this waits for it to reach 400.
		Host.waitFor(20000, new Callable<Boolean>() {
			public Boolean call() {
				return table.NumGet.getvalue() == 400;
			}
		});
		assertTrue(table.bllight);
		assertTrue(table.winmv[2].getVisible());
		// Only the three scoring cards, 0 to 2, stay unmasked.
		for (int i = 0; i < 7; i++) assertEquals(i > 2, table.cardmask[i].getVisible());
		roundOver();
		// The balance is 8600 plus the 400 won; the tally is the 200 staked less the 400 won,
		// -200.
		assertEquals(9000, UserData.getMoney());
		assertEquals(9000, table.NumMony.getvalue());
		assertEquals(200 - 400, UserData.getWandL());
		assertEquals(0, table.NumGet.getvalue());
		assertEquals(0, table.NumBet.getvalue());
		for (int j = 0; j < 9; j++) assertEquals(0, table.Numpay[j].getvalue());
		// At the round's end every counter and pay line is cleared, and the bet button is back on
		// its English image, btnbet-en, which the en qualifier picks.
		assertSame(table.m_Loader.getAssets("btnbet-en"), table.btnbet.getBitmap());
		assertFalse(table.light[7].getVisible());
	}

	@Test
	public void dealRevealsTheRestAndScoresAtOnce() throws Exception {
		open();
		Host.tap(table.btndeal2); // before the first press DEAL is idle
		// Even after 300 ms no round has started and no money has been taken.
		Host.run(300);
		assertEquals(0, table.gamestage);
		assertEquals(8800, UserData.getMoney());

		Host.tap(table.btnbet);
		deal(0x12, 0x24, 0x36, 0x48, 0x1B, 0x2D, 0x39); // nothing
		idle();
		// Pressing DEAL after one press ends the round at once, losing only that press's 50.
		Host.tap(table.btndeal1);
		roundOver();
		// Every card is in its place and every card is masked, because the hand scores nothing.
		for (int i = 0; i < 7; i++) {
			assertEquals(table.cardy[i], table.card[i].getY());
			assertTrue(table.cardmask[i].getVisible());
		}
		assertEquals(8750, UserData.getMoney());
		assertEquals(50, UserData.getWandL());
		assertEquals(0, table.NumBet.getvalue());
	}

	@Test
	public void autoCountStepsRepeatsWhileHeldAndPlaysRoundsByItself() throws Exception {
		open();
		// Press and hold: the first step comes at once, and more follow until release.
		Host.press(table.btnadd1);
		assertEquals(1, table.NumAuto.getvalue());
		Host.run(1500);
		Host.release();
		long held = table.NumAuto.getvalue();
		// one a tick at first, then ten a tick
		assertTrue(held > 20);
		// Counting stops at release; 500 ms more change nothing.
		Host.run(500);
		assertEquals(held, table.NumAuto.getvalue());
		Host.tap(table.btnmin1);
		Host.run(300);
		assertEquals(held - 1, table.NumAuto.getvalue());
		// Holding minus long enough brings the count down to 0 and no lower.
		Host.press(table.btnmin1);
		Host.run(3000);
		Host.release();
		assertEquals(0, table.NumAuto.getvalue());
		Host.tap(table.btnadd1);
		Host.tap(table.btnadd1);
		Host.run(300);
		assertEquals(2, table.NumAuto.getvalue());

		Host.tap(table.btnbet);
		// The bet press uses up one of the two auto rounds at once; the table plays the other by
		// itself.
		assertEquals(1, table.NumAuto.getvalue());
		Host.waitFor(90000, new Callable<Boolean>() {
			public Boolean call() {
				return table.NumAuto.getvalue() == 0;
			}
		});
		roundOver();
		// two rounds of four stakes each; whatever they won went to the balance
		assertEquals(8800, UserData.getMoney() + UserData.getWandL());
		// At most 8 × 50 = 400 can be staked, and the tally reaches 400 only if nothing was won.
		assertTrue(UserData.getWandL() <= 400);
	}

	@Test
	public void payTableOpensWithATapAndClosesWithItsCloseButton() throws Exception {
		open();
		Host.tap(table.formula);
		// The pay table slides into place, so the test waits until it has stopped at 135 with
		// isformula cleared.
		Host.waitFor(3000, new Callable<Boolean>() {
			public Boolean call() {
				return table.formula.getY() == 135 && !table.isformula;
			}
		});
		// The background and the close button stay 53 and 52 px below the table's top, both when
		// it is open (188, 187) and when it is closed (530, 529).
		assertEquals(188, table.formulabg.getY());
		assertEquals(187, table.mclose.getY());
		Host.tap(table.mclose);
		Host.waitFor(3000, new Callable<Boolean>() {
			public Boolean call() {
				return table.formula.getY() == 477 && !table.isformula;
			}
		});
		assertEquals(530, table.formulabg.getY());
		assertEquals(529, table.mclose.getY());
	}

	@Test
	public void withNoAdLoadedYesGrantsCreditsAtOnce() throws Exception {
		host.launch();
		MobileAds.setLoadsFail(true);
		// Every ad load already fails when the table opens here, and no daily-bonus box shows.
		table = Host.opened();
		assertFalse(Main.MsgBg.getVisible());
		UserData.setMoney(20);
		// 20 is less than the 50 stake, so the press is refused.
		Host.tap(table.btnbet);
		showsMessage(R.string.creditsisnenough);
		assertEquals(0, table.gamestage);
		Host.tap(Main.MsgYesbtn);
		// Yes grants 8000 straight away, 20 becoming 8020, with no ad activity started.
		assertEquals(8020, UserData.getMoney());
		assertEquals(8020, table.NumMony.getvalue());
		idle();
		assertFalse(Main.MsgBg.getVisible());
	}

	@Test
	public void withAnAdLoadedYesGrantsCreditsThroughTheRewardedAd() throws Exception {
		open();
		UserData.setMoney(20);
		Host.tap(table.btnbet);
		// With an ad loaded, the offer is the ad version, and the credits come only once the ad
		// activity's result is handed back.
		showsMessage(R.string.creditsisnenough2);
		yesToTheAd();
		Host.run(300);
		assertEquals(8020, UserData.getMoney());
		assertEquals(8020, table.NumMony.getvalue());
		assertEquals(-6400, UserData.getWandL());
		idle();
		assertFalse(Main.MsgBg.getVisible());
	}

	@Test
	public void bannerTapGrantsCreditsWhenTheBalanceIsShort() throws Exception {
		open();
		// A banner tap with 8800 on hand grants nothing; the same tap with 20 on hand grants 8000.
		host.main.findViewById(R.id.adView).performClick();
		assertEquals(8800, UserData.getMoney());
		UserData.setMoney(20);
		host.main.findViewById(R.id.adView).performClick();
		assertEquals(8020, UserData.getMoney());
		assertEquals(8020, table.NumMony.getvalue());
	}

	@Test
	public void aShortBalanceAtALaterPressStepsTheRoundBack() throws Exception {
		open();
		UserData.setMoney(50);
		// The first press takes the whole 50, leaving 0.
		Host.tap(table.btnbet);
		idle();
		Host.tap(table.btnbet);
		// The second press finds nothing on hand: the box shows, gamestage stays at 2 and nothing
		// more is taken.
		showsMessage(R.string.minicion);
		assertEquals(2, table.gamestage);
		assertEquals(0, UserData.getMoney());
		assertEquals(50, table.NumBet.getvalue());
		Host.tap(Main.MsgNobtn);
		idle();
		assertFalse(Main.MsgBg.getVisible());
		UserData.setMoney(100);
		// With 100 on hand the same press goes through, moving to stage 3 and taking 50.
		Host.tap(table.btnbet);
		assertEquals(3, table.gamestage);
		assertEquals(50, UserData.getMoney());
	}

	@Test
	public void dailyBonusIsOfferedOnceADay() throws Exception {
		// No open() here, because this test wants the offer that open() would turn down.
		table = host.table();
		showsMessage(R.string.creditsisnenough3);
		yesToTheAd();
		Host.run(300);
		// The balance is 8800 plus the bonus of 1000, and the grant's date is stored with the user
		// data.
		assertEquals(9800, UserData.getMoney());
		assertEquals(-800, UserData.getWandL());
		assertEquals(Main.LoginDate, UserData.getLoginDate());
		// A four-digit year, then month and day, each joined by a slash.
		assertTrue(Main.LoginDate.matches("\\d{4}/\\d\\d/\\d\\d"));

		// Opening a second time on the same day shows no offer and leaves the table idle.
		table = host.table();
		assertFalse(Main.MsgBg.getVisible());
		assertFalse(table.ActionStart);
	}

	@Test
	public void aFailedRewardedAdShowsTheInterstitialWhichGrants() throws Exception {
		open();
		InterstitialAd first = Main.mInterstitialAd;
		UserData.setMoney(20);
		Host.tap(table.btnbet);
		showsMessage(R.string.creditsisnenough2);
		MobileAds.setLoadsFail(true);
		Host.tap(Main.MsgYesbtn);
		Host.run(50);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AdmobActivity admob = Robolectric.buildActivity(AdmobActivity.class, started).setup().get();
		Intent result = Host.resultOf(admob);
		// With loads failing, AdmobActivity hands back -9999 in coinsound.
		assertEquals("-9999", result.getStringExtra("coinsound"));
		MobileAds.setLoadsFail(false);
		// Loads work again before the result is handed back with code 88888, so the interstitial
		// that is shown grants 8000 and a new one is loaded in its place.
		shadowOf(host.main).receiveResult(started, 88888, result);
		Host.run(100);
		assertEquals(8020, UserData.getMoney());
		assertEquals(-6400, UserData.getWandL());
		assertNotSame(first, Main.mInterstitialAd);

		// the next one is used up as well; with no ad loaded after it, none is offered
		MobileAds.setLoadsFail(true);
		// Handing the same result back again uses the interstitial loaded above, 8020 becoming
		// 16020; with loads failing, nothing replaces it.
		shadowOf(host.main).receiveResult(started, 88888, result);
		Host.run(100);
		assertEquals(16020, UserData.getMoney());
		idle();
		UserData.setMoney(20);
		Host.tap(table.btnbet);
		showsMessage(R.string.creditsisnenough);
	}

	@Test
	public void backKeyAsksBeforeLeavingAndNoStays() throws Exception {
		open();
		// The back key is reported as handled and brings up an exit prompt instead of finishing
		// the activity.
		assertTrue(host.main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Main.getString(R.string.exitgame), shadowOf(dialog).getMessage().toString());
		// The negative button closes the prompt, the activity stays open and the table still takes
		// a bet.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.run(100);
		assertFalse(dialog.isShowing());
		assertFalse(host.main.isFinishing());
		Host.tap(table.btnbet);
		assertEquals(1, table.gamestage);
	}

	@Test
	public void reachingMaxLDealsTheHighRoundAndDrawsANewMaxL() throws Exception {
		open();
		UserData.setMaxL(100);
		// A tally far above MaxL makes the next round the high one.
		UserData.setWandL(1000000);
		for (int press = 1; press <= 4; press++) {
			Host.tap(table.btnbet);
			if (press < 4) idle();
		}
		roundOver();
		// After that round the tally is back at 0, and MaxL is drawn again as a digit from 1 to 9
		// followed by three or more zeros, such as 3000 or 20000.
		assertEquals(0, UserData.getWandL());
		assertTrue(String.valueOf(UserData.getMaxL()).matches("[1-9]000+"));
	}
}
