package com.evravo.gamestage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs7pk.AdmobActivity;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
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

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class _7pk extends baseStage {
	Image formula;
	Image[] light = new Image[9];
	MovieClip[] card = new MovieClip[7];
	Image[] cardmask = new Image[7];
	NumSprite[] Numpay = new NumSprite[9];
	ArrayList<Bitmap> tmpmv_bitmap = new ArrayList<Bitmap>();
	boolean bolin = false;
	boolean bolexit = false;
	boolean bolmsgbtn = false;
	String msg;
	int bet = 50;
	int[] paylist = new int[] {1, 2, 3, 5, 7, 50, 120, 200, 500};
	int[] winlist = new int[] {500, 200, 120, 50, 7, 5, 3, 2, 1};
	Boolean autoadd = false;
	Boolean autosub = false;
	int autodiff = 0;
	int autocount = 0;
	Boolean betadd = false;
	Boolean betaddmax = false;
	Boolean GameStart = false;
	ArrayList<Bitmap> cardfaces = new ArrayList<Bitmap>();
	int gamestage = 0;
	int mgamestage = 0;
	boolean isautoplay=false;
	int[] cardx = new int[] { 19, 124, 225, 330, 428, 525, 630 };
	int[] cardx1 = new int[] { 19, 124, 225, 330, 428, 525, 630 };
	int[] cardy = new int[] { 584, 770, 584, 770, 584, 770, 584 };
	int gameno = 3;//Game Number
	int[][] tmpcard = new int[][] { new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] { 0, 0, 0 }, new int[] {0, 0, 0}, new int[] {0, 0, 0}};
	int[][] tmpcardno = new int[][] { new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}};
	int[][] cardresult = new int[][] { new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}, new int[] {0, 0}};
	int mode_car=1;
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
	int[] xx = new int[] { 0, 0, 0, 0, 0, 0, 0 };
	ArrayList<Integer> rund_cardlist = new ArrayList<Integer>();
	ArrayList<Integer> rund_cardlist99 = new ArrayList<Integer>();
	ArrayList<Integer> def_cardlist = new ArrayList<Integer>();
	int[] a_list = new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
	int[] b_list = new int[] {33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45}; 
	int[] c_list = new int[] {49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61};
	int[] d_list = new int[] {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77};
	int[] g_list = new int[] {81, 82};
	int[] big_a_list = new int[] {17, 26, 27, 28, 29};
	ArrayList<Integer> big_a_list_ary = new ArrayList<Integer>();
	int[] big_b_list = new int[] {33, 42, 43, 44, 45}; 
	ArrayList<Integer> big_b_list_ary = new ArrayList<Integer>();
	int[] big_c_list = new int[] {49, 58, 59, 60, 61};
	ArrayList<Integer> big_c_list_ary = new ArrayList<Integer>();
	int[] big_d_list =  new int[] {65, 74, 75, 76, 77};
	ArrayList<Integer> big_d_list_ary = new ArrayList<Integer>();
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
	
	long _temp_money = 0;
	int wintype = 8;
	long _temp_win = 0;
	boolean bllight = false;
	int lightitemno = 0;
	MovieClip[] winmv = new MovieClip[10];
	MovieClip[] winplay = new MovieClip[2];
	
	int lastcard=0;
	int winindex=0;
	int counttimes=0;
	int totalcount=0;
	
	boolean[] rtn = new boolean[] { false, false, false, false, false, false, false };
	int waitadbcount = 0;
	boolean isformula=false;
	/**
	 * Builds the whole stage in one pass. Every child is added with addChild in the order below,
	 * so later children are added after earlier ones. All bitmaps and rects come from the "7pk"
	 * asset set, and most of them are chosen by Main.locale.
	 */
	public _7pk(Context mContext) throws XPathExpressionException,
			ParserConfigurationException, SAXException, IOException {
		super(mContext, 3);

		Main.gameno=3;
		m_Loader = new BitmapLoader(Main.ApplicationContext);
		m_Loader.loadAssets("7pk", "7pk"+Main.locale+".xml");

		// def_cardlist is filled block by block in the same order that cardfaces is filled below:
		// a, b, c, d, then g. That makes index k of def_cardlist and index k of cardfaces the same
		// card. That is 4 × 13 + 2 = 54 entries, and the two loops must stay in step.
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

		// Each suit loads faces 1 to 13, matching the 13 codes in a_list, b_list, c_list and
		// d_list.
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

		// The two g faces pair with the two codes in g_list.
		cardfaces.add(m_Loader.getAssets("g1"));
		cardfaces.add(m_Loader.getAssets("g2"));
		

		bonusbg = new Image(m_Loader.getAssets("bonusbg"));;
		Rect bonusbgbitmap = m_Loader.getRect("bonusbg");
		addChild(bonusbg);
		Rect _SrcR = new Rect();
		_SrcR.left = 0;
		_SrcR.top = 0;
		// Each source rect is the asset rect moved to the origin: its width and height with left
		// and top at 0. The real position is applied separately with setXY.
		_SrcR.right = (bonusbgbitmap.right - bonusbgbitmap.left);
		_SrcR.bottom = (bonusbgbitmap.bottom - bonusbgbitmap.top);
		bonusbg.setSourceRect(_SrcR);
		bonusbg.setXY(bonusbgbitmap.left, bonusbgbitmap.top);
		bonusbg.setVisible(true);

		// Lights 0 to 3 use the "lightleft" bitmap and lights 4 to 8 use "light". Both are placed
		// from the rects light1 to light9 and start hidden.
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

		
		
		ArrayList<Bitmap> numbitmaps64r = new ArrayList<Bitmap>();
		for (int j = 0; j < 10; j++) {
			numbitmaps64r.add(m_Loader.getAssets("n" + j));
		}
		// Pay fields 0 to 4 are 4-digit NumSprites and fields 5 to 8 are 6-digit ones. This
		// follows the larger multipliers at the end of paylist: 500 × a bet needs more digits.
		// Multiplying by 0 makes every field start at 0.
		for (int i = 0; i < 5; i++) {
			Numpay[i] = new NumSprite(numbitmaps64r, 4, 5, false, false);
			Numpay[i].setvalue(paylist[i] * 0);
			Rect scoreboardR = m_Loader.getRect("pay" + (i + 1));
			addChild(Numpay[i]);
			Rect _SrcRNumpay= new Rect();
			_SrcRNumpay.left = 0;
			_SrcRNumpay.top = 0;
			_SrcRNumpay.right = (scoreboardR.right - scoreboardR.left);
			_SrcRNumpay.bottom = (scoreboardR.bottom - scoreboardR.top);
			Numpay[i].setSourceRect(_SrcRNumpay);
			Numpay[i].setXY(scoreboardR.left, scoreboardR.top);
			Numpay[i].setVisible(true);
		}

		for (int i = 5; i < 9; i++) {
			Numpay[i] = new NumSprite(numbitmaps64r, 6, 2, false, false);
			Numpay[i].setvalue(paylist[i] * 0);
			Rect scoreboardR = m_Loader.getRect("pay" + (i + 1));
			addChild(Numpay[i]);
			Rect _SrcRNumpay= new Rect();
			_SrcRNumpay.left = 0;
			_SrcRNumpay.top = 0;
			_SrcRNumpay.right = (scoreboardR.right - scoreboardR.left);
			_SrcRNumpay.bottom = (scoreboardR.bottom - scoreboardR.top);
			Numpay[i].setSourceRect(_SrcRNumpay);
			Numpay[i].setXY(scoreboardR.left, scoreboardR.top);
			Numpay[i].setVisible(true);
		}

		bonuslist = new Image(m_Loader.getAssets("bonuslist"+Main.locale));
		Rect bonuslistbitmap = m_Loader.getRect("bonuslist");
		addChild(bonuslist);
		Rect _pdsSrcR= new Rect();
		_pdsSrcR.left = 0;
		_pdsSrcR.top = 0;
		_pdsSrcR.right = (bonuslistbitmap.right - bonuslistbitmap.left);
		_pdsSrcR.bottom = (bonuslistbitmap.bottom - bonuslistbitmap.top);
		bonuslist.setSourceRect(_pdsSrcR);
		bonuslist.setXY(bonuslistbitmap.left, bonuslistbitmap.top);
		bonuslist.setVisible(true);
		
		
		// The frame sequence word1, blank, word2, blank alternates the two words with a blank
		// frame between them, looping at rate 5.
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
		
		
		fs7pkbg = new Image(m_Loader.getAssets("7pkbg"));
		Rect fs7pkbgbitmap = m_Loader.getRect("7pkbg");
		addChild(fs7pkbg);
		Rect _SsrR = new Rect();
		_SsrR.left = 0;
		_SsrR.top = 0;
		_SsrR.right = (fs7pkbgbitmap.right - fs7pkbgbitmap.left);
		_SsrR.bottom = (fs7pkbgbitmap.bottom - fs7pkbgbitmap.top);
		fs7pkbg.setSourceRect(_SsrR);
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
		Rect _scoreboardbitmapbitmapSrcR = new Rect();
		_scoreboardbitmapbitmapSrcR.left = 0;
		_scoreboardbitmapbitmapSrcR.top = 0;
		_scoreboardbitmapbitmapSrcR.right = (scoreboardbitmap.right - scoreboardbitmap.left);
		_scoreboardbitmapbitmapSrcR.bottom = (scoreboardbitmap.bottom - scoreboardbitmap.top);
		scoreboard.setSourceRect(_scoreboardbitmapbitmapSrcR);
		scoreboard.setXY(scoreboardbitmap.left, scoreboardbitmap.top);
		scoreboard.setVisible(true);
		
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
		Rect btnadd1btnadd1bitmap = m_Loader.getRect("btnadd");
		addChild(btnadd1);
		Rect _btnadd1btnadd1bitmapSrcR = new Rect();
		_btnadd1btnadd1bitmapSrcR.left = 0;
		_btnadd1btnadd1bitmapSrcR.top = 0;
		_btnadd1btnadd1bitmapSrcR.right = (btnadd1btnadd1bitmap.right - btnadd1btnadd1bitmap.left);
		_btnadd1btnadd1bitmapSrcR.bottom = (btnadd1btnadd1bitmap.bottom - btnadd1btnadd1bitmap.top);
		btnadd1.setSourceRect(_btnadd1btnadd1bitmapSrcR);
		btnadd1.setXY(btnadd1btnadd1bitmap.left, btnadd1btnadd1bitmap.top);
		btnadd1.setVisible(true);

		btnadd2 = new Image(m_Loader.getAssets("btnadd2"));
		Rect btnmin2btnadd2bitmap = m_Loader.getRect("btnadd");
		addChild(btnadd2);
		Rect _btnadd2btnadd2bitmapSrcR = new Rect();
		_btnadd2btnadd2bitmapSrcR.left = 0;
		_btnadd2btnadd2bitmapSrcR.top = 0;
		_btnadd2btnadd2bitmapSrcR.right = (btnmin2btnadd2bitmap.right - btnmin2btnadd2bitmap.left);
		_btnadd2btnadd2bitmapSrcR.bottom = (btnmin2btnadd2bitmap.bottom - btnmin2btnadd2bitmap.top);
		btnadd2.setSourceRect(_btnadd2btnadd2bitmapSrcR);
		btnadd2.setXY(btnmin2btnadd2bitmap.left, btnmin2btnadd2bitmap.top);
		btnadd2.setVisible(false);
		
		
		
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
		
		// Each card clip has 10 roll frames followed by one face, so the last frame is a face
		// bitmap. Each card starts 1000 px above its resting y; cardmask is placed at the resting
		// position.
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
			// cardy alternates between 584 and 770, so the seven cards sit in two staggered rows.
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
		
		
		
		
		
		
		// These digit bitmaps are named "0" to "9", unlike the "n" digits used for the pay table.
		ArrayList<Bitmap> numbitmaps74r = new ArrayList<Bitmap>();
		for (int j = 0; j < 10; j++) {
			numbitmaps74r.add(m_Loader.getAssets("" + j));
		}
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
		// NumGet, NumBet and NumMony all share the scoreboard rect and differ only by fixed
		// offsets: +75, +340 and +525 in x, and +40 in y.
		NumGet.setXY(scoreboard74R.left+75, scoreboard74R.top+40);
		NumGet.setVisible(true);
		
		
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
		
		
		// NumAuto has no asset rect. Its 169 × 55 size and its position (172, 1236) are
		// hard-coded.
		NumAuto = new NumSprite(numbitmaps74r, 4, 10, false, true);
		NumAuto.setvalue(0);
		Rect scoreboard74R3 = new Rect();
		addChild(NumAuto);
		Rect scoreboard74SrcR3 = new Rect();
		scoreboard74SrcR3.left = 0;
		scoreboard74SrcR3.top = 0;
		scoreboard74SrcR3.right = 169;
		scoreboard74SrcR3.bottom = 55;

		NumAuto.setSourceRect(scoreboard74SrcR3);
		NumAuto.setXY(172, 1236);
		NumAuto.setVisible(true);

		
		// This loop fills winmv[1] to winmv[8] with reward02 to reward09. Each animation plays
		// frames 1 to 7 and then 6 and 5 back down. Slot 9 is built separately below with extra
		// trailing frames.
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
			// These clips are drawn at 2x scale, so the rect position is halved to land on the
			// same screen spot. For example, a rect left of 300 becomes an x of 150.
			winmv[i].setScaleX(2.0f);
			winmv[i].setScaleY(2.0f);
			winmv[i].setXY((int) (winmvR.left / 2.0f), (int) (winmvR.top / 2.0f));
			winmv[i].setVisible(false);
			winmv[i].setLoop(false);
		}

		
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
		
		
		
		tmpmv_bitmap = new ArrayList<Bitmap>();
		// winplay[1] opens on the last reward09 frame and then alternates between the two win09
		// frames.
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
		
		
		new ArrayList<>();

		handler = new Handler();
		// The message view is created at once, before logindate can run and write to Main.Msg.
		handler.postDelayed(showmsg, 0);
	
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
		tt.setOnTweenCompleteListener(new OnTweenCompleteListener() {

			@Override
			public void OnComplete(Tween Obj) {
				handler.postDelayed(logindate, 10);
				Main.MainTimeline.RemoveTween(Obj);
			}
		});
		// This tween has a duration of 2000 ms. Its job is to act as a 2-second timer: it removes
		// itself when done and then schedules logindate.
		Main.MainTimeline.AddTween(tt);
		
		
		// add scrolling effect
		Main.marqueestack = new ArrayList<String>();
		if(Main.locale.equals("-en")){
			Main.marqueestack.add("~Welcome To Five Silver 7PK，Wish you win。");
			Main.marqueestack.add("~Welcome To Five Silver 7PK，Wish you win。");
		}else{
			Main.marqueestack.add("~歡迎光臨~五銀7PK，祝您中大獎。請給予五顆星好評唷!!");
			Main.marqueestack.add("~歡迎光臨~五銀7PK，祝您中大獎。請給予五顆星好評唷!!");
		}
		
		Main.playmarquee();

		loadInterstitialAd();
		
		// Only onAdOpened does anything. The other overrides just call through to the superclass.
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
				// The getMoney value of 1000 grants credits unconditionally, records today's login
				// date, and then switches getMoney to 8000 for later grants.
				if(Main.getMoney==1000){
					UserData.setMoney(UserData.getMoney() + Main.getMoney);
					NumMony.setvalue(UserData.getMoney());
					Main.sound.m5pkcoinsound();
					// WandL is reduced by 80% of the grant. For example, 1000 credits lowers WandL
					// by 800.
					UserData.setWandL(UserData.getWandL() - (long)(Main.getMoney * 0.8));
					if(Main.getMoney==1000){
						UserData.setLoginDate(Main.LoginDate);
					}
					Main.getMoney=8000;
				}else{
					// With the 8000 amount, credits are granted only when no action is running and
					// the current bet exceeds the balance.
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
	 * Runs once after the opening tween. If LoginDate holds a "/" and differs from the stored
	 * date, and an interstitial ad is already loaded, it shows the yes/no prompt. Otherwise it
	 * frees input and starts waitadb to wait for the ad. Any exception also frees input, so the
	 * stage never stays locked.
	 */
	Runnable logindate = new Runnable() {
		@Override
		public void run() {
			try{
				// This compares references with != "". A LoginDate built at runtime with empty
				// text still passes this test.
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
	 * Polls once per second until an interstitial ad is available, giving up after 120 attempts,
	 * which is about two minutes. Polling stops as soon as the stored date matches LoginDate or
	 * the prompt has been shown.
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
	 * Shows the interstitial ad in its own activity, using request code 88888. If no ad is loaded,
	 * it credits getMoney directly, with the same 80% WandL deduction as onAdOpened.
	 */
	Runnable openbigadmob = new Runnable() {
		@Override
		public void run() {
			try{
				if(Main.mInterstitialAd!=null){
					Main.isshow_adb=false;
					Intent intent = new Intent(Main.tmpavity, AdmobActivity.class);
					Main.tmpavity.startActivityForResult(intent, 88888);
				}else{
					UserData.setMoney(UserData.getMoney() + Main.getMoney);
					NumMony.setvalue(UserData.getMoney());
					UserData.setWandL(UserData.getWandL() - (long)((double)Main.getMoney * 0.8));
					Main.sound.m5pkcoinsound();
				}	
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * Plays the close-up animation on cards 0 to 4. Only card 4's completion clears ActionStart,
	 * so input stays blocked until the last card has finished. An exception on any card stops the
	 * loop for the remaining cards.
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
	 * While the bet button is held, this adds one bet unit every 200 ms up to a cap. The cap is
	 * Level × bet, at least one bet and at most 50 bets. For example, with bet 50: Level 3 gives
	 * 150 (three steps); Level 0 gives 50; Level 100 gives 2500.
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
						// Each pay field shows the current bet times its multiplier from paylist.
						// It is refreshed on every step.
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
	 * Speeds up the auto-play counter the longer it is held. Every 11 steps, the step size
	 * autodiff grows tenfold, for example 1, then 10, then 100. The counter is capped at 9999, and
	 * reaching the cap also stops the repeat.
	 */
	Runnable addauto = new Runnable() {
		@Override
		public void run() {
			try{
				long auto = NumAuto.getvalue();
				if (autodiff + auto > 9999) {
					NumAuto.setvalue(9999);
				} else {
					NumAuto.setvalue(auto + autodiff);
					autocount++;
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
	 * This is the decrementing counterpart of addauto. The counter is clamped at 0, and reaching 0
	 * stops the repeat.
	 */
	Runnable subauto = new Runnable() {
		@Override
		public void run() {
			try {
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
	 * Creates the shared message TextView: a 470 × 280 box at offset (180, 380), scaled by
	 * Main.ScaleX and Main.ScaleY. Any locale other than the default uses the smaller text size of
	 * 14.
	 */
	Runnable showmsg = new Runnable() {
		@Override
		public void run() {
			try{
				LinearLayout linearLayout = new LinearLayout(Main.ApplicationContext);
				linearLayout.setOrientation(1);
				LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayoutParam.gravity = Gravity.LEFT;
				linearLayoutParam.topMargin = (int) (380 * Main.ScaleY);
				linearLayoutParam.leftMargin = (int) (180 * Main.ScaleX);
				Main.Msg = new AutofitTextView(Main.ApplicationContext);
				Main.Msg.setText(msg);
				Main.Msg.setTextColor(0xFFFFFFFF);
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
	 * An empty msg hides the whole message overlay and frees input. Any other text shows the
	 * overlay, and the yes/no buttons appear only when bolmsgbtn is set.
	 */
	Runnable changMsg = new Runnable() {
		@Override
		public void run() {
			try{
				// This check compares references, so it catches only the same empty-string
				// instance, not every empty value.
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
	 * Animates a "loading" suffix while bolin is set. It appends " ." every 300 ms. Once the text
	 * beyond msg reaches 6 characters (three " ." pairs), it resets to msg alone.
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
					// This replaces the shared handler. Callbacks already posted stay on the old
					// handler.
					handler = new Handler();
					handler.postDelayed(LoadMsg, 300);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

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
	 * mgamestage decides which of cards 3 to 6 still move. At stage 3 or below, all four move; at
	 * 5 or below, cards 5 and 6 move; at 7 or below, only card 6 moves.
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
	 * This uses the same thresholds as wait99, but applies them to a different set of card
	 * indices.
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
	 * Only odd stages advance. Stages 1, 3 and 5 move to 2, 4 and 6, which wait for the next deal:
	 * auto-play deals again at once, while manual play re-arms the deal button and frees input.
	 * Stage 7 moves to 8, which settles the round. Calls arriving on an even stage are ignored.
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
	 * Schedules the switch of cards 4 down to 0 at 400, 600, 800, 1000 and 1200 ms. lastcard is
	 * always 5 here, so flipcomplete is posted at 600 ms, before the later cards have switched.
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
	 * Chooses the payout count-up speed. The step is 10 times the number of digits in value / 10.
	 * For example, a win of 1234 gives a base of 123, which has 3 digits, so the step is 30. Ticks
	 * come every 50 ms, or every 10 ms when the win has more than 5 digits.
	 */
	Runnable count = new Runnable() {
		@Override
		public void run() {
			if(NumGet.getvalue() > 0){
				long basepoint=((long)(NumGet.getvalue() / 10));
				totalcount=(basepoint + "").toString().length()*10;
				counttimes=50;
				if((NumGet.getvalue() + "").toString().length() > 5){
					counttimes=10;
				}				
				handler.postDelayed(total, 0);
			}else{
				// A zero win skips the count-up. The balance is taken from _temp_money either way.
				NumGet.setvalue(0);
				UserData.setMoney(_temp_money);
				NumMony.setvalue(UserData.getMoney());
				handler.postDelayed(rmoveregularwin, 0);
			}
		}
	};
	
	/**
	 * Moves the win into the balance display one step per tick. At the end, the display is
	 * overwritten from _temp_money, so rounding in the step size never affects the final balance.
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
				handler.postDelayed(rmoveregularwin, 0);
			}
		}
	};
	
	/**
	 * wintype 10 means no winning hand, so nothing is cleared. Otherwise its light is left on, and
	 * the win animation at index 9 - wintype is stopped. For example, wintype 0 uses winmv[9]
	 * together with winplay[0].
	 */
	Runnable rmoveregularwin = new Runnable() {
		@Override
		public void run() {
			if(wintype !=10){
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
	 * These steps only chain delays: 100 ms here and 100 ms in calculatewin before resetcards.
	 */
	Runnable showbonuswin = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(calculatewin, 100);
		}
	};
	
	Runnable rmovebonuswin = new Runnable() {
		@Override
		public void run() {			
			handler.postDelayed(calculatewin, 100);
		}
	};
	
	// end-of-round runnables, declared with the rest of the class
	{
		calculatewin = new Runnable() {
			@Override
			public void run() {
				// A winning round commits _temp_money as the balance. A losing round only plays
				// the loss sound; the balance is not written here.
				if(_temp_win > 0){
					UserData.setMoney(_temp_money);
					handler.postDelayed(resetcards, 100);
				}else{
					Main.sound.m5pklosesound();
					handler.postDelayed(resetcards, 100);
				}
			}
		};
		
		resetcards = new Runnable() {
			@Override
			public void run() {
				
				// The interface is reset first. The stage and auto-play decision follow 200 ms
				// later.
				handler.postDelayed(gameover_ui, 0);
				handler.postDelayed(gameover, 200);
			}
		};

		playwinmv = new Runnable() {
			@Override
			public void run() {
				winmv[winindex].setLoop(true);
				winmv[winindex].play();
			}
		};
		
		gameover_ui = new Runnable() {
			@Override
			public void run() {
				_temp_win = 0;
				// Once WandL reaches MaxL, it resets to 0 and a new MaxL is drawn.
				if(UserData.getMaxL()<=UserData.getWandL()){
					UserData.setWandL(0);
					Main.rundMaxL();
				}			
				// Setting the bet to 0 also zeroes every pay field through its multiplier.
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
		
		gameover = new Runnable() {
			@Override
			public void run() {
				// The light guard matters because wintype 10 has no entry in light.
				if(wintype < 10){
					light[wintype].setVisible(false);
				}		
				gamestage = 0;
				// Any remaining auto count starts the next round right away. Otherwise input is
				// freed.
				if(NumAuto.getvalue() > 0){
					playgame();
				}else{
					ActionStart=false;
				}				
			}
		};
		
		// Blinks the win light every 200 ms. Clearing bllight stops the blinking at the next tick.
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
}
