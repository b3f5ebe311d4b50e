/*
 * Pauses and resumes the activity through the Robolectric controller. It checks that game music
 * and the timer stop and start again, and that the music played on resume follows the scene shown:
 * game music over the board, and menu music once back has opened the menu.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dralaria.minesweeper.manager.AudioManager;

import org.junit.Test;

/** Pause and resume. */
public class PauseResumeTest extends GameTestCase {

	@Test
	public void pauseStopsGameMusicAndUpdatesAndResumeStartsThem() throws Exception {
		toGame();
		layMines(new int[] {0, 0});
		// Uncovering a safe block starts the timer, so a stopped timer can be seen.
		tapBlock(0, 1);
		AudioManager audio = game.getAudioManager();
		controller.pause();
		assertFalse(audio.bgMusic.isPlaying());
		// 2000 ms while paused leave the timer at 00:00.
		idle(2000);
		assertEquals("00:00", timerText());

		controller.resume();
		assertTrue(audio.bgMusic.isPlaying());
		assertFalse(audio.menuBgMusic.isPlaying());
		// 1100 ms after resume move the timer on one second.
		idle(1100);
		assertEquals("00:01", timerText());
	}

	@Test
	public void resumeOnTheMenuPlaysTheMenuMusic() {
		toGame();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AudioManager audio = game.getAudioManager();
		assertTrue(audio.menuBgMusic.isPlaying());
		controller.pause();
		assertFalse(audio.menuBgMusic.isPlaying());
		controller.resume();
		assertTrue(audio.menuBgMusic.isPlaying());
		assertFalse(audio.bgMusic.isPlaying());
	}
}
