package com.evravo.gamestage;

import android.graphics.Bitmap;
import android.os.Handler;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.SoundPlayer;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.OnMovieClipCompleteListener;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

// Moves the cards onto the table, flips and switches their faces, and shows the winning hand.
public class _7pk extends baseStage {
	Image[] cardmask;

	ArrayList<Bitmap> cardfaces;

	MovieClip[] card;

	int[] cardy;

	int[][] tmpcardno;

	int[][] cardresult;

	long _temp_win;

	boolean bllight;

	boolean[] rtn;

	BitmapLoader m_Loader;

	NumSprite NumGet;

	Handler handler;

	/**
	 * Deals one card with a drop-in tween. Unlike movecard, only card 6's landing triggers a flip.
	 */
	public void movecard99(final int index){
		Main.sound.m5pkmovecard();		
		// Starts the card 1000 px above its rest row, so the 200 ms tween drops it into place.
		card[index].setY(cardy[index]-1000);
		card[index].setVisible(true);
		TweenMotionMove mv = new TweenMotionMove(0,200,card[index],card[index].getX(),cardy[index]);
		mv.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			public void OnUpdate(Tween source, long CurrentTime) {
	
			}
		});
		mv.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			
			public void OnComplete(Tween source) {
				// Snaps to the exact resting y in case the tween's last update stopped short of
				// it.
				card[index].setY(cardy[index]);	
				// Removes the finished tween from the shared timeline, so it does not run again.
				Main.MainTimeline.RemoveTween(source);
				// Only the last card, index 6, starts the flip sequence, so cards must be dealt in
				// order with 6 last.
				if(index==6)handler.postDelayed(opencardfirst99,100);
	
			}
		});
		Main.MainTimeline.AddTween(mv);	
	}

	Runnable opencardfirst1;
	Runnable opencardfirst2;
	Runnable opencardfirst3;
	Runnable opencardfirst4;
	Runnable opencardfirst5;
	Runnable opencardfirst6;
	Runnable opencardfirst7;
	Runnable opencardfirst99;
	
	
	/**
	 * Deals one card with a drop-in tween, scheduling the flips in a fixed order as cards land.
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
				
				// Cards 0, 2, 4 and 5 start flipping as soon as they land. Cards 1 and 3 flip only
				// after card 6 lands, 300 ms and 500 ms later, so card 6 must be the last card
				// moved or those two never open.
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
	 * Flips a card to its dealt face, tmpcardno[index][0], which must be a valid index into
	 * cardfaces.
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
		// The last frame is the dealt face; setLoop(false) leaves the clip resting on it.
		bmps.add(cardfaces.get(tmpcardno[index][0]));
		card[index].setMovieBitmaps(bmps);
		card[index].setLoop(false);
		card[index].play();	
		Main.sound.m5pkflipcard();			
		// Only card 6 reports completion here, so this path assumes card 6 is the last card
		// opened.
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
	 * Flips a card to its dealt face; which indexes report completion decides how often
	 * flipcomplete runs.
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
		// Cards 2, 3, 4 and 5 each post flipcomplete when their flip ends, so flipcomplete can run
		// up to four times in one deal. It must tolerate repeated calls.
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
	
	Runnable flipcomplete;
	Runnable switchcards;
	Runnable count;
	Runnable showbonuswin;
	Runnable PlayWin;

	/**
	 * Replaces a card's face with its final result by rolling it over again.
	 */
	public void switchcards(final int index){
		ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();
		// The clip starts on the old face from tmpcardno, rolls through frames 11 to 14 and then 1
		// to 10, and ends on the new face from cardresult.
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
		// Only the card equal to lastcard posts flipcomplete, so lastcard must be set to the final
		// card switched before this call. If no switched card matches it, flipcomplete is never
		// posted.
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


	MovieClip[] winmv;
	MovieClip[] winplay;
	int lastcard;

	int wintype;
	
	/**
	 * Win types 0 to 9 map in reverse to winmv[9] down to winmv[0]. Only types 0 and 1 also start
	 * a looping winplay clip; any value outside 0 to 10 shows no animation but still sets the
	 * number and posts PlayWin.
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
				// rtn[i] true marks card i as part of the winning hand, so it stays unmasked. rtn
				// must not be longer than cardmask.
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
							// Looping wins hold the longest before counting: 7000 ms here and 6000
							// ms for type 1, against 1000 to 4000 ms for the others.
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

}
