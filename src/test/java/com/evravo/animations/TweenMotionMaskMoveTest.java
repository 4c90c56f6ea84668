/*
 * Steps a TweenMotionMaskMove to chosen times by hand and reads the image's source rect. "top"
 * slides the rect down, and any other type slides it right; the other axis is kept and the given
 * size applied.
 */
package com.evravo.animations;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.evravo.graphics.Image;

import org.junit.Test;

public class TweenMotionMaskMoveTest {

	/**
	 * Sets the tween's clock, animates once and copies the rect, so later steps cannot change a
	 * returned value.
	 */
	static Rect at(TweenMotionMaskMove move, Image image, long millis) {
		move.setCurrentMilliseconds(millis);
		move.animate();
		return new Rect(image.getSourceRect());
	}

	@Test
	public void topSlidesTheTopWithTheGivenHeightAndEndsOnIt() {
		Image image = new Image(null);
		image.setSourceRect(new Rect(5, 0, 105, 80));
		TweenMotionMaskMove move = new TweenMotionMaskMove("top", 0, 400, image, 200, 50);
		// At 150 of 400 ms the top moves a quarter of the way from 0 to 200, which is 75. The
		// height of 50 then gives a bottom of 125.
		assertEquals(new Rect(5, 75, 105, 125), at(move, image, 150));
		assertEquals(new Rect(5, 200, 105, 250), at(move, image, 400));
	}

	@Test
	public void otherTypesSlideTheLeftWithTheGivenWidthAndEndOnIt() {
		Image image = new Image(null);
		image.setSourceRect(new Rect(10, 3, 60, 43));
		TweenMotionMaskMove move = new TweenMotionMaskMove("left", 0, 300, image, 100, 40);
		// At 100 of 300 ms the left moves a third of the way from 10 to 100: 10 + 30 = 40, and a
		// width of 40 gives 80.
		assertEquals(new Rect(40, 3, 80, 43), at(move, image, 100));
		assertEquals(new Rect(100, 3, 140, 43), at(move, image, 300));
	}
}
