/*
 * Checks flags and question marks. The mode button at (430, 35) toggles Utility.flagMode and its
 * sprite tile. Flag mode taps flag and unflag covered blocks, and the mines remaining text counts
 * down and back up. In normal mode, a tap on a flagged block turns it into a question mark when
 * question marks are on. The tap hold and quick change settings are written to the DataManager
 * before Play so that the new game uses them.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralaria.minesweeper.common.Utility;

import org.junit.Test;

/** Flags and question marks. */
public class FlagsTest extends GameTestCase {

	/**
	 * Tile 0 of the mode sprite shows normal mode, and tile 1 shows flag mode.
	 */
	private int modeTile() {
		return field(field(scene(), "modeTypeSprite"), "mCurrentTileIndex");
	}

	private void mode() {
		tap(430, 35);
	}

	@Test
	public void modeButtonSwitchesFlagModeAndFlagsCountDown() throws Exception {
		toGame();
		// The remaining count starts from the setting's 10 mines, not from the one mine laid here.
		layMines(new int[] {8, 8});
		mode();
		assertTrue(Utility.flagMode);
		assertEquals(1, modeTile());
		// Covered blocks show tile 2 in flag mode and tile 0 again in normal mode.
		assertEquals(2, (int) field(block(3, 3), "mCurrentTileIndex"));
		// tapBlock(3, 3) taps the scene at (30 + 180 + 30, 200 + 180 + 30) = (240, 410).
		tapBlock(3, 3);
		assertTrue(block(3, 3).isFlagged());
		assertTrue(block(3, 3).isCovered());
		assertEquals("9", text(scene(), "minesRemainText"));
		tapBlock(3, 3);
		assertFalse(block(3, 3).isFlagged());
		assertEquals("10", text(scene(), "minesRemainText"));
		mode();
		assertFalse(Utility.flagMode);
		assertEquals(0, modeTile());
		assertEquals(0, (int) field(block(3, 3), "mCurrentTileIndex"));
	}

	@Test
	public void unflaggingInNormalModeMarksAQuestionWhichFlagModeClears() throws Exception {
		toGame();
		layMines(new int[] {8, 8});
		mode();
		tapBlock(2, 2);
		mode();
		tapBlock(2, 2);
		assertFalse(block(2, 2).isFlagged());
		assertTrue(block(2, 2).isQuestionMarked());
		assertEquals("10", text(scene(), "minesRemainText"));
		tapBlock(2, 2); // a "?" block is not uncovered in normal mode
		assertTrue(block(2, 2).isCovered());
		mode();
		tapBlock(2, 2);
		assertFalse(block(2, 2).isQuestionMarked());
		assertFalse(block(2, 2).isFlagged());
	}

	@Test
	public void withQuestionMarkOffUnflaggingLeavesNoMark() throws Exception {
		toHome();
		// Written before Play at (300, 512), so the game that starts reads it.
		game.getDataManager().setQuestionMarkOn(false);
		tap(300, 512);
		mode();
		tapBlock(2, 2);
		mode();
		tapBlock(2, 2);
		assertFalse(block(2, 2).isFlagged());
		assertFalse(block(2, 2).isQuestionMarked());
	}

	@Test
	public void tapHoldFlagsACoveredBlockAfterTwoSeconds() throws Exception {
		toHome();
		game.getDataManager().setTapHold(true);
		tap(300, 512);
		layMines(new int[] {8, 8});
		// (120, 290) is the middle of block (1, 1): 30 + 60 + 30 and 200 + 60 + 30.
		touch(MotionEvent.ACTION_DOWN, 120, 290);
		// The block is not flagged at 1500 ms and is flagged by 2200 ms, so the hold time lies
		// between these.
		idle(1500);
		assertFalse(block(1, 1).isFlagged());
		idle(700);
		assertTrue(block(1, 1).isFlagged());
		assertEquals("9", text(scene(), "minesRemainText"));
		// Lifting the finger after the hold neither removes the flag nor counts it again.
		touch(MotionEvent.ACTION_UP, 120, 290);
		assertTrue(block(1, 1).isFlagged());
		assertEquals("9", text(scene(), "minesRemainText"));
	}

	@Test
	public void quickChangeSwitchesModeOnAnUncoveredBlock() throws Exception {
		toHome();
		game.getDataManager().setQuickChange(true);
		tap(300, 512);
		// The mine at (0, 0) gives block (1, 1) a count of 1, so the tap uncovers that block
		// alone, and the later taps land on an uncovered block.
		layMines(new int[] {0, 0});
		tapBlock(1, 1);
		assertFalse(block(1, 1).isCovered());
		tapBlock(1, 1);
		assertTrue(Utility.flagMode);
		assertEquals(1, modeTile());
		tapBlock(1, 1);
		assertFalse(Utility.flagMode);
	}
}
