/*
 * Sets beginner, medium and difficult figures in the DataManager, opens statistics, id 7, from the
 * menu and reads the Text children of its background sprite. Reset zeroes the saved figures and
 * returns to the menu. Cancel returns without changing them, and a lost game shows as one played
 * and none won.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

/** Statistics. */
public class StatisticsTest extends GameTestCase {

	private List<String> shownTexts() {
		List<String> texts = new ArrayList<String>();
		// Only direct children of bgSprite that are Text are read, and their strings are not
		// trimmed.
		for (Object child : (List<?>) field(field(top(), "bgSprite"), "mChildren")) {
			if (child instanceof Text) {
				texts.add(((Text) child).getText());
			}
		}
		return texts;
	}

	@Test
	public void showsSavedDataAndResetZeroesIt() {
		toGame();
		DataManager data = game.getDataManager();
		data.setBeginnerTotalGamePlayed(5);
		data.setBeginnerTotalGameWon(2);
		data.setMediumBestTime(0.42f);
		data.setDifficultTotalGameWon(7);
		tap(60, 35);
		tap(300, 736); // Statistics
		assertEquals(7, top().getUserData());
		List<String> texts = shownTexts();
		assertTrue(texts.contains("Total Game Played = 5"));
		assertTrue(texts.contains("Total Game Won = 2"));
		assertTrue(texts.contains("Best Time = 0.42"));
		// Beginner shows 2 won, so this text comes from the difficult counter.
		assertTrue(texts.contains("Total Game Won = 7"));

		// Reset is at (230, 797) and Cancel at (380, 797).
		tap(230, 797); // Reset
		assertEquals(2, top().getUserData());
		assertEquals(0, data.getBeginnerTotalGamePlayed());
		assertEquals(0f, data.getMediumBestTime(), 0);
		assertEquals(0, data.getDifficultTotalGameWon());
	}

	@Test
	public void theNextGamesResultShowsAndCancelCloses() throws Exception {
		toGame();
		layMines(new int[] {0, 0});
		// Tapping the only mine loses the game and counts one played game.
		tapBlock(0, 0); // lost
		tap(405, 640); // close the popup
		tap(60, 35);
		tap(300, 736);
		assertTrue(shownTexts().contains("Total Game Played = 1"));
		assertFalse(shownTexts().contains("Total Game Won = 1"));
		tap(380, 797); // Cancel
		assertEquals(2, top().getUserData());
		assertEquals(1, game.getDataManager().getBeginnerTotalGamePlayed());
	}
}
