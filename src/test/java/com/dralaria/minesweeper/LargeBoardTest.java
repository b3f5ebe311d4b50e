/*
 * Starts a 16 × 16 board that exceeds the 600 × 1024 camera: at 60 per block it is 960 scene units
 * a side. A scroll instruction sprite blocks taps on the board until it is tapped. Drags move the
 * board container with the finger, but it is clamped so that the board's edges stay on screen.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralaria.minesweeper.manager.DataManager;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;

/** A board larger than the screen. */
public class LargeBoardTest extends GameTestCase {

	/**
	 * Values set in the DataManager before Play make the game deal the medium board.
	 */
	private void startMedium() {
		toHome();
		DataManager data = game.getDataManager();
		data.setDifficulty("Medium");
		data.setNoOfRow(16);
		data.setNoOfColumn(16);
		data.setNoOfMines(40);
		tap(300, 512);
	}

	/**
	 * Makes twenty moves of dx, dy from (300, 600), 20 ms apart; a dx of -50 is a 1000-unit drag,
	 * more than the board can move, so the drag reaches the clamp.
	 */
	private void drag(float dx, float dy) {
		float x = 300;
		float y = 600;
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < 20; i++) {
			x += dx;
			y += dy;
			touch(MotionEvent.ACTION_MOVE, x, y);
			idle(20);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void instructionBlocksTheBoardUntilTapped() throws Exception {
		startMedium();
		assertEquals(256, blocks().size());
		layMines(new int[] {15, 15});
		tapBlock(0, 0);
		assertTrue(block(0, 0).isCovered());

		tap(300, 512); // the scroll instruction
		assertFalse(((Entity) field(scene(), "scrollInstructionSprite")).getX() > 0);
		tapBlock(0, 0);
		assertFalse(block(0, 0).isCovered());
	}

	@Test
	public void dragScrollsTheBoardWithinItsEdges() {
		startMedium();
		tap(300, 512);
		Entity container = field(scene(), "container");
		drag(-50, 0);
		assertEquals(-390, container.getX(), 0.01f); // 30 + 960 - 600 to the left
		assertEquals(200, container.getY(), 0.01f);
		drag(0, -50);
		assertEquals(-136, container.getY(), 0.01f); // 200 + 960 - 1024 up
		drag(50, 50);
		// A 1000-unit drag back returns the container to its rest place at (30, 200).
		assertEquals(30, container.getX(), 0.01f);
		assertEquals(200, container.getY(), 0.01f);
		// Dragging uncovers nothing under the finger.
		assertTrue(block(0, 0).isCovered());
		touch(MotionEvent.ACTION_DOWN, 300, 600);
		touch(MotionEvent.ACTION_MOVE, 260, 560);
		// A move of -40, -40 from rest stays inside the limits, so the container moves exactly
		// that far: 30 - 40 = -10 and 200 - 40 = 160.
		assertEquals(-10, container.getX(), 0.01f); // as far as the finger moved
		assertEquals(160, container.getY(), 0.01f);
	}
}
