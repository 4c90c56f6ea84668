package com.evravo.gamestage;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;
import java.util.Iterator;

public class _7pk extends baseStage {

	int[][] tmpcard;
	int[][] tmpcardno;
	int[][] cardresult;

	int[] xx;
	// 牌组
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
	int wintype;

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
			// tmp falls in 0..28, and only tmp2[0] is 1, so one card of g_list is removed in about
			// 1 of 29 rounds and the first two in the rest.
			int tmp = (int) (Math.random() * 100000) % 29;
			int tmp2[] = { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
					2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
			int num1 = tmp2[tmp];
			//如果num1值为 2 ，移除 g_list 的前两张牌
			if (num1 == 2) {
				tmp = 0;
				iter = rund_cardlist.iterator();
				while (iter.hasNext()) {
					int tmpyes = iter.next();

					// g_list[0] is looked up first and removed before g_list[1] is searched, so
					// the second search runs on the shortened list.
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
				// Any entry of g_list can be chosen here, not only the first two.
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
			// Anything % 1 is 0, so tmpduizi is always 2 and two pairs are taken.
			int tmpduizi = (int) (Math.random() * 100000) % 1 + 2;
			int tmp4 = 0;
			for (int j = 0; j < tmpduizi; j++) { 
				// 从 big_a / big_b 取同一位置的两张牌移出牌组
				tmp4 = (int) (Math.random() * 100000) % big_a_list_ary.size();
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
				// remove(int) removes by position, not by value. If the card is not in
				// rund_cardlist, tmp ends equal to its size and the call throws
				// IndexOutOfBoundsException, which the catch below turns into a full reset and
				// retry.
				rund_cardlist.remove(tmp);
				
				// The same index tmp4 is used because big_a and big_b entries at one position are
				// removed together, which keeps the two lists aligned. big_b_list must be at least
				// as long as big_a_list.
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
			// tmpsanshu is built the same way, so it is always 2: big_c_list[0], big_d_list[0],
			// big_c_list[1] and big_d_list[1] are removed in that fixed order, not at random.
			for (int j = 0; j < tmpsanshu; j++) {                                                                       
				for (int g = 0; g < addno.size(); g++) {
					int tmp_A = addno.get(g);
					int tmp_B = big_c_list[j];
				}
				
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
			// The count runs from 2 to length - 2. For example, a list of 8 gives % 5, so 2..6
			// cards are removed. The list needs more than 3 entries: 3 gives % 0 and an
			// ArithmeticException, which lands in the catch.
			int tmpjiaoka = (int) (Math.random() * 100000) % (f_2_list.length - 3) + 2;
			for (int j = 0; j < tmpjiaoka; j++) {
				// The index is drawn from the working copy, and the card is then removed from it,
				// so no card of f_2 is taken twice in one round.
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
				// Shapes must match what the rest of the stage expects: seven rows of three for
				// tmpcard, and seven rows of two for tmpcardno and cardresult.
				tmpcard = new int[][] { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
						{ 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
				tmpcardno = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 } };
				cardresult = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 } };
				// 10 is the value wintype is reset to before each new try.
				wintype = 10;
				rund_cardlist = new ArrayList<Integer>();
				xx = new int[] { 0, 0, 0, 0, 0, 0, 0 };
				for (int rund : def_cardlist) {
					rund_cardlist.add(rund);
				}
				
				getRundData();
				// The return stops this level from going on after the nested call has built the
				// final deck.
				return;
			}
		} catch (Exception e) {
			// Any failure above, such as a card not found or a zero modulus, lands here and gets
			// the same reset and retry as a rejected result.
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

}
