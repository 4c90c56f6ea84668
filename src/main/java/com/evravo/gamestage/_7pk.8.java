package com.evravo.gamestage;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

public class _7pk extends baseStage {
	
	boolean[] rtn;
	
	// Classifies the best hand among seven {rank, suit, index} cards (suit 5 acts as a wild card),
	// marks the cards that make it in rtn and returns its type code (10 when nothing matched).
	private int GetWinType(int[][] sevencards)
	{
		// rtn is a field that this call rebuilds, so marks from an earlier hand never carry over.
		// Each card's third element (its index) must be 0..6, or marking it throws
		// ArrayIndexOutOfBoundsException.
		rtn = new boolean[] {false, false, false, false, false, false, false};
		
		// Two working copies are kept. cradzonsort drives the suit and run checks. sortcardzon
		// drives the rank-gap checks and the groups of equal rank.
		int[][] cradzonsort = { {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0} };
		int[][] sortcardzon = { {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0} };
		
		ArrayList suit5_cards = new ArrayList();
		
		// The rows are copied field by field, so the sorts below swap rows in the copies and never
		// reorder the caller's sevencards.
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
			// This loop swaps whenever a[s] < a[k] across all pairs, which leaves the rows
			// ascending by the compared field. The ace counts as rank 1 here, so it sorts first.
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
				// Wild rows (suit 5) are never the s side of a swap. They can still move when
				// another row swaps with them, so later code finds wild cards by scanning for suit
				// 5 rather than by position.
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
		
		ArrayList five_card = new ArrayList();
		ArrayList four_card = new ArrayList();
		
		// caseset starts as the first row and is replaced by any higher non-wild card. The ace
		// counts as 14 for this comparison, and a tie keeps the lower suit number.
		int[] caseset = cradzonsort[0];
		
		// caseheart_no is the rank of the current block of equal ranks. lineup_iterator counts how
		// many cards are in that block.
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
		
		// caro holds the index of every wild card. While it is empty, the plain-flush branch below
		// may run.
		ArrayList caro = new ArrayList();
		for (int v=0; v<7; v++)
		{
			if (cradzonsort[v][1] == 5)
			{
				caro.add(cradzonsort[v][2]);
			}
		}		

		// c is declared outside the loop so the final block of equal ranks can be flushed after
		// the loop, with c equal to 7.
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
			
			// This flag is recomputed after every added card, so it turns on as soon as any suit
			// reaches five cards. Every suit index is 1..4, because suit 5 is never added to these
			// lists.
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
				ArrayList firstmcardzon = new ArrayList();
				// The scan starts from the first row of the flush suit; the loop below only looks
				// past it. first_straight_suit is that row plus one, so the loop starts just after
				// it.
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
						// From an ace (rank 1), only a 10, J or Q may follow, giving a gap of 9,
						// 10 or 11. This lets A-10-J-Q-K read as "9111". Gaps of 10 and 11 add two
						// characters, so string positions and card positions drift apart after
						// them.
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
					// This second pass treats the ace as a plain 1 with no jump. A low A-2-3-4-5
					// therefore also reads "1111".
					if (sortcardzon[x][0] - secondstraight != 0 && sortcardzon[x][0] - secondstraight < 12 && sortcardzon[x][1] == same_suite) 
					{
						sequenzz2 += sortcardzon[x][0] - secondstraight;
						secondstraight = sortcardzon[x][0];
						secondmcardzon.add(x);
					}
				}
				
