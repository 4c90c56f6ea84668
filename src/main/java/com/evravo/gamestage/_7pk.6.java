package com.evravo.gamestage;

import android.graphics.Bitmap;
import android.os.Handler;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.R;
import com.evravo.fs7pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;
import java.util.Iterator;

public class _7pk extends baseStage{
	
	String msg;
	
	int gamestage;
	
	public NumSprite NumMony;        //分數
	NumSprite NumBet;                //押注
	NumSprite NumAuto;               //自動
    NumSprite[] Numpay;	             //遊戲賠率
    
    int bet;
    int[] paylist;
    int[] winlist;
    
    MovieClip passsend;
    MovieClip passchang;
    
    boolean bolmsgbtn=false;
    
    Runnable changMsg;
    Runnable wait0,wait1,wait2,wait3,wait4,wait5,wait6;
    
    boolean bolin=false,bolexit=false;
    
    boolean isautoplay = false;
    
    Image[] cardmask;
    MovieClip[] card;
    
    int[] cardy;
    int[][] tmpcard;
    int[][] tmpcardno;
    int[][] cardresult;
    int mode_car;
    int[] xx;
    ArrayList<Integer> rund_cardlist;
    ArrayList<Integer> def_cardlist;
    int[] g_list;
    int[] big_a_list;
    ArrayList<Integer> big_a_list_ary;
    int[] big_b_list;
    ArrayList<Integer> big_b_list_ary;
    int[] big_c_list;
    ArrayList<Integer> big_c_list_ary;
    int[] big_d_list;
    ArrayList<Integer> big_d_list_ary;
    int[] f_2_list;
    ArrayList<Integer> f_2_list_ary;
    int[] f_3_list;
    ArrayList<Integer> f_3_list_ary;
    int[] f_4_list;
    ArrayList<Integer> f_4_list_ary;
    int[] f_5_list;
    ArrayList<Integer> f_5_list_ary;
    int[] f_6_list;
    ArrayList<Integer> f_6_list_ary;
    int[] f_7_list;
    ArrayList<Integer> f_7_list_ary;
    int[] f_8_list;
    ArrayList<Integer> f_8_list_ary;
    int[] f_9_list;
    ArrayList<Integer> f_9_list_ary;
    long _temp_money;
    int wintype;
    long _temp_win;
    boolean[] rtn;
    
    BitmapLoader m_Loader;
    Image btndeal1;
    Image btndeal2;
    Image btnbet;
    
    Handler handler;
    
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
    		
