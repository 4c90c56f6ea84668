/*
 * Runs one betting round of a seven-card poker game: the constructor builds every sprite from a
 * locale-suffixed asset sheet, and onTouchEvent or playgame move gamestage through up to four paid
 * deal steps before GetWinType scores the hand. Cards are integer codes with the suit (1 to 5) in
 * the high nibble and the rank (1 to 13) in the low one; the two suit-5 cards, 81 and 82, act as
 * wild cards. A generator (getRundData, getRundData2 or getRundData99) shapes a draw pool and
 * seats seven codes in xx. From there, Runnables posted to handler and tween or clip callbacks
 * chain drop, flip, flipcomplete, showregularwin, count, removeregularwin, calculatewin,
 * resetcards and gameover. UserData WandL rises by each bet and falls by each payout, and once it
 * reaches MaxL the deal goes through getRundData99.
 */
package com.evravo.gamestage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs7pk.AdmobActivity;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
import com.evravo.fs7pk.SoundPlayer;
import com.evravo.fs7pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.OnMovieClipCompleteListener;
import com.evravo.graphics.baseStage;
import com.evravo.tools.AutofitTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

/**
 * Keeps the whole round in plain fields that onTouchEvent, playgame, the Runnables posted to
 * handler and the tween and clip callbacks all share. None of them is guarded. What stops a second
 * tap from starting overlapping work is the ActionStart flag together with gamestage, so any new
 * entry point has to respect both of them.
 */
