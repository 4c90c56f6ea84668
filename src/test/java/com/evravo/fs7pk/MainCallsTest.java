/*
 * Checks Main's static helpers against a plain Robolectric activity: package lookup, the network
 * state read through the ConnectivityManager shadow, and the random bet limit drawn from the
 * balance.
 */
package com.evravo.fs7pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainCallsTest {

	@Before
	public void initialize() throws Exception {
		// Clears the static state that earlier tests left in Main before Initialize runs again.
		Host.reset();
		Main.Initialize(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void isAppInstalledKnowsThisAppAndNoUnknownOne() {
		assertTrue(Main.isAppInstalled("com.evravo.fs7pk"));
		assertFalse(Main.isAppInstalled("com.example.not.installed"));
	}

	@Test
	public void haveInternetFollowsTheActiveNetwork() {
		ConnectivityManager manager = (ConnectivityManager) Main.ApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric's default active network counts as connected.
		assertTrue(Main.haveInternet());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(Main.haveInternet());
		shadowOf(manager).setActiveNetworkInfo(null);
		// A null active network must also read as no internet.
		assertFalse(Main.haveInternet());
	}

	@Test
	public void rundMaxLDrawsADigitAndZerosFromTheBalanceLength() {
		UserData.setMoney(8800);
		for (int i = 0; i < 20; i++) {
			Main.rundMaxL();
			// A four-digit balance of 8800 gives a limit of one digit from 1 to 9 followed by
			// three zeros.
			assertTrue(String.valueOf(UserData.getMaxL()).matches("[1-9]000"));
		}
		UserData.setMoney(12345678);
		boolean longer = false;
		for (int i = 0; i < 50; i++) {
			Main.rundMaxL();
			String maxL = String.valueOf(UserData.getMaxL());
			// With the eight-digit 12345678 there are three to six zeros. At least one of the 50
			// draws must be longer than four digits, so the limit's length follows the balance.
			assertTrue(maxL, maxL.matches("[1-9]0{3,6}"));
			longer |= maxL.length() > 4;
		}
		assertTrue(longer);
	}
}
