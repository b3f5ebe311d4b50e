/*
 * Shows the options menu as a column of buttons. Each button carries a user-data tag that
 * onAreaTouched matches to pick an action. The on/off options write to DataManager and to the
 * matching Utility flag together, and update their label in place. Difficulty and statistics open
 * as modal child scenes. Back, appereance and reset move to other scenes, with back and appereance
 * first emptying this scene on the update thread. The sprite last touched is kept so that a touch
 * outside any button can undo its pressed scale.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * MenuScene provides user interface for options menu.
 * 
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/* Values */
	private final String USERDATA_DIFFICULTY = "difficulty";
	/**
	 * Together with USERDATA_DIFFICULTY, each tag is set as one button's user data in addButtons
	 * and compared in onAreaTouched to choose the action.
	 */
	private final String USERDATA_APPEREANCE = "appereance";
	private final String USERDATA_SOUND = "sound";
	private final String USERDATA_QUESTION_MARK = "questionMark";
	private final String USERDATA_TAP_HOLD = "tapHold";
	private final String USERDATA_QUICK_CHANGE = "quickChange";	
	private final String USERDATA_STATISTICS = "statistics";
	private final String USERDATA_RESET = "reset";
	private final String USERDATA_BACK = "back";
	
	/* Variables */
	private MineSweeper mineSweeper;
	/**
	 * May be null. The back button then switches to the game scene instead of clearing gameScene's
	 * child scene.
	 */
	private GameScene gameScene;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	
	/**
	 * touchSprite is the last button touched, kept so onSceneTouchEvent can reset its scale.
	 */
	private Sprite touchSprite, difficultySprite, appereanceSprite, soundSprite, questionMarkSprite,
					tapHoldSprite, quickChangeSprite, statisticsSprite, resetSprite, backSprite;

	/**
	 * The labels are kept in fields so the toggles can call setText without rebuilding the
	 * buttons.
	 */
	private ChangeableText difficultyText, appereanceText, soundText, questionMarkText, tapHoldText, quickChangeText;

	public MenuScene(final TextureManager textureManager, final MineSweeper mineSweeper, final GameScene gameScene) {
		super();
		this.mineSweeper = mineSweeper;
		this.textureManager = textureManager;
		this.dataManager = mineSweeper.getDataManager();
		this.audioManager = mineSweeper.getAudioManager();
		this.gameScene = gameScene;

		// Called before addButtons, which reads Utility.difficulty, Utility.appereance, the on/off
		// flags and the button regions and font.
		Utility.setData(mineSweeper);

		this.setUserData(Constants.MENU_SCENE); // set user data for menu scene

		// Unlike the home screen, the background sprite keeps the region's own size rather than
		// stretching to the camera.
		this.setBackground(new SpriteBackground(new Sprite(0, 0, Utility.gameBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(GL10 pGL) {
                GLHelper.enableDither(pGL);
                super.onInitDraw(pGL);
			}
		}));

		// The title is drawn at 70% scale and centred on x = 300, so a 400-wide region becomes 280
		// wide at x = 160.
		this.attachChild(new Sprite(300 - (textureManager.mineSweeperLabelRegion.getWidth() * 0.7f) / 2, 70, textureManager.mineSweeperLabelRegion.getWidth() * 0.7f,
									textureManager.mineSweeperLabelRegion.getHeight() * 0.7f, textureManager.mineSweeperLabelRegion.deepCopy()));

		addButtons(); // add butons for menu like appereance, difficulty

		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		// The menu track plays only when the sound flag is on, and restarts from the beginning
		// each time a menu scene is created.
		if (Utility.flagSound) {
			audioManager.menuBgMusic.seekTo(0);
			audioManager.menuBgMusic.play();
			audioManager.menuBgMusic.setLooping(true);
		}
	}

	/**
	 * Rebuilds the background from the current Utility.gameBgRegion and recreates every button, so
	 * their labels show the current values. The title sprite is not detached and stays.
	 */
	public void resetBgNButtons() {
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Utility.gameBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(GL10 pGL) {
                GLHelper.enableDither(pGL);
                super.onInitDraw(pGL);
			}
		}));

		this.detachChild(difficultySprite);
		this.detachChild(appereanceSprite);
		this.detachChild(soundSprite);
		this.detachChild(questionMarkSprite);
		this.detachChild(tapHoldSprite);
		this.detachChild(quickChangeSprite);
		this.detachChild(statisticsSprite);
		this.detachChild(resetSprite);
		this.detachChild(backSprite);
		// Old touch areas must be dropped before addButtons registers the new sprites, or the
		// detached ones would still receive touches.
		this.clearTouchAreas();
		addButtons();
	}
	
	/**
	 * Stacks eight option buttons at 80% of buttonRegion's size, each centred on x = 300 and
	 * placed 20 px below the previous one's bottom. The back button goes in the bottom-left
	 * corner. With an 80-high scaled button the rows start at y = 200, 300, 400 and so on, and
	 * each label sits at (30, 5) inside its button.
	 */
	private void addButtons() {
		difficultySprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2, 200,
				(Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		// A ChangeableText's character capacity is fixed by the length of its first text, so the
		// trailing spaces reserve room for longer values set later.
		difficultyText = new ChangeableText(30, 5, Utility.menuFont, "Difficulty : " + Utility.difficulty + "             ");
		difficultySprite.attachChild(difficultyText);
		difficultySprite.setUserData(USERDATA_DIFFICULTY);
		this.registerTouchArea(difficultySprite);
		this.attachChild(difficultySprite);
		
		appereanceSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				difficultySprite.getY()+difficultySprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		appereanceText = new ChangeableText(30, 5, Utility.menuFont, "Appereance : " + Utility.appereance + "                 ");
		appereanceSprite.attachChild(appereanceText);
		appereanceSprite.setUserData(USERDATA_APPEREANCE);
		this.registerTouchArea(appereanceSprite);
		this.attachChild(appereanceSprite);		

		soundSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				appereanceSprite.getY()+appereanceSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		if (Utility.flagSound) {
			// The space after "On" makes this label 11 characters, the same as "Sound : Off", so
			// setText can switch between the two. The other toggles pad the same way.
			soundText = new ChangeableText(30, 5, Utility.menuFont,	"Sound : On ");
		} else {
			soundText = new ChangeableText(30, 5, Utility.menuFont, "Sound : Off");
		}

		soundSprite.attachChild(soundText);
		soundSprite.setUserData(USERDATA_SOUND);
		this.registerTouchArea(soundSprite);
		this.attachChild(soundSprite);

		questionMarkSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				soundSprite.getY()+soundSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		if (Utility.flagQuestionMark) {
			questionMarkText = new ChangeableText(30, 5, Utility.menuFont, "Question Mark : On ");
		} else {
			questionMarkText = new ChangeableText(30, 5, Utility.menuFont, "Question Mark : Off");
		}

		questionMarkSprite.attachChild(questionMarkText);
		questionMarkSprite.setUserData(USERDATA_QUESTION_MARK);
		this.registerTouchArea(questionMarkSprite);
		this.attachChild(questionMarkSprite);

		tapHoldSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				questionMarkSprite.getY()+questionMarkSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), 
				(Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());
		
		if (Utility.flagTapHold) {
			tapHoldText = new ChangeableText(30, 5, Utility.menuFont, "Tap Hold : On ");
		} else {
			tapHoldText = new ChangeableText(30, 5, Utility.menuFont, "Tap Hold : Off");
		}

		tapHoldSprite.attachChild(tapHoldText);
		tapHoldSprite.setUserData(USERDATA_TAP_HOLD);
		this.registerTouchArea(tapHoldSprite);
		this.attachChild(tapHoldSprite);

		quickChangeSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				tapHoldSprite.getY()+tapHoldSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		if (Utility.flagQuickChange) {
			quickChangeText = new ChangeableText(30, 5, Utility.menuFont, "Quick Change : On ");
		} else {
			quickChangeText = new ChangeableText(30, 5, Utility.menuFont, "Quick Change : Off");
		}

		quickChangeSprite.attachChild(quickChangeText);
		quickChangeSprite.setUserData(USERDATA_QUICK_CHANGE);
		this.registerTouchArea(quickChangeSprite);
		this.attachChild(quickChangeSprite);

		statisticsSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				quickChangeSprite.getY()+quickChangeSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		statisticsSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Statistics"));
		statisticsSprite.setUserData(USERDATA_STATISTICS);
		this.registerTouchArea(statisticsSprite);
		this.attachChild(statisticsSprite);

		resetSprite = new Sprite(300 - (Utility.buttonRegion.getWidth() * 0.8f) / 2,
				statisticsSprite.getY()+statisticsSprite.getHeight() + 20, (Utility.buttonRegion.getWidth() * 0.8f), (Utility.buttonRegion.getHeight() * 0.8f),
				Utility.buttonRegion.deepCopy());

		resetSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Reset"));
		resetSprite.setUserData(USERDATA_RESET);
		this.registerTouchArea(resetSprite);
		this.attachChild(resetSprite);

		// The back button keeps its natural size and sits 10 px from the left and bottom edges.
		backSprite = new Sprite(10, Constants.CAMERA_HEIGHT - Utility.backBtnRegion.getHeight() - 10, Utility.backBtnRegion.deepCopy());
		backSprite.setUserData(USERDATA_BACK);
		this.registerTouchArea(backSprite);
		this.attachChild(backSprite);
	}
	
	public GameScene getGameScene() {
		return gameScene;
	}

	/**
	 * The argument must really be a GameScene, since the cast throws otherwise.
	 */
	public void setGameScene(Scene gameScene) {
		this.gameScene = (GameScene) gameScene;
	}

	public ChangeableText getAppereanceText() {
		return appereanceText;
	}

	public ChangeableText getDifficultyText() {
		return difficultyText;
	}

	/**
	 * Every registered sprite gets a user-data string in addButtons, which the toString call
	 * relies on.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {

			touchSprite = ((Sprite) pTouchArea);
			final String userData = touchSprite.getUserData().toString();

			// Pressing enlarges the button to 1.2 as feedback, and releasing restores scale 1
			// before the action runs.
			if (pTouchEvent.isActionDown()) {
				touchSprite.setScale(1.2f);
			}

			else if(pTouchEvent.isActionUp()) {
				if (Utility.flagSound) {
					audioManager.gridTouchSound.play();
				}

				touchSprite.setScale(1f);
				// Pauses the menu music and empties this scene. If a game scene is known, it
				// closes that scene's child scene; otherwise it switches to the game scene.
				if (touchSprite.getUserData().equals(USERDATA_BACK)) {
					audioManager.menuBgMusic.pause();

					clearScene();
					if (gameScene != null) {
						gameScene.clearChildScene();
					}
					else {
						mineSweeper.setScene(Constants.GAME_SCENE);
					}
					
				}else if (userData.equals(USERDATA_DIFFICULTY)) {
					// With the AndEngine flags false, true, true, the menu keeps drawing, but
					// updates and touches go only to the child scene.
					this.setChildScene(new DifficultySelectScene(textureManager, mineSweeper, this), false, true, true);
				} else if (userData.equals(USERDATA_APPEREANCE)) {
					// The scene is emptied before switching, and the clearing itself runs later on
					// the update thread.
					clearScene();
					mineSweeper.setScene(Constants.APPEREANCE_SELECT_SCENE);
				} else if (userData.equals(USERDATA_SOUND)) {
					// Turning sound off pauses whichever tracks are playing. Turning it on
					// restarts only the menu track, from the beginning.
					if (Utility.flagSound) {
						dataManager.setSoundValue(false);
						Utility.flagSound = false;
						soundText.setText("Sound : Off");
						if (audioManager.menuBgMusic.isPlaying())
							audioManager.menuBgMusic.pause();
						if (audioManager.bgMusic.isPlaying()) {
							audioManager.bgMusic.pause();
						}
					} else {
						dataManager.setSoundValue(true);
						Utility.flagSound = true;
						soundText.setText("Sound : On");
						audioManager.menuBgMusic.seekTo(0);
						audioManager.menuBgMusic.play();
						audioManager.menuBgMusic.setLooping(true);
					}
				} else if (userData.equals(USERDATA_QUESTION_MARK)) {
					// This toggle and the next two follow the same pattern: persist the value,
					// mirror it in the Utility flag that addButtons reads, and update the label in
					// place.
					if (Utility.flagQuestionMark) {
						dataManager.setQuestionMarkOn(false);
						Utility.flagQuestionMark = false;
						questionMarkText.setText("Question Mark : Off");
					} else {
						dataManager.setQuestionMarkOn(true);
						Utility.flagQuestionMark = true;
						questionMarkText.setText("Question Mark : On");
					}
				} else if (userData.equals(USERDATA_TAP_HOLD)) {
					if (Utility.flagTapHold) {
						dataManager.setTapHold(false);
						Utility.flagTapHold = false;
						tapHoldText.setText("Tap Hold : Off");
					} else {
						dataManager.setTapHold(true);
						Utility.flagTapHold = true;
						tapHoldText.setText("Tap Hold : On");
					}					
				} else if (userData.equals(USERDATA_QUICK_CHANGE)) {
					if(Utility.flagQuickChange) {
						dataManager.setQuickChange(false);
						Utility.flagQuickChange = false;
						quickChangeText.setText("Quick Change : Off");
					}else {
						dataManager.setQuickChange(true);
						Utility.flagQuickChange = true;
						quickChangeText.setText("Quick Change : On");
					}
				} else if (userData.equals(USERDATA_STATISTICS)) {
					// Opened as a modal child scene with the same flags as the difficulty screen.
					this.setChildScene(new StatisticsScene(textureManager, mineSweeper, this), false, true, true);
				} else if (userData.equals(USERDATA_RESET)) {
					// Resets the stored data and the level details first, so the theme reloaded
					// next uses the appearance id as it stands after the reset. Then the menu
					// scene is requested again.
					dataManager.resetData();
					dataManager.setInitialLevelDetail();
					Utility.loadTheme(dataManager.getAppereanceId(), -10, mineSweeper);
					mineSweeper.setScene(Constants.MENU_SCENE);
				}
			}
			// Any sprite touch is consumed, whatever its action. Non-sprite areas are passed on.
			return true;
		}
		return false;
	}

	/**
	 * The removal is posted to the update thread, so the children and touch areas are not changed
	 * while touch events are being dispatched. Code after the call in the same handler still sees
	 * them in place.
	 */
	private void clearScene() {
		mineSweeper.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				MenuScene.this.detachChildren();
				MenuScene.this.clearEntityModifiers();
				MenuScene.this.clearTouchAreas();
				MenuScene.this.clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A press that slides off a button and is released elsewhere would otherwise leave that
		// button at 1.2 scale. The event itself is never consumed.
		if (touchSprite != null)
			touchSprite.setScale(1f);
		return false;
    }
}
