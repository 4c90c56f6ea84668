/*
 * Checks the drawing engine on its own, without the game: how a stage places and scales its
 * images, drawing while another thread adds children, how NumSprite lays out digits, and
 * MovieClip's frame timing on Robolectric's paused main looper. Bitmaps are solid-colour images,
 * and each digit gets its own red level, so the drawn result can be read back pixel by pixel.
 */
package com.evravo.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

	static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/**
	 * A bare stage whose update and stop hooks do nothing, so that only drawing and the child list
	 * are exercised.
	 */
	static baseStage stage() {
		return new baseStage(RuntimeEnvironment.getApplication(), 1) {
			public void update() { }
			public boolean getCanStop() { return false; }
			public void forceStop() { }
		};
	}

	@Test
	public void drawPlacesVisibleChildrenAndKeepsTheirScreenRects() {
		baseStage stage = stage();
		Image back = new Image(solid(40, 20, Color.RED));
		back.setSourceRect(new Rect(0, 0, 40, 20));
		back.setXY(10, 30);
		Image zoomed = new Image(solid(10, 10, Color.BLUE));
		zoomed.setSourceRect(new Rect(0, 0, 10, 10));
		zoomed.setScaleX(2f);
		zoomed.setScaleY(2f);
		zoomed.setXY(20, 35);
		Image hidden = new Image(solid(10, 10, Color.GREEN));
		hidden.setVisible(false);
		stage.addChild(back);
		stage.addChild(zoomed, "zoomed");
		stage.addChild(hidden);

		Bitmap screen = solid(200, 200, Color.BLACK);
		stage.draw(new Canvas(screen), 5, 7, 2f, 1.5f);

		// The position is 5 + 10 × 2 = 25 and 7 + 30 × 1.5 = 52, and the size is 40 × 2 by 20 ×
		// 1.5.
		assertEquals(new Rect(25, 52, 105, 82), back.getDisplayRect());
		// own scale times the stage's: 10 * 2 * 2 wide, 10 * 2 * 1.5 high
		assertEquals(new Rect(45, 59, 85, 89), zoomed.getDisplayRect());
		// A hidden child is not drawn and gets no screen rect.
		assertNull(hidden.getDisplayRect());
		// later children are drawn over earlier ones
		assertEquals(Color.RED, screen.getPixel(30, 55));
		assertEquals(Color.BLUE, screen.getPixel(50, 65));
		assertEquals(Color.BLACK, screen.getPixel(150, 150));
		assertSame(zoomed, stage.getChildAt("zoomed"));
		assertEquals(3, stage.getNumChildren());
	}

	@Test
	public void drawWhileChildrenAreAddedDoesNotThrow() throws Exception {
		final baseStage stage = stage();
		final Bitmap face = solid(4, 4, Color.WHITE);
		// Adds 2000 children from a second thread while this thread keeps drawing, so each draw
		// must cope with the list growing under it; the final count shows that no add was lost.
		Thread adder = new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i < 2000; i++) stage.addChild(new Image(face));
			}
		});
		adder.start();
		Canvas canvas = new Canvas(solid(50, 50, Color.BLACK));
		while (adder.isAlive()) stage.draw(canvas, 0, 0, 1f, 1f);
		adder.join();
		assertEquals(2000, stage.getNumChildren());
	}

	static ArrayList<Bitmap> digits() {
		ArrayList<Bitmap> digits = new ArrayList<Bitmap>();
		// Digit d has red d × 20 + 10, from 10 for 0 up to 190 for 9.
		for (int d = 0; d < 10; d++) digits.add(solid(10, 10, Color.rgb(d * 20 + 10, 0, 0)));
		return digits;
	}

	/** The digit drawn at x, read back from its colour; -1 where nothing is drawn. */
	static int digitAt(NumSprite sprite, int x) {
		// Row 5 is the middle of the 10 px digits; a transparent pixel means that place is blank.
		int pixel = sprite.getBitmap().getPixel(x, 5);
		return Color.alpha(pixel) == 0 ? -1 : (Color.red(pixel) - 10) / 20;
	}

	@Test
	public void numSpriteDrawsTheLastDigitsWithOrWithoutLeadZeros() {
		NumSprite zeros = new NumSprite(digits(), 5, 2, true, false);
		zeros.setvalue(42);
		// Five places of a 10 px digit plus 2 px each give 60 px, with place i centred at i × 12 +
		// 5.
		assertEquals(60, zeros.getBitmap().getWidth());
		int[] expected = {0, 0, 0, 4, 2};
		for (int i = 0; i < 5; i++) assertEquals(expected[i], digitAt(zeros, i * 12 + 5));

		NumSprite plain = new NumSprite(digits(), 5, 2, false, false);
		// Seven digits are too many for five places: only the last five, 34567, are drawn, but
		// getvalue keeps the whole number.
		plain.setvalue(1234567);
		assertEquals(1234567, plain.getvalue());
		int[] last = {3, 4, 5, 6, 7};
		for (int i = 0; i < 5; i++) assertEquals(last[i], digitAt(plain, i * 12 + 5));
		// Without lead zeros, 70 is right-aligned: places 3 and 4 hold 7 and 0, and the places
		// before them stay blank.
		plain.setvalue(70);
		assertEquals(-1, digitAt(plain, 12 + 5));
		assertEquals(7, digitAt(plain, 36 + 5));
		assertEquals(0, digitAt(plain, 48 + 5));
		// A negative value draws a lone 0 in the last place.
		plain.setvalue(-5);
		assertEquals(0, digitAt(plain, 48 + 5));
		assertEquals(-1, digitAt(plain, 36 + 5));
	}

	@Test
	public void numSpriteCentresTheWholeNumber() {
		NumSprite centred = new NumSprite(digits(), 5, 2, false, true);
		centred.setvalue(123);
		// 5 places of 12 px: 60 / 2 / 5 * (5 - 3) + 3 = 15
		assertEquals(-1, digitAt(centred, 14));
		assertEquals(1, digitAt(centred, 15));
		assertEquals(2, digitAt(centred, 27));
		assertEquals(3, digitAt(centred, 39));
		assertEquals(-1, digitAt(centred, 50));
	}

	@Test
	public void movieClipPausedAndPlayedAgainStepsOneFrameAPeriod() {
		ArrayList<Bitmap> frames = digits();
		MovieClip clip = new MovieClip(frames, 10);
		clip.play();
		// The clock moves only through idleFor; 150 ms after the first play, frame 0 still shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertSame(frames.get(0), clip.getBitmap());
		clip.pause();
		// After pause and play, each further 100 ms moves the clip one frame on.
		clip.play();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertSame(frames.get(1), clip.getBitmap());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertSame(frames.get(2), clip.getBitmap());
	}
}
