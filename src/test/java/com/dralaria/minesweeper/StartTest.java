/*
 * Follows launch from the loading scene, id 0, to home, id 1, which it reaches between 1900 and
 * 2100 ms. It then checks the loaded regions, the font, the theme atlases, the music and the
 * default saved settings. The second test pauses and then calls launch again over the same saved
 * data, and checks that appearance 3 and question marks off are kept and that theme 3's block
 * atlas is loaded.
 */
package com.dralaria.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.DataManager;

import java.util.Set;

import org.junit.Test;

public class StartTest extends GameTestCase {

	@Test
	public void loadingSceneLeadsToHomeWithEverythingLoaded() {
		assertEquals(0, scene().getUserData());
		idle(1900);
		assertEquals(0, scene().getUserData());
		idle(200);
		assertEquals(1, scene().getUserData());

		assertEquals(180, Utility.blockTiledTextureRegion.getWidth());
		assertEquals(1024, Utility.gameBgRegion.getWidth());
		assertEquals(256, game.loadTextureManager().btnPlayTextureRegion.getWidth());
		assertNotNull(Utility.menuFont);
		Set<?> loaded = field(game.getEngine().getTextureManager(), "mTexturesLoaded");
		// Only theme 0's block atlas is loaded, and the loading background has been unloaded.
		assertTrue(loaded.contains(Utility.blockList.get(0)));
		assertFalse(loaded.contains(Utility.blockList.get(1)));
		assertFalse(loaded.contains(Utility.loadingBgBitmapTextureAtlas));
		assertTrue(game.getAudioManager().bgMusic.isPlaying());

		DataManager data = game.getDataManager();
		assertEquals("Beginner", data.getDifficultyValue());
		assertEquals(9, data.getNoOfRow());
		assertEquals(9, data.getNoOfColumn());
		assertEquals(10, data.getNoOfMines());
		assertEquals(0, data.getAppereanceId());
		assertEquals("Purple & Sun", data.getAppereanceText());
		assertTrue(data.getQuestionMarkValue());
		assertTrue(data.getSoundValue());
	}

	@Test
	public void laterRunsKeepWhatWasSaved() throws Exception {
		toHome();
		game.getDataManager().setAppereanceId(3);
		game.getDataManager().setQuestionMarkOn(false);
		controller.pause();
		// launch clears the Utility theme lists and builds a new activity over the same saved
		// data.
		launch(); // the next run

		assertEquals(3, game.getDataManager().getAppereanceId());
		assertFalse(game.getDataManager().getQuestionMarkValue());
		toHome();
		// Once home is reached, the saved appearance id is in Utility.appereanceId.
		assertEquals(3, Utility.appereanceId);
		Set<?> loaded = field(game.getEngine().getTextureManager(), "mTexturesLoaded");
		assertTrue(loaded.contains(Utility.blockList.get(3)));
	}
}
