/*
 * A display object whose shown bitmap advances through a fixed frame array while playing. play
 * starts a chain of delayed posts of the playmv runnable, and each run shows the current frame,
 * advances the index and posts itself again. The chain ends when a run finds mPlaying false, or
 * when a non-looping clip passes its last frame, which also calls the completion listener. pause
 * and stop change only the shared state (mPlaying, mCurrentFrame and m_Bitmap) that the next run
 * reads.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import java.util.ArrayList;

/**
 * A display object that steps through a list of bitmaps on a Handler, one frame per mFrameDelay
 * milliseconds.
 */
public class MovieClip implements IDisplayObject {
	
	private Rect m_rect;
	private Rect m_displayrect;
	private OnMovieClipCompleteListener m_OnComplete;
	private float m_blur = 1.0f;
	private Boolean mLoop;
	private Boolean mPlaying;
	private Bitmap[] mBitmaps;
	private int mCurrentFrame;
    Handler playMovieClip;
	
	private boolean m_visible = true;
	private int m_X = 0;
	private int m_Y = 0;
	private float m_ScaleX = 1;
	private float m_ScaleY = 1;
	private float m_Alpha = 1f;
	private boolean m_Dirty = false;
	private Bitmap m_Bitmap;
	/**
	 * The delay between frames in milliseconds.
	 */
	private int mFrameDelay;
	
	/**
	 * An fps of 0 falls back to 12, and the delay is 1000 divided by fps in whole milliseconds, so
	 * 12 fps gives 83 ms and 30 fps gives 33 ms. The list needs at least one bitmap, because frame
	 * 0 is shown at once.
	 */
	public MovieClip(ArrayList<Bitmap> Bitmap, int fps) {
		mFrameDelay = 12;		
		if (fps!=0) mFrameDelay = fps;
		mFrameDelay = 1000 / mFrameDelay;
		int count = Bitmap.size();
		mBitmaps = new Bitmap[count];
		for (int n=0; n<count; n++) mBitmaps[n] = Bitmap.get(n);
		mLoop = true;
		mPlaying = false;
		m_Bitmap = mBitmaps[0];
	}
	
	/**
	 * Swaps the frames and rewinds to frame 0 without touching mPlaying, so a running chain goes
	 * on through the new array from its start.
	 */
	public void setMovieBitmaps(ArrayList<Bitmap> Bitmap) {
		int count = Bitmap.size();
		mBitmaps = new Bitmap[count];
		for (int n=0; n<count; n++) mBitmaps[n] = Bitmap.get(n);
		mCurrentFrame = 0;
		m_Bitmap = mBitmaps[0];		
	}
	
	public void setLoop(boolean loop) {
		mLoop = loop;
	}
	
	public void play() {
		if (mPlaying) return;
		mPlaying = true;        
        // A frame still pending from before a pause or stop is dropped, so only one chain runs.
        if (playMovieClip != null) playMovieClip.removeCallbacks(playmv);
        // A Handler made with no Looper uses the calling thread's Looper, so play must be called
        // on a thread that has one.
        playMovieClip = new Handler();
        playMovieClip.postDelayed(playmv, mFrameDelay);
	}
	
	/**
	 * Only clears the flag: the pending run then returns without reposting, and mCurrentFrame is
	 * kept, so a later play carries on from that frame.
	 */
	public void pause() {
		if (mPlaying==false) return;
		mPlaying = false;
	}
	
	public void stop() {
		mPlaying = false;
		mCurrentFrame = 0;
		m_Bitmap = mBitmaps[mCurrentFrame];
	}
	
	
	Runnable playmv = new Runnable() {
        @Override
        public void run() {
        	if (!mPlaying) {
        		if (mCurrentFrame == 0) m_Bitmap = mBitmaps[mCurrentFrame];
        		return;
        	}
    		m_Bitmap = mBitmaps[mCurrentFrame];
    		// Pointing the field at a new Handler keeps it on the one that holds the pending post,
    		// which is the one play cancels through.
    		playMovieClip = new Handler();
    		mCurrentFrame++;
    		// With three frames and looping off, the runs show frames 0, 1 and 2, the index
    		// reaches 3, the listener fires, and the index resets to 0 while frame 2 stays shown.
    		if (mCurrentFrame < mBitmaps.length)
    			playMovieClip.postDelayed(playmv, mFrameDelay);
    		else {
    			if (mLoop) {
    				mCurrentFrame = 0;
    				playMovieClip.postDelayed(playmv, mFrameDelay);
    			} else {
    				triggerOnComplete();
    				mCurrentFrame = 0;
    				mPlaying = false;
    			}
    		}
        }
    };
	
	public void setOnMovieClipCompleteListener(OnMovieClipCompleteListener listener) {
		m_OnComplete = listener;
	}
	
	/**
	 * Called whenever a non-looping clip ends, so a listener must be set before that happens.
	 */
	public void triggerOnComplete() {
		m_OnComplete.OnComplete(this);
	}

	@Override
	public boolean getVisible() { return m_visible; }

	@Override
	public void setVisible(boolean visible) { m_visible = visible; }

	@Override
	public Bitmap getBitmap() { return m_Bitmap; }

	@Override
	public void setBitmap(Bitmap b) { m_Bitmap = b; }

	@Override
	public boolean getDirty() { return m_Dirty; }

	@Override
	public void setDirty(boolean dirty) { m_Dirty = dirty; }

	@Override
	public float getAlpha() { return m_Alpha; }

	@Override
	public void setAlpha(float a) { m_Alpha = a; }

	@Override
	public int getX() { return m_X; }

	@Override
	public void setX(int x) { m_X = x; }

	@Override
	public int getY() { return m_Y; }

	@Override
	public void setY(int y) { m_Y = y; }

	@Override
	public Point getXY() { return new Point(m_X, m_Y); }

	@Override
	public void setXY(int x, int y) {
		m_X = x;
		m_Y = y;
	}

	@Override
	public void setXY(Point xy) {
		m_X = xy.x;
		m_Y = xy.y;
	}

	@Override
	public float getScaleX() { return m_ScaleX; }

	@Override
	public void setScaleX(float x) { m_ScaleX = x; }

	@Override
	public float getScaleY() { return m_ScaleY; }

	@Override
	public void setScaleY(float y) { m_ScaleY = y; }

	@Override
	public Rect getSourceRect() {
		return m_rect;
	}

	@Override
	public void setSourceRect(Rect r) {
		m_rect = r;
	}

	@Override
	public Rect getDisplayRect() {
		return m_displayrect;
	}

	@Override
	public void setDisplayRect(Rect dr) {
		m_displayrect = dr;
	}

	@Override
	public float getBlur() {
		return m_blur;
	}

	@Override
	public void setBlur(float blur) {
		m_blur = blur;
	}
}
