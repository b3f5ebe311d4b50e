/*
 * Plays beginner games on laid mines. It checks the pulsing play button on home, how the board is
 * dealt, neighbour counts, uncovering, the ripple, a loss and a win, and the statistics each
 * result stores. layMines replaces the random mines after the board is dealt, so each test knows
 * every count. The win and loss checks read Utility.popUpId and the beginner counters in the
 * DataManager.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.objects.Block;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;

/** Play from home, and a game won or lost. */
public class PlayTest extends GameTestCase {

	/** Nine mines along the top row and one in the bottom right corner. */
	private void layTopRowMines() throws Exception {
		// Block (1, 0) touches two mines, and block (4, 4) touches none, so tapping it ripples
		// over every safe block and wins.
		layMines(new int[] {0, 0}, new int[] {0, 1}, new int[] {0, 2}, new int[] {0, 3}, new int[] {0, 4},
				new int[] {0, 5}, new int[] {0, 6}, new int[] {0, 7}, new int[] {0, 8}, new int[] {8, 8});
	}

	@Test
	public void playButtonPulsesAndStartsAGameWithMusic() {
		toHome();
		Entity play = field(scene(), "playButtonSprite");
		// After 250 ms the play button's scale is between 0.8 and 0.95.
		idle(250);
		float scale = field(play, "mScale");
		assertTrue(scale < 0.95f && scale > 0.8f);

		tap(300, 512);
		assertEquals(3, scene().getUserData());
		assertTrue(game.getAudioManager().bgMusic.isPlaying());
	}

	@Test
	public void boardHasRowsTimesColumnsCoveredBlocksWithTheSetMines() {
		toGame();
		assertEquals(81, blocks().size());
		int mines = 0;
		for (Block b : blocks()) {
			assertTrue(b.isCovered());
			mines += b.isMined() ? 1 : 0;
		}
		// The beginner setting gives 10 mines.
		assertEquals(10, mines);
	}

	@Test
	public void neighbourCountsAtEdgesAndCorners() throws Exception {
		toGame();
		// The mines lie on edges and in corners. The expected count is the number of mines within
		// one row and one column of a block, the block itself excluded.
		int[][] mines = {{0, 1}, {1, 0}, {1, 8}, {4, 0}, {7, 8}, {8, 8}, {8, 3}, {3, 4}, {5, 5}, {2, 7}};
		layMines(mines);
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				int expected = 0;
				for (int[] m : mines) {
					if ((m[0] != row || m[1] != col) && Math.abs(m[0] - row) <= 1 && Math.abs(m[1] - col) <= 1) {
						expected++;
					}
				}
				// Mined blocks are skipped, since only safe blocks need a count.
				if (!block(row, col).isMined()) {
					assertEquals("row " + row + " col " + col, expected, block(row, col).getNumberOfMinesInSurrounding());
				}
			}
		}
	}

	@Test
	public void tapUncoversOneNumberedBlockAndStartsTheTimer() throws Exception {
		toGame();
		layTopRowMines();
		assertEquals("00:00", timerText());
		tapBlock(1, 0);
		assertFalse(block(1, 0).isCovered());
		// Block (1, 0) touches the mines at (0, 0) and (0, 1).
		assertEquals(2, block(1, 0).getNumberOfMinesInSurrounding());
		Entity number = field(block(1, 0), "noOfMinesText");
		assertTrue(number.isVisible());
		// The green channel is 100 / 255.
		assertEquals(100 / 255f, (float) field(number, "mGreen"), 0.001f); // dark green
		assertTrue(block(1, 1).isCovered());
		idle(1100);
		assertEquals("00:01", timerText());
		idle(1000);
		assertEquals("00:02", timerText());
		// 58000 more ms make 60 s in all, shown as 01:00.
		idle(58000);
		assertEquals("01:00", timerText());
	}

	@Test
	public void rippleStopsAtNumberedBlocks() throws Exception {
		toGame();
		// Column 4 is all mines. Tapping (4, 8) spreads over the zero blocks of columns 6 to 8,
		// stops at the numbered column 5, and never reaches column 3.
		layMines(new int[] {0, 4}, new int[] {1, 4}, new int[] {2, 4}, new int[] {3, 4}, new int[] {4, 4},
				new int[] {5, 4}, new int[] {6, 4}, new int[] {7, 4}, new int[] {8, 4}, new int[] {8, 0});
		tapBlock(4, 8);
		for (int row = 0; row < 9; row++) {
			assertFalse(block(row, 8).isCovered());
			assertFalse(block(row, 5).isCovered());
			assertTrue(block(row, 3).isCovered());
		}
		// No popup opens, since the game is neither won nor lost.
		assertFalse(scene().hasChildScene());
	}

	@Test
	public void tapOnAMineLosesTheGame() throws Exception {
		toGame();
		layTopRowMines();
		tap(430, 35); // flag mode
		// This flag sits on a safe block, so after the loss that block shows the cross atlas.
		tapBlock(4, 4); // a wrong flag
		tap(430, 35);
		tapBlock(0, 0);

		assertTrue(field(game.getAudioManager().explosionSound, "mPlayed"));
		assertFalse(block(4, 4).isFlagged());
		assertEquals(atlas(game.loadTextureManager().crossRegion), atlas(lastChild(block(4, 4))));
		assertEquals(atlas(Utility.mineRegion), atlas(lastChild(block(0, 5))));
		assertEquals(4, top().getUserData());
		// popUpId 1 is the lost popup; 2 is the win popup and 3 the new game popup.
		assertEquals(1, Utility.popUpId);
		assertEquals(1, game.getDataManager().getBeginnerTotalGamePlayed());
		assertEquals(0, game.getDataManager().getBeginnerTotalGameWon());
		String time = timerText();
		// The timer stays frozen after the loss.
		idle(2100);
		assertEquals(time, timerText());
	}

	/** Wins the laid game in about the given seconds: one numbered block first, then the ripple. */
	private void winAfter(int seconds) throws Exception {
		layTopRowMines();
		// Uncovers only this numbered block and starts the timer.
		tapBlock(1, 0);
		idle(seconds * 1000 + 100);
		// A count of 0 starts the ripple that uncovers the rest.
		tapBlock(4, 4);
	}

	@Test
	public void uncoveringEverySafeBlockWins() throws Exception {
		toGame();
		winAfter(3);
		assertEquals(4, top().getUserData());
		assertEquals(2, Utility.popUpId);
		DataManager data = game.getDataManager();
		assertEquals(1, data.getBeginnerTotalGamePlayed());
		assertEquals(1, data.getBeginnerTotalGameWon());
		// About 3 seconds are stored as 0.03.
		assertEquals(0.03f, data.getBeginnerBestTime(), 0.0001f);
		// Mines stay covered after a win.
		assertTrue(block(0, 0).isCovered());
	}

	@Test
	public void bestTimeIsKeptWhenASlowerGameIsWon() throws Exception {
		toGame();
		// 0.02 is less than the 0.03 that winAfter(3) gives, so it is kept; later the larger 0.05
		// is replaced.
		game.getDataManager().setBeginnerBestTime(0.02f);
		winAfter(3);
		assertEquals(0.02f, game.getDataManager().getBeginnerBestTime(), 0.0001f);

		// New on the win popup deals a board that still needs its mines laid.
		tap(195, 640); // New on the win popup
		game.getDataManager().setBeginnerBestTime(0.05f);
		winAfter(3);
		assertEquals(0.03f, game.getDataManager().getBeginnerBestTime(), 0.0001f);
		assertNotEquals(0.05f, game.getDataManager().getBeginnerBestTime());
	}
}
