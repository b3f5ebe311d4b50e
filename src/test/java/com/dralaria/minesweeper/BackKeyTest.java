/*
 * Sends back key-down events to the activity and follows the scene id shown: game to menu,
 * appearance back to menu, menu to home, and home to a finishing activity that has unloaded the
 * block and game background atlases. The second test checks that backing out of the new game popup
 * or the menu over a game leaves no child scene and a new board.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dralaria.minesweeper.common.Utility;

import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The back key. */
public class BackKeyTest extends GameTestCase {

	/**
	 * Only an ACTION_DOWN event is dispatched, and each call of this moves the game one step.
	 */
	private void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesFromGameToMenuToHomeAndFinishes() {
		toGame();
		back();
		assertEquals(2, scene().getUserData());
		tap(300, 316); // Appearance
		back();
		assertEquals(2, scene().getUserData());
		back();
		assertEquals(1, scene().getUserData());
		Set<?> loaded = field(game.getEngine().getTextureManager(), "mTexturesLoaded");
		assertTrue(loaded.contains(Utility.blockList.get(0)));
		back();
		assertFalse(loaded.contains(Utility.blockList.get(0)));
		assertFalse(loaded.contains(Utility.gameBgList.get(0)));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backOverAPopupOrTheMenuDealsANewBoard() {
		toGame();
		List<?> board = blocks();
		tap(530, 35); // the new game popup
		back();
		assertEquals(3, scene().getUserData());
		assertFalse(scene().hasChildScene());
		// assertNotSame compares list identity, so a new block list means a new board was dealt.
		assertNotSame(board, blocks());

		board = blocks();
		tap(60, 35); // the menu over the game
		back();
		assertFalse(scene().hasChildScene());
		assertNotSame(board, blocks());

		// This back leaves the menu as the main scene, so the statistics scene is opened over it
		// rather than over the game.
		back(); // the menu on its own
		tap(300, 736); // Statistics over it
		back();
		assertEquals(3, scene().getUserData());
		assertFalse(scene().hasChildScene());
	}
}
