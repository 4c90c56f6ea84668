/*
 * Plays background music and short sound effects through static state shared by the whole app.
 * init must run first: it stores the context, builds a looping MediaPlayer for the music and
 * preloads every effect into a SoundPool keyed by raw resource id. The play methods look ids up in
 * that map and honor the sound flag. The music methods drive the single MediaPlayer and honor the
 * music flag. The named helpers at the end each play one fixed effect at normal or faster rate.
 */
package com.evravo.fs7pk;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundPlayer {
	static private Context 						context;
	static private boolean 						soundSt;
	static private boolean 						musicSt;
	static private MediaPlayer 					music;
	static final private int[]    				musicId	        = { R.raw.mbgmtechno};
	static private SoundPool					soundPool;
	/**
	 * Maps a raw resource id to the sound id that SoundPool.load returned for it; ids not loaded
	 * in initSound are absent.
	 */
	static private Map<Integer, Integer>		soundPoolMap;
	static {
		// Both flags start on; setSoundSt and setMusicSt are the only other writers.
		soundSt        =   true;
		musicSt	       =   true;
	}
	
	public static void init(Context context){
		SoundPlayer.context = context;
		initMusic();
		initSound();
	}
	
	private static void initSound(){
		// Allows up to 10 effect streams at once on the music stream. load returns a sound id
		// right away while decoding carries on, so a play straight after init may be silent.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(R.raw.btnsound, soundPool.load(context, R.raw.btnsound, 1));
		soundPoolMap.put(R.raw.into, soundPool.load(context, R.raw.into, 1));
		soundPoolMap.put(R.raw.m5pkcoinsound, soundPool.load(context, R.raw.m5pkcoinsound, 1));
		soundPoolMap.put(R.raw.m5pkmovecard, soundPool.load(context, R.raw.m5pkmovecard, 1));
		soundPoolMap.put(R.raw.m5pkflipcard, soundPool.load(context, R.raw.m5pkflipcard, 1));
		soundPoolMap.put(R.raw.m5pkmprize1, soundPool.load(context, R.raw.m5pkmprize1, 1));
		soundPoolMap.put(R.raw.m5pkmprize2, soundPool.load(context, R.raw.m5pkmprize2, 1));
		soundPoolMap.put(R.raw.m5pkmprize3, soundPool.load(context, R.raw.m5pkmprize3, 1));
		soundPoolMap.put(R.raw.m5pkmprize4, soundPool.load(context, R.raw.m5pkmprize4, 1));
		soundPoolMap.put(R.raw.m5pkmprize5, soundPool.load(context, R.raw.m5pkmprize5, 1));
		soundPoolMap.put(R.raw.m5pklosesound, soundPool.load(context, R.raw.m5pklosesound, 1));
		soundPoolMap.put(R.raw.m5pkwinmove, soundPool.load(context, R.raw.m5pkwinmove, 1));
	
	}
	
	private static void initMusic(){
		Random rand = new Random();
    	// musicId holds one entry, so nextInt(1) always yields index 0 and the same track is
    	// chosen.
    	music = MediaPlayer.create(context, musicId[rand.nextInt(musicId.length)]);
        music.setLooping(true);
	}
	
	public static void playSound(int resId){
    	if(!soundSt)
    		return;
    	// Ids never loaded in initSound give null and are ignored.
    	Integer soundId = soundPoolMap.get(resId);
    	if(soundId != null)
    		soundPool.play(soundId, 1, 1, 1, 0, 1f);
	}
	
	public static void playSound2(int resId){
    	if(!soundSt)
    		return;
    	Integer soundId = soundPoolMap.get(resId);
    	// Same as playSound but at rate 1.5, so the effect plays faster and higher.
    	if(soundId != null)
    		soundPool.play(soundId, 1, 1, 1, 0, 1.5f);
	}
	
	public static void pauseMusic (){
		// pause is valid only once playback has started, so the check avoids calling it on a
		// player that is merely prepared.
		if(music.isPlaying())
			music.pause();
	}
	
	public static void startMusic (){
    	// Starts or resumes only while music is enabled; unlike setMusicSt it does not change the
    	// flag.
    	if(musicSt)
    		music.start();
	}

	public static void changeAndPlayMusic () {
		if(music != null) {
			// The old player is released before initMusic replaces it, so its native resources are
			// freed; startMusic then respects the music flag.
			music.release();
		}
		initMusic();
		startMusic();
	}
	
	public static boolean isMusicSt() {
		return musicSt;
	}

	/**
	 * Turning music off pauses it, so a later start can resume it; this also starts music
	 * immediately when enabled.
	 */
	public static void setMusicSt(boolean musicSt) {
		// Needs init to have run, since music is only assigned in initMusic.
		SoundPlayer.musicSt = musicSt;
		if(musicSt)
			music.start();
		else
			music.pause();
	}

	public static boolean isSoundSt() {
		return soundSt;
	}

	public static void setSoundSt(boolean soundSt) {
		// Only gates later playSound calls; effects already playing carry on.
		SoundPlayer.soundSt = soundSt;
	}

	/**
	 * Button click, coin and win-move sounds use playSound2 at rate 1.5; the other helpers use
	 * playSound at normal rate.
	 */
	public static void btnClick(){
		 playSound2(R.raw.btnsound);
	 }
	 public static void intosound(){
		 playSound(R.raw.into);
	 }
	 public static void m5pkcoinsound(){
		 playSound2(R.raw.m5pkcoinsound);
	 }
	 public static void m5pkmovecard(){
		 playSound(R.raw.m5pkmovecard);
	 }
	 public static void m5pkflipcard(){
		 playSound(R.raw.m5pkflipcard);
	 }
	 public static void m5pkmprize1(){
		 playSound(R.raw.m5pkmprize1);
	 }
	  public static void m5pkmprize2(){
		  playSound(R.raw.m5pkmprize2);
	 }
	  public static void m5pkmprize3(){
		  playSound(R.raw.m5pkmprize3);
	 }
	  public static void m5pkmprize4(){
		  playSound(R.raw.m5pkmprize4);
	 }
	  public static void m5pkmprize5(){
		  playSound(R.raw.m5pkmprize5);
	 }
	  public static void m5pklosesound(){
		  playSound(R.raw.m5pklosesound);
	 }
	  public static void m5pkwinmove(){
		  playSound2(R.raw.m5pkwinmove);
	 }
}