				String pattern = "1111";
				if (sequenzz2.indexOf("1111") != -1)
				{
					// The list holds the starting row first and then one row per recorded gap, so
					// position i of the gap string maps to the row that starts that gap. This
					// holds only while every gap is one digit.
					int first = (int) secondmcardzon.get(sequenzz2.indexOf("1111"));
					rtn[sortcardzon[first][2]] = true;
					int last = sortcardzon[first][0];
					for (int x=first+1; x<7; x++)
					{
						// The pattern is consumed one digit at a time, and only rows whose step
						// matches the next digit are marked. Rows holding a repeated rank are
						// skipped, because their step of 0 never matches.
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
				
				// The "9111" check keys on an ace followed by 10, J, Q, K of one suit, and it
				// returns 0, the code this method gives for that hand.
				String sequenzz3 = "9111";
				// The index of the gap string is used directly as a row of sortcardzon. It lands
				// on the ace row only when the ace is the first recorded card.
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
				
				// A plain flush marks up to six cards of the suit (savesafenum < 6) and returns 5.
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
			
			// A wild card never extends a block of equal ranks, so it always ends the current
			// block and starts a new count of 1.
			if (card[0] == caseheart_no && card[1] != 5)
			{
				lineup_iterator++;
			}
			else
			{
				if (lineup_iterator == 4)
				{
					// The block that just ended occupies the four or five rows before c, so those
					// rows' indices are collected.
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
		
		// The last block has no following card to close it, so it is flushed here with c equal to
		// 7.
		if (lineup_iterator == 4)
		{
			for (int g=c-4; g<c; g++)
			{
				four_card.add(cradzonsort[g][2]);
			}
		}
		else if (lineup_iterator == 5)
		{
			// Five equal ranks with no wild card returns 1 at once, with those five cards marked.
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
		
		// Four of a kind plus at least one wild card also returns 1. Only the first wild card
		// found is marked, so five cards are shown.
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
		// These lists hold card indices, two, three or four per group. So pairs.size() is twice
		// the number of pairs: 4 means two pairs and 6 means three.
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
		
		ArrayList wild_cards = new ArrayList();
		// w ends at 7 after the loop below, so w-2, w-3 and so on address the last rows when the
		// final group is flushed.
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
				// This branch reads rows from cradzonsort while the groups were counted on
				// sortcardzon.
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
		// Four suited cards plus exactly one wild card, or three suited cards plus exactly two
		// wild cards, count as a near flush. Any other number of wild cards leaves both flags at
		// 0.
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
		
		// If no row has suit case_no, the loop leaves seq_start at 1, so row 0 is used as the
		// starting card.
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
		// Gaps within case_no are recorded as above. The ace jump to 10, J or Q is allowed only
		// when the first suited row is an ace.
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
		
		// Same gaps without the ace jump, so A-2-3 in the suit reads "11".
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
		
		// wintype 99 means nothing has been chosen yet. Every later step only lowers it or returns
		// a result, and 99 surviving to the end falls through to the plain checks.
		int wintype;
		// A three of a kind gives 1 with two wild cards and 3 with one wild card; the wild cards
		// are marked alongside it.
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
		
		// This repeats the test above and adds the cases with no wild cards. Two triples (six
		// indices) give 4, marking five of them. A triple plus a pair also gives 4.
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
		
		// Two pairs with one wild card give 4, and with two wild cards give 3. One pair with two
		// wild cards gives 3.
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
			if (cradzonsort[(int) pairs.get(0)][0] == 1)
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
		
		// pattern records the last gap pattern matched on flush_gaps. It is "" when no straight
		// flush shape was found.
		String pattern;
		// A five-card straight flush inside the near-flush suit lowers wintype to at most 2.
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
		
		// Three connected suited cards plus a wild card cover the shapes "111", "112", "121" and
		// "211": four suited cards with one missing rank, filled by a wild card.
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
				// A-Q-K in the suit plus a wild card returns 0 straight away. This is possible
				// because the plain gap string records ace to Q as 11, which reads as two "1"
				// digits.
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
		
		// With two wild cards, only three suited cards are needed. Each two-gap shape ("11", "12",
		// "13", "22", "21", "31", "93", "91", "102") covers three ranks that five cards can span.
		if (twowildflush != 0)
		{
			if (flush_gaps.indexOf("11") != -1)
			{
				int at = flush_gaps.indexOf(pattern);
				boolean tojqk = sortcardzon[(int) flush_seq_cards.get(at)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 12 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 13;
				boolean totjq = sortcardzon[(int) flush_seq_cards.get(at)][0] == 10 && sortcardzon[(int) flush_seq_cards.get(at+1)][0] == 11 && sortcardzon[(int) flush_seq_cards.get(at+2)][0] == 12;
				// The marks are rebuilt from scratch (rtn reset) only when this shape improves on
				// the current result, or when the ranks are J-Q-K or 10-J-Q. Those two rank sets
				// return 0.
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
				int at = flush_gaps.indexOf(pattern);
				// 10-Q-K plus two wild cards also returns 0, since J and one more rank can be
				// filled.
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
				int at = flush_gaps.indexOf(pattern);
				// A-10-K in the suit plus two wild cards returns 0. The gap string reads "93"
				// because ace to 10 is the jump of 9 and 10 to K is 3.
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
				int at = flush_gaps.indexOf(pattern);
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
				int at = flush_gaps.indexOf(pattern);
				// A-J-K reads "102": the jump from the ace to J is 10, written as two digits, then
				// J to K is 2.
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
		
		if (nearflush != 0 || twowildflush != 0)
		{
			String seq9111 = "9111";
			// A-10-J-Q-K needs "9111" from the first card, and it returns 0 with one wild card
			// marked.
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
			
			// This looks only at the last three gaps of ace_gaps. It changes the result only while
			// wintype is still above 6.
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
			
			// With two wild cards, three connected suited cards starting at 10 return 0. Otherwise
			// the run lowers the result to 2 when it improves on it.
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
		
		String pattern102 = "102";
		if (twowildflush != 0)
		{
			// Only the last two gaps are searched, yet the string must hold at least three
			// characters.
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
							// An ace_gaps of exactly three characters holds only "102", so the
							// first step from the ace is the two-digit 10.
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
			
			if (ace_gaps.indexOf("11") != -1)
			{
				// With two wild cards, 10-J-Q or J-Q-K in the suit returns 0.
				if (sortcardzon[ace_gaps.indexOf("11")][0] == 10 || sortcardzon[ace_gaps.indexOf("11")][0] == 11)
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
					if (sortcardzon[ace_gaps.indexOf("11")][0] == 10)
					{
						return 0;
					}
					if (sortcardzon[ace_gaps.indexOf("11")][0] == 11)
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
		
		// A result of 1, 3 or 4 is rebuilt here from a clean rtn, because the straight-flush
		// checks above may have left extra marks. The group rules are then reapplied.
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
				if (cradzonsort[(int) pairs.get(0)][0] == 1)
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
		
		// Any result chosen so far wins. 99 means none was chosen, so the checks below run.
		if (wintype != 99)
		{
			return wintype;
		}
		
		// Four of a kind with a wild card returns 1. Without one it returns 3, marking the four
		// cards and one more card.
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
				if (cradzonsort[dz][0] != cradzonsort[(int) four_of_kind.get(0)][2])
				{
					rtn[cradzonsort[dz][2]] = true;
					break;
				}
			}
			return 3;
		}
		
		// With no wild card, two triples or a triple with a pair returns 4. A wild card upgrades a
		// triple to 1 (two wild cards) or 3 (one wild card).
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
		
		if (pairs.size() == 6)
		{
			if (wild_cards.size() == 1)
			{
				if (cradzonsort[(int) pairs.get(0)][0] == 1)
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
		
		// Wild rows stay where they sit in sortcardzon, so a step into or out of one can be
		// negative. Such a step records a leading "-" in run_gaps, and the checks below reject a
		// pattern that follows it (for example "-111").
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
		
		// Five consecutive ranks in any suit return 6.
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
		
		// One wild card fills one missing rank in four cards ("111", "112", "121", "211"), giving
		// a straight.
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
		
		// Two wild cards need only three ranks that fit within five consecutive ranks.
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
		
		// A-10-J-Q-K in any suit returns 6, but only when the ace is row 0.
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
		
		if (wild_cards.size() == 2)
		{
			// Only the last two gaps are searched for "111". Two characters can never contain
			// three, so this test never passes.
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
		
		// A triple with no wild card and no pair returns 7, marking just the three cards.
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
		
		// Two wild cards and nothing else return 7. Both wild cards are marked, plus the highest
		// non-wild row in cradzonsort.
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
		
		if (pairs.size() == 6)
		{
			if (wild_cards.size() == 1)
			{
				if (cradzonsort[(int) pairs.get(0)][0] == 1)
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
			// With no wild card, two or three pairs return 8 only if some paired card is an ace or
			// ranks above 10. The check reads ranks through the original sevencards positions.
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
				// With three pairs, if the first pair is aces, that pair and the highest pair are
				// kept. Otherwise the two highest pairs are kept.
				if (cradzonsort[(int) pairs.get(0)][0] == 1)
				{
					for (int s=0; s<pairs.size()-2; s++)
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
		// 10 means no ranked hand, and nothing is marked in rtn by this path.
		return 10;
	}

	public int determinecardfrombyte(int byte_card){
		// The high nibble selects one of five sets (0x10 to 0x50) and the low nibble is the card
		// value. For example, 0x23 gives set 2 and value 3, so the result is 3 - 1 + 13 = 15. Any
		// other high nibble leaves card_deck_index at 0, and the result becomes card_val - 14.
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
		// Each set spans 13 consecutive indices starting at 0. Set 1 maps values 1..13 to 0..12,
		// and set 5 maps them to 52..64.
		return card_val - 1 + (card_deck_index - 1) * 13;
	}

	@Override
	public boolean getCanStop() {
		// This stage never reports that it can stop.
		return false;
	}
	
	@Override
	public void update() {
		
	}
	
	@Override
	public void forceStop() {
		
	}
}
