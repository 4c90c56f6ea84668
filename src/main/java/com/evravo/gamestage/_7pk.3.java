package com.evravo.gamestage;

import com.evravo.graphics.baseStage;
import java.util.ArrayList;

public class _7pk extends baseStage {
	ArrayList<Integer> def_cardlist;
	int wintype;
	ArrayList<Integer> rund_cardlist;
	ArrayList<Integer> rund_cardlist99;
	int[][] tmpcard;
	int[][] tmpcardno;
	int[][] cardresult;
	int[] xx;

	int mode_car;// 玩法样式序号
	int[] a_list;
	int[] g_list;
	int[][][] mula_card;

	private void getRundData99(){
		//按权重随机选择发牌方式
		int r3=((int)(Math.random()*100000))%14;
		int m3=0;
		m3=new int[]{0,0,0,1,2,2,2,2,2,2,3,3,3,3}[r3];
		if(m3 ==0){
			try{

				rund_cardlist = new ArrayList<Integer>();
				rund_cardlist99 = new ArrayList<Integer>();
				// A card is encoded as suit in the high nibble and rank in the low nibble, so
				// adding 16, 32 and 48 gives the same rank in the next three suits. For example,
				// 17 gives 33, 49 and 65.
				int[] card9s=new int[]{a_list[((int)(Math.random()*100000))%a_list.length],0,0,0};
				card9s[1]=card9s[0]+16;
				card9s[2]=card9s[0]+32;
				card9s[3]=card9s[0]+48;

				rund_cardlist.add(card9s[0]);
				rund_cardlist.add(card9s[1]);
				rund_cardlist.add(card9s[2]);
				rund_cardlist.add(card9s[3]);

				rund_cardlist99.add(rund_cardlist.get(0));
				rund_cardlist99.add(rund_cardlist.get(1));
				rund_cardlist99.add(rund_cardlist.get(2));
				rund_cardlist99.add(rund_cardlist.get(3));


				// This works on a copy so that def_cardlist keeps the full deck for the reset done
				// on retry.
				ArrayList<Integer> _def_cardlist = new ArrayList<Integer>();
				for (int s:def_cardlist) {
					_def_cardlist.add(s);
				}
				ArrayList<Integer> _del_cardlist = new ArrayList<Integer>();
				for(int k=3;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(card9s[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()<ic){
						_def_cardlist.remove(ic);
					}
					_del_cardlist = new ArrayList<Integer>();
					int ii = card9s[k]>>4;//花色
					int iii = (card9s[k]&0xf);
					// Suits 1 and 2 map to rows 0..12 and suits 3 and 4 to rows 13..25, through
					// rank + offset - 1. For example, 33 (suit 2, rank 1) maps to row 0, and 49
					// (suit 3, rank 1) maps to row 13.
					iii= ii<=2?0:13;//花色偏移 0 或 13
					int[] tmpdata=mula_card[(card9s[k]&0xf)+iii-1][mode_car];
					// Suit 5 cards always use row 26, whatever their rank.
					if (ii==5){tmpdata=mula_card[26][mode_car];}
					// A row holding a single entry means a random card is drawn from the remaining
					// deck instead of the row's listed cards.
					if(tmpdata.length==1){
						// If _def_cardlist is empty, the modulo throws ArithmeticException, which
						// lands in the catch below and triggers a fresh deal.
						int icx=(int)(Math.random()*100000)%_def_cardlist.size();
						rund_cardlist.add(_def_cardlist.get(icx));
						_def_cardlist.remove(icx);

					}else{
						for(int idx:tmpdata){
							boolean rndadd=true;
							// A listed card already present in rund_cardlist is not added again,
							// so the deal never holds duplicates.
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
								// When the card is not found, ic2 ends equal to the size, and
								// nothing is removed.
								if(_def_cardlist.size()>ic2){
									_def_cardlist.remove(ic2);
								}
							}
						}
					}
				}

				// Every g_list card is dealt into both lists, and its companions always come from
				// row 26.
				for(int k=g_list.length-1;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(g_list[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()<ic){
						_def_cardlist.remove(ic);
					}

					rund_cardlist.add(g_list[k]);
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
				// One extra random card goes into both lists, and its companions are looked up the
				// same way as for the first four cards.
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

				// If getRust99 rejects the deal, all round state is reset, rund_cardlist is
				// refilled from the full deck, and a new mode is drawn. This repeats until a deal
				// is accepted.
				if(!getRust99()){
					this.tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 },
							{ 0, 0, 0 }, { 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 },{ 0, 0, 0 } };
					this.tmpcardno = new int[][] { { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 },{ 0, 0 },{ 0, 0 },{ 0, 0 } };
					cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
							{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
					// wintype 10 together with all-zero arrays is the state a fresh deal starts
					// from.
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
		}else if(m3 ==1){
			try{

				int rnd1=((int)(Math.random()*100000))%4;
				// Each rnd1 picks five cards of one suit with ranks 1, 10, 11, 12 and 13. Suit 1
				// is the default.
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
				// Only list[0..3] get their companions added here. The fifth card, list[4], gets
				// none.
				for(int k=3;k>=0;k--){
					int ic =0;
					for (int s:_def_cardlist) {
						if(list[k]==s){
							break;
						}
						ic++;
					}
					if(_def_cardlist.size()<ic){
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
					if(_def_cardlist.size()<ic){
						_def_cardlist.remove(ic);
					}

					rund_cardlist.add(g_list[k]);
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

				// This rejection path is the same as in mode 0 and retries with a newly drawn
				// mode.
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
		// Each row is checked for the current mode_car. A row counts as dealt when any of its
		// cards is in rund_cardlist.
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
			// Single-entry rows are random-draw rows, so they always count as dealt and never
			// trigger a removal.
			if(mula_card[ii][mode_car].length==1){xx9=1;}
			if(xx9==0){
				// Rows 0..12 pair with the suit 1 and suit 2 cards of rank ii+1 (bbk[ii] and
				// bbk[ii]+16). This mirrors the offset used when dealing.
				if(ii>=0&&ii<=12){
					int icx=0;
					for(Integer i2:rund_cardlist){
						// i2 is unboxed for this comparison, so values are compared, not
						// references.
						if(i2 == bbk[ii]){
							break;
						}
						icx++;
					}
					// Only the first occurrence is removed, and an absent card leaves the list
					// unchanged.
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
}
