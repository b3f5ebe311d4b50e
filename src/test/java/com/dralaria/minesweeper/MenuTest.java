/*
 * Opens the menu over a running game and toggles its settings. Opening the menu switches from game
 * music to menu music. Each toggle rewrites its label and its DataManager value. Back then returns
 * to the same board, with tap hold, quick change, question marks off and sound off in effect.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;

import java.util.List;

import org.junit.Test;

/** The menu and its settings. */
public class MenuTest extends GameTestCase {

	@Test
	public void settingsToggleAreSavedAndApplyToTheRunningGame() throws Exception {
		toGame();
		List<?> board = blocks();
		AudioManager audio = game.getAudioManager();
		tap(60, 35); // Menu
		assertEquals(2, top().getUserData());
		assertFalse(audio.bgMusic.isPlaying());
		assertTrue(audio.menuBgMusic.isPlaying());
		assertEquals("Difficulty : Beginner", text(top(), "difficultyText"));
		assertEquals("Appereance : Purple & Sun", text(top(), "appereanceText"));

		// There are four toggles, 84 units apart from y 400: sound, question mark, tap hold and
		// quick change.
		tap(300, 400);
		tap(300, 484);
		tap(300, 568);
		tap(300, 652);
		assertEquals("Sound : Off", text(top(), "soundText"));
		assertEquals("Question Mark : Off", text(top(), "questionMarkText"));
		assertEquals("Tap Hold : On", text(top(), "tapHoldText"));
		assertEquals("Quick Change : On", text(top(), "quickChangeText"));
		assertFalse(audio.menuBgMusic.isPlaying());
		DataManager data = game.getDataManager();
		assertFalse(data.getSoundValue());
		assertFalse(data.getQuestionMarkValue());
		assertTrue(data.getTapHoldValue());
		assertTrue(data.getQuickChangeValue());

		// Turning sound back on restarts the menu music; it is turned off again for the explosion
		// check below.
		tap(300, 400);
		assertEquals("Sound : On", text(top(), "soundText"));
		assertTrue(audio.menuBgMusic.isPlaying());
		tap(300, 400);

		tap(60, 989); // Back
		assertFalse(scene().hasChildScene());
		// The same list instance means that closing the menu kept the board.
		assertSame(board, blocks());
		assertTrue(Utility.flagTapHold && Utility.flagQuickChange);
		layMines(new int[] {8, 8});
		tap(430, 35);
		// With question marks off, unflagging in normal mode leaves no mark.
		tapBlock(2, 2);
		tap(430, 35);
		tapBlock(2, 2);
		assertFalse(block(2, 2).isQuestionMarked());
		// Tapping the mine at (8, 8) loses the game.
		tapBlock(8, 8);
		assertFalse(field(audio.explosionSound, "mPlayed")); // Sound is off
	}

	@Test
	public void resetRestoresDefaultsAndBackStartsAGame() {
		toGame();
		DataManager data = game.getDataManager();
		data.setDifficulty("Medium");
		data.setNoOfRow(16);
		data.setNoOfColumn(16);
		data.setNoOfMines(40);
		data.setQuestionMarkOn(false);
		tap(60, 35);
		// Reset restores the difficulty and question mark defaults and leaves the menu shown; back
		// then deals 9 × 9 = 81 blocks.
		tap(300, 820); // Reset
		assertEquals(2, scene().getUserData());
		assertEquals("Beginner", data.getDifficultyValue());
		assertEquals(9, data.getNoOfRow());
		assertTrue(data.getQuestionMarkValue());
		assertEquals("Difficulty : Beginner", text(top(), "difficultyText"));

		tap(60, 989);
		assertEquals(3, scene().getUserData());
		assertEquals(81, blocks().size());
	}
}