    		// gratio is 0..13, so gmode is 0 in 8 of 14 cases, 1 in 4 and 2 in 2. Mode 0 leaves
    		// g_list cards in the deck.
    		int gratio = (int)(Math.random()*100000)%14;
    		int[] gmodes = {0,0,0,0,0,0,0,0,1,1,1,1,2,2};
    		int gmode = gmodes[gratio];
    		// Mode 2 takes both g_list[0] and g_list[1] out of the deck, so g_list needs at least
    		// two entries. If a value is not in rund_cardlist, pos ends equal to the size and
    		// remove throws; the catch below then starts over.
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
    			// Mode 1 takes out a single random g_list card.
    			int gcard = g_list[(int)(Math.random()*100000)%g_list.length];
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			while(it.hasNext() && gcard != it.next()){
    				pos++;
    			}
    			rund_cardlist.remove(pos);
    		}
    		
    		// countA runs from 2 to length-1. For example, a group of 4 gives 2 or 3 removals. The
    		// group needs more than 2 entries, or the modulo divides by zero.
    		int countA = (int)(Math.random()*100000)%(big_a_list.length-2)+2;
    		for(int n = 0;n < countA;n++){
    			int idx = (int)(Math.random()*100000)%big_a_list_ary.size();
    			int value = big_a_list_ary.get(idx);
    			big_a_list_ary.remove(idx);
    			Iterator<Integer> it = rund_cardlist.iterator();
    			int pos = 0;
    			// pos stops at the first match of value. A value already gone from rund_cardlist
    			// leaves pos at the size, and remove throws into the catch.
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
    		// These groups lose 1 to length-3 cards. A group of 4 always loses exactly 1, and the
    		// group needs more than 3 entries.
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
    		
    		// When getRust() rejects the deck, every per-round array is reset and the deck is
    		// rebuilt from def_cardlist before drawing again. Each retry adds a stack frame,
    		// because the call recurses rather than loops.
    		if(!getRust()){
    			tmpcard = new int[][]{{0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}};
    			tmpcardno= new int[][]{{0,0} ,{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    			cardresult = new int[][]{{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
    			wintype = 10;
    			rund_cardlist = new ArrayList<Integer>();
    			xx = new int[] {0, 0, 0, 0, 0, 0, 0};
    			for(Integer i:def_cardlist){
    				int tmp = i;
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
    			int tmp = i;
    			rund_cardlist.add(i);
    		}
    		getRundData2();
    	}
    }
    
    public void playgame(){
    	// One auto-play credit is spent only when a new round starts at stage 0. A count of 0
    	// turns auto-play off for this round.
    	if(gamestage == 0){
    		if(NumAuto.getvalue() > 0){
    			isautoplay = true;
    			NumAuto.setvalue(NumAuto.getvalue()-1);
    		}else{
    			isautoplay = false;
    		}
    	}
    	// Only odd stages 1, 3, 5 and 7 have work here, and each charges bet once more.
    	gamestage++;
  
    			switch(gamestage){
    			case 1:
    	    		// With too few credits at stage 1, gamestage goes back to 0 so the next call
    	    		// starts the round again. The message text depends on whether
    	    		// Main.mInterstitialAd is set.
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
					// cardmask must hold at least rtn.length entries.
					for(int i = 0;i < rtn.length;i++){
						cardmask[i].setVisible(false);
					}
		    		passsend.setVisible(false);
		    		passsend.stop();
		    		btnbet.setBitmap(m_Loader.getAssets("btnbet2" + Main.locale));
		    		btndeal1.setVisible(false);
		    		btndeal2.setVisible(true);
		    		// Every charge lowers money and raises WandL by the same bet. WandL is
		    		// compared with getMaxL() when the deck is dealt below.
		    		UserData.setMoney(UserData.getMoney()-bet);
		    		UserData.setWandL(UserData.getWandL()+bet);
		    		NumMony.setvalue(UserData.getMoney());
		    		NumBet.setvalue(bet);
		    		// Each paytable row shows the bet laid so far times its rate. With bet 10 and
		    		// paylist[i] 5, this stage shows 50.
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;
		    		
		    		// Per-round arrays are cleared before drawing, and wintype 10 stands for "no
		    		// win". The deck is refilled from def_cardlist each round, so earlier removals
		    		// never carry over.
		    		tmpcard = new int[][]{{0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}, {0,0,0}};
		    		tmpcardno= new int[][]{{0,0} ,{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
		    		cardresult = new int[][]{{0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0}};
		    		wintype = 10;
		    		rund_cardlist = new ArrayList<Integer>();
					xx = new int[] {0, 0, 0 , 0 , 0, 0, 0};
					for(Integer i:def_cardlist){
						int tmp = i;  
						rund_cardlist.add(i);
					}
					
					// rustratio is 0..15, so mode_car is 0 in 4 of 16 rounds and 1 in 12.
					int rustratio  =(int)(Math.random()*100000)%16;
					int[] rustratios = {0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1};
					mode_car = rustratios[rustratio];
					// Once WandL has reached MaxL, the deal goes through getRundData99() instead
					// of getRundData().
					if(UserData.getMaxL() <= UserData.getWandL()){
						getRundData99();
					}else{
						getRundData();
					}

					// Both getRundData paths are expected to leave the seven dealt values in xx.
					int[] rs = xx;
					for(int j = 0;j < 7; j++){
					    // Each value packs two fields in one int: the low 4 bits and the bits
					    // above them. For example, 0x2B gives 11 in [0] and 2 in [1]. Index 2
					    // keeps the slot number.
					    tmpcard[j][0] = rs[j]&0xF;
					    tmpcard[j][1] = rs[j]>>4;
					    tmpcard[j][2] = j;
					    tmpcardno[j][0] = determinecardfrombyte(rs[j]);
					    tmpcardno[j][1] = j;
					}

	    	        for(int i = 0;i < 7;i++){
				    	card[i].stop();
	    	        }

	    	        // The delays decide the order in which the callbacks run: wait0 at 100 ms,
	    	        // wait1 at 200 ms and wait2 at 300 ms. The order of these post calls does not
	    	        // change that.
	    	        handler.postDelayed(wait2, 300);
					handler.postDelayed(wait1, 200);
					handler.postDelayed(wait0, 100);

	    			break;
	    		case 3:
	    			if(bet > UserData.getMoney()){
    	    			// Stepping gamestage back means the next call re-enters this same stage,
    	    			// so a retry after topping up charges once. The deal buttons are switched
    	    			// back so the player can try again.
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
		    		// At stage 3 the shown bet is the sum of two charges. With bet 10 it shows 20,
		    		// then 30 at stage 5 and 40 at stage 7.
		    		NumBet.setvalue(bet*2);
		    		for(int i= 0;i < 9;i++){
		    			Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
		    		}
		    		ActionStart = true;
					
	    	        // Stage 3 stops only cards 3 and 4, and stage 5 stops only card 5. Cards 0 to
	    	        // 2 were stopped when the hand was dealt at stage 1.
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
		    		
		    		wintype = 10;
		    		// The hand is scored only at the last charge, using the bet total of all four
		    		// stages. wintype indexes winlist, and 10 means no entry is read.
		    		wintype = GetWinType(tmpcard);
		    		if(wintype != 10){
		    			// The prize scales with the shown total. With winlist[wintype] 3 and
		    			// NumBet 40, _temp_win is 120.
		    			_temp_win = winlist[wintype]*NumBet.getvalue();
		    		}
		    		
		    		// Money itself is not credited here. The expected balance is held in
		    		// _temp_money, while WandL is lowered by the prize at once.
		    		_temp_money = UserData.getMoney()+_temp_win;
		    		UserData.setWandL(UserData.getWandL()-_temp_win);
		    		
	    	        card[6].stop();

	    	        
					handler.postDelayed(wait6, 100);

	    			break;
	    		}
   }
}
