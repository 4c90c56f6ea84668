package com.evravo.gamestage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.evravo.fs7pk.Host;
import com.evravo.fs7pk.Main;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HandRulesTest {
	_7pk table;

	/** The table as MainActivity's stages build it, without waiting for the intro. */
	@Before
	public void table() throws Exception {
		Host.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// These Main statics are set by hand in place of MainActivity.
		Main.Initialize(activity);
		Main.locale = "-en";
		Main.view = new FrameLayout(activity);
		Main.mAdView = new AdView(activity, null);
		table = new _7pk(activity);
	}

	/** Scores seven dealt card bytes as the round does: low nibble rank, high nibble suit, slot. */
	String score(int... cards) throws Exception {
		int[][] seven = new int[7][];
		// For example 0x2D becomes rank 13, suit 2, and 0x51 becomes rank 1, suit 5.
		for (int i = 0; i < 7; i++) seven[i] = new int[] {cards[i] & 0x0F, cards[i] >> 4, i};
		Method getWinType = _7pk.class.getDeclaredMethod("GetWinType", int[][].class);
		getWinType.setAccessible(true);
		int type = (Integer) getWinType.invoke(table, (Object) seven);
		StringBuilder marked = new StringBuilder();
		// rtn marks the slots that make up the hand. The result reads as the type, then those slot
		// numbers, for example "3 01235".
		for (int i = 0; i < 7; i++) if (table.rtn[i]) marked.append(i);
		return type + " " + marked;
	}

	@Test
	public void plainHandsScoreTheirTypeAndMarkTheirCards() throws Exception {
		assertEquals("0 01234", score(0x11, 0x1A, 0x1B, 0x1C, 0x1D, 0x22, 0x35)); // royal flush
		assertEquals("2 01234", score(0x25, 0x26, 0x27, 0x28, 0x29, 0x12, 0x3D)); // straight flush
		assertEquals("3 01235", score(0x18, 0x28, 0x38, 0x48, 0x12, 0x3D, 0x25)); // four of a kind and the king
		assertEquals("4 01234", score(0x15, 0x25, 0x35, 0x1B, 0x2B, 0x43, 0x47)); // full house
		assertEquals("5 01234", score(0x22, 0x25, 0x27, 0x29, 0x2D, 0x13, 0x4B)); // flush
		assertEquals("6 01234", score(0x14, 0x25, 0x36, 0x47, 0x18, 0x2B, 0x3D)); // straight
		assertEquals("7 012", score(0x1C, 0x2C, 0x3C, 0x14, 0x27, 0x39, 0x42)); // three of a kind
		assertEquals("8 0123", score(0x1D, 0x2D, 0x14, 0x34, 0x27, 0x39, 0x42)); // two pair, kings up
		// Type 10 with no slot marked.
		assertEquals("10 ", score(0x13, 0x23, 0x14, 0x24, 0x37, 0x39, 0x42)); // two low pairs pay nothing
		assertEquals("10 ", score(0x12, 0x24, 0x36, 0x48, 0x1B, 0x2D, 0x39)); // nothing
	}

	@Test
	public void jokersStandInForTheMissingCard() throws Exception {
		assertEquals("0 01234", score(0x11, 0x1B, 0x1C, 0x1D, 0x51, 0x22, 0x35)); // A J Q K + joker
		assertEquals("1 01234", score(0x19, 0x29, 0x39, 0x49, 0x51, 0x12, 0x34)); // five of a kind
		assertEquals("2 01234", score(0x24, 0x25, 0x26, 0x27, 0x51, 0x1B, 0x3D)); // straight flush
		assertEquals("3 0123", score(0x1D, 0x2D, 0x3D, 0x51, 0x27, 0x39, 0x42)); // triple + joker
		assertEquals("3 0123", score(0x1D, 0x2D, 0x51, 0x52, 0x27, 0x39, 0x42)); // pair + two jokers
		// The three 5s and the joker count as four of a kind, so the jacks in slots 3 and 4 are
		// not marked as a full house.
		assertEquals("3 0124", score(0x15, 0x25, 0x35, 0x1B, 0x51, 0x43, 0x47)); // four beats a full house
		assertEquals("4 01234", score(0x1D, 0x2D, 0x34, 0x44, 0x51, 0x39, 0x42)); // two pair + joker
		assertEquals("5 01234", score(0x22, 0x25, 0x27, 0x29, 0x51, 0x13, 0x4B)); // flush
		assertEquals("6 01234", score(0x14, 0x25, 0x36, 0x47, 0x51, 0x2B, 0x3D)); // straight
		assertEquals("6 02345", score(0x17, 0x2D, 0x34, 0x48, 0x51, 0x52, 0x32)); // 4 . . 7 8 + two jokers
	}

	@Test
	public void theHighDealNeverDealsACardTwice() throws Exception {
		Method getRundData99 = _7pk.class.getDeclaredMethod("getRundData99");
		getRundData99.setAccessible(true);
		for (int round = 0; round < 2000; round++) {
			// as the first press sets the round up
			table.rund_cardlist = new ArrayList<Integer>(table.def_cardlist);
			// The rounds alternate mode_car between 0 and 1.
			table.mode_car = round % 2;
			getRundData99.invoke(table);
			Set<Integer> dealt = new HashSet<Integer>();
			// On a failure, the message shows the whole deal.
			for (int card : table.xx) assertTrue(Arrays.toString(table.xx), dealt.add(card));
		}
	}

	@Test
	public void eachDealtCardShowsItsOwnFace() {
		// cardfaces holds a1..a13, b1..b13, c1..c13, d1..d13, g1, g2 in the order of def_cardlist
		assertEquals(54, table.def_cardlist.size());
		for (int k = 0; k < 54; k++) assertEquals(k, table.determinecardfrombyte(table.def_cardlist.get(k)));
		// Faces run 13 per suit, so 0x2D gives 13 + 12 = 25, 0x31 gives 26 and 0x52 gives 53.
		assertEquals(0, table.determinecardfrombyte(0x11));
		assertEquals(25, table.determinecardfrombyte(0x2D));
		assertEquals(26, table.determinecardfrombyte(0x31));
		assertEquals(51, table.determinecardfrombyte(0x4D));
		assertEquals(53, table.determinecardfrombyte(0x52));
	}
}
