/*
 * Runs a real Timeline on its timer thread and watches tweens only through their listeners,
 * latches and counters. The tests check three things: a move's delay, steady progress and final
 * position; completion of many tweens added while the timeline runs; and that a tween removed
 * before Start never updates. Some tests count the timeline's after-animating calls as ticks, and
 * the @After stop ends the timer.
 */
package com.evravo.animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evravo.graphics.Image;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimelineTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own Timeline.
	 */
	Timeline timeline = new Timeline();

	@After
	public void stop() {
		timeline.Stop();
	}

	@Test
	public void motionMoveWaitsItsDelayMovesAndEndsOnItsDestination() throws Exception {
		final Image image = new Image(null);
		image.setXY(10, 20);
		final List<Integer> xs = new ArrayList<Integer>();
		final AtomicInteger ticksAfterEnd = new AtomicInteger();
		final CountDownLatch done = new CountDownLatch(1);
		final long started = System.currentTimeMillis();
		final long[] firstMove = {0};
		// The first number is the delay, as the 150 ms check on the first update shows; the last
		// two are the destination.
		TweenMotionMove move = new TweenMotionMove(150, 300, image, 110, 220);
		move.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			public void OnUpdate(Tween tween, long currentTime) {
				if (firstMove[0] == 0) firstMove[0] = System.currentTimeMillis();
				xs.add(image.getX());
			}
		});
		move.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			public void OnComplete(Tween tween) {
				assertEquals(110, image.getX());
				assertEquals(220, image.getY());
				done.countDown();
			}
		});
		timeline.setOnTimelineAfterAnimatingListener(new OnTimelineAfterAnimating() {
			public void OnAfterAnimating() {
				// Counts only the ticks that come after the move has completed.
				if (done.getCount() == 0) ticksAfterEnd.incrementAndGet();
			}
		});
		timeline.AddTween(move);
		timeline.Start();

		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertTrue(firstMove[0] - started >= 150);
		// The first update still reports the start x of 10, and no later x is smaller, so x only
		// grows from there.
		assertEquals(10, (int) xs.get(0));
		for (int i = 1; i < xs.size(); i++) assertTrue(xs.get(i) >= xs.get(i - 1));
		assertTrue(xs.get(xs.size() - 1) > 10);
		assertTrue(move.getDisposing());
		// the timeline keeps ticking without the tween: no further update arrives
		int updates = xs.size();
		while (ticksAfterEnd.get() < 20) Thread.sleep(5);
		// Twenty ticks after the end leave the update count unchanged, so the finished tween no
		// longer takes part in ticks.
		assertEquals(updates, xs.size());
		assertEquals(110, image.getX());
		assertEquals(220, image.getY());
	}

	@Test
	public void tweensAddedWhileTheTimelineRunsAllComplete() throws Exception {
		// Adds 200,000 short tweens from the test thread while the timer thread is animating, so
		// adds must be taken during ticks and none lost; each must complete within ten seconds.
		final int count = 200000;
		final CountDownLatch done = new CountDownLatch(count);
		timeline.setOnTimelineAfterAnimatingListener(new OnTimelineAfterAnimating() {
			public void OnAfterAnimating() { }
		});
		timeline.Start();
		for (int i = 0; i < count; i++) {
			TweenAlpha tween = new TweenAlpha(0, 20);
			tween.setOnTweenUpdateListener(new OnTweenUpdateListener() {
				public void OnUpdate(Tween tween, long currentTime) { }
			});
			tween.setOnTweenCompleteListener(new OnTweenCompleteListener() {
				public void OnComplete(Tween tween) {
					done.countDown();
				}
			});
			timeline.AddTween(tween);
		}
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void removedTweenNeverPlays() throws Exception {
		final AtomicInteger updates = new AtomicInteger();
		final AtomicInteger ticks = new AtomicInteger();
		// Zero delay, so the tween would update on its first tick if it were still listed.
		TweenMotionMove move = new TweenMotionMove(0, 100, new Image(null), 50, 50);
		move.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			public void OnUpdate(Tween tween, long currentTime) {
				updates.incrementAndGet();
			}
		});
		timeline.setOnTimelineAfterAnimatingListener(new OnTimelineAfterAnimating() {
			public void OnAfterAnimating() {
				ticks.incrementAndGet();
			}
		});
		timeline.AddTween(move);
		timeline.RemoveTween(move);
		timeline.Start();
		while (ticks.get() < 50) Thread.sleep(5);
		// Fifty ticks with no update show that removal before Start kept the tween from ever
		// playing.
		assertEquals(0, updates.get());
	}
}
