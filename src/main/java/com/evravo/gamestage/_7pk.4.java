package com.evravo.gamestage;

import com.evravo.graphics.baseStage;
import java.util.ArrayList;

/**
 * Deals one hand into xx in the order 0,4 then 2,6 then 1,5 and finally 3, so xx must hold at
 * least 7 entries; both methods use up cards from rund_cardlist as they deal.
 */
public class _7pk extends baseStage{

	int mode_car;
	int [][][] mula_card;
	int [] xx;
	
	ArrayList<Integer> rund_cardlist, rund_cardlist99;
	ArrayList<Integer> def_cardlist;
	
	//각 짝의 첫 카드는 rund_cardlist99에서 뽑고, 짝 카드는 mula_card의 후보에서 고른다
	private boolean getRust99(){
		ArrayList<Integer> sub_l = new ArrayList<Integer>();
		
		// (int)(Math.random()*100000) % size always gives an index in 0..size-1. This draw needs
		// rund_cardlist99 to be non-empty.
		int c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist99.size();
		xx[0] = rund_cardlist99.get(c_shuffle);
		rund_cardlist99.remove(c_shuffle);	//한번 뽑혔으니 카드를 빼버린다
		

		int temp_int=0;
		// kb is unboxed, so this compares card values, not Integer identity.
		for( Integer kb : rund_cardlist){
			if (kb==xx[0]){
				break;
			}else{
				temp_int++;
			}
		}//int로 표시된 이 카드의 번호를 찾아낸다
		// When the card is absent, temp_int ends equal to size, and this guard skips the removal.
		// remove(int) removes by index, not by value.
		if (rund_cardlist.size()>temp_int){
			rund_cardlist.remove(temp_int);//찾아낸 카드를 삭제
		}
		
		// A card keeps its group in the bits above 4 and its number in the low 4 bits. For
		// example, 0x23 gives cix 2 and ciy 3, so row 0+3-1 = 2; 0x34 gives cix 3 and ciy 4, so
		// row 13+4-1 = 16.
		int cix = (xx[0]>>4);
		int ciy = (xx[0]&15);
		int c_base;
		
		if (cix<=(2)){
			c_base = 0;
		}else{
			c_base = 13;
		}
		
		int[] stop_l = mula_card[(c_base+ciy)-1][mode_car];
		// Group 5 does not follow the 26-row layout and always uses row 26.
		if (cix==5){
			stop_l = mula_card[26][mode_car];
		}
		// A single-entry row means the card has no set partners, so any remaining card is drawn
		// instead.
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
			// Each rejected candidate is removed before the next draw, so every pass shrinks sub_l
			// and the loop ends.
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
		
		// Runs after each pair is dealt, so the next draw sees the updated lists.
		remove_second();

		// The second pair's first card also comes from rund_cardlist99 and is struck from
		// rund_cardlist, so it cannot be dealt again as a partner.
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
				// A partner may not repeat any card already in the hand, so the check grows with
				// each pair.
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
				if (	(xx[0]==sub_l.get(c_shuffle)) ||
						(xx[1]==sub_l.get(c_shuffle)) ||
						(xx[2]==sub_l.get(c_shuffle)) ||
						(xx[4]==sub_l.get(c_shuffle)) ||
						(xx[6]==sub_l.get(c_shuffle))
					){
					sub_l.remove(c_shuffle);
					// Only this last partner pick can run out of candidates; -999 marks that case
					// for the check below.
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
		
		// When the pool is empty, the last card comes from def_cardlist minus one copy of each
		// value now in xx. Unlike the other draws, it is not removed from any list.
		if (rund_cardlist.size()==0){
			//남은 카드가 없으면 기본 카드에서 이미 뽑힌 카드를 빼고 고른다
			ArrayList<Integer> awdx = new ArrayList<Integer>();
			for (int kb : def_cardlist){
				awdx.add(kb);
			}
			// This checks every slot of xx, including entries not set during this deal.
			for( int k = 0; k < xx.length ; k++){
				int kbl = 0;
				for (int kb : awdx ){
					if (xx[k]==kb){
						break;
					}else{
						kbl++;
					}
				}
				
				if (awdx.size()>kbl){
					awdx.remove(kbl);
				}
				
			}

			c_shuffle = (int)((Math.random() * 100000)) % awdx.size();
			xx[3] = awdx.get(c_shuffle);
		}else{
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[3] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}
		
		return true;

	}
	
	
	/**
	 * Same deal as getRust99, except the first card of each pair also comes from rund_cardlist;
	 * rund_cardlist99 is not touched.
	 */
	private boolean getRust(){
		ArrayList<Integer> sub_l = new ArrayList<Integer>();
		
		int c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
		xx[0] = rund_cardlist.get(c_shuffle);
		// This removal is enough, because the card came from rund_cardlist itself and no lookup by
		// value is needed.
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
		
		if (rund_cardlist.size()==0){
			//남은 카드가 없으면 기본 카드에서 이미 뽑힌 카드를 빼고 고른다
			ArrayList<Integer> awdx = new ArrayList<Integer>();
			for (int kb : def_cardlist){
				awdx.add(kb);
			}
			for( int k = 0; k < xx.length ; k++){
				int kbl = 0;
				for (int kb : awdx ){
					if (xx[k]==kb){
						break;
					}else{
						kbl++;
					}
				}
				
				if (awdx.size()>kbl){
					awdx.remove(kbl);
				}
				
			}

			c_shuffle = (int)((Math.random() * 100000)) % awdx.size();
			xx[3] = awdx.get(c_shuffle);
		}else{
			c_shuffle = (int)((Math.random() * 100000)) % rund_cardlist.size();
			xx[3] = rund_cardlist.get(c_shuffle);
			rund_cardlist.remove(c_shuffle);
		}
		
		return true;
	}
	
}
