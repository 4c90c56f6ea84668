/*
 * Opening stage that shows a background and three door images, slides two doors apart and then
 * switches the app to the _7pk stage. The constructor loads the init images and places each at the
 * rectangle its loader gives. It builds the shared message and loading images in Main from a
 * per-locale system sheet. It then queues two move tweens on Main.MainTimeline and posts a delayed
 * intro sound. When the left door's tween completes, LoginStart runs half a second later and
 * replaces the view contents with the new stage.
 */
package com.evravo.gamestage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;

import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs7pk.Main;
import com.evravo.fs7pk.SoundPlayer;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.baseStage;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class init extends baseStage {

	/**
	 * No per-frame work here; the door motion comes from the tweens on Main.MainTimeline.
	 */
	@Override
	public void update() { }
	/**
	 * Returns false, reporting that this stage cannot be stopped.
	 */
	@Override
	public boolean getCanStop() { return false; }
	@Override
	public void forceStop() { }

	
	Image 			door_l;
	Image 			door_r;
	Image 			door_u;
	Image			bg;
	/**
	 * Created at the end of the constructor; it posts both the intro sound and LoginStart.
	 */
	Handler 		handler;
	BitmapLoader m_Loader;
	BitmapLoader m_LoaderSystem;
	/**
	 * Runs once the left door has finished moving. Only m_Loader is disposed; the images stored in
	 * Main came from m_LoaderSystem and are kept. An exception during setup is printed, and
	 * addView still runs because it sits outside the try.
	 */
	Runnable LoginStart = new Runnable() {
		public void run() {
			 
			try {
				SoundPlayer.setMusicSt(true);
				Main.view.removeAllViewsInLayout();
				Main.view.setBackgroundColor(Color.BLACK);
				m_Loader.dispose();
				// The new stage becomes Main.CurrentStage before InitSystemUi and InitMsgUi run,
				// and it is added to the view last.
				Main.CurrentStage = new _7pk(Main.ApplicationContext);
				
				Main.InitSystemUi(true);
				Main.InitMsgUi();
			} catch (Exception e) { e.printStackTrace(); }
			
			Main.view.addView(Main.CurrentStage);
		}
		
	};
	/**
	 * Posted 3000 ms after construction to play the intro effect.
	 */
	Runnable music = new Runnable() {
		 
		public void run() {
			SoundPlayer.intosound();
		}
	};
	
	public init(Context ctx) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {
			super(ctx, 999);
			Rect destRect;
			m_Loader = new BitmapLoader(Main.ApplicationContext);
			// Loads the init sheet described by init.xml; getAssets and getRect below look up
			// images and rectangles by name.
			m_Loader.loadAssets("init", "init.xml");
			
				bg = new Image(m_Loader.getAssets("bg"));
				destRect = m_Loader.getRect("bg");
				this.addChild(bg);
				// The source rectangle starts at 0,0 with the destination's width and height.
				// Example: a destination of left 100, top 50, right 500, bottom 250 gives a source
				// of 0,0 to 400,200, drawn at (100,50).
				Rect sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				bg.setSourceRect(sourceRect);
				bg.setXY(destRect.left, destRect.top);
				bg.setVisible(true);

				door_l = new Image(m_Loader.getAssets("door_l"));
				destRect = m_Loader.getRect("door_l");
				this.addChild(door_l);
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				door_l.setSourceRect(sourceRect);
				door_l.setXY(destRect.left, destRect.top);
				door_l.setVisible(true);
				
				door_r = new Image(m_Loader.getAssets("door_r"));
				destRect = m_Loader.getRect("door_r");
				this.addChild(door_r);
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				door_r.setSourceRect(sourceRect);
				door_r.setXY(destRect.left, destRect.top);
				door_r.setVisible(true);

				
				// door_u is placed like the others but gets no tween, so it stays where its
				// rectangle puts it.
				door_u = new Image(m_Loader.getAssets("door_u"));
				destRect = m_Loader.getRect("door_u");
				this.addChild(door_u);
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				door_u.setSourceRect(sourceRect);
				door_u.setXY(destRect.left, destRect.top);
				door_u.setVisible(true);
				
				m_LoaderSystem = new BitmapLoader(Main.ApplicationContext);
				// The sheet file name includes Main.locale, so the file read depends on the
				// current locale.
				m_LoaderSystem.loadAssets("system", "system" + Main.locale + ".xml");
				
				// These message and loading images go into Main's static fields and are not added
				// as children of this stage.
				Main.MsgBg = new Image(m_LoaderSystem.getAssets("downloadbg"));
				destRect = m_LoaderSystem.getRect("downloadbg");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.MsgBg.setSourceRect(sourceRect);
				Main.MsgBg.setXY(destRect.left, destRect.top);

				Main.LoadingBg = new Image(m_LoaderSystem.getAssets("loadingbg"));
				destRect = m_LoaderSystem.getRect("loadingbg");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.LoadingBg.setSourceRect(sourceRect);
				Main.LoadingBg.setXY(destRect.left, destRect.top);
				
				Main.MsgOkbtn = new Image(m_LoaderSystem.getAssets("btnyes" + Main.locale));
				destRect = m_LoaderSystem.getRect("btnok");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.MsgOkbtn.setSourceRect(sourceRect);
				Main.MsgOkbtn.setXY(destRect.left, destRect.top);

				Main.MsgCancelbtn = new Image(m_LoaderSystem.getAssets("btnno" + Main.locale));
				destRect = m_LoaderSystem.getRect("btnok");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.MsgCancelbtn.setSourceRect(sourceRect);
				Main.MsgCancelbtn.setXY(destRect.left, destRect.top);

				Main.MsgYesbtn = new Image(m_LoaderSystem.getAssets("btnyes" + Main.locale));
				destRect = m_LoaderSystem.getRect("btnyes");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.MsgYesbtn.setSourceRect(sourceRect);
				Main.MsgYesbtn.setXY(destRect.left, destRect.top);

				Main.MsgNobtn = new Image(m_LoaderSystem.getAssets("btnno" + Main.locale));
				destRect = m_LoaderSystem.getRect("btnno");
				sourceRect = new Rect();
				sourceRect.left = 0;
				sourceRect.top = 0;
				sourceRect.right = destRect.right - destRect.left;
				sourceRect.bottom = destRect.bottom - destRect.top;
				Main.MsgNobtn.setSourceRect(sourceRect);
				Main.MsgNobtn.setXY(destRect.left, destRect.top);

				// Moves the right door horizontally to x 810 while keeping its current y.
				TweenMotionMove tm_r = new TweenMotionMove(3000, 2000, door_r, 810, door_r.getY());
				// Both update listeners are empty; only completion matters.
				tm_r.setOnTweenUpdateListener(new OnTweenUpdateListener(){
					public void OnUpdate(Tween source, long elapsedTime) {
					}
				});
				tm_r.setOnTweenCompleteListener(new OnTweenCompleteListener(){
					//completed
					public void OnComplete(Tween source) {
						// Each tween removes itself from the timeline once it completes.
						Main.MainTimeline.RemoveTween(source);
					}
				});
				// The left door moves to x -410, left of the origin.
				TweenMotionMove tm_l = new TweenMotionMove(3000, 2000, door_l, -410, door_l.getY());

				tm_l.setOnTweenUpdateListener(new OnTweenUpdateListener(){
					public void OnUpdate(Tween source, long elapsedTime) {
					}
				});

				tm_l.setOnTweenCompleteListener(new OnTweenCompleteListener(){
					//completed
					public void OnComplete(Tween source) {
						Main.MainTimeline.RemoveTween(source);
						// Only the left door's completion schedules LoginStart, 500 ms later. It
						// uses handler, which is assigned further down and must exist by the time
						// this callback fires.
						handler.postDelayed(LoginStart, 500);
					}
				});
			
				
				Main.MainTimeline.AddTween(tm_r);
				Main.MainTimeline.AddTween(tm_l);
				
				handler = new Handler();
				// The intro sound is timed on its own, 3000 ms after construction, and is not tied
				// to the tweens.
				handler.postDelayed(music, 3000);
				
			
	}

}
