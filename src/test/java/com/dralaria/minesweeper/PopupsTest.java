/*
 * Checks popup child scene id 4 in its three uses. The new game popup, popUpId 3, freezes the
 * timer and blocks taps on the board until Cancel goes on with the same board. Its Yes counts a
 * played game and deals a new board. The lost popup's New deals a new board, and its Cancel closes
 * the popup. The first button sits at (195, 640) and the second at (405, 640).
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.common.Utility;

import java.util.List;

import org.junit.Test;

/** The new-game popup and the lost and win popups. */
public class PopupsTest extends GameTestCase {

	@Test
	public void newGamePopupPausesTheGameAndCancelGoesOn() throws Exception {
		toGame();
		layMines(new int[] {0, 0});
		// Uncovering a block starts the timer, so the freeze can be seen.
		tapBlock(0, 1);
		List<?> board = blocks();
		tap(530, 35); // New
		assertEquals(4, top().getUserData());
		assertEquals(3, Utility.popUpId);
		String time = timerText();
		idle(2100);
		assertEquals(time, timerText());
		tapBlock(8, 8);
		assertTrue(block(8, 8).isCovered());

		tap(405, 640); // Cancel
		assertFalse(scene().hasChildScene());
		assertSame(board, blocks());
		idle(1100);
		assertFalse(time.equals(timerText()));
		// Cancel counts no game as played.
		assertEquals(0, game.getDataManager().getBeginnerTotalGamePlayed());
	}

	@Test
	public void yesCountsTheGameAndDealsANewBoard() {
		toGame();
		List<?> board = blocks();
		tap(530, 35);
		tap(195, 640); // Yes
		assertEquals(1, game.getDataManager().getBeginnerTotalGamePlayed());
		assertEquals(3, scene().getUserData());
		assertFalse(scene().hasChildScene());
		assertNotSame(board, blocks());
	}

	@Test
	public void lostPopupNewDealsABoardAndCancelCloses() throws Exception {
		toGame();
		List<?> board = blocks();
		layMines(new int[] {0, 0});
		tapBlock(0, 0);
		tap(195, 640); // New
		assertFalse(scene().hasChildScene());
		assertNotSame(board, blocks());

		// The board dealt by New has random mines, so they are laid again.
		layMines(new int[] {0, 0});
		tapBlock(0, 0);
		assertTrue(scene().hasChildScene());
		tap(405, 640); // Cancel
		assertFalse(scene().hasChildScene());
		assertEquals(3, scene().getUserData());
	}
}
