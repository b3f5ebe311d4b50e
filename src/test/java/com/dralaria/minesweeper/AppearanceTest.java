/*
 * Drives the appearance screen, reached by touch from the menu, and checks its paged theme list
 * and its theme switching. The first test checks three things: each arrow moves the pages by 600
 * scene units, a tap made during a slide is dropped, and each arrow hides at its end of the pages.
 * The second test covers choosing a different theme. The screen shows a loading sprite, about two
 * seconds later it swaps which theme atlases the texture manager holds, and it then rebuilds
 * itself with the new theme's arrows and blocks.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.common.Utility;

import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

/** Appearance themes. */
public class AppearanceTest extends GameTestCase {

	/**
	 * Reads the named arrow sprite of the current scene by reflection; whether an arrow shows
	 * tells which end of the pages has been reached.
	 */
	private boolean visible(String arrow) {
		return ((Entity) field(scene(), arrow)).isVisible();
	}

	/**
	 * Waits 600 ms after the tap so that one slide ends before the next tap is made.
	 */
	private void next() {
		tap(526, 874);
		idle(600);
	}

	@Test
	public void arrowsSlideThePagesOneScreenAtATime() {
		toGame();
		tap(60, 35);
		tap(300, 316); // Appearance
		assertEquals(6, scene().getUserData());
		assertFalse(visible("backArrowSprite"));
		List<Entity> pages = field(scene(), "entityList");

		tap(526, 874);
		idle(100);
		tap(526, 874); // ignored while the pages move
		idle(500);
		// Two taps gave only one slide, so the first page sits one width to the left: 0 - 600 =
		// -600.
		assertEquals(-600, pages.get(0).getX(), 0.01f);
		assertEquals(0, pages.get(1).getX() + 600, 0.01f);
		assertTrue(visible("backArrowSprite"));
		// Five more slides give 6 × -600 = -3600, the last page, where the next arrow is hidden.
		for (int i = 0; i < 5; i++) {
			next();
		}
		assertEquals(-3600, pages.get(0).getX(), 0.01f);
		assertFalse(visible("nextArrowSprite"));
		tap(84, 874);
		idle(600);
		assertEquals(-3000, pages.get(0).getX(), 0.01f);
	}

	@Test
	public void choosingAnotherThemeReloadsItsTexturesAfterTwoSeconds() {
		toGame();
		tap(60, 35);
		tap(300, 316);
		Scene appearance = scene();
		tap(300, 500); // the current theme
		// The theme already in use starts no reload, so the loading sprite field stays null.
		assertNull(field(appearance, "loadingSprite"));

		next();
		tap(300, 500); // Black & Mines
		assertTrue(((List<?>) field(appearance, "mChildren")).contains(field(appearance, "loadingSprite")));
		Set<?> loaded = field(game.getEngine().getTextureManager(), "mTexturesLoaded");
		// At 1900 ms theme 0's block atlas is still loaded; by 2100 ms it and theme 0's background
		// are gone and theme 1's atlases are in.
		idle(1900);
		assertTrue(loaded.contains(Utility.blockList.get(0)));
		idle(200);
		assertFalse(loaded.contains(Utility.blockList.get(0)));
		assertFalse(loaded.contains(Utility.gameBgList.get(0)));
		assertTrue(loaded.contains(Utility.blockList.get(1)));
		assertTrue(loaded.contains(Utility.arrowList.get(1)));
		assertEquals(1, game.getDataManager().getAppereanceId());
		assertEquals("Black & Mines", game.getDataManager().getAppereanceText());
		// The appearance scene is replaced by a new scene object with the same id 6.
		assertNotSame(appearance, scene());
		assertEquals(6, scene().getUserData());
		assertSame(Utility.arrowList.get(1), atlas(field(scene(), "nextArrowSprite")));

		tap(60, 989); // Back
		assertEquals(2, scene().getUserData());
		assertEquals("Appereance : Black & Mines", text(scene(), "appereanceText"));
		tap(60, 989);
		assertEquals(3, scene().getUserData());
		assertSame(Utility.blockList.get(1), atlas(block(0, 0)));
	}
}
