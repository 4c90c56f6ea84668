package com.evravo.fs7pk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evravo.gamestage._7pk;
import com.evravo.graphics.IDisplayObject;
import com.google.android.gms.ads.MobileAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The host's part under Robolectric, as a phone would play it: media info for the players, the
 * activity starts that the system makes, real time for the timeline with the main looper idled in
 * step, and the screen that Robolectric's SurfaceView does not draw.
 */
public class Host {
	public MainActivity main;

	/** Clears the static state that Main keeps across tests in one sandbox. */
	public static void reset() throws Exception {
		// Stops the timer thread a previous test may have left running, before its state is
		// cleared.
		if (Main.MainTimeline != null) Main.TimelineStop();
		// The field is private, so reflection is used. Clearing it lets Main.Initialize run again.
		Field initialized = Main.class.getDeclaredField("m_Initialize");
		initialized.setAccessible(true);
		initialized.setBoolean(null, false);
		Main.CurrentStage = null;
		Main.mInterstitialAd = null;
		Main.mRewardedVideoAd = null;
		Main.getMoney = 8000;
		Main.marqueebusy = false;
		Main.tmpindex = 0;
		// Ad loads succeed unless a test sets them to fail.
		MobileAds.setLoadsFail(false);
		// What the phone's decoder tells of each sound: long enough that the looping music never
		// wraps within a run, which Robolectric's player handles badly.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// 3600000 ms is one hour of duration, and the player takes no time to prepare.
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
	}

	/** Starts the launcher activity and hands its intent on to MainActivity, as the system does. */
	public MainActivity launch() throws Exception {
		reset();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class, launcher).setup();
		// 2.5 s of main-looper time passes so the activity start the splash posts falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The splash is taken down before MainActivity is built from its intent.
		splash.pause().stop().destroy();
		main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		return main;
	}

	/**
	 * Launches and lets the door intro run in real time until the table has opened: its input is
	 * free, or the daily-bonus prompt shows.
	 */
	public _7pk table() throws Exception {
		launch();
		return opened();
	}

	public static _7pk opened() throws Exception {
		waitFor(30000, new Callable<Boolean>() {
			public Boolean call() {
				// The table counts as open once its input is unlocked or the message background
				// shows.
				return Main.CurrentStage instanceof _7pk && (!Main.CurrentStage.ActionStart || Main.MsgBg.getVisible());
			}
		});
		return (_7pk) Main.CurrentStage;
	}

	/** Real time passes for the timer thread while the main looper runs what falls due. */
	public static void run(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) step();
	}

	static void step() throws InterruptedException {
		// The sleep gives the timer thread real time. The looper's clock then moves by the same 10
		// ms, so posted work keeps pace.
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	public static void waitFor(long millis, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.call()) {
			// The condition is checked before the deadline, so a condition met late still returns.
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			step();
		}
	}

	/** Draws the current stage as Main's timeline does, which also sets the rects taps hit. */
	public static Bitmap draw() {
		Bitmap screen = Bitmap.createBitmap(Main.screenWidth, Main.screenHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.drawColor(Color.BLACK);
		Main.CurrentStage.draw(canvas, Main.StartX, Main.StartY, Main.ScaleX, Main.ScaleY);
		return screen;
	}

	/** The stage under the views laid over it (the message text, the marquee, the banner). */
	public Bitmap screen() {
		Bitmap screen = draw();
		Canvas canvas = new Canvas(screen);
		View root = main.findViewById(R.id.MainView).getRootView();
		overlay(canvas, root);
		return screen;
	}

	private static void overlay(Canvas canvas, View view) {
		// The stage is skipped because draw() has already drawn it. A view that is not VISIBLE is
		// skipped together with its children.
		if (view == Main.CurrentStage || view.getVisibility() != View.VISIBLE) return;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				canvas.save();
				// getX and getY include the view's translation, so the marquee shows where it has
				// scrolled to.
				canvas.translate(child.getX(), child.getY());
				overlay(canvas, child);
				canvas.restore();
			}
		} else {
			view.draw(canvas);
		}
	}

	public static void save(Bitmap bitmap, File file) throws Exception {
		// Creates the target directory if it does not exist yet.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** A finger down on the middle of a display object, as drawn now; up after it if release. */
	public static void press(IDisplayObject display) {
		// Display rects are only set when the stage is drawn, so it is drawn first to hit where
		// the object is now.
		draw();
		Rect r = display.getDisplayRect();
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
	}

	public static void release() {
		touch(MotionEvent.ACTION_UP, 0, 0);
	}

	public static void tap(IDisplayObject display) {
		press(display);
		release();
	}

	static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Equal down and event times make this a fresh gesture with no modifier keys.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		Main.CurrentStage.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Runs the main looper task by task until the activity finishes, as the system takes its result. */
	public static Intent resultOf(Activity activity) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!activity.isFinishing()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("activity did not finish");
			// Tasks run one at a time so isFinishing is checked between them, and the loop stops
			// as soon as finish has been called.
			if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
			else step();
		}
		Intent result = shadowOf(activity).getResultIntent();
		// A copy, so later changes to the activity's result do not reach the caller.
		return result == null ? null : new Intent(result);
	}
}