public class _7pk extends baseStage {
	Image formula;
	Image bonusbg, bonuslist, fs7pkbg, mnb, scoreboard;
	MovieClip bwordpay;
	/**
	 * These are assigned in the instance initializer block further down. Java runs field
	 * initializers and initializer blocks in source order before the constructor body, so all five
	 * are set before the constructor posts anything that could reach them.
	 */
	Runnable calculatewin, resetcards, playwinmv, gameover_ui, gameover;
	/**
	 * One highlight per pay row, shown or blinked as light[wintype]. Slots 0 to 3 use the
	 * lightleft bitmap and slots 4 to 8 use light, and each slot is placed at the XML rect light1
	 * to light9 that matches its index plus one.
	 */
	Image[] light = new Image[9];
	MovieClip[] card = new MovieClip[7];
	Image[] cardmask = new Image[7];
	/**
	 * Pay-table readouts. Each one shows NumBet times paylist at the same index, so Numpay[8]
	 * tracks the 500 multiplier and Numpay[0] the single one. Every place that changes NumBet
	 * refreshes all nine.
	 */
	NumSprite[] Numpay = new NumSprite[9];
	ArrayList<Bitmap> tmpmv_bitmap = new ArrayList<Bitmap>();
	boolean bolin = false;
	boolean bolexit = false;
	boolean bolmsgbtn = false;
	String msg;
	int bet = 50;
	/**
	 * winlist is paylist in reverse and is indexed by the hand code from GetWinType: code 0 pays
	 * 500 times NumBet and code 8 pays once. With NumBet at 200 and code 3, for example, _temp_win
	 * is 200 × 50 = 10000.
	 */
	int[] paylist = new int[] {1, 2, 3, 5, 7, 50, 120, 200, 500};
	int[] winlist = new int[] {500, 200, 120, 50, 7, 5, 3, 2, 1};
	/**
	 * Hold-to-repeat state for the auto-play counter buttons. autoadd and autosub are set on press
	 * and cleared on release. autodiff is the current step, starting at 1 and multiplied by 10
	 * after every 11 repeats. autocount counts the repeats since the step last grew.
	 */
	Boolean autoadd = false;
	Boolean autosub = false;
	int autodiff = 0;
	int autocount = 0;
	/**
	 * Read by addbet, which keeps stepping the bet upward only while this holds.
	 */
	Boolean betadd = false;
	Boolean betaddmax = false;
	Boolean GameStart = false;
	ArrayList<Bitmap> cardfaces = new ArrayList<Bitmap>();
	/**
	 * Round progress. 0 is idle; 1, 3, 5 and 7 last while a paid step's cards drop and flip; 2, 4
	 * and 6 wait for the next bet or the deal button; 8 means flipcomplete has handed over to
	 * showregularwin. Only flipcomplete moves an odd value to the next even one, and gameover puts
	 * it back to 0.
	 */
	int gamestage = 0;
	/**
	 * The deal button stores the stage it was pressed in plus one. wait99 and opencardfirst99
	 * compare it with 3, 5 and 7 to decide which cards still have to come. A press at stage 4, for
	 * example, stores 5, so seats 5 and 6 drop.
	 */
	int mgamestage = 0;
	/**
	 * True for a round started while NumAuto was above zero. flipcomplete then calls playgame at
	 * each waiting stage instead of enabling the buttons for the player.
	 */
	boolean isautoplay=false;
	/**
	 * Resting x positions of the seven seats. Together with cardy, whose values alternate between
	 * two rows, they place the cards in a zig-zag. Every drop starts 1000 pixels above cardy and
	 * tweens down to it.
	 */
	int[] cardx = new int[] { 19, 124, 225, 330, 428, 525, 630 };
	int[] cardx1 = new int[] { 19, 124, 225, 330, 428, 525, 630 };
	int[] cardy = new int[] { 584, 770, 584, 770, 584, 770, 584 };
	int gameno = 3;//Game Number
	/**
	 * Per seat {rank, suit, seat}: the rank is the low nibble and the suit the high nibble of the
	 * code in xx. The seat index travels with the card through GetWinType's sorted copies so that
	 * rtn can be marked by seat.
	 */
	int[][] tmpcard = new int[][] { new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] {0, 0, 0}, new int[] {0, 0, 0}};
	/**
	 * Per seat {cardfaces index, seat}. The index comes from determinecardfrombyte and picks the
	 * face bitmap that ends each flip animation.
	 */
	int[][] tmpcardno = new int[][] { new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}};
	/**
	 * Face index per seat for the second reveal in switchcards. Every deal and every restart of a
	 * generator resets it to zeros.
	 */
	int[][] cardresult = new int[][] { new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}};
	/**
	 * Chooses column 0 or 1 of every mula_card row. Each deal draws it from a 16-slot table that
	 * holds four zeros, so column 0 comes up one time in four.
	 */
	int mode_car=1;
	/**
	 * Partner candidates per card. The row is rank minus 1 for suits 1 and 2, rank minus 1 plus 13
	 * for suits 3 and 4, and 26 for suit 5; mode_car picks the column. A one-element column ({0},
	 * and {65} in row 20 of column 0) has no fixed partners, and the dealers draw a pool card
	 * instead. Example: code 36 is suit 2 rank 4, which is row 3, giving {40, 41} or {49, 50, 51,
	 * 81}.
	 */
	int[][][] mula_card=new int[][][] {new int[][] {new int[] {34,35},new int[] {36,37,38,39}},
												new int[][] {new int[] {36,37},new int[] {40,41,42,43}},
												new int[][] {new int[] {38,39},new int[] {44,45}},
												new int[][] {new int[] {40, 41},new int[] {49,50,51,81}},
												new int[][] {new int[] {42,43},new int[] {52,53,54,55}},
												new int[][] {new int[] {44,45},new int[] {56,57,58,59}},
												new int[][] {new int[] {0},new int[] {60,61}},
												new int[][] {new int[] {49, 81},new int[] {17,18,19}},
												new int[][] {new int[] {50,51},new int[] {20,21,22,23}},
												new int[][] {new int[] {52,53},new int[] {24,25,26,27}},
												new int[][] {new int[] {54,55},new int[] {28,29}},
												new int[][] {new int[] {56,57},new int[] {65,66,67}},
												new int[][] {new int[] {58,59},new int[] {68,69,70,71}},
												new int[][] {new int[] {18,19},new int[] {36,37,38,39}},
												new int[][] {new int[] {20,21},new int[] {40,41,42,43}},
												new int[][] {new int[] {22,23},new int[] {44,45}},				
												new int[][] {new int[] {24,25},new int[] {49,50,51}},
												new int[][] {new int[] {26,27},new int[] {52,53,54,55}},
												new int[][] {new int[] {28,29},new int[] {56,57,58,59}},
												new int[][] {new int[] {0},new int[] {60,61}},
												new int[][] {new int[] {65},new int[] {17,18,19,82}},
												new int[][] {new int[] {66,67},new int[] {20,21,22,23}},
												new int[][] {new int[] {68,69},new int[] {24,25,26,27}},
												new int[][] {new int[] {70,71},new int[] {28,29}},
												new int[][] {new int[] {72,73},new int[] {65,66,67}},
												new int[][] {new int[] {74,75},new int[] {68, 69,70,71}},
												new int[][] {new int[] {17, 33},new int[] {33,34,35}}};	
	/**
	 * The seven dealt codes by seat. getRust or getRust99 writes them, and the bet path copies
	 * them into tmpcard and tmpcardno.
	 */
	int[] xx = new int[] { 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Working draw pool. It is copied from def_cardlist at every deal and thinned by the
	 * generators, and getRust and getRust99 remove each card as they seat it.
	 */
	ArrayList<Integer> rund_cardlist = new ArrayList<Integer>();
	/**
	 * Used by getRundData99 only: the core cards that getRust99 may seat as the first card of each
	 * pair.
	 */
	ArrayList<Integer> rund_cardlist99 = new ArrayList<Integer>();
	/**
	 * The full 54-code deck in suit order: 13 cards for each of suits 1 to 4, then 81 and 82. The
	 * constructor builds it once and afterwards it is only ever copied.
	 */
	ArrayList<Integer> def_cardlist = new ArrayList<Integer>();
	/**
	 * Codes of suits 1 to 4 for ranks 1 to 13. Suit s and rank r give s × 16 + r, so 17 is suit 1
	 * rank 1 and 77 is suit 4 rank 13.
	 */
	int[] a_list = new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
	int[] b_list = new int[] {33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45}; 
	int[] c_list = new int[] {49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61};
	int[] d_list = new int[] {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77};
	/**
	 * The two suit-5 codes, rank 1 and rank 2. GetWinType treats suit 5 as wild.
	 */
	int[] g_list = new int[] {81, 82};
	/**
	 * Rank 1 and ranks 10 to 13 of suit 1; the b, c and d lists below hold the same ranks for
	 * suits 2, 3 and 4. Each _ary list is a working copy that the generators rebuild on every call
	 * and shrink as cards are chosen.
	 */
	int[] big_a_list = new int[] {17, 26, 27, 28, 29};
	ArrayList<Integer> big_a_list_ary = new ArrayList<Integer>();
	int[] big_b_list = new int[] {33, 42, 43, 44, 45}; 
	ArrayList<Integer> big_b_list_ary = new ArrayList<Integer>();
	int[] big_c_list = new int[] {49, 58, 59, 60, 61};
	ArrayList<Integer> big_c_list_ary = new ArrayList<Integer>();
	int[] big_d_list =  new int[] {65, 74, 75, 76, 77};
	ArrayList<Integer> big_d_list_ary = new ArrayList<Integer>();
	/**
	 * One rank across the four suits, here rank 2 (18, 34, 50, 66), continuing up to f_9_list for
	 * rank 9. The generators remove a random subset of each from the pool.
	 */
	int[] f_2_list =  new int[] {18, 34, 50, 66};
	ArrayList<Integer> f_2_list_ary = new ArrayList<Integer>();//2
	int[] f_3_list =  new int[] {19, 35, 51, 67};
	ArrayList<Integer> f_3_list_ary = new ArrayList<Integer>();//3
	int[] f_4_list =  new int[] {20, 36, 52, 68};
	ArrayList<Integer> f_4_list_ary = new ArrayList<Integer>();//4
	int[] f_5_list =  new int[] {21, 37, 53, 69};
	ArrayList<Integer> f_5_list_ary = new ArrayList<Integer>();//5
	int[] f_6_list =  new int[] {22, 38, 54, 70};
	ArrayList<Integer> f_6_list_ary = new ArrayList<Integer>();//6
	int[] f_7_list =  new int[] {23, 39, 55, 71};
	ArrayList<Integer> f_7_list_ary = new ArrayList<Integer>();//7
	int[] f_8_list =  new int[] {24, 40, 56, 72};
	ArrayList<Integer> f_8_list_ary = new ArrayList<Integer>();//8
	int[] f_9_list =  new int[] {25, 41, 57, 73};
	ArrayList<Integer> f_9_list_ary = new ArrayList<Integer>();//9
	
	int[] f_2_list_a = new int[] {18, 34};
	ArrayList<Integer> f_2_list_ary_a = new ArrayList<Integer>();//2
	int[] f_2_list_c = new int[] {50, 66};
	ArrayList<Integer> f_2_list_ary_c = new ArrayList<Integer>();//2
	
	
	
	int[] f_3_list_a =  new int[] {19, 35};
	ArrayList<Integer> f_3_list_ary_a = new ArrayList<Integer>();//3
	int[] f_3_list_c =  new int[] {51, 67};
	ArrayList<Integer> f_3_list_ary_c = new ArrayList<Integer>();//3
	
	int[] f_4_list_a =  new int[] {20, 36};
	ArrayList<Integer> f_4_list_ary_a = new ArrayList<Integer>();//4
	int[] f_4_list_c =  new int[] {52, 68};
	ArrayList<Integer> f_4_list_ary_c = new ArrayList<Integer>();//4
	
	int[] f_5_list_a =  new int[] {21, 37};
	ArrayList<Integer> f_5_list_ary_a = new ArrayList<Integer>();//5
	int[] f_5_list_c =  new int[] {53, 69};
	ArrayList<Integer> f_5_list_ary_c = new ArrayList<Integer>();//5
	
	int[] f_6_list_a =  new int[] {22, 38};
	ArrayList<Integer> f_6_list_ary_a = new ArrayList<Integer>();//6
	int[] f_6_list_c =  new int[] {54, 70};
	ArrayList<Integer> f_6_list_ary_c = new ArrayList<Integer>();//6
	
	int[] f_7_list_a =  new int[] {23, 39};
	ArrayList<Integer> f_7_list_ary_a = new ArrayList<Integer>();//7
	int[] f_7_list_c =  new int[] {55, 71};
	ArrayList<Integer> f_7_list_ary_c = new ArrayList<Integer>();//7
	
	int[] f_8_list_a =  new int[] {24, 40};
	ArrayList<Integer> f_8_list_ary_a = new ArrayList<Integer>();//8
	int[] f_8_list_c =  new int[] {56, 72};
	ArrayList<Integer> f_8_list_ary_c = new ArrayList<Integer>();//8
	
	int[] f_9_list_a = new int[] {25, 41};
	ArrayList<Integer> f_9_list_ary_a = new ArrayList<Integer>();//9
	int[] f_9_list_c = new int[] {57, 73};
	ArrayList<Integer> f_9_list_ary_c = new ArrayList<Integer>();//9
	
	/**
	 * Credits after the payout. They are worked out when the hand is scored and written to
	 * UserData at the end of the payout count and again by calculatewin.
	 */
	long _temp_money = 0;
	/**
	 * Hand code from GetWinType: 0 to 9 for a win and 10 for none. It indexes winlist and light,
	 * and as 9 - wintype it picks the winmv clip.
	 */
	int wintype = 8;
	/**
	 * Payout for the round, winlist[wintype] × NumBet. gameover_ui zeroes it, so a losing hand
	 * leaves it at 0 without any extra step.
	 */
	long _temp_win = 0;
	/**
	 * Blink switch for PlayWin. Clearing it ends the blink on the next tick.
	 */
	boolean bllight = false;
	int lightitemno = 0;
	/**
	 * Win animations, winmv[9 - wintype] for a hand code. The constructor builds slots 1 to 9.
	 */
	MovieClip[] winmv = new MovieClip[10];
	/**
	 * Looping follow-up clips that play after the intro animation: slot 0 for code 0 and slot 1
	 * for code 1.
	 */
	MovieClip[] winplay = new MovieClip[2];
	
	/**
	 * The seat whose switchcards flip posts flipcomplete. switchcards sets it to 5, which lies
	 * outside the seats 0 to 4 it animates.
	 */
	int lastcard=0;
	int winindex=0;
	int counttimes=0;
	int totalcount=0;
	
	/**
	 * Per seat, true when GetWinType counted that card in the hand. showregularwin covers every
	 * seat left false with its mask.
	 */
	boolean[] rtn = new boolean[] { false, false, false, false, false, false, false };
	/**
	 * Counts waitadb polls; that Runnable stops re-posting itself once the count reaches 120.
	 */
	int waitadbcount = 0;
	/**
	 * True while a formula panel slide is running, so a second tap cannot start another tween on
	 * the same sprites.
	 */
	boolean isformula=false;
	/**
	 * Loads the 7pk asset sheet for the current locale and builds every sprite from it. It then
	 * posts showmsg, starts a 2 s timer tween that leads to logindate, queues the marquee,
	 * requests an interstitial and attaches a banner listener that pays credits. The declared
	 * exceptions are passed on to the caller unhandled.
	 */
	public _7pk(Context mContext) throws XPathExpressionException,
			ParserConfigurationException, SAXException, IOException {
		super(mContext, 3);

		// Publishes this stage's number, 3, to Main.
		Main.gameno=gameno;
		m_Loader = new BitmapLoader(Main.ApplicationContext);
		// Asset names below add Main.locale as a suffix for localized bitmaps, but rects are
		// looked up without it, so every locale shares one layout.
		m_Loader.loadAssets("7pk", "7pk"+Main.locale+".xml");

		// Build order matters here: determinecardfrombyte and the cardfaces list below both assume
		// suits 1 to 4 in turn, followed by the two suit-5 cards.
		def_cardlist = new ArrayList<Integer>();

		for (int i : a_list)
			def_cardlist.add(i);
		for (int i : b_list)
			def_cardlist.add(i);
		for (int i : c_list)
			def_cardlist.add(i);
		for (int i : d_list)
			def_cardlist.add(i);
		for (int i : g_list)
			def_cardlist.add(i);

		// cardfaces index is (suit - 1) × 13 + rank - 1, matching determinecardfrombyte. Code 44
		// (0x2C) is suit 2 rank 12, giving index 13 + 11 = 24, which is bitmap b12. Code 82 lands
		// on index 53, which is g2.
		for (int m = 1; m <= 13; m++) {
			cardfaces.add(m_Loader.getAssets("a" + m));
		}

		for (int m = 1; m <= 13; m++) {
			cardfaces.add(m_Loader.getAssets("b" + m));
		}

		for (int m = 1; m <= 13; m++) {
			cardfaces.add(m_Loader.getAssets("c" + m));
		}

		for (int m = 1; m <= 13; m++) {
			cardfaces.add(m_Loader.getAssets("d" + m));
		}

		cardfaces.add(m_Loader.getAssets("g1"));
		cardfaces.add(m_Loader.getAssets("g2"));
		

		// Every sprite below follows one pattern. The source rect starts at 0,0 and takes the
		// width and height of the named XML rect, and setXY uses that rect's left and top.
		bonusbg = new Image(m_Loader.getAssets("bonusbg"));
		Rect bonusbgbitmap = m_Loader.getRect("bonusbg");
		addChild(bonusbg);
		Rect _SrcR = new Rect();
		_SrcR.left = 0;
		_SrcR.top = 0;
		_SrcR.right = (bonusbgbitmap.right - bonusbgbitmap.left);
		_SrcR.bottom = (bonusbgbitmap.bottom - bonusbgbitmap.top);
		bonusbg.setSourceRect(_SrcR);
		bonusbg.setXY(bonusbgbitmap.left, bonusbgbitmap.top);
		bonusbg.setVisible(true);

		// Pay-row highlights start hidden. PlayWin blinks light[wintype], and removeregularwin
		// leaves it lit until gameover turns it off.
		for (int i = 0; i < 4; i++) {
			light[i] = new Image(m_Loader.getAssets("lightleft"));
			Rect lightbitmap = m_Loader.getRect("light" + (i + 1));
			addChild(light[i]);
			Rect _SrcRR = new Rect();
			_SrcRR.left = 0;
			_SrcRR.top = 0;
			_SrcRR.right = (lightbitmap.right - lightbitmap.left);
			_SrcRR.bottom = (lightbitmap.bottom - lightbitmap.top);
			light[i].setSourceRect(_SrcRR);
			light[i].setXY(lightbitmap.left, lightbitmap.top);
			light[i].setVisible(false);
		}

		for (int i = 4; i < 9; i++) {
			light[i] = new Image(m_Loader.getAssets("light"));
			Rect lightbitmap = m_Loader.getRect("light" + (i + 1));
			addChild(light[i]);
			Rect _SrcRR = new Rect();
			_SrcRR.left = 0;
			_SrcRR.top = 0;
			_SrcRR.right = (lightbitmap.right - lightbitmap.left);
			_SrcRR.bottom = (lightbitmap.bottom - lightbitmap.top);
			light[i].setSourceRect(_SrcRR);
			light[i].setXY(lightbitmap.left, lightbitmap.top);
			light[i].setVisible(false);
		}

		
		
		// Digit bitmaps n0 to n9 for the pay table. Their list order makes the list index equal to
		// the digit.
		ArrayList<Bitmap> numbitmaps64r = new ArrayList<Bitmap>();
		for (int j = 0; j < 10; j++) {
			numbitmaps64r.add(m_Loader.getAssets("n" + j));
		}
		// Pay readouts 0 to 4 and 5 to 8 differ only in their NumSprite arguments. paylist[i] × 0
		// shows 0 until a bet is placed.
		for (int i = 0; i < 5; i++) {
			Numpay[i] = new NumSprite(numbitmaps64r, 4, 5, false, false);
			Numpay[i].setvalue(paylist[i] * 0);
			Rect payR = m_Loader.getRect("pay" + (i + 1));
			addChild(Numpay[i]);
			Rect _SrcRNumpay= new Rect();
			_SrcRNumpay.left = 0;
			_SrcRNumpay.top = 0;
			_SrcRNumpay.right = (payR.right - payR.left);
			_SrcRNumpay.bottom = (payR.bottom - payR.top);
			Numpay[i].setSourceRect(_SrcRNumpay);
			Numpay[i].setXY(payR.left, payR.top);
			Numpay[i].setVisible(true);
		}

		for (int i = 5; i < 9; i++) {
			Numpay[i] = new NumSprite(numbitmaps64r, 6, 2, false, false);
			Numpay[i].setvalue(paylist[i] * 0);
			Rect payR = m_Loader.getRect("pay" + (i + 1));
			addChild(Numpay[i]);
			Rect _SrcRNumpay= new Rect();
			_SrcRNumpay.left = 0;
			_SrcRNumpay.top = 0;
			_SrcRNumpay.right = (payR.right - payR.left);
			_SrcRNumpay.bottom = (payR.bottom - payR.top);
			Numpay[i].setSourceRect(_SrcRNumpay);
			Numpay[i].setXY(payR.left, payR.top);
			Numpay[i].setVisible(true);
		}

		bonuslist = new Image(m_Loader.getAssets("bonuslist"+Main.locale));
		Rect bonuslistbitmap = m_Loader.getRect("bonuslist");
		addChild(bonuslist);
		Rect _bonuslistSrcR= new Rect();
		_bonuslistSrcR.left = 0;
		_bonuslistSrcR.top = 0;
		_bonuslistSrcR.right = (bonuslistbitmap.right - bonuslistbitmap.left);
		_bonuslistSrcR.bottom = (bonuslistbitmap.bottom - bonuslistbitmap.top);
		bonuslist.setSourceRect(_bonuslistSrcR);
		bonuslist.setXY(bonuslistbitmap.left, bonuslistbitmap.top);
		bonuslist.setVisible(true);
		
		
		// Four frames that alternate two texts with a blank frame between them, looped for as long
		// as the stage lives.
		tmpmv_bitmap = new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("bword1" + Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("bword0" + Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("bword2" + Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("bword0" + Main.locale));
		bwordpay = new MovieClip(tmpmv_bitmap, 5);
		Rect bwordbitmap = m_Loader.getRect("bword1");
		addChild(bwordpay);
		Rect _bwordSrcR = new Rect();
		_bwordSrcR.left = 0;
		_bwordSrcR.top = 0;
		_bwordSrcR.right = (bwordbitmap.right - bwordbitmap.left);
		_bwordSrcR.bottom = (bwordbitmap.bottom - bwordbitmap.top);
		bwordpay.setSourceRect(_bwordSrcR);
		bwordpay.setXY(bwordbitmap.left, bwordbitmap.top);
		bwordpay.setVisible(true);
		bwordpay.setLoop(true);
		bwordpay.setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
			public void OnComplete(MovieClip currentobj) {

			}
		});
		bwordpay.play();
		
		// The formula panel, its background and its close button start at their XML rects.
		// onTouchEvent later slides all three together, keeping the background 53 pixels and the
		// close button 52 pixels below the panel.
		formula = new Image(m_Loader.getAssets("formula"+Main.locale));
		Rect formulabitmap = m_Loader.getRect("formula");
		addChild(formula);
		Rect _formulaSrcR= new Rect();
		_formulaSrcR.left = 0;
		_formulaSrcR.top = 0;
		_formulaSrcR.right = (formulabitmap.right - formulabitmap.left);
		_formulaSrcR.bottom = (formulabitmap.bottom - formulabitmap.top);
		formula.setSourceRect(_formulaSrcR);
		formula.setXY(formulabitmap.left, formulabitmap.top);
		formula.setVisible(true);
		
		formulabg = new Image(m_Loader.getAssets("formulabg"+Main.locale));
		Rect formulabgbitmap = m_Loader.getRect("formulabg");
		addChild(formulabg);
		Rect _formulabgSrcR= new Rect();
		_formulabgSrcR.left = 0;
		_formulabgSrcR.top = 0;
		_formulabgSrcR.right = (formulabgbitmap.right - formulabgbitmap.left);
		_formulabgSrcR.bottom = (formulabgbitmap.bottom - formulabgbitmap.top);
		formulabg.setSourceRect(_formulabgSrcR);
		formulabg.setXY(formulabgbitmap.left, formulabgbitmap.top);
		formulabg.setVisible(true);
		
		mclose = new Image(m_Loader.getAssets("close"));
		Rect closebitmap = m_Loader.getRect("close");
		addChild(mclose);
		Rect _closeSrcR= new Rect();
		_closeSrcR.left = 0;
		_closeSrcR.top = 0;
		_closeSrcR.right = (closebitmap.right - closebitmap.left);
		_closeSrcR.bottom = (closebitmap.bottom - closebitmap.top);
		mclose.setSourceRect(_closeSrcR);
		mclose.setXY(closebitmap.left, closebitmap.top);
		mclose.setVisible(true);
		
		
		// Background image. Its own position is also the target of the 2 s timer tween set up at
		// the end of the constructor.
		fs7pkbg = new Image(m_Loader.getAssets("7pkbg"));
		Rect fs7pkbgbitmap = m_Loader.getRect("7pkbg");
		addChild(fs7pkbg);
		Rect _fs7pkbgSrcR = new Rect();
		_fs7pkbgSrcR.left = 0;
		_fs7pkbgSrcR.top = 0;
		_fs7pkbgSrcR.right = (fs7pkbgbitmap.right - fs7pkbgbitmap.left);
		_fs7pkbgSrcR.bottom = (fs7pkbgbitmap.bottom - fs7pkbgbitmap.top);
		fs7pkbg.setSourceRect(_fs7pkbgSrcR);
		fs7pkbg.setXY(fs7pkbgbitmap.left, fs7pkbgbitmap.top);
		fs7pkbg.setVisible(true);
		
		
		mnb = new Image(m_Loader.getAssets("mnb"+Main.locale));
		Rect mnbbitmap = m_Loader.getRect("mnb");
		addChild(mnb);
		Rect _mnbSrcR = new Rect();
		_mnbSrcR.left = 0;
		_mnbSrcR.top = 0;
		_mnbSrcR.right = (mnbbitmap.right - mnbbitmap.left);
		_mnbSrcR.bottom = (mnbbitmap.bottom - mnbbitmap.top);
		mnb.setSourceRect(_mnbSrcR);
		mnb.setXY(mnbbitmap.left, mnbbitmap.top);
		mnb.setVisible(true);
		
		scoreboard = new Image(m_Loader.getAssets("scoreboard"+Main.locale));
		Rect scoreboardbitmap = m_Loader.getRect("scoreboard");
		addChild(scoreboard);
		Rect _scoreboardbitmapSrcR = new Rect();
		_scoreboardbitmapSrcR.left = 0;
		_scoreboardbitmapSrcR.top = 0;
		_scoreboardbitmapSrcR.right = (scoreboardbitmap.right - scoreboardbitmap.left);
		_scoreboardbitmapSrcR.bottom = (scoreboardbitmap.bottom - scoreboardbitmap.top);
		scoreboard.setSourceRect(_scoreboardbitmapSrcR);
		scoreboard.setXY(scoreboardbitmap.left, scoreboardbitmap.top);
		scoreboard.setVisible(true);
		
		// Each button has a pressed twin (btnmin2, btnadd2, btndeal2) at the same rect. The code
		// shows a press by swapping which of the two is visible rather than by changing bitmaps.
		// btnmin2 and btnadd2 start hidden.
		btnmin1 = new Image(m_Loader.getAssets("btnminuse"));
		Rect btnmin1bitmap = m_Loader.getRect("btnminuse");
		addChild(btnmin1);
		Rect _btnmin1bitmapSrcR = new Rect();
		_btnmin1bitmapSrcR.left = 0;
		_btnmin1bitmapSrcR.top = 0;
		_btnmin1bitmapSrcR.right = (btnmin1bitmap.right - btnmin1bitmap.left);
		_btnmin1bitmapSrcR.bottom = (btnmin1bitmap.bottom - btnmin1bitmap.top);
		btnmin1.setSourceRect(_btnmin1bitmapSrcR);
		btnmin1.setXY(btnmin1bitmap.left, btnmin1bitmap.top);
		btnmin1.setVisible(true);

		btnmin2 = new Image(m_Loader.getAssets("btnminuse2"));
		Rect btnmin2bitmap = m_Loader.getRect("btnminuse");
		addChild(btnmin2);
		Rect _btnmin2bitmapSrcR = new Rect();
		_btnmin2bitmapSrcR.left = 0;
		_btnmin2bitmapSrcR.top = 0;
		_btnmin2bitmapSrcR.right = (btnmin2bitmap.right - btnmin2bitmap.left);
		_btnmin2bitmapSrcR.bottom = (btnmin2bitmap.bottom - btnmin2bitmap.top);
		btnmin2.setSourceRect(_btnmin2bitmapSrcR);
		btnmin2.setXY(btnmin2bitmap.left, btnmin2bitmap.top);
		btnmin2.setVisible(false);
		
		btnadd1 = new Image(m_Loader.getAssets("btnadd"));
		Rect btnadd1bitmap = m_Loader.getRect("btnadd");
		addChild(btnadd1);
		Rect _btnadd1bitmapSrcR = new Rect();
		_btnadd1bitmapSrcR.left = 0;
		_btnadd1bitmapSrcR.top = 0;
		_btnadd1bitmapSrcR.right = (btnadd1bitmap.right - btnadd1bitmap.left);
		_btnadd1bitmapSrcR.bottom = (btnadd1bitmap.bottom - btnadd1bitmap.top);
		btnadd1.setSourceRect(_btnadd1bitmapSrcR);
		btnadd1.setXY(btnadd1bitmap.left, btnadd1bitmap.top);
		btnadd1.setVisible(true);

		btnadd2 = new Image(m_Loader.getAssets("btnadd2"));
		Rect btnadd2bitmap = m_Loader.getRect("btnadd");
		addChild(btnadd2);
		Rect _btnadd2bitmapSrcR = new Rect();
		_btnadd2bitmapSrcR.left = 0;
		_btnadd2bitmapSrcR.top = 0;
		_btnadd2bitmapSrcR.right = (btnadd2bitmap.right - btnadd2bitmap.left);
		_btnadd2bitmapSrcR.bottom = (btnadd2bitmap.bottom - btnadd2bitmap.top);
		btnadd2.setSourceRect(_btnadd2bitmapSrcR);
		btnadd2.setXY(btnadd2bitmap.left, btnadd2bitmap.top);
		btnadd2.setVisible(false);
		
		
		
		// btndeal1 is the active deal button and starts hidden, while btndeal2 covers the same
		// rect as its idle look. The touch handler only accepts a deal while btndeal1 is visible.
		btndeal1 = new Image(m_Loader.getAssets("btndeal1"+Main.locale));
		Rect btndeal1bitmap = m_Loader.getRect("btndeal1");
		addChild(btndeal1);
		Rect _btndeal1SrcR = new Rect();
		_btndeal1SrcR.left = 0;
		_btndeal1SrcR.top = 0;
		_btndeal1SrcR.right = (btndeal1bitmap.right - btndeal1bitmap.left);
		_btndeal1SrcR.bottom = (btndeal1bitmap.bottom - btndeal1bitmap.top);
		btndeal1.setSourceRect(_btndeal1SrcR);
		btndeal1.setXY(btndeal1bitmap.left, btndeal1bitmap.top);
		btndeal1.setVisible(false);
		
		btndeal2 = new Image(m_Loader.getAssets("btndeal2"+Main.locale));
		Rect btndeal1bitmap2 = m_Loader.getRect("btndeal1");
		addChild(btndeal2);
		Rect _btndeal2SrcR = new Rect();
		_btndeal2SrcR.left = 0;
		_btndeal2SrcR.top = 0;
		_btndeal2SrcR.right = (btndeal1bitmap2.right - btndeal1bitmap2.left);
		_btndeal2SrcR.bottom = (btndeal1bitmap2.bottom - btndeal1bitmap2.top);
		btndeal2.setSourceRect(_btndeal2SrcR);
		btndeal2.setXY(btndeal1bitmap2.left, btndeal1bitmap2.top);
		btndeal2.setVisible(true);
		
		
		// The bet button switches its bitmap between btnbet and btnbet2 to show whether a step is
		// running. Its rect is the only hit area for a bet.
		btnbet = new Image(m_Loader.getAssets("btnbet"+Main.locale));
		Rect btnbet1bitmap = m_Loader.getRect("btnbet");
		addChild(btnbet);
		Rect _btnbetSrcR = new Rect();
		_btnbetSrcR.left = 0;
		_btnbetSrcR.top = 0;
		_btnbetSrcR.right = (btnbet1bitmap.right - btnbet1bitmap.left);
		_btnbetSrcR.bottom = (btnbet1bitmap.bottom - btnbet1bitmap.top);
		btnbet.setSourceRect(_btnbetSrcR);
		btnbet.setXY(btnbet1bitmap.left, btnbet1bitmap.top);
		btnbet.setVisible(true);
		
		// Each card is a non-looping clip of ten cardroll frames ending on a face, parked 1000
		// pixels above its resting y so that the first drop tween slides it in. Its cardmask sits
		// at the resting position, hidden until showregularwin covers the seats outside the hand.
		for (int i = 0; i < 7; i++) {
			tmpmv_bitmap = new ArrayList<Bitmap>();
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll1"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll2"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll3"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll4"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll5"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll6"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll7"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll8"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll9"));
			tmpmv_bitmap.add(m_Loader.getAssets("cardroll10"));
			tmpmv_bitmap.add(m_Loader.getAssets("a" + (i + 1)));
			card[i] = new MovieClip(tmpmv_bitmap, 30);
			Rect backmask = m_Loader.getRect("back" + (i + 1));
			addChild(card[i]);
			Rect _SrcR1 = new Rect();
			_SrcR1.left = 0;
			_SrcR1.top = 0;
			_SrcR1.right = (backmask.right - backmask.left);
			_SrcR1.bottom = (backmask.bottom - backmask.top);
			card[i].setSourceRect(_SrcR1);
			card[i].setXY(cardx[i], (cardy[i]-1000));
			card[i].setVisible(true);
			card[i].setLoop(false);

			cardmask[i] = new Image(m_Loader.getAssets("cardmask"));
			Rect cardmaskR = m_Loader.getRect("back" + (i + 1));
			addChild(cardmask[i]);
			Rect _SrcRCardmask = new Rect();
			_SrcRCardmask.left = 0;
			_SrcRCardmask.top = 0;
			_SrcRCardmask.right = (cardmaskR.right - cardmaskR.left);
			_SrcRCardmask.bottom = (cardmaskR.bottom - cardmaskR.top);
			cardmask[i].setSourceRect(_SrcRCardmask);
			cardmask[i].setXY(cardx[i], cardy[i]);
			cardmask[i].setVisible(false);
		}
	
		// Prompt clip shown while idle. The bet path hides it, and gameover_ui shows and restarts
		// it.
		tmpmv_bitmap=new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("passsend1"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("passsend2"+Main.locale));
		passsend = new MovieClip(tmpmv_bitmap, 2);
		Rect passsendR = m_Loader.getRect("passsend1");
		addChild(passsend);
		Rect _passsendSrcR = new Rect();
		_passsendSrcR.left = 0;
		_passsendSrcR.top = 0;
		_passsendSrcR.right = (passsendR.right - passsendR.left);
		_passsendSrcR.bottom = (passsendR.bottom - passsendR.top);
		passsend.setSourceRect(_passsendSrcR);
		passsend.setXY(passsendR.left, passsendR.top);
		passsend.setVisible(true);
		passsend.setLoop(true);
		passsend.setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
			public void OnComplete(MovieClip currentobj) {

			}
		});
		passsend.play();
		
		// Prompt shown at stages 2, 4 and 6 while the next bet is awaited. It starts hidden and
		// stopped.
		tmpmv_bitmap=new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("passchang1"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("passchang2"+Main.locale));
		passchang = new MovieClip(tmpmv_bitmap, 2);
		Rect passchangR = m_Loader.getRect("passchang1");
		addChild(passchang);
		Rect _passchangSrcR = new Rect();
		_passchangSrcR.left = 0;
		_passchangSrcR.top = 0;
		_passchangSrcR.right = (passchangR.right - passchangR.left);
		_passchangSrcR.bottom = (passchangR.bottom - passchangR.top);
		passchang.setSourceRect(_passchangSrcR);
		passchang.setXY(passchangR.left, passchangR.top);
		passchang.setVisible(false);
		passchang.setLoop(true);
		passchang.setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
			public void OnComplete(MovieClip currentobj) {

			}
		});
		passchang.stop();
		
		
		
		
		
		
		// Plain digit bitmaps 0 to 9, shared by all four scoreboard counters.
		ArrayList<Bitmap> numbitmaps74r = new ArrayList<Bitmap>();
		for (int j = 0; j < 10; j++) {
			numbitmaps74r.add(m_Loader.getAssets("" + j));
		}
		// Payout readout at the scoreboard rect offset by 75,40. count and total drain it into
		// NumMony.
		NumGet = new NumSprite(numbitmaps74r, 7, 5, false, false);
		NumGet.setvalue(0);
		Rect scoreboard74R = m_Loader.getRect("scoreboard");
		addChild(NumGet);
		Rect scoreboard74SrcR = new Rect();
		scoreboard74SrcR.left = 0;
		scoreboard74SrcR.top = 0;
		scoreboard74SrcR.right = (scoreboard74R.right - scoreboard74R.left);
		scoreboard74SrcR.bottom = (scoreboard74R.bottom - scoreboard74R.top);
		NumGet.setSourceRect(scoreboard74SrcR);
		NumGet.setXY(scoreboard74R.left+75, scoreboard74R.top+40);
		NumGet.setVisible(true);
		
		
		// Current stake, bet times the number of paid steps, shown at offset 340,40.
		NumBet = new NumSprite(numbitmaps74r, 4, 5, false, true);
		NumBet.setvalue(0);
		Rect scoreboard74R1 = m_Loader.getRect("scoreboard");
		addChild(NumBet);
		Rect scoreboard74SrcR1 = new Rect();
		scoreboard74SrcR1.left = 0;
		scoreboard74SrcR1.top = 0;
		scoreboard74SrcR1.right = (scoreboard74R1.right - scoreboard74R1.left);
		scoreboard74SrcR1.bottom = (scoreboard74R1.bottom - scoreboard74R1.top);
		NumBet.setSourceRect(scoreboard74SrcR1);
		NumBet.setXY(scoreboard74R1.left+340, scoreboard74R1.top+40);
		NumBet.setVisible(true);
		
		
		// Credit readout, seeded from UserData. Code refreshes it whenever UserData money changes,
		// and total moves it in steps during the payout count.
		NumMony = new NumSprite(numbitmaps74r, 9, 5, false, false);
		NumMony.setvalue(UserData.getMoney());
		Rect scoreboard74R2 = m_Loader.getRect("scoreboard");
		addChild(NumMony);
		Rect scoreboard74SrcR2 = new Rect();
		scoreboard74SrcR2.left = 0;
		scoreboard74SrcR2.top = 0;
		scoreboard74SrcR2.right = (scoreboard74R2.right - scoreboard74R2.left);
		scoreboard74SrcR2.bottom = (scoreboard74R2.bottom - scoreboard74R2.top);
		NumMony.setSourceRect(scoreboard74SrcR2);
		NumMony.setXY(scoreboard74R2.left+525, scoreboard74R2.top+40);
		NumMony.setVisible(true);
		
		
		// Auto-play rounds remaining, at a fixed position and size. The hold buttons keep it
		// between 0 and 9999.
		NumAuto = new NumSprite(numbitmaps74r, 4, 10, false, true);
		NumAuto.setvalue(0);
		addChild(NumAuto);
		Rect scoreboard74SrcR3 = new Rect();
		scoreboard74SrcR3.left = 0;
		scoreboard74SrcR3.top = 0;
		scoreboard74SrcR3.right = 169;
		scoreboard74SrcR3.bottom = 55;

		NumAuto.setSourceRect(scoreboard74SrcR3);
		NumAuto.setXY(172, 1236);
		NumAuto.setVisible(true);

		
		// Slots 1 to 8 use assets reward02 to reward09. Frames 1 to 7 are followed by 6 and 5, so
		// the clip swells and settles back. They are drawn at scale 2 with the XML position
		// halved.
		for (int i = 1; i < 9; i++) {
			tmpmv_bitmap = new ArrayList<Bitmap>();
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_1"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_2"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_3"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_4"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_5"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_6"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_7"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_6"+Main.locale));
			tmpmv_bitmap.add(m_Loader.getAssets("reward0" + (i + 1) + "_5"+Main.locale));
			winmv[i] = new MovieClip(tmpmv_bitmap, 20);
			Rect winmvR = m_Loader.getRect("reward0" + (i + 1) + "_1");
			addChild(winmv[i]);
			Rect _winmvSrcR = new Rect();
			_winmvSrcR.left = 0;
			_winmvSrcR.top = 0;
			_winmvSrcR.right = (winmvR.right - winmvR.left);
			_winmvSrcR.bottom = (winmvR.bottom - winmvR.top);
			winmv[i].setSourceRect(_winmvSrcR);
			winmv[i].setScaleX(2.0f);
			winmv[i].setScaleY(2.0f);
			winmv[i].setXY((int) (winmvR.left / 2.0f), (int) (winmvR.top / 2.0f));
			winmv[i].setVisible(false);
			winmv[i].setLoop(false);
		}

		
		// Slot 9, used for code 0, has the same shape with two extra copies of frame 5 at the end,
		// so the last frame is held longer.
		tmpmv_bitmap = new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_1"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_2"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_3"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_4"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_6"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_7"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_6"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
		winmv[9] = new MovieClip(tmpmv_bitmap, 20);
		Rect winmv0 = m_Loader.getRect("reward10_1");
		addChild(winmv[9]);
		Rect _winmv0SrcR = new Rect();
		_winmv0SrcR.left = 0;
		_winmv0SrcR.top = 0;
		_winmv0SrcR.right = (winmv0.right - winmv0.left);
		_winmv0SrcR.bottom = (winmv0.bottom - winmv0.top);
		winmv[9].setSourceRect(_winmv0SrcR);
		winmv[9].setScaleX(2.0f);
		winmv[9].setScaleY(2.0f);
		winmv[9].setXY((int) (winmv0.left / 2.0f), (int) (winmv0.top / 2.0f));
		winmv[9].setVisible(false);
		winmv[9].setLoop(false);
		
		
		// Looping ping-pong 1-2-3-4-3-2, shown after the code 0 intro.
		tmpmv_bitmap = new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("win10_1"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win10_2"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win10_3"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win10_4"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win10_3"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win10_2"+Main.locale));
		winplay[0] = new MovieClip(tmpmv_bitmap, 5);
		Rect win0 = m_Loader.getRect("win10_1");
		addChild(winplay[0]);
		Rect _win0SrcR = new Rect();
		_win0SrcR.left = 0;
		_win0SrcR.top = 0;
		_win0SrcR.right = (win0.right - win0.left);
		_win0SrcR.bottom = (win0.bottom - win0.top);
		winplay[0].setSourceRect(_win0SrcR);
		winplay[0].setXY(win0.left, win0.top);
		winplay[0].setVisible(false);
		winplay[0].setLoop(true);
		
		
		
		// Looping follow-up for code 1. It starts from the last reward09 frame so it continues
		// where the intro ended.
		tmpmv_bitmap = new ArrayList<Bitmap>();
		tmpmv_bitmap.add(m_Loader.getAssets("reward09_5"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win09_1"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win09_2"+Main.locale));
		tmpmv_bitmap.add(m_Loader.getAssets("win09_1"+Main.locale));
		winplay[1] = new MovieClip(tmpmv_bitmap, 5);
		Rect win1 = m_Loader.getRect("win09_1");
		addChild(winplay[1]);
		Rect _win1SrcR = new Rect();
		_win1SrcR.left = 0;
		_win1SrcR.top = 0;
		_win1SrcR.right = (win1.right - win1.left);
		_win1SrcR.bottom = (win1.bottom - win1.top);
		winplay[1].setSourceRect(_win1SrcR);
		winplay[1].setScaleX(2.0f);
		winplay[1].setScaleY(2.0f);
		winplay[1].setXY((int) (win1.left / 2.0f), (int) (win1.top / 2.0f));
		winplay[1].setVisible(false);
		winplay[1].setLoop(true);
		
		

		// showmsg is posted first. changMsg and LoadMsg are only ever posted after later delays,
		// so Main.Msg already exists when they set its text.
		handler = new Handler();
		handler.postDelayed(showmsg, 0);
	
		// Returning false from this listener lets the View go on to onTouchEvent below, which does
		// the real handling.
		setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	
		
		
		// 2-second tween in place, then check the login date
		TweenMotionMove tt = new TweenMotionMove(0, 2000, fs7pkbg, fs7pkbg.getX(),
				fs7pkbg.getY());
		tt.setOnTweenUpdateListener(new OnTweenUpdateListener() {

			public void OnUpdate(Tween CurrentTween, long CurrentMillSecond) {

			}

		});
		// When the 2 s wait ends, logindate runs 10 ms later and the tween removes itself from the
		// shared timeline.
		tt.setOnTweenCompleteListener(new OnTweenCompleteListener() {

			@Override
			public void OnComplete(Tween Obj) {
				handler.postDelayed(logindate, 10);
				Main.MainTimeline.RemoveTween(Obj);
			}
		});
		Main.MainTimeline.AddTween(tt);
		
		
		// add scrolling effect
		Main.marqueestack = new ArrayList<String>();
		// Two copies of the same line are queued for Main.playmarquee. "-en" selects the English
		// text; every other locale gets the other one.
		if(Main.locale.equals("-en")){
			Main.marqueestack.add("~Welcome To Five Silver 7PK，Wish you win。");
			Main.marqueestack.add("~Welcome To Five Silver 7PK，Wish you win。");
		}else{
			Main.marqueestack.add("~歡迎光臨~五銀7PK，祝您中大獎。請給予五顆星好評唷!!");
			Main.marqueestack.add("~歡迎光臨~五銀7PK，祝您中大獎。請給予五顆星好評唷!!");
		}
		
		Main.playmarquee();

		// Starts the first interstitial request. Later requests come from the dismissal callback
		// inside loadInterstitialAd.
		loadInterstitialAd();
		
		// Banner listener. Only onAdOpened does any work; the other overrides just forward to
		// AdListener.
		Main.mAdView.setAdListener(new AdListener() {
			
			@Override
			public void onAdClicked(){
				super.onAdClicked();
			}
			
			@Override
			public void onAdClosed(){
				super.onAdClosed();
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}
			
			@Override
			public void onAdImpression(){
				super.onAdImpression();
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				// A 1000 grant is paid at once and records Main.LoginDate in UserData, so
				// logindate and waitadb stop offering it for that value. Each grant lowers WandL
				// by 80 percent of itself (8000 lowers it by 6400), and getMoney then goes back to
				// 8000.
				if(Main.getMoney==1000){
					UserData.setMoney(UserData.getMoney() + Main.getMoney);
					NumMony.setvalue(UserData.getMoney());
					Main.sound.m5pkcoinsound();
					UserData.setWandL(UserData.getWandL() - (long)(Main.getMoney * 0.8));
					if(Main.getMoney==1000){
						UserData.setLoginDate(Main.LoginDate);
					}
					Main.getMoney=8000;
				}else{
					// Without the 1000 marker, the grant is paid only when no action is running
					// and the credits are below one bet. Otherwise the open is ignored and
					// getMoney keeps its value.
					if ((ActionStart==false && bet>UserData.getMoney())) {
						UserData.setMoney(UserData.getMoney() + Main.getMoney);
						NumMony.setvalue(UserData.getMoney());
						Main.sound.m5pkcoinsound();
						UserData.setWandL(UserData.getWandL() - (long)(Main.getMoney * 0.8));
						if(Main.getMoney==1000){
							UserData.setLoginDate(Main.LoginDate);
						}
						Main.getMoney=8000;
					}
				}
			}
			
			@Override
			public void onAdSwipeGestureClicked(){
				super.onAdSwipeGestureClicked();
			}
			
		});
	}
	
	
	
	/**
	 * Decides whether the credits-for-an-ad offer appears. It needs a LoginDate containing "/",
	 * different from the one saved in UserData, and a loaded interstitial, and then it shows
	 * creditsisnenough3 with Yes and No. Otherwise it releases ActionStart and SysStart and starts
	 * waitadb to keep polling for an ad. An exception also releases both flags so the stage stays
	 * usable.
	 */
	Runnable logindate = new Runnable() {
		@Override
		public void run() {
			try{
				if(Main.LoginDate!=""){
					if (Main.LoginDate.indexOf("/") != -1 && !Main.LoginDate.equals(UserData.getLoginDate()) && Main.mInterstitialAd!=null) {
						msg = Main.getString(R.string.creditsisnenough3);
						bolmsgbtn=true;
						handler.postDelayed(changMsg, 10);
					}else{
						ActionStart=false;
						SysStart=false;
						handler.postDelayed(waitadb, 10);
					}
				}else{
					ActionStart=false;
					SysStart=false;
				}
			}catch (Exception ex) {
				ActionStart=false;
				SysStart=false;
				ex.printStackTrace();
			}
		}
	};
	
	/**
	 * Polls once a second while the saved login date differs and no interstitial has loaded. The
	 * count rises before the test, so it runs at most 120 times, about two minutes. A matching
	 * date, or the prompt appearing, ends the polling.
	 */
	Runnable waitadb = new Runnable() {
		@Override
		public void run() {
			try{
				waitadbcount++;
				if(Main.LoginDate!=""){
					if (Main.LoginDate.indexOf("/") != -1) {			
						if(Main.LoginDate.equals(UserData.getLoginDate())){
							// login date already recorded; stop waiting
						}else{
							if(Main.mInterstitialAd!=null){
								msg = Main.getString(R.string.creditsisnenough3);
								bolmsgbtn=true;
								handler.postDelayed(changMsg, 10);					
							}else{
								if(waitadbcount<120){
									handler.postDelayed(waitadb, 1000);
								}
							}
						}
					}
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Runs after Yes on an ad offer. With an ad loaded it launches AdmobActivity with request code
	 * 88888, and the credits come later from the full-screen callback set in loadInterstitialAd.
	 * Without an ad it pays Main.getMoney at once and lowers WandL by 80 percent of it.
	 */
	Runnable openbigadmob = new Runnable() {
		@Override
		public void run() {
			try{
				if(Main.mInterstitialAd!=null){
					Main.isshow_adb=false;
					Intent intent = new Intent(Main.tmpActivity, AdmobActivity.class);
					Main.tmpActivity.startActivityForResult(intent, 88888);
				}else{
					UserData.setMoney(UserData.getMoney() + Main.getMoney);
					NumMony.setvalue(UserData.getMoney());
					UserData.setWandL(UserData.getWandL() - (long)(Main.getMoney * 0.8));
					Main.sound.m5pkcoinsound();
				}	
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * Plays a closing animation on cards 0 to 4 that ends on the card back. Only card 4's clip
	 * releases ActionStart when it finishes. A failure on one card stops the loop and leaves the
	 * later cards as they were.
	 */
	Runnable close = new Runnable() {
		@Override
		public void run() {
			for (int i = 0; i < 5; i++) {
				try{
					tmpmv_bitmap = new ArrayList<Bitmap>();
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll11"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll11"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll12"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll12"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll13"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll13"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll14"));
					tmpmv_bitmap.add(m_Loader.getAssets("back"));
					tmpmv_bitmap.add(m_Loader.getAssets("back"));
					card[i].setMovieBitmaps(tmpmv_bitmap);
					card[i].setVisible(true);
					card[i].setLoop(false);
					card[i].play();
					if (i == 4) {
						card[i].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
							public void OnComplete(MovieClip currentobj) {
								ActionStart=false;
							}
						});
					} else {
						card[i].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
							public void OnComplete(MovieClip currentobj) {

							}
						});
					}									
				}catch (Exception ex) {
					ex.printStackTrace();
					break;
				}
			}
		}
	};

	/**
	 * Steps NumBet up by one bet every 200 ms while betadd holds. The cap is Main.Level × bet,
	 * clamped to at least one bet and at most 50 bets. With bet 50 and Level 3 the cap is 150, so
	 * the readout goes 50, 100, 150 and stops; Level 0 caps it at 50. Each step refreshes the pay
	 * table.
	 */
	Runnable addbet = new Runnable() {
		@Override
		public void run() {
			try{
				if (betadd) {
					
					int tmpbetval=Main.Level*bet;
					
					if(tmpbetval<=0){
						tmpbetval=bet;
					}
					
					if(tmpbetval>=(bet*50)){
						tmpbetval=(bet*50);
					}
					
					if (NumBet.getvalue() <tmpbetval) {
						Main.sound.btnClick();
						NumBet.setvalue(NumBet.getvalue() + bet);
						for (int j = 0; j < 9; j++) {
							Numpay[j].setvalue(NumBet.getvalue()* paylist[j]);
						}
						handler.postDelayed(addbet, 200);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * One repeat of the held plus button. The step is autodiff, which starts at 1, becomes 10
	 * after 11 repeats and 100 after 11 more. If the next step would pass 9999, the counter is
	 * pinned at 9999 and the repeat stops.
	 */
	Runnable addauto = new Runnable() {
		@Override
		public void run() {
			try{
				// A release before this tick ends the repeat without a further step.
				if (!autoadd) return;
				long auto = NumAuto.getvalue();
				if (autodiff + auto > 9999) {
					NumAuto.setvalue(9999);
				} else {
					NumAuto.setvalue(auto + autodiff);
					autocount++;
					// autocount reaches 11 on the 11th repeat, which resets it and grows the step
					// tenfold. Starting from 4, the press makes 5, eleven repeats reach 16, and
					// the next repeat adds 10 to reach 26.
					if (autocount > 10) {
						autocount = 0;
						autodiff *= 10;
					}
					if (autoadd) {
						handler.postDelayed(addauto, 100);
					}
				}				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Mirror of addauto for the minus button. It subtracts autodiff every 100 ms while held, with
	 * the same tenfold growth, and pins the counter at 0 and stops once a step would go below
	 * zero.
	 */
	Runnable subauto = new Runnable() {
		@Override
		public void run() {
			try {
				if (!autosub) return;
				long auto = NumAuto.getvalue();
				if (auto - autodiff < 0) {
					NumAuto.setvalue(0);
				} else {
					NumAuto.setvalue(auto - autodiff);
					autocount++;
					if (autocount > 10) {
						autocount = 0;
						autodiff *= 10;
					}
					if (autosub) {
						handler.postDelayed(subauto, 100);
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Builds the shared message label once: a vertical LinearLayout placed 180 by 380 design
	 * pixels in, scaled by Main.ScaleX and ScaleY, holding a centred white 470 × 280 label. The
	 * text size drops from 20 to 14 whenever Main.locale carries a suffix. changMsg and LoadMsg
	 * later only change the label's text.
	 */
	Runnable showmsg = new Runnable() {
		@Override
		public void run() {
			try{
				LinearLayout linearLayout = new LinearLayout(Main.ApplicationContext);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayoutParam.gravity = Gravity.LEFT;
				linearLayoutParam.topMargin = (int) (380 * Main.ScaleY);
				linearLayoutParam.leftMargin = (int) (180 * Main.ScaleX);
				Main.Msg = new AutofitTextView(Main.ApplicationContext);
				Main.Msg.setText(msg);
				Main.Msg.setTextColor(Color.WHITE);
				Main.Msg.setTextSize(20 * Main.ScaleY);
				if(!Main.locale.equals("")){
					Main.Msg.setTextSize(14 * Main.ScaleY);
				}
				Main.Msg.setGravity(Gravity.CENTER);
				Main.Msg.setWidth((int) (470 * Main.ScaleX));
				Main.Msg.setHeight((int) (280 * Main.ScaleY));

				linearLayout.addView(Main.Msg, linearLayoutParam);
				Main.view.addView(linearLayout);
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Shows or hides the message dialog according to msg. An emptied msg, which the Yes and No
	 * handlers produce, hides the background, the loading layer and both buttons and releases
	 * ActionStart. Otherwise the background and loading layer show and bolmsgbtn decides whether
	 * the buttons do. The label text is always set to msg.
	 */
	Runnable changMsg = new Runnable() {
		@Override
		public void run() {
			try{
				if (msg == "") {
					Main.MsgBg.setVisible(false);
					Main.LoadingBg.setVisible(false);
					Main.MsgYesbtn.setVisible(false);
					Main.MsgNobtn.setVisible(false);
					ActionStart=false;
				} else {
					Main.MsgBg.setVisible(true);
					Main.LoadingBg.setVisible(true);
					Main.MsgYesbtn.setVisible(bolmsgbtn);
					Main.MsgNobtn.setVisible(bolmsgbtn);
					
				}
				Main.Msg.setText(msg);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Animates trailing dots while bolin holds. It strips msg from the label and appends " ."
	 * until the remainder reaches 6 characters, then resets, so the text cycles msg, msg ., msg .
	 * ., msg . . ., msg at 300 ms intervals.
	 */
	Runnable LoadMsg = new Runnable() {
		@Override
		public void run() {
			try{
				if (bolin) {
					String str = Main.Msg.getText().toString();
					str = str.replace(msg, "");
					if (str.length() < 6) {
						Main.Msg.setText(Main.Msg.getText() + " .");
					} else {
						Main.Msg.setText(msg);
					}
					handler = new Handler();
					handler.postDelayed(LoadMsg, 300);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * wait0 to wait6 each drop one seat. The bet path posts them with staggered delays so the
	 * cards land one after another.
	 */
	Runnable wait0 = new Runnable() {
		@Override
		public void run() {
			movecard(0);
		}
	};

	Runnable wait1 = new Runnable() {
		@Override
		public void run() {
			movecard(1);
		}
	};

	Runnable wait2 = new Runnable() {
		@Override
		public void run() {
			movecard(2);
		}
	};

	Runnable wait3 = new Runnable() {
		@Override
		public void run() {
			movecard(3);
		}
	};

	Runnable wait4 = new Runnable() {
		@Override
		public void run() {
			movecard(4);
		}
	};

	Runnable wait5 = new Runnable() {
		@Override
		public void run() {
			movecard(5);
		}
	};

	Runnable wait6 = new Runnable() {
		@Override
		public void run() {
			movecard(6);
		}
	};
	
	/**
	 * Deal-button drop of the cards not yet on the table: seats 3 to 6 when coming from stage 3,
	 * seats 5 and 6 from stage 5, and seat 6 alone from stage 7. All start together, and seat 6's
	 * landing starts opencardfirst99.
	 */
	Runnable wait99 = new Runnable() {
		@Override
		public void run() {
			if(mgamestage <= 3){
				movecard99(3);
				movecard99(4);
			}
			if(mgamestage <= 5)
				movecard99(5);
			if(mgamestage <= 7)
				movecard99(6);
		}
	};

	/**
	 * opencardfirst1 to opencardfirst7 flip seats 0 to 6. movecard posts them when a card lands.
	 */
	Runnable opencardfirst1 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(0);
		}
	};

	Runnable opencardfirst2 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(1);
		}
	};

	Runnable opencardfirst3 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(2);
		}
	};

	Runnable opencardfirst4 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(3);
		}
	};

	Runnable opencardfirst5 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(4);
		}
	};

	Runnable opencardfirst6 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(5);
		}
	};

	Runnable opencardfirst7 = new Runnable() {
		@Override
		public void run() {
			opencardfirst(6);
		}
	};

	/**
	 * Deal-button reveal: seat 4 only when coming from stage 3, seat 5 from stage 5 or earlier,
	 * and seats 1, 3 and 6 in every case. Only seat 6's clip posts flipcomplete, which takes
	 * gamestage from 7 to 8.
	 */
	Runnable opencardfirst99 = new Runnable() {
		@Override
		public void run() {			
			if(mgamestage <= 3){
				opencardfirst99(4);
			}
			if(mgamestage <= 5){
				opencardfirst99(5);
			}
			if(mgamestage <= 7){
				opencardfirst99(1);
				opencardfirst99(3);
				opencardfirst99(6);
			}
		}
	};

	/**
	 * Moves an odd stage to the next even one once its last flip is done; even values are ignored,
	 * so a repeated post cannot skip a stage. At 2, 4 and 6 it shows the next-bet prompt and
	 * either continues auto-play or enables bet and deal and releases ActionStart. At 8 it hands
	 * over to showregularwin.
	 */
	Runnable flipcomplete = new Runnable() {
		@Override
		public void run() {
			if(gamestage == 1 || gamestage == 3 || gamestage == 5 || gamestage == 7){
				gamestage++;
				switch (gamestage) {
				case 2:
				case 4:
				case 6:
					passchang.setVisible(true);
					passchang.play();
					if(isautoplay){
						playgame();
					}else{
						btnbet.setBitmap(m_Loader.getAssets("btnbet"+Main.locale));
						btndeal1.setVisible(true);
						btndeal2.setVisible(false);
						ActionStart=false;
					}
					break;
				case 8:
					showregularwin();
					break;
				}
			}
		}
	};

	/**
	 * Schedules switchcards for seats 4 down to 0 at 400, 600, 800, 1000 and 1200 ms, and
	 * flipcomplete at 600 ms. lastcard is 5, and no seat below 5 matches it, so none of those
	 * flips posts flipcomplete itself.
	 */
	Runnable switchcards = new Runnable() {
		@Override
		public void run() {
			int tmpno=5;
			lastcard=tmpno;
			int cardspeed=400;
			for (int i = 4; i >=0; i--) {
			  switch (i) {
			  case 0:
				  handler.postDelayed(switchcards1, cardspeed);
				  break;
			  case 1:
				  handler.postDelayed(switchcards2, cardspeed);
				  break;
			  case 2:
				  handler.postDelayed(switchcards3, cardspeed);
				  break;
			  case 3:
				  handler.postDelayed(switchcards4, cardspeed);
				  break;
			  case 4:
				  handler.postDelayed(switchcards5, cardspeed);
				  break;
			  }
			  cardspeed+=200;
			}
			
			if(lastcard==5){
				handler.postDelayed(flipcomplete, 600);
			}
		}
	};
	
	Runnable switchcards1 = new Runnable() {
		@Override
		public void run() {
			switchcards(0);
		}
	};
	
	Runnable switchcards2 = new Runnable() {
		@Override
		public void run() {
			switchcards(1);
		}
	};
	
	Runnable switchcards3 = new Runnable() {
		@Override
		public void run() {
			switchcards(2);
		}
	};
	
	Runnable switchcards4 = new Runnable() {
		@Override
		public void run() {
			switchcards(3);
		}
	};
	
	Runnable switchcards5 = new Runnable() {
		@Override
		public void run() {
			switchcards(4);
		}
	};
	
	/**
	 * Starts moving the payout into the credit display. The step is 10 per digit of NumGet / 10: a
	 * payout of 2500 gives 250, three digits, so a step of 30. Ticks are 50 ms apart, or 10 ms
	 * when the payout has more than five digits. A zero payout commits _temp_money straight away.
	 */
	Runnable count = new Runnable() {
		@Override
		public void run() {
			if(NumGet.getvalue() > 0){
				long basepoint=NumGet.getvalue() / 10;
				totalcount=(basepoint + "").length()*10;
				counttimes=50;
				if((NumGet.getvalue() + "").length() > 5){
					counttimes=10;
				}				
				handler.postDelayed(total, 0);
			}else{
				NumGet.setvalue(0);
				UserData.setMoney(_temp_money);
				NumMony.setvalue(UserData.getMoney());
				handler.postDelayed(removeregularwin, 0);
			}
		}
	};
	
	/**
	 * One payout tick. While more than a step remains, it moves a step from NumGet to the NumMony
	 * display. Then it zeroes NumGet and sets UserData money and the display to _temp_money, which
	 * absorbs any remainder. A payout of 2500 at 30 per tick takes 83 ticks down to 10, then the
	 * final tick.
	 */
	Runnable total = new Runnable() {
		@Override
		public void run() {
			Main.sound.m5pkcoinsound();
			if(NumGet.getvalue()-totalcount > 0){
				NumGet.setvalue(NumGet.getvalue()-totalcount);			
				NumMony.setvalue(NumMony.getvalue()+totalcount);
				handler.postDelayed(total, counttimes);
			}else{
				NumGet.setvalue(0);
				UserData.setMoney(_temp_money);
				NumMony.setvalue(UserData.getMoney());
				handler.postDelayed(removeregularwin, 0);
			}
		}
	};
	
	/**
	 * Ends the win display. It stops the blink but leaves light[wintype] lit, hides and stops the
	 * clips used for that code, and continues through showbonuswin. A round with no hand (code 10)
	 * goes straight to showbonuswin.
	 */
	Runnable removeregularwin = new Runnable() {
		@Override
		public void run() {
			if(wintype !=10){
				// Clearing bllight before turning the light on matters: the PlayWin tick still
				// queued returns without toggling, so the light stays lit.
				bllight = false;
				light[wintype].setVisible(true);
				switch (wintype) {
				case 0:
					winmv[9].setVisible(false);
					winmv[9].stop();
					winplay[0].setVisible(false);
					winplay[0].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 1:
					winmv[8].setVisible(false);
					winmv[8].stop();
					winplay[1].setVisible(false);
					winplay[1].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 2:
					winmv[7].setVisible(false);
					winmv[7].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 3:
					winmv[6].setVisible(false);
					winmv[6].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 4:
					winmv[5].setVisible(false);
					winmv[5].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 5:
					winmv[4].setVisible(false);
					winmv[4].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 6:
					winmv[3].setVisible(false);
					winmv[3].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 7:
					winmv[2].setVisible(false);
					winmv[2].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 8:
					winmv[1].setVisible(false);
					winmv[1].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				case 9:
					winmv[0].setVisible(false);
					winmv[0].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
				}
			}else{
				handler.postDelayed(showbonuswin, 100);
			}
		}
	};
	
	/**
	 * Both forward to calculatewin after 100 ms and do nothing else; the end-of-round chain passes
	 * through them unchanged.
	 */
	Runnable showbonuswin = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(calculatewin, 100);
		}
	};
	
	Runnable removebonuswin = new Runnable() {
		@Override
		public void run() {			
			handler.postDelayed(calculatewin, 100);
		}
	};
	
	// end-of-round runnables
	{
		// For a winning hand it writes _temp_money to UserData again, the same value the count
		// committed; otherwise it plays the lose sound. Both paths reach resetcards after 100 ms.
		calculatewin = new Runnable() {
			@Override
			public void run() {
				if(_temp_win > 0){
					UserData.setMoney(_temp_money);
					handler.postDelayed(resetcards, 100);
				}else{
					Main.sound.m5pklosesound();
					handler.postDelayed(resetcards, 100);
				}
			}
		};
		
		// The UI reset runs first and gameover 200 ms later, so the buttons are back in their idle
		// state before an auto-played round can begin.
		resetcards = new Runnable() {
			@Override
			public void run() {
				
				handler.postDelayed(gameover_ui, 0);
				handler.postDelayed(gameover, 200);
			}
		};

		// Restarts winmv[winindex] as a looping clip.
		playwinmv = new Runnable() {
			@Override
			public void run() {
				winmv[winindex].setLoop(true);
				winmv[winindex].play();
			}
		};
		
		// Clears the round: zeroes _temp_win, resets NumBet and the pay table to 0, and restores
		// the idle button look and the idle prompt. When WandL has reached MaxL it also zeroes
		// WandL and calls Main.rundMaxL, so the next deal compares against a fresh WandL of 0.
		gameover_ui = new Runnable() {
			@Override
			public void run() {
				_temp_win = 0;
				if(UserData.getMaxL()<=UserData.getWandL()){
					UserData.setWandL(0);
					Main.rundMaxL();
				}			
				NumBet.setvalue(0);
				for (int j = 0; j < 9; j++) {
					Numpay[j].setvalue(NumBet.getvalue()* paylist[j]);
				}
				btnbet.setBitmap(m_Loader.getAssets("btnbet"+Main.locale));
				btndeal1.setVisible(false);
				btndeal2.setVisible(true);
				passchang.setVisible(false);
				passchang.stop();
				passsend.setVisible(true);
				passsend.play();
			}
		};
		
		// Turns the highlight off and puts gamestage back to 0. While NumAuto is above zero it
		// starts the next auto-played round at once; otherwise it releases ActionStart for the
		// player.
		gameover = new Runnable() {
			@Override
			public void run() {
				if(wintype < 10){
					light[wintype].setVisible(false);
				}		
				gamestage = 0;
				if(NumAuto.getvalue() > 0){
					playgame();
				}else{
					ActionStart=false;
				}				
			}
		};
		
		// Toggles light[wintype] every 200 ms while bllight holds. showregularwin starts it and
		// removeregularwin stops it.
		PlayWin = new Runnable() {
			@Override
			public void run() {
				if(!bllight) return;
				light[wintype].setVisible(!light[wintype].getVisible());
				if(bllight){
					handler.postDelayed(PlayWin, 200);
				}
			}
		};
	}


    /**
     * Requests an interstitial for one of two ad unit ids chosen at random and stores the loaded
     * ad in Main.mInterstitialAd. Its show callback pays Main.getMoney credits and lowers WandL by
     * 80 percent of them; a 1000 payout also records Main.LoginDate, and getMoney then goes back
     * to 8000. A failed load only logs.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        String adUnitId;
        // The parity of a random draw picks the unit id; 100000 is even, so each id comes up
        // exactly half the time.
        int makeno2= (int)(Math.random()*100000)%2;
        if (makeno2 == 0)
            adUnitId = Main.getString(R.string.banner_ad_unit_id2);
        else
            adUnitId = Main.getString(R.string.banner_ad_unit_id4);

        InterstitialAd.load(Main.tmpActivity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(
                    final InterstitialAd interstitialAd) {
            // The mInterstitialAd reference will be null until
            // an ad is loaded.
            Main.mInterstitialAd = interstitialAd;
            Log.d("InterstitialAd", "Ad Loaded");

            Main.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("InterstitialAd", "Ad showed fullscreen content.");

                    // Paying in the shown callback ties the credit to the ad actually appearing; a
                    // failed show only logs and pays nothing.
                    UserData.setMoney(UserData.getMoney()+Main.getMoney);
                    NumMony.setvalue(UserData.getMoney());
                    SoundPlayer.m5pkcoinsound();

                    long wandL = UserData.getWandL();
                    UserData.setWandL(wandL-(long)(Main.getMoney*0.8));

                    // Recording the date here is what makes logindate and waitadb stop offering
                    // the 1000 grant for this LoginDate.
                    if(Main.getMoney == 1000)
                        UserData.setLoginDate(Main.LoginDate);

                    // Back to the default grant, so the next ad pays 8000 unless a Yes press on
                    // creditsisnenough3 sets 1000 again.
                    Main.getMoney = 8000;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("InterstitialAd", "Failed to show ad: " + adError.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
                    // The shown ad is used up; the next one is requested after dismissal, and a
                    // failed load leaves none stored and does not retry here.
                    Main.mInterstitialAd = null;
                    loadInterstitialAd();
                }
            });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("InterstitialAd", "Ad Failed to Load: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Shows the stored interstitial when one is loaded and does nothing otherwise.
     */
    private void showInterstitialAd()
    {
        if (Main.mInterstitialAd != null) {
            Main.mInterstitialAd.show(Main.tmpActivity);
        }
    }

    Image formulabg, mclose;

    MovieClip passsend;
    MovieClip passchang;
    
	Image 
    btnmin1,
    btnmin2,
	btnadd1,
	btnadd2,
    btndeal1,
    btndeal2,
    btnbet;

    public NumSprite NumMony;		//金額
    NumSprite NumBet; 		//下注額
    NumSprite NumAuto;
    BitmapLoader m_Loader;
    Handler handler;

    /**
     * Handles taps in a fixed order: dialog Yes, dialog No, the formula panel, bet or deal when no
     * action is running, then the auto-play plus and minus buttons. Yes and No return early, so a
     * tap on the dialog does nothing else. ACTION_UP only releases the hold buttons.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		int CaptureX = (int)event.getX(), CaptureY = (int)event.getY();

		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			{
				// Msg Yes
				if (Main.MsgYesbtn.getVisible() && Main.MsgYesbtn.getDisplayRect().contains(CaptureX, CaptureY))
                {
                    // ActionStart blocks other taps until changMsg, 300 ms later, sees the emptied
                    // msg and clears the flag. With bolexit set, Yes quits the process instead.
                    ActionStart = true;
                    if(bolexit)
                    {
                        System.exit(0);
                        return false;
                    }

                    // The message text tells which offer is open: creditsisnenough pays 8000 at
                    // once, creditsisnenough2 opens an ad for 8000, and creditsisnenough3 opens an
                    // ad for 1000.
                    if(msg.equals(Main.getString(R.string.creditsisnenough))) {
                        UserData.setMoney(UserData.getMoney() + 8000);
                        NumMony.setvalue(UserData.getMoney());
                        SoundPlayer.m5pkcoinsound();
                    }

                    if(msg.equals(Main.getString(R.string.creditsisnenough2)))
                    {
                        Main.getMoney = 8000;
                        handler.postDelayed(openbigadmob, 0);
                    }

                    if(msg.equals(Main.getString(R.string.creditsisnenough3)))
                    {
                        Main.getMoney = 1000;
                        handler.postDelayed(openbigadmob, 0);
                    }

                    msg ="";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

				// Msg No
				if (Main.MsgNobtn.getVisible() && Main.MsgNobtn.getDisplayRect().contains(CaptureX, CaptureY))
                {
                    ActionStart = true;
                    msg ="";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

				// Panel slide. A tap on the panel while it is away from y 135 slides it up to 135
				// in 200 ms; a tap on the close button while it is at 135 slides it back to 477.
				// The background and close button follow on every tween update and are snapped to
				// their final y on completion.
				if(!isformula)
				{
	                //公式
	                if(formula.getDisplayRect().contains(CaptureX,CaptureY) && formula.getY()!=135)
	                {
	                    if(isformula) { return false; }
	                    isformula = true;
                        SoundPlayer.btnClick();
	                    
	                    TweenMotionMove TweenProperty = new TweenMotionMove(0, 200, formula, formula.getX() ,135);

						TweenProperty.setOnTweenUpdateListener(new OnTweenUpdateListener() {			
					 		@Override
					 		public void OnUpdate(Tween tween, long TimePosition) {
					 			formulabg.setY(formula.getY()+53);
					 			mclose.setY(formula.getY()+52);
				 			}			
						});
	
						TweenProperty.setOnTweenCompleteListener(new OnTweenCompleteListener() {			
							@Override
							public void OnComplete(Tween tween) {
								formula.setY(135);
			            		formulabg.setY(188);
				 			   	mclose.setY(187);

								isformula = false;
								Main.MainTimeline.RemoveTween(tween);
							}
						});

						Main.MainTimeline.AddTween(TweenProperty);
	                }
	                
	                if(mclose.getDisplayRect().contains(CaptureX,CaptureY) && formula.getY()==135)
	                {
                        if(isformula) { return false; }

                        SoundPlayer.btnClick();
                        isformula = true;

	                    TweenMotionMove TweenProperty = new TweenMotionMove(0, 200, formula, formula.getX() ,477);

						TweenProperty.setOnTweenUpdateListener(new OnTweenUpdateListener() {			
					 		@Override
					 		public void OnUpdate(Tween tween, long TimePosition) {
					 			formulabg.setY(formula.getY()+53);
					 			mclose.setY(formula.getY()+52);
				 			}			
						});
	
						TweenProperty.setOnTweenCompleteListener(new OnTweenCompleteListener() {			
							@Override
							public void OnComplete(Tween tween) {
								formula.setY(477);
				 				formulabg.setY(530);
				 			   	mclose.setY(529);

	                            isformula = false;
								Main.MainTimeline.RemoveTween(tween);
							}
						});
						Main.MainTimeline.AddTween(TweenProperty);
	                }
				}
				
				// 下注 Bet
				if(!ActionStart)
				{                    
                    // Each bet press moves to the next odd stage and pays one more bet: stage 1
                    // deals three seats, stage 3 two, stage 5 one, and stage 7 the last seat after
                    // scoring the hand.
                    if (btnbet.getDisplayRect().contains(CaptureX, CaptureY))
                    {
                        //防連點
                        if(ActionStart){return false;}
                        ActionStart = true;
                        SoundPlayer.btnClick();

                        // The auto play count is used up once per round, at the first bet press
                        // only, and only when the credits cover the bet.
                        if(gamestage == 0)
                        {
                            if(NumAuto.getvalue() > 0 && bet <= UserData.getMoney())
                            {
                                isautoplay = true;
                                NumAuto.setvalue(NumAuto.getvalue()-1);
                            }
                            else
                                isautoplay = false;
                        }

	                    // The switch only handles odd results. The round keeps ActionStart set
	                    // through every odd stage, so presses arrive at 0, 2, 4 or 6.
	                    gamestage = gamestage+1;
	               
	                    switch(gamestage)
	                    {
	                        case 1: // 下注
	                        	// Short of one bet: the dialog offers an ad top-up when an
	                        	// interstitial is loaded and the plain 8000 grant otherwise, and
	                        	// gamestage returns to 0. ActionStart stays set until the dialog
	                        	// is answered.
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    if(Main.mInterstitialAd != null)
                                    {
                                        msg = Main.getString(R.string.creditsisnenough2);
                                    }
                                    else
                                    {
                                        msg = Main.getString(R.string.creditsisnenough);
                                    }

			                    	handler.postDelayed(changMsg, 10);
                                    gamestage = 0;
	                        		return false;
	                        	}
                                // Every card goes back to the back bitmap 1000 pixels above its
                                // seat, and the masks from the previous round are cleared, before
                                // any money moves.
                                for(int i=0;i<7;i++)
                                {
                                    card[i].setY(cardy[i]-1000);
                                    ArrayList<Bitmap> imgs = new ArrayList<Bitmap>();
                                    imgs.add(m_Loader.getAssets("back"));
                                    card[i].setMovieBitmaps(imgs);
                                }

                                for(int i=0;i<rtn.length; i++)
                                    cardmask[i].setVisible(false);

                                passsend.setVisible(false);
                                passsend.stop();
                                btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));

	                            btndeal1.setVisible(false);
	                            btndeal2.setVisible(true);
	                            
	                            // Each paid step lowers the credits and raises WandL by one bet.
	                            UserData.setMoney(UserData.getMoney()-bet);
                                UserData.setWandL(UserData.getWandL()+bet);

	                            NumMony.setvalue(UserData.getMoney());
	                            NumBet.setvalue(bet);

	                            for(int i=0;i<9;i++)
	                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

	                            ActionStart = true;

                                // Fresh per-round arrays. The generators fill xx, and GetWinType
                                // later reads tmpcard.
                                tmpcard = new int[][]{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}};
                                tmpcardno = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                cardresult = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};

                                wintype = 10;
	                            // 開始運算
                                rund_cardlist = new ArrayList<Integer>();
                                xx = new int[]{0, 0, 0, 0, 0, 0, 0};

                                // The pool starts as a copy of the full deck every round, so
                                // removals never touch def_cardlist.
                                for (Integer c : def_cardlist)
                                {
                                    int key = c;
                                    rund_cardlist.add(key);
                                }
                                ///////////////////////////////////////////////////
                                //策略模式
                                int[] mode1 = {0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                                // random
                                // X 取餘
                                int no = (int) (Math.random() * 100000) % 16;

                                // 100000 is 16 × 6250, so each of the 16 slots is equally likely,
                                // and four of them give mode 0.
                                mode_car = mode1[no]; // 整隨機取得

                                ///////////////////////////////////////////////////
                                if (UserData.getMaxL() <= UserData.getWandL())
                                {
                                    // Once WandL has reached MaxL the deal goes through
                                    // getRundData99, otherwise through getRundData; both leave the
                                    // seven codes in xx.
                                    getRundData99();
                                } else {
                                    getRundData();
                                }

                                // Each code is split into rank and suit for scoring and mapped to
                                // a face index for the flip animations.
                                int[] testVal = xx;
                                int cardvalue = 0;
                                for (int x = 0; x < 7; x++) // build card values
                                {
                                    cardvalue = testVal[x];
                                    // Example: code 44 (0x2C) gives rank 12 and suit 2.
                                    tmpcard[x][0] = cardvalue & 0x0F;
                                    tmpcard[x][1] = cardvalue >> 4;
                                    tmpcard[x][2] = x;

                                    tmpcardno[x][0] = determinecardfrombyte(cardvalue);
                                    tmpcardno[x][1] = x;
                                }

                                for(int i=0;i<7;i++)
                                    card[i].stop();

	                            // Posted 300, 200 and 100 ms ahead, so seat 0 drops first, then
	                            // seat 1, then seat 2.
	                            handler.postDelayed(wait2, 300);
	                            handler.postDelayed(wait1, 200);
	                            handler.postDelayed(wait0, 100);


                                break;
	                        case 3: // 下注
	                        	// From stage 3 on, a shortage undoes the increment and only shows
	                        	// the minicion message. The round stays open and can still be
	                        	// finished with the deal button.
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
		                            btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                
		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            // NumBet is the total staked: two bets after this step, three
		                            // and four after the next ones.
		                            NumBet.setvalue(bet*2);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

		                            card[3].stop();
		                            card[4].stop();
                                    handler.postDelayed(wait4, 200);
                                    handler.postDelayed(wait3, 100);
	                        	}
	                            break;
                                
	                        // Stage 5 drops seat 5 alone and raises NumBet to three bets.
	                        case 5: // 下注
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
		                            btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                
		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            NumBet.setvalue(bet*3);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

		                            card[5].stop();
                                    handler.postDelayed(wait5, 100);
	                        	}
	                        	break;
	                        // Stage 7 is the last paid step: four bets are staked, then the hand
	                        // is scored and seat 6 drops.
	                        case 7: // 下注
	                        	if(bet>UserData.getMoney())
	                        	{
	                        		gamestage = gamestage-1;
	                        		bolexit = false;
		                        	bolin = false;
		                        	bolmsgbtn = true;

                                    msg =Main.getString(R.string.minicion);

			                    	handler.postDelayed(changMsg, 10);
	                        		return false;
	                        	}
	                        	else
	                        	{
                                    passchang.setVisible(false);
                                    passchang.stop();
                                    btnbet.setBitmap(m_Loader.getAssets("btnbet2"+Main.locale));                                

		                            btndeal1.setVisible(false);
		                            btndeal2.setVisible(true);

		                            UserData.setMoney(UserData.getMoney()-bet);
                                    UserData.setWandL(UserData.getWandL()+bet);
		                            NumMony.setvalue(UserData.getMoney());

		                            NumBet.setvalue(bet*4);
		                            for(int i=0;i<9;i++)
		                                Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);

		                            ActionStart = true;

                                    // The hand is scored here, before seat 6 is shown, because all
                                    // seven codes were fixed at stage 1. With bet 50, NumBet 200
                                    // and code 5 give _temp_win 5 × 200 = 1000. Code 10 leaves
                                    // _temp_win at the 0 gameover_ui set. WandL drops by the
                                    // payout straight away.
                                    wintype = 10;
                                    wintype = GetWinType(tmpcard);

                                    if (wintype != 10)
                                        _temp_win = winlist[wintype] * NumBet.getvalue();

                                    _temp_money = UserData.getMoney() + _temp_win;

                                    UserData.setWandL(UserData.getWandL()-_temp_win);

		                            card[6].stop();
                                    handler.postDelayed(wait6, 100);
	                        	}	                        	
	                        	break;
	                    }
				    }
                    else if (btndeal1.getVisible()&&btndeal1.getDisplayRect().contains(CaptureX, CaptureY)) {
                        // Deal

                        //防連點
                        if(ActionStart){return false;}

                        // Deal needs a round in progress. From stage 2, 4 or 6 it jumps to stage 7
                        // without charging further bets, so NumBet stays at what has been paid.
                        if(gamestage==0)
                        {
                            return false;
                        }
                        else
                        {
                            ActionStart = true;
                            // mgamestage records the next stage that would have been paid, which
                            // tells wait99 and opencardfirst99 which seats are still empty.
                            mgamestage = gamestage + 1;
                            gamestage = 7;
                        }

                        SoundPlayer.btnClick();

                        btndeal1.setVisible(false);
                        btndeal2.setVisible(true);

                        passsend.setVisible(false);
                        passsend.stop();

                        passchang.setVisible(false);
                        passchang.stop();

                        // Same scoring as the stage-7 bet, at the stake reached so far.
                        wintype = 10;
                        wintype = GetWinType(tmpcard);
                        if (wintype != 10)
                            _temp_win = winlist[wintype] * NumBet.getvalue();

                        _temp_money = UserData.getMoney() + _temp_win;
                        UserData.setWandL(UserData.getWandL()-_temp_win);

                        if(mgamestage<=3)
                        {
                            // The clips that are about to drop are stopped here, with the same
                            // thresholds wait99 uses.
                            card[3].stop();
                            card[4].stop();
                        }

                        if(mgamestage<=5)
                            card[5].stop();

                        if(mgamestage<=7)
                            card[6].stop();

                        handler.postDelayed(wait99,100);
                    }
				}
				
				// Plus: shows the pressed image, arms the hold and adds 1 right away; addauto
				// repeats after 100 ms while the finger stays down.
				if(btnadd1.getDisplayRect().contains(CaptureX, CaptureY))	// 加碼按鈕
				{
                    SoundPlayer.btnClick();
					btnadd1.setVisible(false);
					btnadd2.setVisible(true);
                    // Set even at the cap, so the release shows the button up again.
                    autoadd = true;
                    long tmpval = NumAuto.getvalue()+1;
                    if(tmpval >9999)
                        NumAuto.setvalue(9999);
                    else
                    {
                        NumAuto.setvalue(tmpval);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(addauto,100);
                    }
				}
				else if(btnmin1.getDisplayRect().contains(CaptureX, CaptureY))	// 減碼按鈕
				{
                    // Minus mirrors plus with a floor of 0. The first step of 1 is taken at once,
                    // and further steps repeat through subauto.
                    SoundPlayer.btnClick();
					btnmin1.setVisible(false);
					btnmin2.setVisible(true);
                    autosub = true;
                    long tmpval = NumAuto.getvalue()-1;
                    if(tmpval <0)
                        NumAuto.setvalue(0);
                    else
                    {
                        NumAuto.setvalue(tmpval);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(subauto,100);
                    }
				}
				
				break;
			}
			
			// Lifting the finger anywhere ends both holds and restores the button images. A queued
			// repeat then returns early on its flag check.
			case MotionEvent.ACTION_UP:
			{
				if(autoadd)
				{
					autoadd = false;
					btnadd1.setVisible(true);
					btnadd2.setVisible(false);
				}
                if(autosub)
                {
                    autosub = false;
                    btnmin1.setVisible(true);
                    btnmin2.setVisible(false);
                }
				break;
			}
		}

		// Returning true claims the gesture, which is how the later ACTION_UP reaches this method
		// to end a hold.
		return true;
	}


	/**
	 * Deal used while WandL is at or above MaxL. A weighted draw picks one of four ways: four
	 * cards of one rank (3 in 14), ace and 10 to king of one suit (1 in 14), getRundData2 (6 in
	 * 14) or getRundData (4 in 14). The first two build rund_cardlist from scratch around a core
	 * set plus partner candidates, and getRust99 then seats the cards.
	 */
	private void getRundData99(){
		//按权重随机选择发牌方式
		int r3=((int)(Math.random()*100000))%14;
		int m3=0;
		// Slots 0 to 2 give 0, slot 3 gives 1, slots 4 to 9 give 2 and slots 10 to 13 give 3. % 14
		// on 0 to 99999 is very close to uniform.
		m3=new int[]{0,0,0,1,2,2,2,2,2,2,3,3,3,3}[r3];
		if(m3 ==0){
			try{

				rund_cardlist = new ArrayList<Integer>();
				rund_cardlist99 = new ArrayList<Integer>();
				// The four suits of one random rank: adding 16, 32 and 48 moves the code to suits
				// 2, 3 and 4 at the same rank, so rank 3 gives 19, 35, 51 and 67.
				int[] card9s=new int[]{a_list[((int)(Math.random()*100000))%a_list.length],0,0,0};
				card9s[1]=card9s[0]+16;
				card9s[2]=card9s[0]+32;
				card9s[3]=card9s[0]+48;

				rund_cardlist.add(card9s[0]);
				rund_cardlist.add(card9s[1]);
				rund_cardlist.add(card9s[2]);
				rund_cardlist.add(card9s[3]);

				// These core cards are the only ones getRust99 may seat first in each pair.
				rund_cardlist99.add(rund_cardlist.get(0));
				rund_cardlist99.add(rund_cardlist.get(1));
				rund_cardlist99.add(rund_cardlist.get(2));
				rund_cardlist99.add(rund_cardlist.get(3));


				ArrayList<Integer> _def_cardlist = new ArrayList<Integer>();
				for (int s:def_cardlist) {
					_def_cardlist.add(s);
				}
				// All four leave the pool before any of their companions is drawn from it.
				for (int c:card9s) _def_cardlist.remove(Integer.valueOf(c));
				ArrayList<Integer> _del_cardlist = new ArrayList<Integer>();
				for(int k=3;k>=0;k--){
					_del_cardlist = new ArrayList<Integer>();
					int ii = card9s[k]>>4;//花色
					int iii = (card9s[k]&0xf);
					iii= ii<=2?0:13;//花色偏移 0 或 13
					// Row lookup: rank minus 1, plus 13 for suits 3 and 4, and row 26 for suit 5.
					// Code 53 (suit 3 rank 5) reads row 17, which is {26, 27} in mode 0 or {52,
					// 53, 54, 55} in mode 1.
					int[] tmpdata=mula_card[(card9s[k]&0xf)+iii-1][mode_car];
					if (ii==5){tmpdata=mula_card[26][mode_car];}
					// A one-element row lists no partners, so one random card from the spare pool
					// is added instead.
					if(tmpdata.length==1){
						int icx=(int)(Math.random()*100000)%_def_cardlist.size();
						rund_cardlist.add(_def_cardlist.get(icx));
						_def_cardlist.remove(icx);

					}else{
						// Each listed partner joins rund_cardlist unless it is already there, and
						// leaves the spare pool if present. When it is absent, the index search
						// runs to the end, ic2 equals the size, and the guard skips the remove.
						for(int idx:tmpdata){
							boolean rndadd=true;
							for (int s2:rund_cardlist) {
								if(idx==s2){
									rndadd=false;
								}
							}
							if(rndadd){
								rund_cardlist.add(idx);
								int ic2=0;
								for (int s:_def_cardlist) {
									if(idx==s){
										break;
									}
									ic2++;
								}
								if(_def_cardlist.size()>ic2){
									_def_cardlist.remove(ic2);
								}
							}
						}
					}
				}

				// Both wild cards leave the spare pool and join the core list. Each also brings in
				// the partners of row 26, {17, 33} in mode 0 or {33, 34, 35} in mode 1.
				for(int k=g_list.length-1;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(g_list[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()>ic){
						_def_cardlist.remove(ic);
					}

					// A wild card already added as another card's companion is not added twice.
					if(!rund_cardlist.contains(g_list[k])) rund_cardlist.add(g_list[k]);
					rund_cardlist99.add(g_list[k]);

					_del_cardlist = new ArrayList<Integer>();
					int ii = g_list[k]>>4;//花色
					int iii = (g_list[k]&0xf);
					int[] tmpdata=mula_card[26][mode_car];
					if(tmpdata.length==1){
						int icx=(int)(Math.random()*100000)%_def_cardlist.size();
						rund_cardlist.add(_def_cardlist.get(icx));
						_def_cardlist.remove(icx);

					}else{
						for(int idx:tmpdata){
							boolean rndadd=true;
							for (int s2:rund_cardlist) {
								if(idx==s2){
									rndadd=false;
								}
							}
							if(rndadd){
								rund_cardlist.add(idx);
								int ic2=0;
								for (int s:_def_cardlist) {
									if(idx==s){
										break;
									}
									ic2++;
								}
								if(_def_cardlist.size()>ic2){
									_def_cardlist.remove(ic2);
								}
							}
						}
					}
				}
				// One more random core card from what remains, with its own partners. An empty
				// spare pool makes % 0 throw, which lands in the catch below and restarts the
				// deal.
				int _xls=((int)(Math.random()*100000))%_def_cardlist.size();
				rund_cardlist.add(_def_cardlist.get(_xls));
				rund_cardlist99.add(_def_cardlist.get(_xls));
				int tmpdata=_def_cardlist.get(_xls);
				_def_cardlist.remove(_xls);
				_del_cardlist = new ArrayList<Integer>();
				int ii = tmpdata>>4;//花色
				int iii = (tmpdata&0xf);
				iii= ii<=2?0:13;//花色偏移 0 或 13
				int[] tmpdata2=mula_card[(tmpdata&0xf)+iii-1][mode_car];
				if (ii==5){tmpdata2=mula_card[26][mode_car];}
				if(tmpdata2.length==1){
					int icx=(int)(Math.random()*100000)%_def_cardlist.size();
					rund_cardlist.add(_def_cardlist.get(icx));
					_def_cardlist.remove(icx);

				}else{
					for(int idx:tmpdata2){
						boolean rndadd=true;
						for (int s2:rund_cardlist) {
							if(idx==s2){
								rndadd=false;
							}
						}
						if(rndadd){
							rund_cardlist.add(idx);
							int ic2=0;
							for (int s:_def_cardlist) {
								if(idx==s){
									break;
								}
								ic2++;
							}
							if(_def_cardlist.size()>ic2){
								_def_cardlist.remove(ic2);
							}
						}
					}
				}

				// A false from getRust99, meaning no partner was left for seat 5, wipes the round
				// arrays and starts getRundData99 over with a fresh weighted draw.
				if(!getRust99()){
					this.tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 },
							{ 0, 0, 0 }, { 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 } };
					this.tmpcardno = new int[][] { { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 },{ 0, 0 },{ 0, 0 },{ 0, 0 } };
					cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
					wintype = 10;
					rund_cardlist = new ArrayList<Integer>();
					xx = new int[]{0,0,0,0,0,0,0};
					for (int s:def_cardlist) {
						rund_cardlist.add(s);
					}

					getRundData99();
					return;
				}

			}catch (Exception e){
				// Any exception, such as % 0 on an empty list or a remove past the end, resets the
				// same state and restarts getRundData99; each retry draws afresh.
				e.printStackTrace();
				this.tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 },
						{ 0, 0, 0 }, { 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 } };
				this.tmpcardno = new int[][] { { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 },{ 0, 0 },{ 0, 0 },{ 0, 0 } };
				cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
				wintype = 10;
				rund_cardlist = new ArrayList<Integer>();
				xx = new int[]{0,0,0,0,0,0,0};
				for (int s:def_cardlist) {
					rund_cardlist.add(s);
				}

				getRundData99();
			}
		}else if(m3 ==1){
			try{

				// m3 == 1: the core is the ace and 10 to king of one suit, chosen from the four
				// big lists by rnd1; 100000 divides by 4, so each suit is equally likely.
				int rnd1=((int)(Math.random()*100000))%4;
				int[] list = new int[]{17,26,27,28,29};
				if(rnd1==1){
					list= new int[]{33,42,43,44,45};
				}else if(rnd1==2){
					list= new int[]{49,58,59,60,61};
				}else if(rnd1==3){
					list= new int[]{65,74,75,76,77};
				}
				rund_cardlist = new ArrayList<Integer>();
				rund_cardlist99 = new ArrayList<Integer>();
				int[] card9s=new int[]{a_list[((int)(Math.random()*100000))%a_list.length],0,0,0,0};

				rund_cardlist.add(list[0]);
				rund_cardlist.add(list[1]);
				rund_cardlist.add(list[2]);
				rund_cardlist.add(list[3]);
				rund_cardlist.add(list[4]);

				rund_cardlist99.add(rund_cardlist.get(0));
				rund_cardlist99.add(rund_cardlist.get(1));
				rund_cardlist99.add(rund_cardlist.get(2));
				rund_cardlist99.add(rund_cardlist.get(3));
				rund_cardlist99.add(rund_cardlist.get(4));


				ArrayList<Integer> _def_cardlist = new ArrayList<Integer>();
				for (int s:def_cardlist) {
					_def_cardlist.add(s);
				}
				ArrayList<Integer> _del_cardlist = new ArrayList<Integer>();
				// All five cards leave the draw pool and get their companions added here.
				for(int k=4;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(list[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()>ic){
						_def_cardlist.remove(ic);
					}
					_del_cardlist = new ArrayList<Integer>();
					int ii = list[k]>>4;//花色
					int iii = (list[k]&0xf);
					iii= ii<=2?0:13;//花色偏移 0 或 13
					int[] tmpdata=mula_card[(list[k]&0xf)+iii-1][mode_car];
					if (ii==5){tmpdata=mula_card[26][mode_car];}
					if(tmpdata.length==1){
						int icx=(int)(Math.random()*100000)%_def_cardlist.size();
						rund_cardlist.add(_def_cardlist.get(icx));
						_def_cardlist.remove(icx);

					}else{
						for(int idx:tmpdata){
							boolean rndadd=true;
							for (int s2:rund_cardlist) {
								if(idx==s2){
									rndadd=false;
								}
							}
							if(rndadd){
								rund_cardlist.add(idx);
								int ic2=0;
								for (int s:_def_cardlist) {
									if(idx==s){
										break;
									}
									ic2++;
								}
								if(_def_cardlist.size()>ic2){
									_def_cardlist.remove(ic2);
								}
							}
						}
					}
				}

				for(int k=g_list.length-1;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(g_list[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()>ic){
						_def_cardlist.remove(ic);
					}

					// A wild card already added as another card's companion is not added twice.
					if(!rund_cardlist.contains(g_list[k])) rund_cardlist.add(g_list[k]);
					rund_cardlist99.add(g_list[k]);

					_del_cardlist = new ArrayList<Integer>();
					int ii = g_list[k]>>4;//花色
					int iii = (g_list[k]&0xf);
					int[] tmpdata=mula_card[26][mode_car];
					if(tmpdata.length==1){
						int icx=(int)(Math.random()*100000)%_def_cardlist.size();
						rund_cardlist.add(_def_cardlist.get(icx));
						_def_cardlist.remove(icx);

					}else{
						for(int idx:tmpdata){
							boolean rndadd=true;
							for (int s2:rund_cardlist) {
								if(idx==s2){
									rndadd=false;
								}
							}
							if(rndadd){
								rund_cardlist.add(idx);
								int ic2=0;
								for (int s:_def_cardlist) {
									if(idx==s){
										break;
									}
									ic2++;
								}
								if(_def_cardlist.size()>ic2){
									_def_cardlist.remove(ic2);
								}
							}
						}
					}
				}
				int _xls=((int)(Math.random()*100000))%_def_cardlist.size();
				rund_cardlist.add(_def_cardlist.get(_xls));
				rund_cardlist99.add(_def_cardlist.get(_xls));
				int tmpdata=_def_cardlist.get(_xls);
				_def_cardlist.remove(_xls);
				_del_cardlist = new ArrayList<Integer>();
				int ii = tmpdata>>4;//花色
				int iii = (tmpdata&0xf);
				iii= ii<=2?0:13;//花色偏移 0 或 13
				int[] tmpdata2=mula_card[(tmpdata&0xf)+iii-1][mode_car];
				if (ii==5){tmpdata2=mula_card[26][mode_car];}
				if(tmpdata2.length==1){
					int icx=(int)(Math.random()*100000)%_def_cardlist.size();
					rund_cardlist.add(_def_cardlist.get(icx));
					_def_cardlist.remove(icx);

				}else{
					for(int idx:tmpdata2){
						boolean rndadd=true;
						for (int s2:rund_cardlist) {
							if(idx==s2){
								rndadd=false;
							}
						}
						if(rndadd){
							rund_cardlist.add(idx);
							int ic2=0;
							for (int s:_def_cardlist) {
								if(idx==s){
									break;
								}
								ic2++;
							}
							if(_def_cardlist.size()>ic2){
								_def_cardlist.remove(ic2);
							}
						}
					}
				}

				if(!getRust99()){
					this.tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 },
							{ 0, 0, 0 }, { 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 } };
					this.tmpcardno = new int[][] { { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 },{ 0, 0 },{ 0, 0 },{ 0, 0 } };
					cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
					wintype = 10;
					rund_cardlist = new ArrayList<Integer>();
					xx = new int[]{0,0,0,0,0,0,0};
					for (int s:def_cardlist) {
						rund_cardlist.add(s);
					}

					getRundData99();
					return;
				}

			}catch (Exception e){
				e.printStackTrace();
				this.tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 },
						{ 0, 0, 0 }, { 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 } };
				this.tmpcardno = new int[][] { { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 },{ 0, 0 },{ 0, 0 },{ 0, 0 } };
				cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
				wintype = 10;
				rund_cardlist = new ArrayList<Integer>();
				xx = new int[]{0,0,0,0,0,0,0};
				for (int s:def_cardlist) {
					rund_cardlist.add(s);
				}

				getRundData99();
			}
		}else if(m3 ==2){
			// m3 == 2 and m3 == 3 hand the whole deal to the thinning generators, which draw
			// through getRust from the full pool.
			getRundData2();
		}else{
			getRundData();
		}
	}

	/**
	 * mula_card 中某组牌一张都没发出时，从 rund_cardlist 去掉对应的两张牌
	 */
	private void remove_second(){
		//0-12、13-25 对应 bbk 中的点数，其余对应 81、82
		int[] bbk = new int[]{17,18,19,20,21,22,23,24,25,26,27,28,29};
		// For each mula_card row in the current mode, it counts how many listed partners are still
		// in rund_cardlist. One-element rows count as 1 and never trigger. A row with none left
		// loses its owning cards from the pool: the suit 1 and 2 cards of rank row + 1 for rows 0
		// to 12, the suit 3 and 4 cards for rows 13 to 25, and both wilds for row 26. Example:
		// mode 1 row 2 lists {44, 45}; with both gone, 19 and 35 are removed.
		for(int ii=0;ii<mula_card.length;ii++){
			int[] ij = mula_card[ii][mode_car];

			int xx9 = 0;
			for(int i1 : ij){
				for(Integer i2:rund_cardlist){
					if(i1 == i2){
						xx9++;
					}
				}
			}
			if(mula_card[ii][mode_car].length==1){xx9=1;}
			if(xx9==0){
				if(ii>=0&&ii<=12){
					int icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == bbk[ii]){
							break;
						}
						icx++;
					}
					// The search leaves icx equal to the size when the card is already gone, and
					// the guard then skips the remove.
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}

					icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == (bbk[ii]+16)){
							break;
						}
						icx++;
					}
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}

				}else if(ii>=13&&ii<=25){
					int icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == (bbk[ii-13]+32)){
							break;
						}
						icx++;
					}
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}

					icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == (bbk[ii-13]+48 )){
							break;
						}
						icx++;
					}
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}

				}else{
					int icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == (81)){
							break;
						}
						icx++;
					}
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}

					icx=0;
					for(Integer i2:rund_cardlist){
						if(i2 == (82 )){
							break;
						}
						icx++;
					}
					if(rund_cardlist.size()>icx){
						rund_cardlist.remove(icx);
					}
				}
			}
		}

	}


	
	//각 짝의 첫 카드는 rund_cardlist99에서 뽑고, 짝 카드는 mula_card의 후보에서 고른다
	private boolean getRust99(){
		// Seats three pairs, (0,4), (2,6) and (1,5), then seat 3. The first card of each pair
		// leaves both lists. Its partner comes from its mula_card row, skipping cards already
		// seated, or from the pool for a one-element row. remove_second prunes the pool after each
		// pair. It returns false only when seat 5's candidates run out; an empty list elsewhere
		// makes % 0 throw to the caller's catch.
		ArrayList<Integer> sub_l = new ArrayList<Integer>();
		
		int c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist99.size();
		xx[0] = rund_cardlist99.get(c_shuffle);
		rund_cardlist99.remove(c_shuffle);	//한번 뽑혔으니 카드를 빼버린다
		

		// The first card must also leave rund_cardlist, found by linear search. A card not in it
		// leaves the index at the size, and nothing is removed.
		int temp_int=0;
		for( Integer kb : rund_cardlist){
			if (kb==xx[0]){
				break;
			}else{
				temp_int++;
			}
		}//int로 표시된 이 카드의 번호를 찾아낸다
		if (rund_cardlist.size()>temp_int){
			rund_cardlist.remove(temp_int);//찾아낸 카드를 삭제
		}
		
		int cix = (xx[0]>>4);
		int ciy = (xx[0]&15);
		int c_base;
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		
		int[] stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		// No listed partners: seat 4 takes a random pool card, which leaves the pool with it.
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[4] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			// Seat 4's partner may be any listed candidate except seat 0's card, and it is struck
			// from the pool if it is there. If every candidate is removed, % 0 throws.
			while (c_addbln==false){//이미 뽑힌 카드는 다시 고르지 않는다
				if (	(xx[0]==sub_l.get(c_shuffle)) 
					){
					sub_l.remove(c_shuffle);
					c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					
				}else{
					xx[4] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[4]){
					break;
				}else{
					temp_int++;
				}
			}
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		remove_second();

		// The second pair's first card also comes from rund_cardlist99 and is struck from
		// rund_cardlist, so it cannot be dealt again as a partner. The first partner leaves
		// rund_cardlist99 first, so it is not drawn again here.
		rund_cardlist99.remove(Integer.valueOf(xx[4]));
		c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist99.size();	
		xx[2] = rund_cardlist99.get(c_shuffle);	
		rund_cardlist99.remove(c_shuffle);
		
		temp_int=0;
		for( Integer kb : rund_cardlist){
			if (kb==xx[2]){
				break;
			}else{
				temp_int++;
			}
		}//int로 표시된 이 카드의 번호를 찾아낸다
		if (rund_cardlist.size()>temp_int){
			rund_cardlist.remove(temp_int);//찾아낸 카드를 삭제
		}
		
		
		cix = (xx[2]>>4);
		ciy = (xx[2]&15);
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		
		stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[6] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
				
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			while (c_addbln==false){
				// Seat 6 rejects the cards already in seats 0, 2 and 4.
				if (	(xx[0]==sub_l.get(c_shuffle)) ||
						(xx[2]==sub_l.get(c_shuffle)) ||
						(xx[4]==sub_l.get(c_shuffle)) 
					){
					sub_l.remove(c_shuffle);
					c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					
				}else{
					xx[6] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[6]){
					break;
				}else{
					temp_int++;
				}
			}
			
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		remove_second();

		rund_cardlist99.remove(Integer.valueOf(xx[6]));
		c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist99.size();	
		xx[1] = rund_cardlist99.get(c_shuffle);	
		rund_cardlist99.remove(c_shuffle);
		
		temp_int=0;
		for( Integer kb : rund_cardlist){
			if (kb==xx[1]){
				break;
			}else{
				temp_int++;
			}
		}//int로 표시된 이 카드의 번호를 찾아낸다
		if (rund_cardlist.size()>temp_int){
			rund_cardlist.remove(temp_int);//찾아낸 카드를 삭제
		}
	
		cix = (xx[1]>>4);
		ciy = (xx[1]&15);
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[5] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
			
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			while (c_addbln==false){
				// Seat 5 rejects all five cards seated so far. Once no candidate is left,
				// c_shuffle is set to -999, which makes the method return false.
				if (	(xx[0]==sub_l.get(c_shuffle)) ||
						(xx[1]==sub_l.get(c_shuffle)) ||
						(xx[2]==sub_l.get(c_shuffle)) ||
						(xx[4]==sub_l.get(c_shuffle)) ||
						(xx[6]==sub_l.get(c_shuffle))
					){
					sub_l.remove(c_shuffle);
					if (sub_l.size()!=0){
						c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					}else{
						c_shuffle=-999;
						c_addbln = true;
					}
					
				}else{
					xx[5] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			//고를 수 있는 후보가 남지 않았다
			if (c_shuffle==-999){
				return false;
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[5]){
					break;
				}else{
					temp_int++;
				}
			}
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		remove_second();
		
		// Seat 3 comes from the pool or, when that is empty, from the full deck minus the six
		// cards already seated.
		if (rund_cardlist.size()==0){
			//남은 카드가 없으면 기본 카드에서 이미 뽑힌 카드를 빼고 고른다
			ArrayList<Integer> left_cardlist = new ArrayList<Integer>();
			for (int kb : def_cardlist){
				left_cardlist.add(kb);
			}
			for( int k = 0; k < xx.length ; k++){
				int kbl = 0;
				for (int kb : left_cardlist ){
					if (xx[k]==kb){
						break;
					}else{
						kbl++;
					}
				}
				
				if (left_cardlist.size()>kbl){
					left_cardlist.remove(kbl);
				}
				
			}

			c_shuffle = (int)((Math.random() * 100000)) % left_cardlist.size();
			xx[3] = left_cardlist.get(c_shuffle);
		}else{
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[3] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}
		
		return true;

	}
	
	
	/**
	 * Same seating as getRust99, but every first card comes from rund_cardlist, so the pool shaped
	 * by getRundData or getRundData2 decides them. Seat order and partner rules match: (0,4),
	 * (2,6), (1,5), then seat 3.
	 */
	private boolean getRust(){
		ArrayList<Integer> sub_l = new ArrayList<Integer>();
		
		// Picking and removing in one step keeps seat 0's card out of every later draw.
		int c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
		xx[0] = rund_cardlist.get(c_shuffle);
		rund_cardlist.remove(c_shuffle);	//한번 뽑혔으니 카드를 빼버린다
		
		int temp_int=0;
		
		int cix = (xx[0]>>4);
		int ciy = (xx[0]&15);
		int c_base;
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		// Partner row for seat 0; a suit-5 card uses row 26.
		int[] stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[4] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			while (c_addbln==false){//이미 뽑힌 카드는 다시 고르지 않는다
				if (	(xx[0]==sub_l.get(c_shuffle)) 
					){
					sub_l.remove(c_shuffle);
					c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					
				}else{
					xx[4] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[4]){
					break;
				}else{
					temp_int++;
				}
			}
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		// Prunes cards whose partners are all gone before the next first card is drawn.
		remove_second();

		c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();	
		xx[2] = rund_cardlist.get(c_shuffle);	
		rund_cardlist.remove(c_shuffle);
		
		cix = (xx[2]>>4);
		ciy = (xx[2]&15);
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		
		stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[6] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
				
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			while (c_addbln==false){
				if (	(xx[0]==sub_l.get(c_shuffle)) ||
						(xx[2]==sub_l.get(c_shuffle)) ||
						(xx[4]==sub_l.get(c_shuffle)) 
					){
					sub_l.remove(c_shuffle);
					c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					
				}else{
					xx[6] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[6]){
					break;
				}else{
					temp_int++;
				}
			}
			
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		remove_second();

		// Seat 1 is drawn only after two remove_second passes, from whatever is left.
		c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();	
		xx[1] = rund_cardlist.get(c_shuffle);	
		rund_cardlist.remove(c_shuffle);
	
		cix = (xx[1]>>4);
		ciy = (xx[1]&15);
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		stop_l = mula_card[(c_base+ciy)-1][mode_car];
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		
		if (stop_l.length==1){
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[5] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}else{
			sub_l = new ArrayList<Integer>();
			for( int kb : stop_l){
				sub_l.add(kb);
			}
			
			c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
			boolean c_addbln = false;
			while (c_addbln==false){
				if (	(xx[0]==sub_l.get(c_shuffle)) ||
						(xx[1]==sub_l.get(c_shuffle)) ||
						(xx[2]==sub_l.get(c_shuffle)) ||
						(xx[4]==sub_l.get(c_shuffle)) ||
						(xx[6]==sub_l.get(c_shuffle))
					){
					sub_l.remove(c_shuffle);
					if (sub_l.size()!=0){
						c_shuffle = (int)((Math.random() * 100000)) % sub_l.size();
					}else{
						c_shuffle=-999;
						c_addbln = true;
					}
					
				}else{
					xx[5] = sub_l.get(c_shuffle);
					c_addbln = true;
				}
			}
			
			//고를 수 있는 후보가 남지 않았다
			if (c_shuffle==-999){
				return false;
			}
			
			temp_int=0;
			for( Integer kb : rund_cardlist){
				if (kb==xx[5]){
					break;
				}else{
					temp_int++;
				}
			}
			if (rund_cardlist.size()>temp_int)	rund_cardlist.remove(temp_int);
		}
		
		remove_second();
		
		// With the pool empty, seat 3 comes from the full deck minus the six seated codes. It is
		// not removed anywhere, since nothing is drawn after it.
		if (rund_cardlist.size()==0){
			//남은 카드가 없으면 기본 카드에서 이미 뽑힌 카드를 빼고 고른다
			ArrayList<Integer> left_cardlist = new ArrayList<Integer>();
			for (int kb : def_cardlist){
				left_cardlist.add(kb);
			}
			for( int k = 0; k < xx.length ; k++){
				int kbl = 0;
				for (int kb : left_cardlist ){
					if (xx[k]==kb){
						break;
					}else{
						kbl++;
					}
				}
				
				if (left_cardlist.size()>kbl){
					left_cardlist.remove(kbl);
				}
				
			}

			c_shuffle = (int)((Math.random() * 100000)) % left_cardlist.size();
			xx[3] = left_cardlist.get(c_shuffle);
		}else{
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[3] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}
		
		return true;
	}


	/**
	 * Thins a copy of the full deck and lets getRust seat the cards from what is left. It removes
	 * both wilds (only one about once in 29 deals), two matching ace/10 to king positions from
	 * suits 1 and 2, the aces and tens of suits 3 and 4, and two of the four cards of each rank 2
	 * to 9. From 54 codes that usually leaves 28.
	 */
	private void getRundData() {
		try {
			//准备数据
			big_a_list_ary = new ArrayList<Integer>();
			for (int card_id:big_a_list) {
				big_a_list_ary.add(card_id);
			}
			
			big_b_list_ary = new ArrayList<Integer>();
			for (int card_id:big_b_list) {
				big_b_list_ary.add(card_id);
			}
			
			big_c_list_ary = new ArrayList<Integer>();
			for (int card_id:big_c_list) {
				big_c_list_ary.add(card_id);
			}
			
			big_d_list_ary = new ArrayList<Integer>();
			for (int card_id:big_d_list) {
				big_d_list_ary.add(card_id);
			}
			
			f_2_list_ary = new ArrayList<Integer>();
			for (int card_id:f_2_list) {
				f_2_list_ary.add(card_id);
			}
			
			f_3_list_ary = new ArrayList<Integer>();
			for (int card_id:f_3_list) {
				f_3_list_ary.add(card_id);
			}
			
			f_4_list_ary = new ArrayList<Integer>();
			for (int card_id:f_4_list) {
				f_4_list_ary.add(card_id);
			}
			
			f_5_list_ary = new ArrayList<Integer>();
			for (int card_id:f_5_list) {
				f_5_list_ary.add(card_id);
			}
			
			f_6_list_ary = new ArrayList<Integer>();
			for (int card_id:f_6_list) {
				f_6_list_ary.add(card_id);
			}
			
			f_7_list_ary = new ArrayList<Integer>();
			for (int card_id:f_7_list) {
				f_7_list_ary.add(card_id);
			}
			
			f_8_list_ary = new ArrayList<Integer>();
			for (int card_id:f_8_list) {
				f_8_list_ary.add(card_id);
			}
			
			f_9_list_ary = new ArrayList<Integer>();
			for (int card_id:f_9_list) {
				f_9_list_ary.add(card_id);
			}
			
			// 随机决定从牌组中移除 g_list 的几张牌
			Iterator<Integer> iter;
			// Slot 0 of the 29 gives 1 and every other slot gives 2, so one wild is kept about
			// once in 29 draws.
			int tmp = (int) (Math.random() * 100000) % 29;
			int tmp2[] = { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
					2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
			int num1 = tmp2[tmp];
			//如果num1值为 2 ，移除 g_list 的前两张牌
			if (num1 == 2) {
				// The position search reaches the list size if a card is missing, and remove then
				// throws into the catch, which restarts the deal.
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();

					if (g_list[0] == tmpyes) {
						break;
					}
					tmp++;
				}
				rund_cardlist.remove(tmp);
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();

					if (g_list[1] == tmpyes) {
						break;
					}
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			//如果num1值为 1 ，随机移除 g_list 中的一张牌
			if (num1 == 1) {
				int tmpno = g_list[(int) (Math.random() * 100000)
						% g_list.length];
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (tmpno == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);

			}

			//开始处理 对子个数
			ArrayList<Integer> addno = new ArrayList<Integer>();
			int tmpduizi = (int) (Math.random() * 100000) % 1 + 2;
			int tmp4 = 0;
			for (int j = 0; j < tmpduizi; j++) { 
				// 从 big_a / big_b 取同一位置的两张牌移出牌组
				tmp4 = (int) (Math.random() * 100000) % big_a_list_ary.size();
				// The same index is removed from big_a and big_b, keeping the two lists aligned:
				// picking index 1 removes 26 and 42, the rank-10 cards of suits 1 and 2. x % 1 is
				// always 0, so tmpduizi above is always 2.
				int big_a = big_a_list_ary.get(tmp4);
				addno.add(big_a);
				big_a_list_ary.remove(tmp4);
				
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (big_a == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
				
				int big_b = big_b_list_ary.get(tmp4);
				big_b_list_ary.remove(tmp4);
				
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (big_b == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			// 按顺序从 big_c / big_d 各移出一张牌，共2次
			int tmpsanshu = (int) (Math.random() * 100000) % 1 + 2;
			// tmpsanshu is also always 2, so the first two entries of big_c_list and big_d_list
			// (49, 58, 65 and 74) always leave the pool.
			for (int j = 0; j < tmpsanshu; j++) {                                                                       
				
				int big_c = big_c_list[j];
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (big_c == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);

				int big_d = big_d_list[j];
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (big_d == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}


			// 从 f_2 ~ f_9 各列表中随机移出若干张牌
			int del_tmp_0 = 0;
			// 4 - 3 = 1 and x % 1 is 0, so exactly 2 cards of each rank 2 to 9 are removed, chosen
			// at random among the four suits.
			int tmpjiaoka = (int) (Math.random() * 100000) % (f_2_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka; j++) {
				del_tmp_0 = (int) (Math.random() * 100000)  % f_2_list_ary.size();
				int del_tmp_1 = f_2_list_ary.get(del_tmp_0);
				f_2_list_ary.remove(del_tmp_0);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_1 == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_2 = 0;
			int tmpjiaoka_3 = (int) (Math.random() * 100000) % (f_3_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_3; j++) {
				del_tmp_2 = (int) (Math.random() * 100000)  % f_3_list_ary.size();
				int del_tmp_3 = f_3_list_ary.get(del_tmp_2);
				f_3_list_ary.remove(del_tmp_2);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_3 == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_4 = 0;
			int tmpjiaoka_4 = (int) (Math.random() * 100000) % (f_4_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_4; j++) {
				del_tmp_4 = (int) (Math.random() * 100000)  % f_4_list_ary.size();
				int del_tmp_4_line = f_4_list_ary.get(del_tmp_4);
				f_4_list_ary.remove(del_tmp_4);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_4_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_5 = 0;
			int tmpjiaoka_5 = (int) (Math.random() * 100000) % (f_5_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_5; j++) {
				del_tmp_5 = (int) (Math.random() * 100000)  % f_5_list_ary.size();
				int del_tmp_5_line = f_5_list_ary.get(del_tmp_5);
				f_5_list_ary.remove(del_tmp_5);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_5_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_6 = 0;
			int tmpjiaoka_6 = (int) (Math.random() * 100000) % (f_6_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_6; j++) {
				del_tmp_6 = (int) (Math.random() * 100000)  % f_6_list_ary.size();
				int del_tmp_6_line = f_6_list_ary.get(del_tmp_6);
				f_6_list_ary.remove(del_tmp_6);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_6_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_7 = 0;
			int tmpjiaoka_7 = (int) (Math.random() * 100000) % (f_7_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_7; j++) {
				del_tmp_7 = (int) (Math.random() * 100000)  % f_7_list_ary.size();
				int del_tmp_7_line = f_7_list_ary.get(del_tmp_7);
				f_7_list_ary.remove(del_tmp_7);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_7_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_8 = 0;
			int tmpjiaoka_8 = (int) (Math.random() * 100000) % (f_8_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_8; j++) {
				del_tmp_8 = (int) (Math.random() * 100000)  % f_8_list_ary.size();
				int del_tmp_8_line = f_8_list_ary.get(del_tmp_8);
				f_8_list_ary.remove(del_tmp_8);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_8_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			
			int del_tmp_9 = 0;
			int tmpjiaoka_9 = (int) (Math.random() * 100000) % (f_9_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka_9; j++) {
				del_tmp_9 = (int) (Math.random() * 100000)  % f_9_list_ary.size();
				int del_tmp_9_line = f_9_list_ary.get(del_tmp_9);
				f_9_list_ary.remove(del_tmp_9);
			
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();
					if (del_tmp_9_line == tmpyes)
						break;
					tmp++;
				}
				rund_cardlist.remove(tmp);
			}
			// 结果不符合时重置牌组并重新生成
			if (!getRust()) {
				tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
						{ 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
				tmpcardno = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 } };
				cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 } };
				wintype = 10;
				rund_cardlist = new ArrayList<Integer>();
				xx = new int[] { 0, 0, 0, 0, 0, 0, 0 };
				for (int rund : def_cardlist) {
					rund_cardlist.add(rund);
				}
				
				// The recursion repeats the whole thinning with new random choices before getRust
				// tries again.
				getRundData();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
					{ 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
			tmpcardno = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
					{ 0, 0 }, { 0, 0 }, { 0, 0 } };
			cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
					{ 0, 0 }, { 0, 0 }, { 0, 0 } };
			wintype = 10;
			rund_cardlist = new ArrayList<Integer>();
			xx = new int[] { 0, 0, 0, 0, 0, 0, 0 };
			for (int rund : def_cardlist) {
				rund_cardlist.add(rund);
			}
			
			getRundData();
		}
	}

    
    // Removes a random share of each card group from the deck; starts over until getRust() accepts the result
    private void getRundData2(){
    	try{
    		big_a_list_ary = new ArrayList<Integer>();
    		for(int v : big_a_list){
    			big_a_list_ary.add(v);
    		}
    		big_b_list_ary = new ArrayList<Integer>();
    		for(int v : big_b_list){
    			big_b_list_ary.add(v);
    		}
    		big_c_list_ary = new ArrayList<Integer>();
    		for(int v : big_c_list){
    			big_c_list_ary.add(v);
    		}
    		big_d_list_ary = new ArrayList<Integer>();
    		for(int v : big_d_list){
    			big_d_list_ary.add(v);
    		}
    		f_2_list_ary = new ArrayList<Integer>();
    		for(int v : f_2_list){
    			f_2_list_ary.add(v);
    		}
    		f_3_list_ary = new ArrayList<Integer>();
    		for(int v : f_3_list){
    			f_3_list_ary.add(v);
    		}
    		f_4_list_ary = new ArrayList<Integer>();
    		for(int v : f_4_list){
    			f_4_list_ary.add(v);
    		}
    		f_5_list_ary = new ArrayList<Integer>();
    		for(int v : f_5_list){
    			f_5_list_ary.add(v);
    		}
    		f_6_list_ary = new ArrayList<Integer>();
    		for(int v : f_6_list){
    			f_6_list_ary.add(v);
    		}
    		f_7_list_ary = new ArrayList<Integer>();
    		for(int v : f_7_list){
    			f_7_list_ary.add(v);
    		}
    		f_8_list_ary = new ArrayList<Integer>();
    		for(int v : f_8_list){
    			f_8_list_ary.add(v);
    		}
    		f_9_list_ary = new ArrayList<Integer>();
    		for(int v : f_9_list){
    			f_9_list_ary.add(v);
    		}
    		
    		// Weighted wild removal: slots 0 to 7 keep both wilds, slots 8 to 11 remove one at
    		// random, and slots 12 and 13 remove both.
    		int gratio = (int)(Math.random()*100000)%14;
    		int[] gmodes = {0,0,0,0,0,0,0,0,1,1,1,1,2,2};
    		int gmode = gmodes[gratio];
    		if(gmode == 2){
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext()){
    				int value = it.next();
    				if(g_list[0] == value){
    					break;
    				}
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    			Iterator<Integer> it2 = rund_cardlist.iterator();
    			int pos2 = 0;
    			while(it2.hasNext()){
    				int value = it2.next();
    				if(g_list[1] == value){
    					break;
    				}
    				pos2++;
    			}
    			rund_cardlist.remove(pos2);
    		}
    		if(gmode == 1){
    			int gcard = g_list[(int)(Math.random()*100000)%g_list.length];
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			// The loop stops at the first match with pos on it. A missing card leaves pos at
    			// the size, and the remove throws into the catch.
    			while(it.hasNext() && gcard != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		
    		// Between 2 and 4 of the five ace/10 to king cards of each suit leave the pool: x % 3
    		// + 2.
    		int countA = (int)(Math.random()*100000)%(big_a_list.length-2)+2;
    		for(int n = 0;n < countA;n++){
    			int idx = (int)(Math.random()*100000)%big_a_list_ary.size();
    			int value = big_a_list_ary.get(idx);
    			big_a_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int countB = (int)(Math.random()*100000)%(big_b_list.length-2)+2;
    		for(int n = 0;n < countB;n++){
    			int idx = (int)(Math.random()*100000)%big_b_list_ary.size();
    			int value = big_b_list_ary.get(idx);
    			big_b_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int countC = (int)(Math.random()*100000)%(big_c_list.length-2)+2;
    		for(int n = 0;n < countC;n++){
    			int idx = (int)(Math.random()*100000)%big_c_list_ary.size();
    			int value = big_c_list_ary.get(idx);
    			big_c_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int countD = (int)(Math.random()*100000)%(big_d_list.length-2)+2;
    		for(int n = 0;n < countD;n++){
    			int idx = (int)(Math.random()*100000)%big_d_list_ary.size();
    			int value = big_d_list_ary.get(idx);
    			big_d_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		// (4 - 3) leaves x % 1 = 0, so exactly one card of each rank 2 to 9 goes. With both
    		// wilds kept and three high cards gone per suit, 54 - 12 - 8 leaves 34.
    		int count2 = (int)(Math.random()*100000)%(f_2_list.length-3)+1;
    		for(int n = 0;n < count2;n++){
    			int idx = (int)(Math.random()*100000)%f_2_list_ary.size();
    			int value = f_2_list_ary.get(idx);
    			f_2_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count3 = (int)(Math.random()*100000)%(f_3_list.length-3)+1;
    		for(int n = 0;n < count3;n++){
    			int idx = (int)(Math.random()*100000)%f_3_list_ary.size();
    			int value = f_3_list_ary.get(idx);
    			f_3_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count4 = (int)(Math.random()*100000)%(f_4_list.length-3)+1;
    		for(int n = 0;n < count4;n++){
    			int idx = (int)(Math.random()*100000)%f_4_list_ary.size();
    			int value = f_4_list_ary.get(idx);
    			f_4_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count5 = (int)(Math.random()*100000)%(f_5_list.length-3)+1;
    		for(int n = 0;n < count5;n++){
    			int idx = (int)(Math.random()*100000)%f_5_list_ary.size();
    			int value = f_5_list_ary.get(idx);
    			f_5_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count6 = (int)(Math.random()*100000)%(f_6_list.length-3)+1;
    		for(int n = 0;n < count6;n++){
    			int idx = (int)(Math.random()*100000)%f_6_list_ary.size();
    			int value = f_6_list_ary.get(idx);
    			f_6_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count7 = (int)(Math.random()*100000)%(f_7_list.length-3)+1;
    		for(int n = 0;n < count7;n++){
    			int idx = (int)(Math.random()*100000)%f_7_list_ary.size();
    			int value = f_7_list_ary.get(idx);
    			f_7_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count8 = (int)(Math.random()*100000)%(f_8_list.length-3)+1;
    		for(int n = 0;n < count8;n++){
    			int idx = (int)(Math.random()*100000)%f_8_list_ary.size();
    			int value = f_8_list_ary.get(idx);
    			f_8_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		int count9 = (int)(Math.random()*100000)%(f_9_list.length-3)+1;
    		for(int n = 0;n < count9;n++){
    			int idx = (int)(Math.random()*100000)%f_9_list_ary.size();
    			int value = f_9_list_ary.get(idx);
    			f_9_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && value != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		
    		// A false from getRust restarts the thinning with fresh random choices.
    		if(!getRust()){
    			tmpcard = new int[][]{{0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}};
    			tmpcardno= new int[][]{{0,0} ,{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    			cardresult = new int[][]{{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    			wintype = 10;
    			rund_cardlist = new ArrayList<Integer>();
    			xx = new int[] {0, 0, 0, 0, 0, 0, 0};
    			for(Integer i:def_cardlist){
    				rund_cardlist.add(i);
    			}
    			getRundData2();
    			return;
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    		tmpcard = new int[][]{{0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}};
    		tmpcardno= new int[][]{{0,0} ,{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    		cardresult = new int[][]{{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    		wintype = 10;
    		rund_cardlist = new ArrayList<Integer>();
    		xx = new int[] {0, 0, 0, 0, 0, 0, 0};
    		for(Integer i:def_cardlist){
    			rund_cardlist.add(i);
    		}
    		getRundData2();
    	}
    }
    
    /**
     * Auto-play version of the bet press, called by flipcomplete at stages 2, 4 and 6 and by
     * gameover while NumAuto is above zero. It follows the same steps, but at stage 0 it uses up
     * an auto count without checking credits. A shortage at stage 3, 5 or 7 re-enables the deal
     * button, so the round can be finished once the message is closed.
     */
    public void playgame(){
    	if(gamestage == 0){
    		if(NumAuto.getvalue() > 0){
    			isautoplay = true;
    			NumAuto.setvalue(NumAuto.getvalue()-1);
    		}else{
    			isautoplay = false;
    		}
    	}
    	gamestage++;
  
    			switch(gamestage){
    			case 1:
    	    		// Short of one bet at the start: the dialog opens and gamestage returns to 0.
    	    		// ActionStart stays set from the previous round until the dialog is answered.
    	    		if(bet > UserData.getMoney()){
    	    			bolexit=false;
    	    			bolin=false;
	        			bolmsgbtn = true;
	        			if(Main.mInterstitialAd != null)msg = Main.getString(R.string.creditsisnenough2);
	        			else msg = Main.getString(R.string.creditsisnenough);
						handler.postDelayed(changMsg, 10);
    					gamestage = 0;
    	    			break;
    	    		}

	    	        for(int i = 0;i < 7;i++){
				    	card[i].setY(cardy[i]-1000);
				    	ArrayList<Bitmap> list = new ArrayList<Bitmap>();
				    	list.add(m_Loader.getAssets("back"));
				    	card[i].setMovieBitmaps(list);
				    	
	    	        }
					for(int i = 0;i < rtn.length;i++){
						cardmask[i].setVisible(false);
					}
		    		passsend.setVisible(false);
		    		passsend.stop();
		    		btnbet.setBitmap(m_Loader.getAssets("btnbet2" + Main.locale));
		    		btndeal1.setVisible(false);
		    		btndeal2.setVisible(true);
		    		UserData.setMoney(UserData.getMoney()-bet);
		    		UserData.setWandL(UserData.getWandL()+bet);
		    		NumMony.setvalue(UserData.getMoney());
		    		NumBet.setvalue(bet);
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;
		    		
		    		tmpcard = new int[][]{{0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}};
		    		tmpcardno= new int[][]{{0,0} ,{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
		    		cardresult = new int[][]{{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
		    		wintype = 10;
		    		rund_cardlist = new ArrayList<Integer>();
					xx = new int[] {0, 0, 0 , 0 , 0, 0, 0};
					for(Integer i:def_cardlist){
						rund_cardlist.add(i);
					}
					
					// Same mode draw as the bet press: 4 of 16 equally likely slots give mode 0.
					int rustratio  =(int)(Math.random()*100000)%16;
					int[] rustratios = {0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1};
					mode_car = rustratios[rustratio];
					// WandL at or above MaxL selects getRundData99 here too.
					if(UserData.getMaxL() <= UserData.getWandL()){
						getRundData99();
					}else{
						getRundData();
					}

					int[] rs = xx;
					for(int j = 0;j < 7; j++){
					    tmpcard[j][0] = rs[j]&0xF;
					    tmpcard[j][1] = rs[j]>>4;
					    tmpcard[j][2] = j;
					    tmpcardno[j][0] = determinecardfrombyte(rs[j]);
					    tmpcardno[j][1] = j;
					}

	    	        for(int i = 0;i < 7;i++){
				    	card[i].stop();
	    	        }

	    	        // Staggered so seat 0 lands first, then seats 1 and 2.
	    	        handler.postDelayed(wait2, 300);
					handler.postDelayed(wait1, 200);
					handler.postDelayed(wait0, 100);

	    			break;
	    		case 3:
	    			if(bet > UserData.getMoney()){
    	    			gamestage--;
    	    			bolexit=false;
    	    			bolin=false;
	        			bolmsgbtn = true;
	        			msg = Main.getString(R.string.minicion);
						handler.postDelayed(changMsg, 10);
	        			btndeal1.setVisible(true);
    		    		btndeal2.setVisible(false);
    	    			break;
    	    		}
		    		passchang.setVisible(false);
		    		passchang.stop();
		    		btnbet.setBitmap(m_Loader.getAssets("btnbet2" + Main.locale));
		    		btndeal1.setVisible(false);
		    		btndeal2.setVisible(true);
		    		UserData.setMoney(UserData.getMoney()-bet);
		    		UserData.setWandL(UserData.getWandL()+bet);
		    		NumMony.setvalue(UserData.getMoney());
		    		NumBet.setvalue(bet*2);
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;
					
	    	        card[3].stop();
	    	        card[4].stop();

					handler.postDelayed(wait4, 200);
					handler.postDelayed(wait3, 100);
	    			break;    			
	    		case 5:
	    			if(bet > UserData.getMoney()){
    	    			gamestage--;
    	    			bolexit=false;
    	    			bolin=false;
	        			bolmsgbtn = true;
	        			msg = Main.getString(R.string.minicion);
						handler.postDelayed(changMsg, 10);
	        			btndeal1.setVisible(true);
    		    		btndeal2.setVisible(false);
    	    			break;
    	    		}
		    		passchang.setVisible(false);
		    		passchang.stop();
		    		btnbet.setBitmap(m_Loader.getAssets("btnbet2" + Main.locale));
    	    		btndeal1.setVisible(false);
    	    		btndeal2.setVisible(true);
		    		UserData.setMoney(UserData.getMoney()-bet);
		    		UserData.setWandL(UserData.getWandL()+bet);
		    		NumMony.setvalue(UserData.getMoney());
		    		NumBet.setvalue(bet*3);
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;

	    	        card[5].stop();

					handler.postDelayed(wait5, 100);


	    			break;
	    		case 7:
	    			if(bet > UserData.getMoney()){
    	    			gamestage--;
    	    			bolexit=false;
    	    			bolin=false;
	        			bolmsgbtn = true;
	        			msg = Main.getString(R.string.minicion);
						handler.postDelayed(changMsg, 10);
	        			btndeal1.setVisible(true);
    		    		btndeal2.setVisible(false);
    	    			break;
    	    		}    	    			
		    		passchang.setVisible(false);
		    		passchang.stop();
		    		btnbet.setBitmap(m_Loader.getAssets("btnbet2" + Main.locale));
    	    		btndeal1.setVisible(false);
    	    		btndeal2.setVisible(true);    	    			
		    		UserData.setMoney(UserData.getMoney()-bet);
		    		UserData.setWandL(UserData.getWandL()+bet);
		    		NumMony.setvalue(UserData.getMoney());
		    		NumBet.setvalue(bet*4);
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;
		    		
		    		// Scored before seat 6 is shown, exactly as in the bet path, with WandL
		    		// lowered by the payout at once.
		    		wintype = 10;
		    		wintype = GetWinType(tmpcard);
		    		if(wintype != 10){
		    			_temp_win = winlist[wintype]*NumBet.getvalue();
		    		}
		    		
		    		_temp_money = UserData.getMoney()+_temp_win;
		    		UserData.setWandL(UserData.getWandL()-_temp_win);
		    		
	    	        card[6].stop();

	    	        
					handler.postDelayed(wait6, 100);

	    			break;
	    		}
   }


	// Moves the cards onto the table, flips and switches their faces, and shows the winning hand.

	NumSprite NumGet;

	/**
	 * Drops one card from 1000 pixels above its seat in 200 ms. The completion snaps it to the
	 * exact y and removes the tween, and only seat 6's landing starts the deal-button reveal.
	 */
	public void movecard99(final int index){
		Main.sound.m5pkmovecard();		
		card[index].setY(cardy[index]-1000);
		card[index].setVisible(true);
		TweenMotionMove mv = new TweenMotionMove(0,200,card[index],card[index].getX(),cardy[index]);
		mv.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			public void OnUpdate(Tween source, long CurrentTime) {
	
			}
		});
		mv.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			
			public void OnComplete(Tween source) {
				card[index].setY(cardy[index]);	
				Main.MainTimeline.RemoveTween(source);
				if(index==6)handler.postDelayed(opencardfirst99,100);
	
			}
		});
		Main.MainTimeline.AddTween(mv);	
	}
	
	
	/**
	 * Same drop for the paid steps. Landing starts the flip for seats 0, 2, 4 and 5. Seats 1 and 3
	 * stay face down until seat 6 lands, which flips seat 6 at once, seat 1 after 300 ms and seat
	 * 3 after 500 ms.
	 */
	public void movecard(final int index){
		Main.sound.m5pkmovecard();		
		card[index].setY(cardy[index]-1000);
		card[index].setVisible(true);
		TweenMotionMove mv = new TweenMotionMove(0,200,card[index],card[index].getX(),cardy[index]);
		mv.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			public void OnUpdate(Tween source, long CurrentTime) {
	
			}
		});
		mv.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			
			public void OnComplete(Tween source) {
				card[index].setY(cardy[index]);	
				Main.MainTimeline.RemoveTween(source);
				
				// At stage 1, seat 2's flip ends the step while seat 1 stays hidden.
				if(index==0)handler.postDelayed(opencardfirst1,100);
				if(index==2)handler.postDelayed(opencardfirst3,100);
				if(index==4)handler.postDelayed(opencardfirst5,100);
				if(index==5)handler.postDelayed(opencardfirst6,100);
				if(index==6){
					handler.postDelayed(opencardfirst7,100);
					handler.postDelayed(opencardfirst2,300);
					handler.postDelayed(opencardfirst4,500);
				}
	
			}
		});
		Main.MainTimeline.AddTween(mv);	
	}
	/**
	 * Flips one card: ten cardroll frames ending on the face from tmpcardno. Only seat 6 posts
	 * flipcomplete, 200 ms after its clip ends.
	 */
	public void opencardfirst99(final int index){
		ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();
		bmps.add(m_Loader.getAssets("cardroll1"));
		bmps.add(m_Loader.getAssets("cardroll2"));
		bmps.add(m_Loader.getAssets("cardroll3"));
		bmps.add(m_Loader.getAssets("cardroll4"));
		bmps.add(m_Loader.getAssets("cardroll5"));
		bmps.add(m_Loader.getAssets("cardroll6"));
		bmps.add(m_Loader.getAssets("cardroll7"));
		bmps.add(m_Loader.getAssets("cardroll8"));
		bmps.add(m_Loader.getAssets("cardroll9"));
		bmps.add(m_Loader.getAssets("cardroll10"));				
		bmps.add(cardfaces.get(tmpcardno[index][0]));
		card[index].setMovieBitmaps(bmps);
		card[index].setLoop(false);
		card[index].play();	
		Main.sound.m5pkflipcard();			
		if(index==6){
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {
					handler.postDelayed(flipcomplete,200);
				}
			});
		
			
		}else{
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {
					
				}
			});
		}			
	}
	
	/**
	 * Same flip for the paid steps. Seats 2, 3, 4 and 5 post flipcomplete; they are the last flips
	 * of stages 1 (seat 2), 3 (seat 4), 5 (seat 5) and 7 (seat 3, turned 500 ms after seat 6
	 * lands). Seats 0, 1 and 6 get an empty listener.
	 */
	public void opencardfirst(final int index){
		ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();
		bmps.add(m_Loader.getAssets("cardroll1"));
		bmps.add(m_Loader.getAssets("cardroll2"));
		bmps.add(m_Loader.getAssets("cardroll3"));
		bmps.add(m_Loader.getAssets("cardroll4"));
		bmps.add(m_Loader.getAssets("cardroll5"));
		bmps.add(m_Loader.getAssets("cardroll6"));
		bmps.add(m_Loader.getAssets("cardroll7"));
		bmps.add(m_Loader.getAssets("cardroll8"));
		bmps.add(m_Loader.getAssets("cardroll9"));
		bmps.add(m_Loader.getAssets("cardroll10"));				
		bmps.add(cardfaces.get(tmpcardno[index][0]));
		card[index].setMovieBitmaps(bmps);
		card[index].setLoop(false);
		card[index].play();	
		Main.sound.m5pkflipcard();			
		if(index==2 || index==4 ||index==5 ||index==3){
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {
					handler.postDelayed(flipcomplete,200);
				}
			});
		
			
		}else{
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {
					
				}
			});
		}			
	}
	Runnable PlayWin;

	/**
	 * Second reveal of one seat: shows the current face, closes it with cardroll11 to 14, rolls
	 * frames 1 to 10 and ends on the cardresult face. Only the seat equal to lastcard posts
	 * flipcomplete, 600 ms after its clip ends.
	 */
	public void switchcards(final int index){
		ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();
		bmps.add(cardfaces.get(tmpcardno[index][0]));
		bmps.add(m_Loader.getAssets("cardroll11"));
		bmps.add(m_Loader.getAssets("cardroll12"));
		bmps.add(m_Loader.getAssets("cardroll13"));
		bmps.add(m_Loader.getAssets("cardroll14"));
		bmps.add(m_Loader.getAssets("cardroll1"));
		bmps.add(m_Loader.getAssets("cardroll2"));
		bmps.add(m_Loader.getAssets("cardroll3"));
		bmps.add(m_Loader.getAssets("cardroll4"));
		bmps.add(m_Loader.getAssets("cardroll5"));
		bmps.add(m_Loader.getAssets("cardroll6"));
		bmps.add(m_Loader.getAssets("cardroll7"));
		bmps.add(m_Loader.getAssets("cardroll8"));
		bmps.add(m_Loader.getAssets("cardroll9"));
		bmps.add(m_Loader.getAssets("cardroll10"));
		bmps.add(cardfaces.get(cardresult[index][0]));
		
		card[index].setMovieBitmaps(bmps);
		card[index].setLoop(false);
		card[index].play();	
		Main.sound.m5pkflipcard();				
		if(index==lastcard){
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {					
					handler.postDelayed(flipcomplete,600);
				}
			});
		
			
		}else{
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				public void OnComplete(MovieClip movie) {
					
				}
			});
		}	
	}
	
	/**
	 * Shows the result once stage 8 is reached. Code 10 covers all seven seats and moves on. A win
	 * puts _temp_win in NumGet, starts the highlight blink, covers seats outside the hand and
	 * plays winmv[9 - wintype]. When that ends, a prize sound plays and count is posted after 1 s
	 * for codes 7 to 9, 3 s for 4 to 6, 4 s for 2 and 3, 6 s for 1 and 7 s for 0.
	 */
	public void showregularwin() {
		// win type 10 shows the bonus win instead of a regular one
		if(wintype==10){
			for(int i=0;i<rtn.length;i++){
				cardmask[i].setVisible(true);
			}
			handler.postDelayed(showbonuswin, 100);
		}else{
			NumGet.setvalue(_temp_win);
			bllight=true;
			handler.postDelayed(PlayWin,0);
			
			for(int i=0;i<rtn.length;i++){
				// rtn from GetWinType marks the seats in the hand; every other seat is covered by
				// its mask.
				cardmask[i].setVisible(!rtn[i]);
			}
			
			switch(wintype){
				case 0: {
					winmv[9].setLoop(false);
					winmv[9].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[9].play();
					winmv[9].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							winmv[9].setVisible(false);
							winmv[9].stop();
							Main.sound.m5pkmprize5();
							winplay[0].setLoop(true);
							winplay[0].setVisible(true);
							winplay[0].play();
							handler.postDelayed(count, 7000);
						}
					});				
					break;
				}
				case 1: {
					winmv[8].setLoop(false);
					winmv[8].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[8].play();
					winmv[8].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							winmv[8].setVisible(false);
							winmv[8].stop();
							Main.sound.m5pkmprize4();
							winplay[1].setLoop(true);
							winplay[1].setVisible(true);
							winplay[1].play();
							handler.postDelayed(count, 6000);
						}
					});				
					break;
				}
				case 9: {
					winmv[0].setLoop(false);
					winmv[0].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[0].play();
					winmv[0].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize1();
							handler.postDelayed(count, 1000);
						}
					});				
					break;
				}
				case 8: {
					winmv[1].setLoop(false);
					winmv[1].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[1].play();
					winmv[1].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize1();
							handler.postDelayed(count, 1000);
						}
					});				
					break;
				}
				case 7: {
					winmv[2].setLoop(false);
					winmv[2].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[2].play();
					winmv[2].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize1();
							handler.postDelayed(count, 1000);
						}
					});				
					break;
				}
				case 6: {
					winmv[3].setLoop(false);
					winmv[3].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[3].play();
					winmv[3].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize2();
							handler.postDelayed(count, 3000);
						}
					});				
					break;
				}
				case 5: {
					winmv[4].setLoop(false);
					winmv[4].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[4].play();
					winmv[4].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize2();
							handler.postDelayed(count, 3000);
						}
					});				
					break;
				}
				case 4: {
					winmv[5].setLoop(false);
					winmv[5].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[5].play();
					winmv[5].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize2();
							handler.postDelayed(count, 3000);
						}
					});				
					break;
				}
				case 3: {
					winmv[6].setLoop(false);
					winmv[6].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[6].play();
					winmv[6].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize3();
							handler.postDelayed(count, 4000);
						}
					});				
					break;
				}
				case 2: {
					winmv[7].setLoop(false);
					winmv[7].setVisible(true);
					Main.sound.m5pkwinmove();
					winmv[7].play();
					winmv[7].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
						public void OnComplete(MovieClip movie) {
							Main.sound.m5pkmprize3();
							handler.postDelayed(count, 4000);
						}
					});				
					break;
				}
			}
		}
	}

	
	// Classifies the best hand among seven {rank, suit, index} cards (suit 5 acts as a wild card),
	// marks the cards that make it in rtn and returns its type code (10 when nothing matched).
	private int GetWinType(int[][] sevencards)
	{
		// rtn is rebuilt on every call, so marks from the previous round never carry over. The
		// method marks seats as it goes, and several branches wipe rtn before marking again.
		rtn = new boolean[] {false, false, false, false, false, false, false};
		
		// Two copies of the cards are sorted differently. cradzonsort ends in suit order, and
		// sortcardzon gets a further rank pass below and is the copy the run and group checks
		// read. Slot 2 of each entry keeps its seat, so rtn can be marked by seat.
		int[][] cradzonsort = { {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0} };
		int[][] sortcardzon = { {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0} };
		
		ArrayList suit5_cards = new ArrayList();
		
		for (int s=0; s<7; s++)
		{
			cradzonsort[s][0] = sevencards[s][0];
			cradzonsort[s][1] = sevencards[s][1];
			cradzonsort[s][2] = sevencards[s][2];
			sortcardzon[s][0] = sevencards[s][0];
			sortcardzon[s][1] = sevencards[s][1];
			sortcardzon[s][2] = sevencards[s][2];
		} 
		
		// order by rank, then by suit
		for (int s=0; s<7; s++)
		{
			// For each s it swaps with every k holding a larger rank. This exchange pattern leaves
			// the array ascending, and the next pass re-sorts it ascending by suit, so suit 5
			// comes last in cradzonsort.
			for (int k=0; k<7; k++)
			{
				if (cradzonsort[s][0] < cradzonsort[k][0])
				{
					int[] tempcard = cradzonsort[s];
					cradzonsort[s] = cradzonsort[k]; 
					cradzonsort[k] = tempcard;
				}
			}
		}
		for (int s=0; s<7; s++)
		{
			for (int k=0; k<7; k++)
			{
				if (cradzonsort[s][1] < cradzonsort[k][1])
				{
					int[] tempcard = cradzonsort[s];
					cradzonsort[s] = cradzonsort[k]; 
					cradzonsort[k] = tempcard;
				}
			}
		}
		for (int s=0; s<7; s++)
		{
			for (int k=0; k<7; k++)
			{
				if (sortcardzon[s][0] < sortcardzon[k][0])
				{
					int[] tempcard = sortcardzon[s];
					sortcardzon[s] = sortcardzon[k]; 
					sortcardzon[k] = tempcard;
				}
			}
		}
		for (int s=0; s<7; s++)
		{
			for (int k=0; k<7; k++)
			{
				if (sortcardzon[s][1] < sortcardzon[k][1])
				{
					int[] tempcard = sortcardzon[s];
					sortcardzon[s] = sortcardzon[k]; 
					sortcardzon[k] = tempcard;
				}
			}
		}
		// reorder by rank again, leaving the wild cards in place
		for (int s=0; s<7; s++)
		{
			for (int k=0; k<7; k++)
			{
				if (sortcardzon[s][1] != 5)
				{
					if (sortcardzon[s][0] < sortcardzon[k][0])
					{
						int[] tempcard = sortcardzon[s];
						sortcardzon[s] = sortcardzon[k]; 
						sortcardzon[k] = tempcard;
					}
				}
			}
		}
		
		// five_card and four_card collect seats from runs of one rank found while walking
		// cradzonsort.
		ArrayList five_card = new ArrayList();
		ArrayList four_card = new ArrayList();
		
		// caseset tracks the highest non-wild card, counting an ace as 14 and preferring the lower
		// suit on ties. No return value depends on it.
		int[] caseset = cradzonsort[0];
		
		int caseheart_no = cradzonsort[0][0];
		
		ArrayList same_suit_cards1 = new ArrayList();
		ArrayList same_suit_cards2 = new ArrayList();
		ArrayList same_suit_cards3 = new ArrayList();
		ArrayList same_suit_cards4 = new ArrayList();
		
		if (caseset[1] == 5)
		{
			suit5_cards.add(caseset[2]);
		}
		
		if (caseset[1] != 5)
		{
			if (caseset[1] == 1) 
			{
				same_suit_cards1.add(caseset[2]);
			}
			if (caseset[1] == 2)
			{
				same_suit_cards2.add(caseset[2]);
			}
			if (caseset[1] == 3)
			{
				same_suit_cards3.add(caseset[2]);
			}
			if (caseset[1] == 4)
			{
				same_suit_cards4.add(caseset[2]);
			}
		}
		
		// caro lists the wild seats. The natural flush check below runs only when it is empty.
		ArrayList caro = new ArrayList();
		for (int v=0; v<7; v++)
		{
			if (cradzonsort[v][1] == 5)
			{
				caro.add(cradzonsort[v][2]);
			}
		}		

		// lineup_iterator counts consecutive cradzonsort cards that share a rank, wilds excluded.
		// When a run breaks, a run of 4 or 5 records its seats.
		int lineup_iterator = 1;
		int c = 1;
		for (; c<7; c++)
		{
			int[] card = cradzonsort[c];
			if (card[1] == 5)
			{
				suit5_cards.add(card[2]);
			}
			int suit = card[1];
			if (suit != 5)
			{
				// an ace ranks above a king here
				int cc = card[0];
				if (cc == 1)
				{
					cc = 14;
				}
				int caserd = caseset[0];
				if (caserd == 1)
				{
					caserd = 14;
				}
				
				if (cc > caserd || cc == caserd && suit < caseset[1])
				{
					caseset = card;
				}
			}
			
			// The suit buckets grow card by card, so the flush test below fires as soon as any
			// suit reaches five cards.
			if (suit == 1)
			{
				same_suit_cards1.add(card[2]);
			}
			if (card[1] == 2)
			{
				same_suit_cards2.add(card[2]);
			}
			if (card[1] == 3)
			{
				same_suit_cards3.add(card[2]);
			}
			if (card[1] == 4)
			{
				same_suit_cards4.add(card[2]);
			}
			
			boolean straightflushpositive = false;
			int same_suite = 0;
			if (same_suit_cards1.size() >= 5)
			{
				straightflushpositive = true;
				same_suite = 1;
			}
			if (same_suit_cards2.size() >= 5)
			{
				straightflushpositive = true;
				same_suite = 2;
			}
			if (same_suit_cards3.size() >= 5)
			{
				straightflushpositive = true;
				same_suite = 3;
			}
			if (same_suit_cards4.size() >= 5)
			{
				straightflushpositive = true;
				same_suite = 4;
			}
			
			// five or more cards of one suit and no wild card
			if (straightflushpositive && caro.size() == 0) 
			{
				// The flush's cards are read from sortcardzon and their rank steps written as a
				// string of decimal numbers. From an ace, only steps of 9, 10 or 11 count, so A,
				// 10, J, Q, K gives "9111"; the plain string sequenzz2 accepts any step from 1 to
				// 11. "1111" means five ranks in a row.
				ArrayList firstmcardzon = new ArrayList();
				int firststraight = sortcardzon[0][0];
				int first_straight_suit = 1;
				for (int firstrow=0; firstrow<7; firstrow++)
				{
					if (sortcardzon[firstrow][1] == same_suite)
					{
						firststraight = sortcardzon[firstrow][0];
						first_straight_suit = firstrow + 1;
						break;
					}
				}
				
				int first_index = first_straight_suit - 1;
				firstmcardzon.add(first_index);
				String sequenzz = "";
				for (int x=first_straight_suit; x<7; x++)
				{
					if (firststraight == 1)
					{									 
						if ((sortcardzon[x][0] - firststraight == 9 || sortcardzon[x][0] - firststraight == 10 || sortcardzon[x][0] - firststraight == 11) && sortcardzon[x][1] == same_suite)
						{
							sequenzz += sortcardzon[x][0] - firststraight;
							firststraight = sortcardzon[x][0];
							firstmcardzon.add(x);
						}
					}
					else if (sortcardzon[x][0] - firststraight != 0 && sortcardzon[x][0] - firststraight < 12 && sortcardzon[x][1] == same_suite) 
					{ 
						sequenzz += sortcardzon[x][0] - firststraight;
						firststraight = sortcardzon[x][0];
						firstmcardzon.add(x);
					}
				}
				
				ArrayList secondmcardzon = new ArrayList();
				int secondstraight = sortcardzon[first_index][0];
				secondmcardzon.add(first_index);
				String sequenzz2 = "";
				
				for (int x=first_straight_suit; x<7; x++)
				{
					if (sortcardzon[x][0] - secondstraight != 0 && sortcardzon[x][0] - secondstraight < 12 && sortcardzon[x][1] == same_suite) 
					{
						sequenzz2 += sortcardzon[x][0] - secondstraight;
						secondstraight = sortcardzon[x][0];
						secondmcardzon.add(x);
					}
				}
				
				// Five consecutive ranks of the suit return 2. The matched cards are found again
				// by following the pattern's steps from the first card.
				String pattern = "1111";
				if (sequenzz2.indexOf("1111") != -1)
				{
					int first = (int) secondmcardzon.get(sequenzz2.indexOf("1111"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern.substring(0, 1)) && sortcardzon[x][1] == same_suite)
						{
							pattern = pattern.substring(1, pattern.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					return 2;
				}
				
				if (sequenzz.indexOf("1111") != -1)
				{
					int first = (int) firstmcardzon.get(sequenzz.indexOf("1111"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern.substring(0, 1)) && sortcardzon[x][1] == same_suite)
						{
							pattern = pattern.substring(1, pattern.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					return 2;
				}
				
				// Ace then 10, J, Q, K of the suit returns 0. Any other five-card suit returns 5,
				// with up to six of its cards marked.
				String sequenzz3 = "9111";
				if (sequenzz.indexOf("9111") != -1 && sortcardzon[sequenzz.indexOf("9111")][0] == 1)
				{
					int first = (int) firstmcardzon.get(sequenzz.indexOf("9111"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (sequenzz3.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(sequenzz3.substring(0, 1)) && sortcardzon[x][1] == same_suite)
						{
							sequenzz3 = sequenzz3.substring(1, sequenzz3.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					return 0;
				}
				
				int savesafenum = 0;
				for (int x=0; x<7; x++)
				{
					if (sortcardzon[x][1] == same_suite && savesafenum < 6)
					{
						rtn[sortcardzon[x][2]] = true;
						savesafenum++;
					}
				}
				return 5;
			}
			
			if (card[0] == caseheart_no && card[1] != 5)
			{
				lineup_iterator++;
			}
			else
			{
				if (lineup_iterator == 4)
				{
					for (int g=c-4; g<c; g++)
					{
						four_card.add(cradzonsort[g][2]);
					}
				}
				else if (lineup_iterator == 5)
				{
					for (int g=c-5; g<c; g++)
					{
						five_card.add(cradzonsort[g][2]);
					}
				}
				caseheart_no = card[0];
				lineup_iterator = 1;
			}
		}
		
		// The last run is closed here; five of one rank returns 1 at once.
		if (lineup_iterator == 4)
		{
			for (int g=c-4; g<c; g++)
			{
				four_card.add(cradzonsort[g][2]);
			}
		}
		else if (lineup_iterator == 5)
		{
			for (int g=c-5; g<c; g++)
			{
				five_card.add(cradzonsort[g][2]);
				rtn[cradzonsort[g][2]] = true;
			}
			return 1;
		}
		
		ArrayList flush_cards2 = new ArrayList();
		for (int v=0; v<7; v++)
		{
			if (cradzonsort[v][1] == 5)
			{
				flush_cards2.add(cradzonsort[v][2]);
			}
		}		
		
		// Four of one rank plus a wild also returns 1, marking the four and the first wild.
		if (four_card.size() > 0 && flush_cards2.size() >= 1)
		{
			for (int s=0; s<four_card.size(); s++)
			{
				rtn[(int) four_card.get(s)] = true;
			}
			for (int dz=0; dz<7; dz++)
			{
				if (cradzonsort[dz][1] == 5)
				{
					rtn[cradzonsort[dz][2]] = true;
					break;
				}
			}
			return 1;
		}
		
		// group equal ranks of the second ordering
		int group_rank = sortcardzon[0][0];
		// Groups of equal rank in sortcardzon. pairs gets 2 seats per pair, three_of_kind 3 per
		// triple and four_of_kind 4, so a pairs size of 4 means two pairs and 6 means three pairs.
		ArrayList four_of_kind = new ArrayList();
		ArrayList three_of_kind = new ArrayList();
		ArrayList pairs = new ArrayList();
		int group_size = 1;
		for (int r=1; r<7; r++)
		{
			int[] card = sortcardzon[r];
			if (card[1] == 5)
			{
				suit5_cards.add(card[2]);
			}
			int suit = card[1];
			if (suit != 5)
			{
				int cc = card[0];
				if (cc == 1)
				{
					cc = 14;
				}
				int caserd = caseset[0];
				if (caserd == 1)
				{
					caserd = 14;
				}
				if (cc > caserd || cc == caserd && suit < caseset[1])
				{
					caseset = card;
				}
			}
			
			if (card[0] == group_rank && suit != 5)
			{
				group_size++;
			}
			else
			{
				if (group_size == 2)
				{
					for (int g=r-2; g<r; g++)
					{
						pairs.add(sortcardzon[g][2]);
					}
				}
				else if (group_size == 3)
				{
					for (int g=r-3; g<r; g++)
					{
						three_of_kind.add(sortcardzon[g][2]);
					}
				}
				else if (group_size == 4)
				{
					for (int g=r-4; g<r; g++)
					{
						four_of_kind.add(sortcardzon[g][2]);
					}
				}
				group_rank = card[0];
				group_size = 1;
			}
		}
		
		// w ends at 7 after this loop, so the closing group below is taken from the last seats of
		// sortcardzon.
		ArrayList wild_cards = new ArrayList();
		int w;
		for (w=0; w<7; w++)
		{
			if (cradzonsort[w][1] == 5)
			{
				wild_cards.add(cradzonsort[w][2]);
			}
		}
		
		if (group_size == 2)
		{
			for (int g=w-2; g<w; g++)
			{
				pairs.add(sortcardzon[g][2]);
			}
		}
		else if (group_size == 3)
		{
			for (int g=w-3; g<w; g++)
			{
				three_of_kind.add(sortcardzon[g][2]);
			}
		}
		else if (group_size == 4)
		{
			for (int g=w-4; g<w; g++)
			{
				four_of_kind.add(sortcardzon[g][2]);
			}
		}
		else if (group_size == 5)
		{
			for (int g=w-5; g<w; g++)
			{
				five_card.add(cradzonsort[g][2]);
				rtn[cradzonsort[g][2]] = true;
			}
			return 1;
		}
		
		if (four_of_kind.size() > 0 && wild_cards.size() >= 1)
		{
			for (int s=0; s<four_of_kind.size(); s++)
			{
				rtn[(int) four_of_kind.get(s)] = true;
			}
			for (int dz=0; dz<7; dz++)
			{
				if (cradzonsort[dz][1] == 5)
				{
					rtn[cradzonsort[dz][2]] = true;
					break;
				}
			}
			return 1;
		}
		
		// suit that comes near a flush with the help of wild cards
		int case_no;
		int nearflush;
		int twowildflush;
		// A suit is near a flush with 4 cards and one wild, or with 3 cards and two wilds. case_no
		// keeps the last suit that qualifies, and twowildflush marks the two-wild case.
		if (same_suit_cards1.size() >= 4 && wild_cards.size() == 1) 
		{
			case_no = 1;
			nearflush = 1;
		}
		else
		{
			case_no = 0;
			nearflush = 0;
		}
		if (same_suit_cards1.size() >= 3 && wild_cards.size() == 2) 
		{
			twowildflush = 1;
			case_no = 1;
			nearflush = 1;
		}
		else
		{
			twowildflush = 0;
		}
		if (same_suit_cards2.size() >= 4 && wild_cards.size() == 1)
		{
			case_no = 2;
			nearflush = 1;
		}
		if (same_suit_cards2.size() >= 3 && wild_cards.size() == 2) 
		{
			twowildflush = 1;
			case_no = 2;
			nearflush = 1;
		}
		if (same_suit_cards3.size() >= 4 && wild_cards.size() == 1)
		{
			case_no = 3;
			nearflush = 1;
		}
		if (same_suit_cards3.size() >= 3 && wild_cards.size() == 2) 
		{
			twowildflush = 1;
			case_no = 3;
			nearflush = 1;
		}
		if (same_suit_cards4.size() >= 4 && wild_cards.size() == 1)
		{
			case_no = 4;
			nearflush = 1;
		}
		if (same_suit_cards4.size() >= 3 && wild_cards.size() == 2) 
		{
			twowildflush = 1;
			case_no = 4;
			nearflush = 1;
		}
		
		// ace_gaps and flush_gaps are the rank-step strings of case_no's cards, built as in the
		// natural flush check; after a leading ace, ace_gaps only accepts steps of 9, 10 or 11.
		ArrayList ace_seq_cards = new ArrayList();
		int last_rank = sortcardzon[0][0];
		int seq_start = 1;
		for (int r=0; r<7; r++)
		{
			if (sortcardzon[r][1] == case_no)
			{
				last_rank = sortcardzon[r][0];
				seq_start = r + 1;
				break;
			}
		}
		int seq_first = seq_start - 1;
		ace_seq_cards.add(seq_first);
		String ace_gaps = "";
		if (sortcardzon[seq_first][0] == 1)
		{
			for (int x=seq_start; x<7; x++)
			{
				if (last_rank == 1)
				{
					if ((sortcardzon[x][0] - last_rank == 9 || sortcardzon[x][0] - last_rank == 10 || sortcardzon[x][0] - last_rank == 11) && sortcardzon[x][1] == case_no)
					{
						ace_gaps += sortcardzon[x][0] - last_rank;
						last_rank = sortcardzon[x][0];
						ace_seq_cards.add(x);
					}
				}
				else if (sortcardzon[x][0] - last_rank != 0 && sortcardzon[x][0] - last_rank < 12 && sortcardzon[x][1] == case_no)
				{
					ace_gaps += sortcardzon[x][0] - last_rank;
					last_rank = sortcardzon[x][0];
					ace_seq_cards.add(x);
				}
			}
		}
		else
		{
			for (int x=seq_start; x<7; x++)
			{
				if (sortcardzon[x][0] - last_rank != 0 && sortcardzon[x][0] - last_rank < 12 && sortcardzon[x][1] == case_no)
				{
					ace_gaps += sortcardzon[x][0] - last_rank;
					last_rank = sortcardzon[x][0];
					ace_seq_cards.add(x);
				}
			}
		}
		
		ArrayList flush_seq_cards = new ArrayList();
		int flush_last = sortcardzon[seq_first][0];
		flush_seq_cards.add(seq_first);
		String flush_gaps = "";
		for (int x=seq_start; x<7; x++)
		{
			if (sortcardzon[x][0] - flush_last != 0 && sortcardzon[x][0] - flush_last < 12 && sortcardzon[x][1] == case_no)
			{
				flush_gaps += sortcardzon[x][0] - flush_last;
				flush_last = sortcardzon[x][0];
				flush_seq_cards.add(x);
			}
		}
		
		// Local wintype starts at 99, meaning no hand yet. The triple and pair checks set 1, 3 or
		// 4, and later flush patterns cap it at 2.
		int wintype;
		// A triple plus two wilds scores 1, and a triple plus one wild scores 3, with the wilds
		// marked.
		if (three_of_kind.size() > 0)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				wintype = 1;
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
			}
			else if (wild_cards.size() == 1)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				wintype = 3;
			}
			else
			{
				wintype = 99;
			}
		}
		else
		{
			wintype = 99;
		}
		
		// Same test again, now also scoring a triple with a pair as 4. Two triples fill
		// three_of_kind with 6 seats and score 4, with five of them marked.
		if (three_of_kind.size() > 0)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				wintype = 1;
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
			}
			else if (wild_cards.size() != 1)
			{
				if (three_of_kind.size() == 6)
				{
					for (int s=0; s<three_of_kind.size()-1; s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					wintype = 4;
				}
				else if (pairs.size() <= 0)
				{
					if (wild_cards.size() == 2)
					{
						for (int s=0; s<three_of_kind.size(); s++)
						{
							rtn[(int) three_of_kind.get(s)] = true;
						}
						wintype = 1;
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
					}
					else if (wild_cards.size() == 1)
					{
						for (int s=0; s<three_of_kind.size(); s++)
						{
							rtn[(int) three_of_kind.get(s)] = true;
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						wintype = 3;
					}
				}
				else
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int s=0; s<pairs.size(); s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
					wintype = 4;
				}
			}
			else
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				wintype = 3;
			}
		}
		
		// Two pairs and one wild score 4, two pairs and two wilds 3, one pair and two wilds 3.
		// Three pairs and one wild score 4, marking the ace pair with the next pair, or else the
		// two highest pairs.
		if (pairs.size() != 6)
		{
			if (pairs.size() == 4)
			{
				if (wild_cards.size() != 2)
				{
					if (wild_cards.size() == 1)
					{
						for (int s=0; s<pairs.size(); s++)
						{
							rtn[(int) pairs.get(s)] = true;
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						wintype = 4;
					}
				}
				else
				{
					for (int s=0; s<pairs.size(); s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 3;
				}
			}
			else if (pairs.size() == 2 && wild_cards.size() == 2)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				wintype = 3;
			}
		}
		else if (wild_cards.size() == 1)
		{
			if (sevencards[(int) pairs.get(0)][0] == 1)
			{
				for (int s=0; s<pairs.size()-2; s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
			}
			else
			{
				for (int s=pairs.size()-1; s>1; s--)
				{
					rtn[(int) pairs.get(s)] = true;
				}
			}
			for (int dz=0; dz<7; dz++)
			{
				if (cradzonsort[dz][1] == 5)
				{
					rtn[cradzonsort[dz][2]] = true;
				}
			}
			wintype = 4;
		}
		
		// Four same-suit steps of 1 among case_no's cards cap wintype at 2.
		String pattern;
		if (flush_gaps.indexOf("1111") != -1)
		{
			int first = (int) flush_seq_cards.get(flush_gaps.indexOf("1111"));
			rtn[sortcardzon[first][2]] = true;
			int last = sortcardzon[first][0];
			pattern = "1111";
			for (int x=first+1; x<7; x++)
			{
				if (pattern.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern.substring(0, 1)) && sortcardzon[x][1] == case_no)
				{
					pattern = pattern.substring(1, pattern.length());
					rtn[sortcardzon[x][2]] = true;
					last = sortcardzon[x][0];
				}
			}
			if (wintype > 2)
			{
				wintype = 2;
			}
		}
		else
		{
			pattern = "";
		}
		
		// With wilds to fill a gap, four case_no cards stepping 1,1,1, or with one gap of 2
		// ("112", "121", "211"), also cap wintype at 2. "111" also matches ranks A, Q, K (steps 11
		// and 1), which returns 0 at once.
		if (nearflush != 0 || twowildflush != 0)
		{
			if (flush_gaps.indexOf("111") != -1)
			{
				int first = (int) flush_seq_cards.get(flush_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				int at = flush_gaps.indexOf("111");
				if (sortcardzon[(int) flush_seq_cards.get(at)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13)
				{
					rtn[sortcardzon[(int) flush_seq_cards.get(at)][2]] = true;
					rtn[sortcardzon[(int) flush_seq_cards.get(at+1)][2]] = true;
					rtn[sortcardzon[(int) flush_seq_cards.get(at+2)][2]] = true;
					return 0;
				}
				pattern = "111";
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("112") != -1)
			{
				int first = (int) flush_seq_cards.get(flush_gaps.indexOf("112"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "112";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				pattern = seq;
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("121") != -1)
			{
				int first = (int) flush_seq_cards.get(flush_gaps.indexOf("121"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "121";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				pattern = seq;
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("211") != -1)
			{
				int first = (int) flush_seq_cards.get(flush_gaps.indexOf("211"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "211";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				pattern = seq;
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
		}
		
		// shared by several later checks, which consume them as they match
		String pattern93 = "93";
		String pattern91 = "91";
		
		// Two wilds and three suited cards: "11", "12", "13", "22", "21", "31", "93", "91" and
		// "102" describe three cards within five ranks. Each branch clears rtn, marks the three
		// with the wilds and scores 2. It returns 0 when the three are J-Q-K, 10-J-Q, 10-Q-K,
		// A-10-K, A-10-J or A-J-K.
		if (twowildflush != 0)
		{
			if (flush_gaps.indexOf("11") != -1)
			{
				int at = flush_gaps.indexOf("11");
				boolean tojqk = sortcardzon[(int) flush_seq_cards.get(at)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13;
				boolean totjq = sortcardzon[(int) flush_seq_cards.get(at)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 12;
				if (wintype > 2 || tojqk || totjq)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("11"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "11";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					int at11 = flush_gaps.indexOf("11");
					if (sortcardzon[(int) flush_seq_cards.get(at11)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at11+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(at11+2)][0] == 13)
					{
						return 0;
					}
					if (sortcardzon[(int) flush_seq_cards.get(at11)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at11+1)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at11+2)][0] == 12)
					{
						return 0;
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("12") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("12"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "12";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("13") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("13"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "13";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("22") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("22"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "22";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("21") != -1)
			{
				int at = flush_gaps.indexOf("21");
				boolean totqk = sortcardzon[(int) flush_seq_cards.get(at)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13;
				if (wintype > 2 || totqk)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("21"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "21";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					int atseq = flush_gaps.indexOf(seq);
					if (sortcardzon[(int) flush_seq_cards.get(atseq)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(atseq+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(atseq+2)][0] == 13)
					{
						return 0;
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("31") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("31"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "31";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("93") != -1)
			{
				int at = flush_gaps.indexOf("93");
				boolean toatk = sortcardzon[(int) flush_seq_cards.get(at)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13;
				if (wintype > 2 || toatk)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("93"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "93";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					int at93 = flush_gaps.indexOf("93");
					if (sortcardzon[(int) flush_seq_cards.get(at93)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at93+1)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at93+2)][0] == 13)
					{
						return 0;
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("91") != -1)
			{
				int at = flush_gaps.indexOf("91");
				boolean toatj = sortcardzon[(int) flush_seq_cards.get(at)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 11;
				if (wintype > 2 || toatj)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("91"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "91";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					int at91 = flush_gaps.indexOf("91");
					if (sortcardzon[(int) flush_seq_cards.get(at91)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at91+1)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at91+2)][0] == 11)
					{
						return 0;
					}
					wintype = 2;
				}
			}
			else if (flush_gaps.indexOf("102") != -1)
			{
				int at = flush_gaps.indexOf("102");
				boolean tojk = sortcardzon[(int) flush_seq_cards.get(at)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13;
				if (wintype > 2 || tojk)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) flush_seq_cards.get(flush_gaps.indexOf("102"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "102";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0)
						{
							// from an ace the first step is two digits wide
							if (last == 1 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 2)) && sortcardzon[x][1] == case_no)
							{
								seq = seq.substring(2, seq.length());
								rtn[sortcardzon[x][2]] = true;
								last = sortcardzon[x][0];
							}
							else if (sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
							{
								seq = seq.substring(1, seq.length());
								rtn[sortcardzon[x][2]] = true;
								last = sortcardzon[x][0];
							}
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					int at102 = flush_gaps.indexOf("102");
					if (sortcardzon[(int) flush_seq_cards.get(at102)][0] == 1 && sortcardzon[(int) flush_seq_cards.get(at102+1)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at102+2)][0] == 13)
					{
						rtn[sortcardzon[(int) flush_seq_cards.get(at102+1)][2]] = true;
						rtn[sortcardzon[(int) flush_seq_cards.get(at102+2)][2]] = true;
						return 0;
					}
					wintype = 2;
				}
			}
		}
		
		// Ace-led patterns from ace_gaps. An ace with 10 to K via "9111", or an ace plus three
		// high cards with one gap ("921", "912", "911", "1011") and a wild, returns 0. A trailing
		// "111" with two wilds scores 6 when nothing better is set.
		if (nearflush != 0 || twowildflush != 0)
		{
			String seq9111 = "9111";
			if (ace_gaps.indexOf("9111") != -1 && sortcardzon[ace_gaps.indexOf("9111")][0] == 1)
			{
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("9111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				for (int x=first+1; x<7; x++)
				{
					if (seq9111.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq9111.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq9111 = seq9111.substring(1, seq9111.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 0;
			}
			
			if (ace_gaps.length() - 3 >= 0 && (ace_gaps.substring(ace_gaps.length() - 3, ace_gaps.length()).indexOf("111") != -1 && twowildflush != 0 && wintype > 6))
			{
				rtn = new boolean[] {false, false, false, false, false, false, false};
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				wintype = 6;
			}
			
			if (ace_gaps.indexOf("111") != -1 && twowildflush != 0 && (sortcardzon[ace_gaps.indexOf("111")][0] == 10 || wintype > 2))
			{
				rtn = new boolean[] {false, false, false, false, false, false, false};
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				if (sortcardzon[ace_gaps.indexOf("111")][0] == 10)
				{
					return 0;
				}
				wintype = 2;
			}
			
			if (ace_gaps.indexOf("121") != -1 && twowildflush != 0)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("121"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "121";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("112") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("112"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "112";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("121") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("121"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "121";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("211") != -1)
			{
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("211"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "211";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("921") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("921")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("921"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "921";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 0;
				}
			}
			else if (ace_gaps.indexOf("912") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("912")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("912"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "912";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 0;
				}
			}
			else if (ace_gaps.indexOf("911") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("911")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("911"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "911";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 0;
				}
			}
			else if (ace_gaps.length() > 3 && ace_gaps.indexOf("1011") != -1 && sortcardzon[ace_gaps.indexOf("1011")][0] == 1)
			{
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("1011"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "1011";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0)
					{
						if (seq.length() == 4)
						{
							if (sortcardzon[x][0] - last != Integer.valueOf(seq.substring(0, 2)))
							{
								continue;
							}
							seq = seq.substring(2, seq.length());
						}
						else
						{
							if (sortcardzon[x][0] - last != Integer.valueOf(seq.substring(0, 1)))
							{
								continue;
							}
							seq = seq.substring(1, seq.length());
						}
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 0;
			}
			else if (wintype > 5)
			{
				// Otherwise a near flush scores 5, marking up to six suited cards and then adding
				// wilds until five seats are marked in total.
				rtn = new boolean[] {false, false, false, false, false, false, false};
				int savesafenum = 0;
				for (int x=0; x<7; x++)
				{
					if (sortcardzon[x][1] == case_no && savesafenum < 6)
					{
						rtn[sortcardzon[x][2]] = true;
						savesafenum++;
					}
				}
				int wildnum = 0;
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5 && savesafenum + wildnum < 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						wildnum++;
					}
				}
				wintype = 5;
			}
		}
		
		// With two wilds, an ace with two cards among 10 to K ("92", "91", "93", "102", and "111"
		// after the ace) returns 0.
		String pattern102 = "102";
		if (twowildflush != 0)
		{
			if (ace_gaps.length() - 3 >= 0 && ace_gaps.substring(ace_gaps.length() - 2, ace_gaps.length()).indexOf("11") != -1)
			{
				if (ace_gaps.indexOf("92") != -1 && sortcardzon[ace_gaps.indexOf("92")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("92"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "92";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 0;
				}
				if (wintype > 2)
				{
					wintype = 2;
				}
			}
			
			if (ace_gaps.indexOf("91") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("91")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("91"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern91.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern91.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							pattern91 = pattern91.substring(1, pattern91.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 0;
				}
			}
			else if (ace_gaps.indexOf("92") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("92")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("92"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "92";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 0;
				}
			}
			else if (ace_gaps.indexOf("93") != -1 && sortcardzon[ace_gaps.indexOf("93")][0] == 1)
			{
				int first = (int) ace_seq_cards.get(ace_gaps.indexOf("93"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				for (int x=first+1; x<7; x++)
				{
					if (pattern93.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern93.substring(0, 1)) && sortcardzon[x][1] == case_no)
					{
						pattern93 = pattern93.substring(1, pattern93.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 0;
			}
			
			if (ace_gaps.length() > 2)
			{
				if (ace_gaps.indexOf("111") != -1)
				{
					if (sortcardzon[ace_gaps.indexOf("111")][0] == 1)
					{
						int first = (int) ace_seq_cards.get(ace_gaps.indexOf("111"));
						rtn[sortcardzon[first][2]] = true;
						int last = sortcardzon[first][0];
						String seq = "111";
						for (int x=first+1; x<7; x++)
						{
							if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
							{
								seq = seq.substring(1, seq.length());
								rtn[sortcardzon[x][2]] = true;
								last = sortcardzon[x][0];
							}
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						return 0;
					}
				}
				else if (ace_gaps.indexOf("102") != -1 && sortcardzon[ace_gaps.indexOf("102")][0] == 1)
				{
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("102"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern102.length() != 0)
						{
							if (ace_gaps.length() == 3)
							{
								if (sortcardzon[x][0] - last != Integer.valueOf(pattern102.substring(0, 2)) || sortcardzon[x][1] != case_no)
								{
									continue;
								}
								pattern102 = pattern102.substring(2, pattern102.length());
							}
							else
							{
								if (sortcardzon[x][0] - last != Integer.valueOf(pattern102.substring(0, 1)) || sortcardzon[x][1] != case_no)
								{
									continue;
								}
								pattern102 = pattern102.substring(1, pattern102.length());
							}
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 0;
				}
			}
			
			// Still with two wilds: a three-card run starting at 10 or J ("11") returns 0, other
			// close three-card groups score 2 when nothing better is set, and a plain near flush
			// scores 5.
			if (ace_gaps.indexOf("11") != -1)
			{
				if (sortcardzon[(int) ace_seq_cards.get(ace_gaps.indexOf("11"))][0] == 10 || sortcardzon[(int) ace_seq_cards.get(ace_gaps.indexOf("11"))][0] == 11)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("11"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "11";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					if (sortcardzon[first][0] == 10)
					{
						return 0;
					}
					if (sortcardzon[first][0] == 11)
					{
						return 0;
					}
				}
			}
			else if (ace_gaps.indexOf("12") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("12"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "12";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("13") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("13"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "13";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("22") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("22"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "22";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("21") != -1)
			{
				if (sortcardzon[ace_gaps.indexOf("21")][0] == 10 || wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("21"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "21";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					if (sortcardzon[ace_gaps.indexOf("21")][0] == 10)
					{
						return 0;
					}
					wintype = 2;
				}
			}
			else if (ace_gaps.indexOf("31") != -1)
			{
				if (wintype > 2)
				{
					rtn = new boolean[] {false, false, false, false, false, false, false};
					int first = (int) ace_seq_cards.get(ace_gaps.indexOf("31"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "31";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 2;
				}
			}
			else if (wintype > 5)
			{
				rtn = new boolean[] {false, false, false, false, false, false, false};
				int savesafenum = 0;
				for (int x=0; x<7; x++)
				{
					if (sortcardzon[x][1] == case_no && savesafenum < 6)
					{
						rtn[sortcardzon[x][2]] = true;
						savesafenum++;
					}
				}
				int wildnum = 0;
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5 && savesafenum + wildnum < 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						wildnum++;
					}
				}
				wintype = 5;
			}
		}
		
		// When a triple or pair result (1, 3 or 4) survived the flush checks, rtn is rebuilt for
		// it, because those checks may have marked other cards.
		if (wintype == 1 || wintype == 3 || wintype == 4)
		{
			rtn = new boolean[] {false, false, false, false, false, false, false};
			if (three_of_kind.size() > 0)
			{
				if (wild_cards.size() == 2)
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 1;
				}
				else if (wild_cards.size() == 1)
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 3;
				}
			}
			
			if (three_of_kind.size() > 0)
			{
				if (wild_cards.size() == 2)
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 1;
				}
				else if (wild_cards.size() == 1)
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 3;
				}
				else if (three_of_kind.size() == 6)
				{
					for (int s=0; s<three_of_kind.size()-1; s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					wintype = 4;
				}
				else if (pairs.size() <= 0)
				{
					if (wild_cards.size() == 2)
					{
						for (int s=0; s<three_of_kind.size(); s++)
						{
							rtn[(int) three_of_kind.get(s)] = true;
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						wintype = 1;
					}
					else if (wild_cards.size() == 1)
					{
						for (int s=0; s<three_of_kind.size(); s++)
						{
							rtn[(int) three_of_kind.get(s)] = true;
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						wintype = 3;
					}
				}
				else
				{
					for (int s=0; s<three_of_kind.size(); s++)
					{
						rtn[(int) three_of_kind.get(s)] = true;
					}
					for (int s=0; s<pairs.size(); s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
					wintype = 4;
				}
			}
			
			if (pairs.size() != 6)
			{
				if (pairs.size() == 4)
				{
					if (wild_cards.size() != 2)
					{
						if (wild_cards.size() == 1)
						{
							for (int s=0; s<pairs.size(); s++)
							{
								rtn[(int) pairs.get(s)] = true;
							}
							for (int dz=0; dz<7; dz++)
							{
								if (cradzonsort[dz][1] == 5)
								{
									rtn[cradzonsort[dz][2]] = true;
								}
							}
							wintype = 4;
						}
					}
					else
					{
						for (int s=0; s<pairs.size(); s++)
						{
							rtn[(int) pairs.get(s)] = true;
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						wintype = 3;
					}
				}
				else if (pairs.size() == 2 && wild_cards.size() == 2)
				{
					for (int s=0; s<pairs.size(); s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					wintype = 3;
				}
			}
			else if (wild_cards.size() == 1)
			{
				if (sevencards[(int) pairs.get(0)][0] == 1)
				{
					for (int s=0; s<pairs.size()-2; s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				else
				{
					for (int s=pairs.size()-1; s>1; s--)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				wintype = 4;
			}
		}
		
		// Any result found so far is final; 99 falls through to the natural checks below.
		if (wintype != 99)
		{
			return wintype;
		}
		
		// Four of a rank: with a wild it scores 1, otherwise 3 plus one kicker, which is the last
		// card of cradzonsort whose rank differs.
		if (four_of_kind.size() > 0)
		{
			if (wild_cards.size() >= 1)
			{
				for (int s=0; s<four_of_kind.size(); s++)
				{
					rtn[(int) four_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 1;
			}
			for (int s=0; s<four_of_kind.size(); s++)
			{
				rtn[(int) four_of_kind.get(s)] = true;
			}
			for (int dz=6; dz>=0; dz--)
			{
				if (cradzonsort[dz][0] != sevencards[(int) four_of_kind.get(0)][0])
				{
					rtn[cradzonsort[dz][2]] = true;
					break;
				}
			}
			return 3;
		}
		
		// Triples here repeat the earlier wild cases. Without wilds, two triples, or a triple with
		// a pair, score 4.
		if (three_of_kind.size() > 0)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 1;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			if (three_of_kind.size() == 6)
			{
				for (int s=0; s<three_of_kind.size()-1; s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				return 4;
			}
			if (pairs.size() > 0)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				return 4;
			}
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 1;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
		}
		
		// Pair combinations with wilds, scored as in the earlier block.
		if (pairs.size() == 6)
		{
			if (wild_cards.size() == 1)
			{
				if (sevencards[(int) pairs.get(0)][0] == 1)
				{
					for (int s=0; s<pairs.size()-2; s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				else
				{
					for (int s=pairs.size()-1; s>1; s--)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 4;
			}
		}
		else if (pairs.size() == 4)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 4;
			}
		}
		else if (pairs.size() == 2 && wild_cards.size() == 2)
		{
			for (int s=0; s<pairs.size(); s++)
			{
				rtn[(int) pairs.get(s)] = true;
			}
			for (int dz=0; dz<7; dz++)
			{
				if (cradzonsort[dz][1] == 5)
				{
					rtn[cradzonsort[dz][2]] = true;
				}
			}
			return 3;
		}
		
		// rank steps of the second ordering, regardless of suit
		ArrayList straight_cards = new ArrayList();
		int straight_last = sortcardzon[0][0];
		straight_cards.add(0);
		String straight_gaps = "";
		if (sortcardzon[0][0] == 1)
		{
			for (int x=1; x<7; x++)
			{
				if (straight_last == 1)
				{
					if (sortcardzon[x][0] - straight_last == 9 || sortcardzon[x][0] - straight_last == 10 || sortcardzon[x][0] - straight_last == 11)
					{
						straight_gaps += sortcardzon[x][0] - straight_last;
						straight_last = sortcardzon[x][0];
						straight_cards.add(x);
					}
				}
				else if (sortcardzon[x][0] - straight_last != 0 && sortcardzon[x][0] - straight_last < 12)
				{
					straight_gaps += sortcardzon[x][0] - straight_last;
					straight_last = sortcardzon[x][0];
					straight_cards.add(x);
				}
			}
		}
		else
		{
			for (int x=1; x<7; x++)
			{
				if (sortcardzon[x][0] - straight_last != 0 && sortcardzon[x][0] - straight_last < 12)
				{
					straight_gaps += sortcardzon[x][0] - straight_last;
					straight_last = sortcardzon[x][0];
					straight_cards.add(x);
				}
			}
		}
		
		ArrayList run_cards = new ArrayList();
		int run_last = sortcardzon[0][0];
		run_cards.add(0);
		String run_gaps = "";
		for (int x=1; x<7; x++)
		{
			if (sortcardzon[x][0] - run_last != 0 && sortcardzon[x][0] - run_last < 12)
			{
				run_gaps += sortcardzon[x][0] - run_last;
				run_last = sortcardzon[x][0];
				run_cards.add(x);
			}
		}
		
		// Five ranks in a row, in any suits, score 6.
		if (run_gaps.indexOf("1111") != -1)
		{
			int first = (int) run_cards.get(run_gaps.indexOf("1111"));
			rtn[sortcardzon[first][2]] = true;
			int last = sortcardzon[first][0];
			String seq = "1111";
			for (int x=first+1; x<7; x++)
			{
				if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
				{
					seq = seq.substring(1, seq.length());
					rtn[sortcardzon[x][2]] = true;
					last = sortcardzon[x][0];
				}
			}
			return 6;
		}
		
		// One wild can fill a gap: four cards stepping 1,1,1, or with one step of 2, score 6.
		// Steps can be negative when sortcardzon is not fully ascending, and the "-" guard rejects
		// a match when the string holds one right before the pattern.
		if (wild_cards.size() >= 1)
		{
			if (run_gaps.indexOf("111") != -1 && run_gaps.indexOf("-111") == -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("112") != -1 && run_gaps.indexOf("-112") == -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("112"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "112";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("121") != -1 && run_gaps.indexOf("-121") == -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("121"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "121";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("211") != -1 && run_gaps.indexOf("-211") == -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("211"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "211";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
		}
		
		// Two wilds: three cards within five ranks score 6, including the ace-high groups A-10-K,
		// A-10-J and A-J-K.
		if (wild_cards.size() == 2)
		{
			if (run_gaps.indexOf("111") != -1 && run_gaps.indexOf("-111") == -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("12") != -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("12"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "12";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("13") != -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("13"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "13";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("22") != -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("22"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "22";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("21") != -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("21"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "21";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("31") != -1)
			{
				int first = (int) run_cards.get(run_gaps.indexOf("31"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "31";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (run_gaps.indexOf("93") != -1)
			{
				int at = run_gaps.indexOf("93");
				if (sortcardzon[(int) run_cards.get(at)][0] == 1 && sortcardzon[(int) run_cards.get(at+1)][0] == 10 && sortcardzon[(int) run_cards.get(at+2)][0] == 13)
				{
					int first = (int) run_cards.get(at);
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern93.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern93.substring(0, 1)))
						{
							pattern93 = pattern93.substring(1, pattern93.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 6;
				}
			}
			else if (run_gaps.indexOf("91") != -1)
			{
				int at = run_gaps.indexOf("91");
				if (sortcardzon[(int) run_cards.get(at)][0] == 1 && sortcardzon[(int) run_cards.get(at+1)][0] == 10 && sortcardzon[(int) run_cards.get(at+2)][0] == 11)
				{
					int first = (int) run_cards.get(at);
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern91.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern91.substring(0, 1)))
						{
							pattern91 = pattern91.substring(1, pattern91.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 6;
				}
			}
			else if (run_gaps.indexOf("102") != -1 && sortcardzon[(int) run_cards.get(run_gaps.indexOf("102"))][0] == 1
					&& sortcardzon[(int) run_cards.get(run_gaps.indexOf("102") + 1)][0] == 11
					&& sortcardzon[(int) run_cards.get(run_gaps.indexOf("102") + 2)][0] == 13)
			{
				int at = run_gaps.indexOf("102");
				int first = (int) run_cards.get(at);
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "102";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0)
					{
						if (last == 1 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 2)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(2, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
						else if (sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)) && sortcardzon[x][1] == case_no)
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				rtn[sortcardzon[(int) run_cards.get(at+1)][2]] = true;
				rtn[sortcardzon[(int) run_cards.get(at+2)][2]] = true;
				rtn[sortcardzon[(int) run_cards.get(at+3)][2]] = true;
				return 6;
			}
		}
		
		// Ace-aware straight strings: "1111" scores 6, and so does "9111" from a leading ace (A,
		// 10, J, Q, K in any suits).
		if (straight_gaps.indexOf("1111") != -1)
		{
			int first = (int) straight_cards.get(straight_gaps.indexOf("1111"));
			rtn[sortcardzon[first][2]] = true;
			int last = sortcardzon[first][0];
			String seq = "1111";
			for (int x=first+1; x<7; x++)
			{
				if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
				{
					seq = seq.substring(1, seq.length());
					rtn[sortcardzon[x][2]] = true;
					last = sortcardzon[x][0];
				}
			}
			return 6;
		}
		
		if (straight_gaps.indexOf("9111") != -1 && sortcardzon[0][0] == 1)
		{
			int first = (int) straight_cards.get(straight_gaps.indexOf("9111"));
			rtn[sortcardzon[first][2]] = true;
			int last = sortcardzon[first][0];
			String seq = "9111";
			for (int x=first+1; x<7; x++)
			{
				if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
				{
					seq = seq.substring(1, seq.length());
					rtn[sortcardzon[x][2]] = true;
					last = sortcardzon[x][0];
				}
			}
			return 6;
		}
		
		// With a wild, four ace-aware cards one rank short of a straight score 6, marking one
		// wild.
		if (wild_cards.size() >= 1)
		{
			if (straight_gaps.indexOf("9111") != -1 && sortcardzon[straight_gaps.indexOf("9111")][0] == 1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("9111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "9111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.length() - 3 >= 0 && straight_gaps.substring(straight_gaps.length() - 3, straight_gaps.length()).indexOf("111") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("111") != -1 && sortcardzon[straight_gaps.indexOf("111")][0] == 10)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("121") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("121"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "121";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("112") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("112"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "112";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("211") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("211"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "211";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("921") != -1)
			{
				if (sortcardzon[straight_gaps.indexOf("921")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("921"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "921";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 6;
				}
			}
			else if (straight_gaps.indexOf("912") != -1)
			{
				if (sortcardzon[straight_gaps.indexOf("912")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("912"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "912";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 6;
				}
			}
			else if (straight_gaps.indexOf("911") != -1)
			{
				if (sortcardzon[straight_gaps.indexOf("911")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("911"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "911";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
							break;
						}
					}
					return 6;
				}
			}
			else if (straight_gaps.length() > 3 && straight_gaps.indexOf("1011") != -1 && sortcardzon[straight_gaps.indexOf("1011")][0] == 1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("1011"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "1011";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0)
					{
						if (straight_gaps.length() == 4)
						{
							if (sortcardzon[x][0] - last != Integer.valueOf(seq.substring(0, 2)))
							{
								continue;
							}
							seq = seq.substring(2, seq.length());
						}
						else
						{
							if (sortcardzon[x][0] - last != Integer.valueOf(seq.substring(0, 1)))
							{
								continue;
							}
							seq = seq.substring(1, seq.length());
						}
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
						break;
					}
				}
				return 6;
			}
		}
		
		// With two wilds, three ace-aware cards within reach of a straight score 6, marking both
		// wilds.
		if (wild_cards.size() == 2)
		{
			if (straight_gaps.length() - 3 >= 0 && straight_gaps.substring(straight_gaps.length() - 2, straight_gaps.length()).indexOf("111") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("91") != -1)
			{
				if (sortcardzon[straight_gaps.indexOf("91")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("91"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern91.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern91.substring(0, 1)))
						{
							pattern91 = pattern91.substring(1, pattern91.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 6;
				}
			}
			else if (straight_gaps.indexOf("92") != -1)
			{
				if (sortcardzon[straight_gaps.indexOf("92")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("92"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					String seq = "92";
					for (int x=first+1; x<7; x++)
					{
						if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
						{
							seq = seq.substring(1, seq.length());
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 6;
				}
			}
			else if (straight_gaps.indexOf("93") != -1 && sortcardzon[straight_gaps.indexOf("93")][0] == 1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("93"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				for (int x=first+1; x<7; x++)
				{
					if (pattern93.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(pattern93.substring(0, 1)))
					{
						pattern93 = pattern93.substring(1, pattern93.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			
			if (straight_gaps.length() > 2)
			{
				if (straight_gaps.indexOf("111") != -1)
				{
					if (sortcardzon[straight_gaps.indexOf("111")][0] == 1)
					{
						int first = (int) straight_cards.get(straight_gaps.indexOf("111"));
						rtn[sortcardzon[first][2]] = true;
						int last = sortcardzon[first][0];
						String seq = "111";
						for (int x=first+1; x<7; x++)
						{
							if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
							{
								seq = seq.substring(1, seq.length());
								rtn[sortcardzon[x][2]] = true;
								last = sortcardzon[x][0];
							}
						}
						for (int dz=0; dz<7; dz++)
						{
							if (cradzonsort[dz][1] == 5)
							{
								rtn[cradzonsort[dz][2]] = true;
							}
						}
						return 6;
					}
				}
				else if (straight_gaps.indexOf("102") != -1 && sortcardzon[straight_gaps.indexOf("102")][0] == 1)
				{
					int first = (int) straight_cards.get(straight_gaps.indexOf("102"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						if (pattern102.length() != 0)
						{
							if (straight_gaps.length() == 3)
							{
								if (sortcardzon[x][0] - last != Integer.valueOf(pattern102.substring(0, 2)))
								{
									continue;
								}
								pattern102 = pattern102.substring(2, pattern102.length());
							}
							else
							{
								if (sortcardzon[x][0] - last != Integer.valueOf(pattern102.substring(0, 1)))
								{
									continue;
								}
								pattern102 = pattern102.substring(1, pattern102.length());
							}
							rtn[sortcardzon[x][2]] = true;
							last = sortcardzon[x][0];
						}
					}
					for (int dz=0; dz<7; dz++)
					{
						if (cradzonsort[dz][1] == 5)
						{
							rtn[cradzonsort[dz][2]] = true;
						}
					}
					return 6;
				}
			}
			
			if (straight_gaps.indexOf("111") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("111"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "111";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("12") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("12"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "12";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("13") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("13"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "13";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("22") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("22"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "22";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("21") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("21"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "21";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
			if (straight_gaps.indexOf("31") != -1)
			{
				int first = (int) straight_cards.get(straight_gaps.indexOf("31"));
				rtn[sortcardzon[first][2]] = true;
				int last = sortcardzon[first][0];
				String seq = "31";
				for (int x=first+1; x<7; x++)
				{
					if (seq.length() != 0 && sortcardzon[x][0] - last == Integer.valueOf(seq.substring(0, 1)))
					{
						seq = seq.substring(1, seq.length());
						rtn[sortcardzon[x][2]] = true;
						last = sortcardzon[x][0];
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 6;
			}
		}
		
		// No straight: a triple with two wilds scores 1, with one wild 3, two triples or a triple
		// and a pair 4, and a bare triple 7.
		if (three_of_kind.size() > 0)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 1;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			if (three_of_kind.size() == 6)
			{
				for (int s=0; s<three_of_kind.size()-1; s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				return 4;
			}
			if (pairs.size() > 0)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				return 4;
			}
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 1;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<three_of_kind.size(); s++)
				{
					rtn[(int) three_of_kind.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			for (int s=0; s<three_of_kind.size(); s++)
			{
				rtn[(int) three_of_kind.get(s)] = true;
			}
			return 7;
		}
		
		// One pair: with two wilds it scores 3, and with one wild 7.
		if (pairs.size() == 2)
		{
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 7;
			}
		}
		
		// Two wilds alone score 7, marked together with the last non-wild card in cradzonsort's
		// suit order.
		if (wild_cards.size() == 2)
		{
			for (int dz=0; dz<7; dz++)
			{
				if (cradzonsort[dz][1] == 5)
				{
					rtn[cradzonsort[dz][2]] = true;
				}
			}
			for (int dz=6; dz>=0; dz--)
			{
				if (cradzonsort[dz][1] != 5)
				{
					rtn[cradzonsort[dz][2]] = true;
					break;
				}
			}
			return 7;
		}
		
		// Three pairs: with a wild 4. Otherwise 8 when any paired rank is an ace or above 10,
		// marking the ace pair and the highest pair, or else the two highest pairs.
		if (pairs.size() == 6)
		{
			if (wild_cards.size() == 1)
			{
				if (sevencards[(int) pairs.get(0)][0] == 1)
				{
					for (int s=0; s<pairs.size()-2; s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				else
				{
					for (int s=pairs.size()-1; s>1; s--)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 4;
			}
			if (sevencards[(int) pairs.get(0)][0] == 1 || sevencards[(int) pairs.get(0)][0] > 10
					|| sevencards[(int) pairs.get(1)][0] == 1
					|| sevencards[(int) pairs.get(1)][0] > 10
					|| sevencards[(int) pairs.get(2)][0] == 1
					|| sevencards[(int) pairs.get(2)][0] > 10
					|| sevencards[(int) pairs.get(3)][0] == 1
					|| sevencards[(int) pairs.get(3)][0] > 10
					|| sevencards[(int) pairs.get(4)][0] == 1
					|| sevencards[(int) pairs.get(4)][0] > 10
					|| sevencards[(int) pairs.get(5)][0] == 1
					|| sevencards[(int) pairs.get(5)][0] > 10)
			{
				if (sevencards[(int) pairs.get(0)][0] == 1)
				{
					for (int s=0; s<2; s++)
					{
						rtn[(int) pairs.get(s)] = true;
					}
					for (int s=pairs.size()-1; s>3; s--)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				else
				{
					for (int s=pairs.size()-1; s>1; s--)
					{
						rtn[(int) pairs.get(s)] = true;
					}
				}
				return 8;
			}
		}
		else if (pairs.size() == 4)
		{
			// Two pairs: with two wilds 3, with one wild 4, and with none 8 when either pair is
			// aces or above 10.
			if (wild_cards.size() == 2)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 3;
			}
			if (wild_cards.size() == 1)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				for (int dz=0; dz<7; dz++)
				{
					if (cradzonsort[dz][1] == 5)
					{
						rtn[cradzonsort[dz][2]] = true;
					}
				}
				return 4;
			}
			if (sevencards[(int) pairs.get(0)][0] == 1 || sevencards[(int) pairs.get(0)][0] > 10
					|| sevencards[(int) pairs.get(1)][0] == 1
					|| sevencards[(int) pairs.get(1)][0] > 10
					|| sevencards[(int) pairs.get(2)][0] == 1
					|| sevencards[(int) pairs.get(2)][0] > 10
					|| sevencards[(int) pairs.get(3)][0] == 1
					|| sevencards[(int) pairs.get(3)][0] > 10)
			{
				for (int s=0; s<pairs.size(); s++)
				{
					rtn[(int) pairs.get(s)] = true;
				}
				return 8;
			}
		}
		// Nothing qualified: 10, which pays nothing and makes showregularwin cover every card.
		return 10;
	}

	/**
	 * Maps a card code to its cardfaces index. The high nibble 0x10 to 0x50 gives suit 1 to 5, the
	 * low nibble the rank, and the index is (suit - 1) × 13 + rank - 1. Code 0x51 (81) gives 52,
	 * bitmap g1. A high nibble outside that range leaves the suit at 0 and yields a negative
	 * index.
	 */
	public int determinecardfrombyte(int byte_card){
		int card_set = byte_card & 0xf0;
		int card_val = byte_card & 0x0f;
		int card_deck_index = 0;
		switch(card_set){
			case 0x10:
				card_deck_index = 1;
				break;
			case 0x20:
				card_deck_index = 2;
				break;
			case 0x30:
				card_deck_index = 3;
				break;
			case 0x40:
				card_deck_index = 4;
				break;
			case 0x50:
				card_deck_index = 5;
				break;
		}
		return card_val - 1 + (card_deck_index - 1) * 13;
	}

	/**
	 * Hooks from baseStage: this stage reports that it cannot stop, and update and forceStop do
	 * nothing.
	 */
	@Override
	public boolean getCanStop() {
		return false;
	}
	
	@Override
	public void update() {
		
	}
	
	@Override
	public void forceStop() {
		
	}
}
