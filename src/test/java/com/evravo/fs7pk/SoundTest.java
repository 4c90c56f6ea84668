/*
 * Checks that the saved PlaySound setting survives a pause-to-resume cycle of MainActivity. It
 * also checks that switching music off and on restarts the player, even when the player refuses
 * calls its state does not allow.
 */
package com.evravo.fs7pk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@After
	public void stop() {
		Main.TimelineStop();
	}

	@Test
	public void resumeKeepsTheSavedSoundSettingAndMusicComesBackOn() throws Exception {
		Host.reset();
		// Written before the activity is built, so its startup reads false.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("PlaySound", false).commit();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(SoundPlayer.isSoundSt());
		main.pause().stop().restart().start().resume();
		assertFalse(SoundPlayer.isSoundSt());

		Field music = SoundPlayer.class.getDeclaredField("music");
		music.setAccessible(true);
		// Reads SoundPlayer's private static music player by reflection, so its shadow can be set.
		MediaPlayer player = (MediaPlayer) music.get(null);
		// as a phone's player, which turns down a call its state does not allow
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		SoundPlayer.setMusicSt(false);
		SoundPlayer.setMusicSt(true);
		// Passes only if the off-then-on path leaves the player in a state that accepts start.
		assertTrue(player.isPlaying());
	}
}
