/*
 * An overlay scene that shows per-difficulty game statistics from the DataManager on a translucent
 * black backdrop, with reset and cancel buttons. The constructor builds everything once, so the
 * figures are those stored when the scene is created. Pressing a button enlarges it. Releasing it
 * plays a sound if enabled, restores its size, queues removal of this scene's contents, resets the
 * statistics for reset, and tells the menu scene to drop its child scene. Scene-level touches
 * restore the last pressed button's size.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	// scene common block
	private MineSweeper mineSweeper;
	private DataManager dataManager;
	private AudioManager audioManager;
	private MenuScene menuScene;

	// user data constants
	private final String USERDATA_CANCEL = "cancel";
	private final String USERDATA_RESET = "reset";	
	
	// Background
	private Sprite bgSprite;

	// Buttons
	private Sprite cancelSprite;
	private Sprite resetSprite;

	private Sprite touchSprite;

	// Constructor
	public StatisticsScene(TextureManager textureManager, MineSweeper mineSweeper, MenuScene menuScene) {
		this.mineSweeper = mineSweeper;
		dataManager = mineSweeper.getDataManager();
		audioManager = mineSweeper.getAudioManager();
		this.menuScene = menuScene;

		setUserData(Constants.STATISTICS_SCENE);

		// With the background disabled, whatever is drawn beneath this scene stays visible through
		// the translucent rectangle.
		this.setBackgroundEnabled(false);

		// Background Clear
		final Rectangle bgRect = new Rectangle(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		this.attachChild(bgRect);
		bgRect.setAlpha(0.5f);
		bgRect.setColor(0, 0, 0);
		bgRect.setAlpha(0.8f);
		// Standard alpha blending, so the black rectangle at 0.8 alpha darkens the content beneath
		// instead of hiding it.
		bgRect.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Order matters: addButtons attaches the buttons to bgSprite, which addData creates, so
		// swapping these calls would leave bgSprite null.
		addData();
		addButtons();

		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
	}

	/**
	 * Add data from DataManager to scene
	 */
	private void addData() {
		// Initialize bgSprite
		bgSprite = new Sprite(300 - Utility.statisticsBgRegion.getWidth() / 2,
				512 - Utility.statisticsBgRegion.getHeight() / 2, 
				Utility.statisticsBgRegion.deepCopy());
		// The panel is centred on the point (300, 512); for example, a region 400 wide gets x =
		// 300 - 200 = 100.
		this.attachChild(bgSprite);

		// Beginner
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 120, 90, Utility.statisticsTitleFont, "BEGINNER"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 150, 110, Utility.statisticsTitleFont, "-------------"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 140, Utility.statisticsTextFont, "Total Game Played = "
				+ dataManager.getBeginnerTotalGamePlayed()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 170, Utility.statisticsTextFont, "Total Game Won = "
				+ dataManager.getBeginnerTotalGameWon()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 200, Utility.statisticsTextFont, "Best Time = " 
				+ dataManager.getBeginnerBestTime()));

		// Medium
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 120, 250, Utility.statisticsTitleFont, "MEDIUM"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 150, 270, Utility.statisticsTitleFont, "-------------"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 300, Utility.statisticsTextFont, "Total Game Played = "
				+ dataManager.getMediumTotalGamePlayed()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 330, Utility.statisticsTextFont, "Total Game Won = "
				+ dataManager.getMediumTotalGameWon()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 360, Utility.statisticsTextFont, "Best Time = "
				+ dataManager.getMediumBestTime()));

		// Difficult
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 120, 410, Utility.statisticsTitleFont, "DIFFICULT"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 150, 430, Utility.statisticsTitleFont, "-------------"));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 460, Utility.statisticsTextFont, "Total Game Played = "
				+ dataManager.getDifficultTotalGamePlayed()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 490, Utility.statisticsTextFont, "Total Game Won = "
				+ dataManager.getDifficultTotalGameWon()));
		bgSprite.attachChild(new Text(bgSprite.getX()
				+ bgSprite.getWidth() / 2 - 140, 520, Utility.statisticsTextFont, "Best Time = "
				+ dataManager.getDifficultBestTime()));
	}

	/**
	 * Add buttons to update scene 
	 */
	private void addButtons() {
		// Reset button
		resetSprite = new Sprite(140, 620, Utility.resetBtnRegion.deepCopy());
		// The buttons are children of bgSprite, so their coordinates are relative to the panel,
		// but touch handling is registered on this scene.
		bgSprite.attachChild(resetSprite);
		resetSprite.setUserData(USERDATA_RESET);
		// Without registration onAreaTouched never receives touches for this sprite.
		this.registerTouchArea(resetSprite);

		// Cancel button
		cancelSprite = new Sprite(resetSprite.getX()
				+ resetSprite.getWidth() + 50, resetSprite.getY(),
				Utility.cancelBtnRegion.deepCopy());
		// Cancel sits 50 units to the right of reset's right edge on the same row; if reset were
		// 150 wide, cancel's x would be 140 + 150 + 50 = 340.
		bgSprite.attachChild(cancelSprite);
		cancelSprite.setUserData(USERDATA_CANCEL);
		this.registerTouchArea(cancelSprite);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// A touch on a sprite reports the event as handled; any other area returns false.
		boolean flag = false;
		if (pTouchArea instanceof Sprite) {
			flag = true;

			// Remembered so onSceneTouchEvent can shrink it back if the press ends elsewhere.
			touchSprite = (Sprite) pTouchArea;
			// Both registered buttons have user data set in addButtons, so this value is present
			// for them.
			String userData = touchSprite.getUserData().toString();

			if (pTouchEvent.isActionDown()) {
				touchSprite.setScale(1.2f);
			} else if (pTouchEvent.isActionUp()) {
				if (Utility.flagSound) {
					audioManager.gridTouchSound.play();
				}
				touchSprite.setScale(1);

				if (userData.equals(USERDATA_CANCEL)) {
					// clearScene only posts the teardown to the update thread, so it runs after
					// this handler returns.
					this.clearScene();
					this.menuScene.clearChildScene();
				} else if (userData.equals(USERDATA_RESET)) {
					this.clearScene();
					// The labels are not rebuilt after the reset, because the scene is being
					// dismissed.
					dataManager.resetStatisticsData();
					this.menuScene.clearChildScene();
				}
			}
		}
		return flag;
	}

	private void clearScene() {
		// Removes every child, modifier, touch area and update handler, so the scene cannot be
		// shown again without being rebuilt.
		mineSweeper.runOnUpdateThread(new Runnable() {
			public void run() {
				StatisticsScene.this.detachChildren();
				StatisticsScene.this.clearEntityModifiers();
				StatisticsScene.this.clearTouchAreas();
				StatisticsScene.this.clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		// touchSprite stays null until a button is first touched.
		if (touchSprite != null) {
			touchSprite.setScale(1);
		}

		// Returning false leaves the scene touch unhandled.
		return false;
	}

}
