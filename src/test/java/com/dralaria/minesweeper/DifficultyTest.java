/*
 * Opens the difficulty child scene from the menu and checks its presets and custom seek bars. A
 * preset tap stores the row, column and mine counts in the DataManager, sets the chosen sprite's
 * alpha to 0.5 and sets the others back to 1. The custom bars turn a drag into a value between
 * their ends, and the end of the mine bar follows the rows and columns. Back then deals a board of
 * the saved size under the menu.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralaria.minesweeper.manager.DataManager;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;

/** Difficulty, with the custom seek bars. */
public class DifficultyTest extends GameTestCase {

	private void openDifficulty() {
		toGame();
		tap(60, 35);
		tap(300, 232);
	}

	/**
	 * Reads mAlpha of the named sprite on the top scene; 0.5 marks the selected preset and 1 the
	 * others.
	 */
	private float alpha(String sprite) {
		return field(field(top(), sprite), "mAlpha");
	}

	/** Drags the circle of the seek bar at height y from its start to x. */
	private void seek(float y, float x) {
		// The drags below start every circle at x 151 and take it to its end at x 437.
		touch(MotionEvent.ACTION_DOWN, 151, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Runs the main looper for 100 ms so that pending work is done before the texts are read.
		idle(100);
	}

	@Test
	public void presetsAreSavedAndBackDealsANewBoardUnderTheMenu() {
		openDifficulty();
		assertEquals(5, top().getUserData());
		assertEquals(0.5f, alpha("beginnerSprite"), 0);

		tap(300, 400); // Difficult
		DataManager data = game.getDataManager();
		assertEquals("Difficult", data.getDifficultyValue());
		assertEquals(16, data.getNoOfRow());
		assertEquals(30, data.getNoOfColumn());
		assertEquals(99, data.getNoOfMines());
		assertEquals(0.5f, alpha("difficultSprite"), 0);
		assertEquals(1f, alpha("beginnerSprite"), 0);

		tap(300, 316); // Medium
		assertEquals(16, data.getNoOfColumn());
		assertEquals(40, data.getNoOfMines());

		tap(60, 989); // Back
		assertEquals(3, scene().getUserData());
		// Medium gives 16 × 16 = 256 blocks.
		assertEquals(256, blocks().size());
		assertEquals(2, top().getUserData());
		assertEquals("Difficulty : Medium", text(top(), "difficultyText"));
	}

	@Test
	public void customSeekBarsSetRowsColumnsAndMinesWithinTheirEnds() {
		openDifficulty();
		tap(300, 484); // Custom
		assertTrue(((Entity) field(top(), "rowCircleSprite")).isVisible());
		idle(100);
		assertEquals("9", text(top(), "rowNumberText"));
		assertEquals("9", text(top(), "colNumberText"));
		assertEquals("10", text(top(), "minesNumberText"));

		// With 9 rows and 9 columns, the end of the mine bar is (9 - 1) × (9 - 1) = 64.
		seek(674, 437); // mines to the end: (9 - 1) * (9 - 1)
		assertEquals("64", text(top(), "minesNumberText"));
		seek(554, 288.6f); // rows half way
		assertEquals("12", text(top(), "rowNumberText"));
		seek(554, 437); // rows to the end
		seek(614, 437); // columns to the end
		assertEquals("24", text(top(), "rowNumberText"));
		assertEquals("30", text(top(), "colNumberText"));
		// With 24 rows and 30 columns, the mine maximum is (24 - 1) × (30 - 1) = 23 × 29 = 667,
		// and the mines at their end follow it.
		assertEquals("667", text(top(), "minesNumberText"));
		seek(614, 151); // columns back to the start
		assertEquals("9", text(top(), "colNumberText"));
		// Columns back at 9 lower the maximum to (24 - 1) × (9 - 1) = 184, and the mine count
		// drops to it.
		assertEquals("184", text(top(), "minesNumberText"));

		DataManager data = game.getDataManager();
		assertEquals("Custom", data.getDifficultyValue());
		assertEquals(24, data.getNoOfRow());
		assertEquals(9, data.getNoOfColumn());
		assertEquals(184, data.getNoOfMines());

		tap(60, 989);
		// 24 × 9 = 216 blocks, exactly 184 of them mined.
		assertEquals(216, blocks().size());
		int mines = 0;
		for (com.dralaria.minesweeper.objects.Block b : blocks()) {
			mines += b.isMined() ? 1 : 0;
		}
		assertEquals(184, mines);
	}
}
