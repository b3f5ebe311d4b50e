/*
 * Shows a difficulty menu with four preset buttons, a back button and three seek bars for custom
 * rows, columns and mines. Touching a preset writes its row, column and mine counts to the
 * DataManager and to the Utility statics, hides the seek bars and dims the chosen button. Touching
 * Custom shows the bars and turns on per-frame updates. Each frame, onManagedUpdate then turns the
 * knob positions into numbers and saves them. Back tears the scene down and, if anything changed,
 * rebuilds the game scene under the menu.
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
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class DifficultySelectScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/** Constant */
	private final String USERDATA_BACK = "back";
	/**
	 * Tags set as user data on sprites so onAreaTouched can tell which registered area was
	 * touched.
	 */
	private final String USERDATA_ROW_RECTANGLE = "row_rectangle";
	private final String USERDATA_COL_RECTANGLE = "col_rectangle";
	private final String USERDATA_MINES_RECTANGLE = "mines_rectangle";

	/** Elements **/
	private Sprite beginnerSprite, mediumSprite, difficultSprite, customSprite, backSprite;
	/**
	 * Last sprite touched through onAreaTouched, shared with onSceneTouchEvent so its press scale
	 * can be reset.
	 */
	private Sprite touchSprite;
	private Text rowText, colText, minesText;
	/**
	 * Each bar has a line (the track), a circle (the knob) and an undrawn rectangle that takes its
	 * touches.
	 */
	private Sprite rowLineSprite, rowCircleSprite, rowRectangle;
	private Sprite colLineSprite, colCircleSprite, colRectangle;
	private Sprite minesLineSprite, minesCircleSprite, minesRectangle;
	private ChangeableText rowNumberText, colNumberText, minesNumberText;
	/**
	 * Set by any difficulty button and by every custom update frame; setDifficulty rebuilds the
	 * game scene only when it is true.
	 */
	private boolean isDifficultyChanged = false;

	/** Components **/
	private MineSweeper mineSweeper;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	private MenuScene menuScene;

	/**
	 * Builds the whole scene at once; the MenuScene is kept so Back can clear this child scene and
	 * reattach the menu to a new game scene.
	 */
	public DifficultySelectScene(TextureManager pTextureManager, MineSweeper pMineSweeper, MenuScene pMenuScene) {
		this.mineSweeper = pMineSweeper;
		this.textureManager = pTextureManager;
		this.dataManager = pMineSweeper.getDataManager();
		this.audioManager = pMineSweeper.getAudioManager();
		this.menuScene = pMenuScene;

		/** Set user Data **/
		setUserData(Constants.DIFFICULTY_SELECT_SCENE);

		/** Set Background **/
		setBackground(new SpriteBackground(new Sprite(0, 0, Utility.gameBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(final GL10 pGL) {
				// Dithering is switched on just before the background draws, smoothing its colour
				// gradients.
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));

		/** Set Label Shadow **/
		Sprite levelLabelShadowSprite = new Sprite(300 - ((textureManager.mineSweeperLabelRegion.getWidth() * 0.7f) / 2), 70, textureManager.mineSweeperLabelRegion.getWidth() * 0.7f, textureManager.mineSweeperLabelRegion.getHeight() * 0.7f, textureManager.mineSweeperLabelRegion.deepCopy());
		// The shadow label is drawn at 70% size and shifted left by half its scaled width, so it
		// is centred on x 300.
		attachChild(levelLabelShadowSprite);

		/**
		 * Load components
		 */
		addButtons();
		// Buttons must exist before detectCurrentDifficulty sets their alpha. The seek-bar sprites
		// must exist before onManagedUpdate reads them.
		loadSeekBars();
		detectCurrentDifficulty();

		/** Set this scene listeners too **/
		setOnSceneTouchListener(this);
		// The scene handles its own area touches and plain scene touches.
		setOnAreaTouchListener(this);
	}

	/**
	 * Dims the button matching the stored difficulty to half alpha and sets the other three to
	 * full. If the stored value matches none of the four, the alphas are left as they were.
	 */
	private void detectCurrentDifficulty(){
		/** Difficulty Listener **/
		if(dataManager.getDifficultyValue().equals(Constants.USERDATA_BEGINNER)){
			beginnerSprite.setAlpha(0.5f);
			mediumSprite.setAlpha(1.0f);
			difficultSprite.setAlpha(1.0f);
			customSprite.setAlpha(1.0f);
		}else if(dataManager.getDifficultyValue().equals(Constants.USERDATA_MEDIUM)){
			beginnerSprite.setAlpha(1.0f);
			mediumSprite.setAlpha(0.5f);
			difficultSprite.setAlpha(1.0f);
			customSprite.setAlpha(1.0f);
		}else if(dataManager.getDifficultyValue().equals(Constants.USERDATA_DIFFICULT)){
			beginnerSprite.setAlpha(1.0f);
			mediumSprite.setAlpha(1.0f);
			difficultSprite.setAlpha(0.5f);
			customSprite.setAlpha(1.0f);
		}else if(dataManager.getDifficultyValue().equals(Constants.USERDATA_CUSTOM)){
			beginnerSprite.setAlpha(1.0f);
			mediumSprite.setAlpha(1.0f);
			difficultSprite.setAlpha(1.0f);
			customSprite.setAlpha(0.5f);
		}

	}

	/**
	 * Adds four buttons at 80% of the button texture, centred on x 300, plus a back button in the
	 * bottom-left corner; each is tagged and registered for touches.
	 */
	private void addButtons() {

		/** Add beginner **/
		beginnerSprite = new Sprite(300 - ((Utility.buttonRegion.getWidth() * 0.8f) / 2), 200, Utility.buttonRegion.getWidth() * 0.8f, Utility.buttonRegion.getHeight() * 0.8f,  Utility.buttonRegion.deepCopy());
		// The label is a child of the button, so its (30, 5) position is relative to the button.
		beginnerSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Beginner : 9x9 10Mines"));
		beginnerSprite.setUserData(Constants.USERDATA_BEGINNER);
		registerTouchArea(beginnerSprite);
		// Each next button starts 20 px below the previous one's bottom edge (y + height + 20),
		// beginning at y 200.
		attachChild(beginnerSprite);

		/** Add medium  **/
		mediumSprite = new Sprite(300 - ((Utility.buttonRegion.getWidth() * 0.8f) / 2), beginnerSprite.getY() + beginnerSprite.getHeight() + 20, Utility.buttonRegion.getWidth() * 0.8f, Utility.buttonRegion.getHeight() * 0.8f,  Utility.buttonRegion.deepCopy());
		mediumSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Medium : 16x16 40Mines"));
		mediumSprite.setUserData(Constants.USERDATA_MEDIUM);
		registerTouchArea(mediumSprite);
		attachChild(mediumSprite);

		/** Add Difficult  **/
		difficultSprite = new Sprite(300 - ((Utility.buttonRegion.getWidth() * 0.8f) / 2), mediumSprite.getY() + mediumSprite.getHeight() + 20, Utility.buttonRegion.getWidth() * 0.8f, Utility.buttonRegion.getHeight() * 0.8f,  Utility.buttonRegion.deepCopy());
		difficultSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Difficult : 16x30 99Mines"));
		difficultSprite.setUserData(Constants.USERDATA_DIFFICULT);
		registerTouchArea(difficultSprite);
		attachChild(difficultSprite);

		/** Add Custom  **/
		customSprite = new Sprite(300 - ((Utility.buttonRegion.getWidth() * 0.8f) / 2), difficultSprite.getY() + difficultSprite.getHeight() + 20, Utility.buttonRegion.getWidth() * 0.8f, Utility.buttonRegion.getHeight() * 0.8f,  Utility.buttonRegion.deepCopy());
		customSprite.attachChild(new ChangeableText(30, 5, Utility.menuFont, "Custom : 24x30 667Mines"));
		customSprite.setUserData(Constants.USERDATA_CUSTOM);
		registerTouchArea(customSprite);
		attachChild(customSprite);

		/** Add Back Button **/
		backSprite = new Sprite(10, Constants.CAMERA_HEIGHT - Utility.backBtnRegion.getHeight() - 10, Utility.backBtnRegion.deepCopy());
		// The back button sits 10 px from the left and bottom edges of the camera.
		backSprite.setUserData(USERDATA_BACK);
		registerTouchArea(backSprite);
		attachChild(backSprite);
	}

	/**
	 * Lays out three bars from top to bottom: a label, a line, a knob, an undrawn touch rectangle
	 * and a number text. They are hidden unless the current difficulty is custom.
	 */
	private void loadSeekBars() {

		/** Row Text Indicator **/
		rowText = new Text(50, 520, Utility.seekBarTextFont, "Row");
		attachChild(rowText);

		/** Row line **/
		rowLineSprite = new Sprite(150, 550, textureManager.lineRegion.getWidth() * 0.6f, textureManager.lineRegion.getHeight() * 0.5f, textureManager.lineRegion.deepCopy());
		attachChild(rowLineSprite);

		/** Row Circle Seek Bar **/
		rowCircleSprite = new Sprite(rowLineSprite.getX(), rowLineSprite.getY() - 15, textureManager.circleRegion.getWidth() * 2, textureManager.circleRegion.getHeight() * 2, textureManager.circleRegion.deepCopy());
		// The knob starts at the line's left end. Once updates run, that position gives 9 rows, 9
		// columns and 10 mines. Until then the texts show their initial 24, 30 and 667.
		attachChild(rowCircleSprite);

		/** Row Circle Seek Bar Rectangle for easy touch */
		rowRectangle = new Sprite(rowLineSprite.getX(), rowLineSprite.getY() - 25, rowLineSprite.getWidth(), rowLineSprite.getHeight() + 50, textureManager.modeTransperentRegion.deepCopy());
		// The rectangle matches the line's width and reaches 25 px above it and 25 px below,
		// giving a larger touch target. It is registered but not drawn.
		attachChild(rowRectangle);
		rowRectangle.setUserData(USERDATA_ROW_RECTANGLE);
		registerTouchArea(rowRectangle);
		rowRectangle.setVisible(false);

		/** Row Number Text **/
		rowNumberText = new ChangeableText(rowLineSprite.getX() + rowLineSprite.getWidth() + 20, 520, Utility.seekBarTextFont, "24");
		attachChild(rowNumberText);

		/** Col Text Indicator **/
		colText = new Text(50, rowCircleSprite.getY() + 50, Utility.seekBarTextFont, "Col");
		// The column and mines bars are placed relative to the knob above them. With the row knob
		// at y 535, the column line lands at 610 and its knob at 595.
		attachChild(colText);

		/** Col line **/
		colLineSprite = new Sprite(150, rowCircleSprite.getY() + 75, textureManager.lineRegion.getWidth() * 0.6f, textureManager.lineRegion.getHeight() * 0.5f, textureManager.lineRegion.deepCopy());
		attachChild(colLineSprite);

		/** Col Circle Seek Bar **/
		colCircleSprite = new Sprite(colLineSprite.getX(), colLineSprite.getY() - 15, textureManager.circleRegion.getWidth() * 2, textureManager.circleRegion.getHeight() * 2, textureManager.circleRegion.deepCopy());
		attachChild(colCircleSprite);

		/** Col Circle Seek Bar Rectangle for easy touch */
		colRectangle = new Sprite(colLineSprite.getX(), colLineSprite.getY() - 25, colLineSprite.getWidth(), colLineSprite.getHeight() + 50, textureManager.modeTransperentRegion.deepCopy());
		attachChild(colRectangle);
		colRectangle.setUserData(USERDATA_COL_RECTANGLE);
		registerTouchArea(colRectangle);
		colRectangle.setVisible(false);

		/** Col Number Text **/
		colNumberText = new ChangeableText(colLineSprite.getX() + colLineSprite.getWidth() + 20, colCircleSprite.getY() - 10, Utility.seekBarTextFont, "30");
		attachChild(colNumberText);

		/** Mines Text Indicator **/
		minesText = new Text(50, colCircleSprite.getY() + 50, Utility.seekBarTextFont, "Mines");
		attachChild(minesText);

		/** Mines line **/
		minesLineSprite = new Sprite(150, colCircleSprite.getY() + 75, textureManager.lineRegion.getWidth() * 0.6f, textureManager.lineRegion.getHeight() * 0.5f, textureManager.lineRegion.deepCopy());
		attachChild(minesLineSprite);

		/** Mines Circle Seek Bar **/
		minesCircleSprite = new Sprite(minesLineSprite.getX(), minesLineSprite.getY() - 15, textureManager.circleRegion.getWidth() * 2, textureManager.circleRegion.getHeight() * 2, textureManager.circleRegion.deepCopy());
		attachChild(minesCircleSprite);

		/** mines Circle Seek Bar Rectangle for easy touch */
		minesRectangle = new Sprite(minesLineSprite.getX(), minesLineSprite.getY() - 25, minesLineSprite.getWidth(), minesLineSprite.getHeight() + 50, textureManager.modeTransperentRegion.deepCopy());
		attachChild(minesRectangle);
		minesRectangle.setVisible(false);
		minesRectangle.setUserData(USERDATA_MINES_RECTANGLE);
		registerTouchArea(minesRectangle);

		/** Mines Number Text **/
		minesNumberText = new ChangeableText(minesLineSprite.getX() + minesLineSprite.getWidth() + 20, minesCircleSprite.getY() - 10, Utility.seekBarTextFont, "667");
		attachChild(minesNumberText);

		// Visibility here follows Utility.difficulty, while button dimming follows the
		// DataManager's stored value.
		if(!Utility.difficulty.equals(Constants.USERDATA_CUSTOM)){
			setSeekBarsVisible(false);
		}
	}

	/**
	 * Shows or hides every bar part except the touch rectangles, which are never drawn. It also
	 * toggles scene updates, and the null check skips everything if the bars are not yet built.
	 */
	private void setSeekBarsVisible(final boolean pFlag) {
		if(pFlag){
			if(rowCircleSprite != null){
				rowText.setVisible(true);
				rowLineSprite.setVisible(true);
				rowCircleSprite.setVisible(true);
				rowNumberText.setVisible(true);
				colText.setVisible(true);
				colLineSprite.setVisible(true);
				colCircleSprite.setVisible(true);
				colNumberText.setVisible(true);
				minesText.setVisible(true);
				minesLineSprite.setVisible(true);
				minesCircleSprite.setVisible(true);
				minesNumberText.setVisible(true);
				// Updates must run only while custom is chosen, because onManagedUpdate saves
				// custom values every frame and would overwrite a preset.
				setIgnoreUpdate(false);
			}
		}else{
			if(rowCircleSprite != null){
				rowText.setVisible(false);
				rowLineSprite.setVisible(false);
				rowCircleSprite.setVisible(false);
				rowNumberText.setVisible(false);
				colText.setVisible(false);
				colLineSprite.setVisible(false);
				colCircleSprite.setVisible(false);
				colNumberText.setVisible(false);
				minesText.setVisible(false);
				minesLineSprite.setVisible(false);
				minesCircleSprite.setVisible(false);
				minesNumberText.setVisible(false);
				setIgnoreUpdate(true);
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Returns true for any sprite area so the touch counts as handled; other area types return
		// false.
		boolean result = true;
		if(pTouchArea instanceof Sprite){
			touchSprite = (Sprite) pTouchArea;
			// Every registered area has user data set, which this toString call needs.
			String userData = touchSprite.getUserData().toString();

			/** Row Rectangle detection **/
			if((pTouchEvent.isActionMove() || pTouchEvent.isActionDown()) && (pTouchEvent.getX() + 20 < rowLineSprite.getX() + rowLineSprite.getWidth()) && (pTouchEvent.getX() > rowLineSprite.getX())){
				if(userData.equals(USERDATA_ROW_RECTANGLE)){
					rowCircleSprite.setPosition(pTouchEvent.getX(), rowCircleSprite.getY());
				}else if(userData.equals(USERDATA_COL_RECTANGLE)){
					/** Col Rectangle detection **/
					colCircleSprite.setPosition(pTouchEvent.getX(), colCircleSprite.getY());
				}else if(userData.equals(USERDATA_MINES_RECTANGLE)){
					/** Mines Rectangle detection **/
					minesCircleSprite.setPosition(pTouchEvent.getX(), minesCircleSprite.getY());
				}
			}

			// Pressing enlarges the touched sprite to 1.2 as feedback, and releasing restores it.
			// Releasing on a seek-bar rectangle only plays the sound and resets the scale.
			if(pTouchEvent.isActionDown()){
				touchSprite.setScale(1.2f);
			}else if (pTouchEvent.isActionUp()){
				if(Utility.flagSound){
					audioManager.gridTouchSound.play();
				}
				touchSprite.setScale(1.0f);
				// Each preset writes the same counts to the DataManager and to the Utility
				// statics, keeping the two in step, then hides the bars and dims the chosen
				// button.
				if(touchSprite.getUserData().equals(Constants.USERDATA_BEGINNER)){
					dataManager.setDifficulty(Constants.USERDATA_BEGINNER);
					dataManager.setNoOfRow(9);
					dataManager.setNoOfColumn(9);
					dataManager.setNoOfMines(10);

					Utility.noOfRows = 9;
					Utility.noOfColumns = 9;
					Utility.noOfMines = 10;
					setSeekBarsVisible(false);
					isDifficultyChanged = true;
					detectCurrentDifficulty();
					setIgnoreUpdate(true);
				}else if(touchSprite.getUserData().equals(Constants.USERDATA_MEDIUM)){
					dataManager.setDifficulty(Constants.USERDATA_MEDIUM);
					dataManager.setNoOfRow(16);
					dataManager.setNoOfColumn(16);
					dataManager.setNoOfMines(40);

					Utility.noOfRows = 16;
					Utility.noOfColumns = 16;
					Utility.noOfMines = 40;
					setSeekBarsVisible(false);
					isDifficultyChanged = true;
					detectCurrentDifficulty();
					setIgnoreUpdate(true);
				}else if(touchSprite.getUserData().equals(Constants.USERDATA_DIFFICULT)){
					dataManager.setDifficulty(Constants.USERDATA_DIFFICULT);
					dataManager.setNoOfRow(16);
					dataManager.setNoOfColumn(30);
					dataManager.setNoOfMines(99);

					Utility.noOfRows = 16;
					Utility.noOfColumns = 30;
					Utility.noOfMines = 99;
					setSeekBarsVisible(false);
					isDifficultyChanged = true;
					detectCurrentDifficulty();
					setIgnoreUpdate(true);
				}else if(touchSprite.getUserData().equals(Constants.USERDATA_CUSTOM)){
					dataManager.setDifficulty(Constants.USERDATA_CUSTOM);
					// Turning updates on lets onManagedUpdate save the knob values from the next
					// frame onward.
					setSeekBarsVisible(true);
					setIgnoreUpdate(false);
					isDifficultyChanged = true;
					detectCurrentDifficulty();
				}else if(touchSprite.getUserData().equals(USERDATA_BACK)){
					/** Clear Scene **/
					clearScene();
					// Teardown is queued first, then the game scene may be rebuilt, and finally
					// this scene is removed from the menu.
					setDifficulty();
					menuScene.clearChildScene();
				}
			}

		}else{
			result = false;
		}
		return result;
	}

	/**
	 * Switches the engine to the game scene, puts the menu back as its child and refreshes the
	 * menu's difficulty text with the stored value.
	 */
	private void setDifficulty() {
		if(isDifficultyChanged){
			mineSweeper.setScene(Constants.GAME_SCENE);
			// The flags draw the game scene behind the menu but block its updates and touches
			// while the menu is open.
			mineSweeper.getScene().setChildScene(menuScene, false, true, true);
			menuScene.setGameScene(mineSweeper.getScene());
			menuScene.getDifficultyText().setText("Difficulty : " + dataManager.getDifficultyValue());
		}
	}

	/**
	 * Detaching children and clearing touch areas, modifiers and handlers is deferred to the
	 * engine's update thread instead of running inside this touch callback.
	 */
	private void clearScene() {
		mineSweeper.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	/**
	 * Resets the last touched sprite's scale on a scene touch, for example when a finger is
	 * released away from the pressed button. Returning false leaves the event unhandled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		if(touchSprite != null){
			touchSprite.setScale(1.0f);
		}
		return false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// The usable track is the rectangle's width less 30 px; a knob at or beyond it gives the
		// maximum.
		float width = rowRectangle.getWidth() - 30;
		float row_position = rowCircleSprite.getX() - rowLineSprite.getX();
		float col_position = colCircleSprite.getX() - colLineSprite.getX();
		float mines_position = minesCircleSprite.getX() - minesLineSprite.getX();
		int row = 0;
		int col = 0;

		/** Get row number **/
		if(row_position >= width){
			// <24> will be max
			rowNumberText.setText("24");
		}else{
			// Example: with a width of 270 and the knob 135 px in, the percentage is 50 and the
			// row count is (int)(24 × 50 / 100) = 12.
			float row_percetage = (100.0f * row_position) / width;
			row = (int) ((24 * row_percetage) / 100.0f);
			// Anything that works out to 9 or fewer displays 9, the smallest allowed size.
			if(row <= 9){
				rowNumberText.setText("9");
			}else{
				rowNumberText.setText(row + "");
			}
		}

		/** Get col number **/
		if(col_position >= width){
			// <30> will be max
			colNumberText.setText("30");
		}else{	
			float col_percetage = (100.0f * col_position) / width;
			col = (int) ((30 * col_percetage) / 100.0f);
			if(col <= 9){
				colNumberText.setText("9");
			}else{
				colNumberText.setText(col + "");
			}
		}

		/** Get Mines **/
		int maxMines = 0;
		// The limit is (rows − 1) × (columns − 1), taken from the displayed texts. For 12 by 15
		// that gives 11 × 14 = 154, and for 24 by 30 it gives 23 × 29 = 667.
		if(row < 24 || col < 30){
			maxMines = (Integer.parseInt(rowNumberText.getText()) - 1) * (Integer.parseInt(colNumberText.getText()) - 1);
		}else{
			maxMines = 667;
		}
		if(mines_position >= width){
			// <maxMines> will be max
			minesNumberText.setText(maxMines + "");
		}else{
			// Example: a knob halfway along a 154-mine limit gives (int)(154 × 50 / 100) = 77
			// mines. Any value of 10 or fewer displays 10.
			float mines_percetage = (100.0f * mines_position) / width;
			int mines = (int) ((maxMines * mines_percetage) / 100.0f);
			if(mines <= 10){
				minesNumberText.setText("10");
			}else{
				minesNumberText.setText(mines + "");
			}
		}

		// Runs every frame while updates are on, saving the displayed numbers as custom values and
		// mirroring them into the Utility statics.
		dataManager.setDifficulty(Constants.USERDATA_CUSTOM);
		dataManager.setNoOfRow(Integer.parseInt(rowNumberText.getText()));
		dataManager.setNoOfColumn(Integer.parseInt(colNumberText.getText()));
		dataManager.setNoOfMines(Integer.parseInt(minesNumberText.getText()));

		Utility.noOfRows = dataManager.getNoOfRow();
		Utility.noOfColumns = dataManager.getNoOfColumn();
		Utility.noOfMines = dataManager.getNoOfMines();
		isDifficultyChanged = true;

	}
}
