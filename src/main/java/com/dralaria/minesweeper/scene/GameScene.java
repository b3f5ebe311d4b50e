/*
 * Runs one minesweeper game screen. It builds a grid of Block entities inside an invisible,
 * scrollable container, places mines at random and precomputes each cell's neighbour count, then
 * turns touches into flag, question-mark or uncover actions. The constructor fixes the order: the
 * index table, then header buttons, then the grid, then mines and counts, then the counter and
 * timer. Cell lookups go through blockArray, which maps a row and column to an index in blockList,
 * so both are filled in the same row-major order. Game settings and the popup outcome pass through
 * static fields of Utility.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;
import com.dralaria.minesweeper.objects.Block;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Serves as its own area-touch, scene-touch and scroll listener, so all board input arrives
 * through the three callbacks at the end of the class.
 */
public class GameScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {

	/**
	 * Tile 0 marks uncover mode and tile 1 marks flag mode; both mode toggles keep it in step with
	 * Utility.flagMode.
	 */
	private AnimatedSprite modeTypeSprite;
	/**
	 * Repeating one-second handler, created anew on each touch-down on a covered block when
	 * tap-hold is enabled.
	 */
	private TimerHandler tapHoldTimer;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;

	private Sprite menuBtnSprite, newBtnSprite, modeBtnSprite, touchSprite,
			flagIconSprite, timerIconSprite;
	private ChangeableText minesRemainText, timerText;

	/**
	 * Tags set as user data on touchable sprites; onAreaTouched compares against them to tell the
	 * buttons apart.
	 */
	private final String USERDATA_MENU = "menu";
	private final String USERDATA_MODE = "mode";
	private final String USERDATA_NEW = "new";
	private final String USERDATA_INSTRUCTION = "INSTRUCTION";

	/**
	 * Cell (r, c) holds r * noOfColumns + c once loadArrayValues runs; with 9 columns, cell (2, 3)
	 * holds 21.
	 */
	private int[][] blockArray = new int[Utility.noOfRows][Utility.noOfColumns];
	/**
	 * Blocks in the same row-major order loadGrid creates them, so a blockArray value indexes
	 * straight into this list.
	 */
	private ArrayList<Block> blockList = new ArrayList<Block>();
	private MineSweeper mineSweeper;
	private Rectangle container;
	private SurfaceScrollDetector mSurfaceScrollDetector;
	private Sprite scrollInstructionSprite;
	private TimerHandler timerHandler;

	/**
	 * isMinesOpen becomes true once a mine is hit, after which grid touches are ignored. touchFlag
	 * marks a gesture already used for a scroll or a tap-hold flag; it makes the rest of that
	 * gesture skip grid actions.
	 */
	private boolean isMinesOpen, isTimerStarted = false, touchFlag = false;

	/**
	 * minesRemain drops by one per flag placed and rises by one per flag removed; it is not
	 * bounded below.
	 */
	private int minesRemain = Utility.noOfMines, minutes = 0, seconds = 0,
			tapHoldSeconds = 0;

	public GameScene(TextureManager m_textureManager, MineSweeper mSweeper) {

		Utility.blockTiledTextureRegion = m_textureManager.blackRegion;
		Utility.setData(mSweeper);

		mineSweeper = mSweeper;
		isMinesOpen = false;

		Utility.flagMode = false;

		// Reallocated because the field initializer ran before Utility.setData, so only here are
		// the current row and column counts used.
		blockArray = new int[Utility.noOfRows][Utility.noOfColumns];
		textureManager = m_textureManager;
		audioManager = mineSweeper.getAudioManager();
		dataManager = mineSweeper.getDataManager();
		// Sized as columns times a third of the block texture width and rows times its full
		// height, with its home position at (30, 200).
		container = new Rectangle(30, 200, Utility.noOfColumns
				* (Utility.blockTiledTextureRegion.getWidth() / 3),
				Utility.noOfRows * Utility.blockTiledTextureRegion.getHeight()) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// Keeps the grid from moving right of x = 30 or below y = 200, whatever a scroll
				// did during this frame.
				if (this.getX() > 30) {
					this.setPosition(30, this.getY());
				}

				if (this.getY() > 200) {
					this.setPosition(this.getX(), 200);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Makes the rectangle itself invisible, so it serves only as a movable parent for the
		// blocks.
		container.setAlpha(0);
		attachChild(container);

		setUserData(Constants.GAME_SCENE);

		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, Utility.gameBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(final GL10 pGL) {
				// this allows to eliminate banding/color transitions which
				// results in a "smooth" transitions of the bg
				GLHelper.enableDither(pGL);

				super.onInitDraw(pGL);
			}
		}));

		loadArrayValues();
		loadButtons();
		loadGrid();
		loadMines();
		loadCounterNTimer();

		mSurfaceScrollDetector = new SurfaceScrollDetector(this);

		// A board that fits on screen with its margins gets scene touches at once. Otherwise an
		// instruction sprite is shown, and grid input stays off until that sprite is tapped.
		if (container.getWidth() + 30 < Constants.CAMERA_WIDTH
				&& container.getHeight() + 200 < Constants.CAMERA_HEIGHT) {
			setOnSceneTouchListener(this);
		} else {
			// Instruction image at 80% scale, centred on (300, 512).
			scrollInstructionSprite = new Sprite(300 - textureManager.scrollInstructionRegion.getWidth() * 0.8f / 2, 512 - textureManager.scrollInstructionRegion.getHeight() * 0.8f / 2,
					textureManager.scrollInstructionRegion.getWidth() * 0.8f, textureManager.scrollInstructionRegion.getHeight() * 0.8f, textureManager.scrollInstructionRegion.deepCopy());

			attachChild(scrollInstructionSprite);
			scrollInstructionSprite.setUserData(USERDATA_INSTRUCTION);
			registerTouchArea(scrollInstructionSprite);
		}

		// Always set, so the header buttons and the instruction sprite respond even while grid
		// touches are off.
		setOnAreaTouchListener(this);

		// Play Sound
		if (Utility.flagSound) {
			// Restarts the music from the beginning and loops it.
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
		}

	}


	/**
	 * Lays out the flag icon, mine counter, timer icon and timer text from left to right, each
	 * positioned from the previous one.
	 */
	private void loadCounterNTimer() {
		
		flagIconSprite = new Sprite(130, 10,textureManager.flagRegion.getWidth()*0.8f,textureManager.flagRegion.getHeight()*0.8f, textureManager.flagRegion.deepCopy());
		attachChild(flagIconSprite);
		minesRemainText = new ChangeableText(flagIconSprite.getX() + 40, 20,
				Utility.statisticsTitleFont, minesRemain + "  ");
		attachChild(minesRemainText);
		
		timerIconSprite = new Sprite(minesRemainText.getX() + 60, 20,textureManager.timerRegion.getWidth()*0.8f,textureManager.timerRegion.getHeight()*0.8f, textureManager.timerRegion.deepCopy());
		attachChild(timerIconSprite);
		timerText = new ChangeableText(timerIconSprite.getX() + timerIconSprite.getWidth() + 5, 20,
				Utility.statisticsTitleFont, "  " + minutes + ":0" + seconds);
		// The constructor's longer initial string sets how many characters the text can hold; this
		// line then shows 00:00.
		timerText.setText("0" + minutes + ":0" + seconds);
		attachChild(timerText);
	}

	private void loadArrayValues() {
		int blockIndex = 0;
		for (int row = 0; row < Utility.noOfRows; row++) {
			for (int col = 0; col < Utility.noOfColumns; col++) {

				blockArray[row][col] = blockIndex;
				blockIndex++;
			}

		}
	}

	/**
	 * Draws the header strip at 40% of its texture height and puts the mode indicator just below
	 * it. It registers the menu, mode and new buttons as touch areas, each tagged with its user
	 * data.
	 */
	private void loadButtons() {
		Sprite headerSprite = new Sprite(0, 0, Constants.CAMERA_WIDTH, textureManager.headerTransperentRegion.getHeight() * 0.4f,
				textureManager.headerTransperentRegion.deepCopy());
		attachChild(headerSprite);

		// Height is scaled by 0.6 and halved to one frame's height, since the sprite shows tile 0
		// or tile 1.
		modeTypeSprite = new AnimatedSprite(5, textureManager.headerTransperentRegion.getHeight() * 0.4f+10,
				Utility.modeTypeTiledTextureRegion.getWidth() * 0.6f,Utility.modeTypeTiledTextureRegion.getHeight() * 0.6f / 2,
				Utility.modeTypeTiledTextureRegion.deepCopy());
		attachChild(modeTypeSprite);

		menuBtnSprite = new Sprite(10, 10,
				Utility.menuBtnRegion.deepCopy());
		menuBtnSprite.setUserData(USERDATA_MENU);
		registerTouchArea(menuBtnSprite);
		attachChild(menuBtnSprite);

		modeBtnSprite = new Sprite(380, 10,
				Utility.modeBtnRegion.deepCopy());
		modeBtnSprite.setUserData(USERDATA_MODE);
		registerTouchArea(modeBtnSprite);
		attachChild(modeBtnSprite);

		// Right-aligns the new button so its right edge sits at x = 580.
		newBtnSprite = new Sprite(580 - Utility.newBtnRegion.getWidth(), 10, Utility.newBtnRegion.deepCopy());
		newBtnSprite.setUserData(USERDATA_NEW);
		registerTouchArea(newBtnSprite);
		attachChild(newBtnSprite);
	}

	/**
	 * Places blocks left to right and top to bottom in container coordinates. Each row steps down
	 * by the height of the last block it created, so at least one column is needed. Must use the
	 * same order as loadArrayValues so indices match.
	 */
	private void loadGrid() {

		float x = 0;
		float y = 0;
		Block block = null;

		for (int row = 0; row < Utility.noOfRows; row++) {
			for (int col = 0; col < Utility.noOfColumns; col++) {
				block = new Block(x, y, Utility.blockTiledTextureRegion.deepCopy(), mineSweeper);
				container.attachChild(block);
				blockList.add(block);
				x += block.getWidth();
			}
			x = 0;
			y += block.getHeight();
		}
	}

	/**
	 * When the random pick is already mined, the loop bound grows by one, so exactly noOfMines
	 * distinct blocks end up mined. The loop ends only if noOfMines does not exceed the block
	 * count.
	 */
	private void loadMines() {
		int noOfMines = Utility.noOfMines;
		for (int mines = 0; mines < noOfMines; mines++) {
			// Math.random() is in [0, 1), so the truncated product is a valid index from 0 to size
			// - 1.
			int indexOfMine = (int) (Math.random() * blockList.size());
			if (blockList.get(indexOfMine).isMined()) {
				// already mined, try one more time
				noOfMines++;
			} else {
				blockList.get(indexOfMine).setMined(true);
			}
		}
		calculateSurroundingMines();
	}

	/**
	 * For each unmined cell, counts the mined cells among up to eight neighbours; the bounds
	 * checks skip neighbours off the grid. Corner (0, 0), for example, checks only right, below
	 * and below-right.
	 */
	private void calculateSurroundingMines() {
		for (int row = 0; row < Utility.noOfRows; row++) {
			for (int col = 0; col < Utility.noOfColumns; col++) {
				int noOfMines = 0;
				if (!blockList.get(blockArray[row][col]).isMined()) {

					if (row >= 1 && col >= 1
							&& blockList.get(blockArray[row - 1][col - 1])
									.isMined()) {
						noOfMines++;
					}
					if (row >= 1
							&& blockList.get(blockArray[row - 1][col]).isMined()) {
						noOfMines++;
					}
					if (row >= 1
							&& col < Utility.noOfColumns - 1
							&& blockList.get(blockArray[row - 1][col + 1])
									.isMined()) {
						noOfMines++;
					}
					if (col >= 1
							&& blockList.get(blockArray[row][col - 1])
									.isMined()) {
						noOfMines++;
					}
					if (col < Utility.noOfColumns - 1
							&& blockList.get(blockArray[row][col + 1])
									.isMined()) {
						noOfMines++;
					}
					if (row < Utility.noOfRows - 1
							&& col >= 1
							&& blockList.get(blockArray[row + 1][col - 1])
									.isMined()) {
						noOfMines++;
					}
					if (row < Utility.noOfRows - 1
							&& blockList.get(blockArray[row + 1][col])
									.isMined()) {
						noOfMines++;
					}
					if (row < Utility.noOfRows - 1
							&& col < Utility.noOfColumns - 1
							&& blockList.get(blockArray[row + 1][col + 1])
									.isMined()) {
						noOfMines++;
					}
				}
				// Only nonzero counts are written; mined cells and cells with no mined neighbours
				// are left untouched.
				if (noOfMines > 0) {
					blockList.get(blockArray[row][col]).setNumberOfMinesInSurrounding(
							noOfMines);
				}
			}
		}
	}

	/**
	 * On a loss, overlays a mine on each unflagged mine, and clears the flag on each wrongly
	 * flagged block and marks it with a cross. Correctly flagged mines are left as they are.
	 */
	private void showMines() {

		isMinesOpen = true;

		for (Block block : blockList) {

			if (block.isMined() && !block.isFlagged()) {

				block.attachChild(new Sprite(0, 0, Utility.mineRegion.deepCopy()));

			} else if (!block.isMined() && block.isFlagged()) {
				block.setFlagged(false);
				block.attachChild(new Sprite(0, 0, textureManager.crossRegion.deepCopy()));
			}

		}
	}

	/**
	 * On a win, overlays a flag sprite on every mined block.
	 */
	private void showFlags() {
		for (Block block : blockList) {
			if (block.isMined()) {
				block.attachChild(new Sprite(0, 0, textureManager.flagRegion.deepCopy()));
			}
		}
	}

	/**
	 * Scans blockArray to recover the row and column of blockIndex. It opens the block only if it
	 * is covered, unmined, unflagged and unmarked. When its count is zero, it recurses into each
	 * neighbour on the grid, so an open area spreads until numbered cells form its edge.
	 */
	private void rippleUncover(int blockIndex) {
		for (int row = 0; row < Utility.noOfRows; row++) {
			for (int col = 0; col < Utility.noOfColumns; col++) {
				if (blockArray[row][col] == blockIndex) {
					if (!blockList.get(blockIndex).isMined()
							&& !blockList.get(blockIndex).isFlagged()
							&& !blockList.get(blockIndex).isQuestionMarked()
							&& blockList.get(blockIndex).isCovered()) {
						// The block is uncovered before the recursion so that neighbours recursing
						// back find it no longer covered, which ends the recursion and opens each
						// block at most once.
						blockList.get(blockIndex).setCovered(false);
						blockList.get(blockIndex).showNumberOfMinesInSurrounding();
						if (blockList.get(blockIndex).getNumberOfMinesInSurrounding() == 0) {
							if (row >= 1 && col >= 1) {
								rippleUncover(blockArray[row - 1][col - 1]);
							}
							if (row >= 1) {
								rippleUncover(blockArray[row - 1][col]);
							}
							if (row >= 1 && col < Utility.noOfColumns - 1) {
								rippleUncover(blockArray[row - 1][col + 1]);
							}
							if (col >= 1) {
								rippleUncover(blockArray[row][col - 1]);
							}
							if (col < Utility.noOfColumns - 1) {
								rippleUncover(blockArray[row][col + 1]);
							}
							if (row < Utility.noOfRows - 1 && col >= 1) {
								rippleUncover(blockArray[row + 1][col - 1]);
							}
							if (row < Utility.noOfRows - 1) {
								rippleUncover(blockArray[row + 1][col]);
							}
							if (row < Utility.noOfRows - 1 && col < Utility.noOfColumns - 1) {
								rippleUncover(blockArray[row + 1][col + 1]);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Repaints covered blocks: in flag mode, unflagged ones get tile 2; otherwise every covered
	 * block gets tile 0.
	 */
	private void setFlagMode() {
		if (Utility.flagMode) {
			for (Block block : blockList) {
				if (block.isCovered() && !block.isFlagged()) {
					block.setCurrentTileIndex(2);
				}
			}
		} else {
			for (Block block : blockList) {
				if (block.isCovered()) {
					block.setCurrentTileIndex(0);
				}
			}
		}
	}

	private void updateMinesRemain(int mines) {
		// The trailing spaces match the width of the initial counter text.
		minesRemainText.setText(mines + "  ");
	}

	/**
	 * Counts as won when the number of covered blocks equals the mine count, that is, when every
	 * safe block is open. A best time is saved per difficulty if it is faster or none is stored
	 * yet (0); any difficulty other than beginner or medium counts as difficult.
	 */
	private boolean isWon() {
		int noOfCoveredBlock = 0;
		boolean won = false;
		for (Block block : blockList) {
			if (block.isCovered()) {
				noOfCoveredBlock++;
			}
		}

		if (noOfCoveredBlock == Utility.noOfMines) {
			// Stores the time as minutes plus seconds over 100, so 2:05 becomes (200 + 5) / 100 =
			// 2.05.
			float time = ((minutes * 100) + seconds) / 100f;
			if (Utility.difficulty.equals(Constants.USERDATA_BEGINNER)) {
				if (time < dataManager.getBeginnerBestTime()
						|| dataManager.getBeginnerBestTime() == 0) {
					dataManager.setBeginnerBestTime(time);
				}
			} else if (Utility.difficulty.equals(Constants.USERDATA_MEDIUM)) {
				if (time < dataManager.getMediumBestTime()
						|| dataManager.getMediumBestTime() == 0) {
					dataManager.setMediumBestTime(time);
				}
			} else {
				if (time < dataManager.getDifficultBestTime()
						|| dataManager.getDifficultBestTime() == 0) {
					dataManager.setDifficultBestTime(time);
				}
			}

			won = true;
		}

		return won;
	}

	/**
	 * Only the first call registers the repeating one-second tick; later calls do nothing.
	 */
	private void startTimer() {
		if (!isTimerStarted) {
			isTimerStarted = true;
			timerHandler = new TimerHandler(1, true,  new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					seconds++;
					if (seconds == 60) {
						seconds = 0;
						minutes++;
					}
					// Pads each part to two digits: 3 minutes 7 seconds gives "03:07", and 12
					// minutes 45 seconds gives "12:45".
					if (seconds < 10) {
						if (minutes < 10) {
							timerText.setText("0" + minutes + ":0" + seconds);
						} else {
							timerText.setText(minutes + ":0" + seconds);
						}
					} else {
						if (minutes < 10) {
							timerText.setText("0" + minutes + ":" + seconds);
						} else {
							timerText.setText(minutes + ":" + seconds);
						}
					}
				}
			});
			this.registerUpdateHandler(timerHandler);
		}
	}
	
	/**
	 * The first tick sets tapHoldSeconds to 1, which is enough for the later action-up to toggle a
	 * flag. The second tick flags the block directly and removes the handler.
	 */
	private void startTapHoldTimer(final Block block) {
		tapHoldSeconds = 0;
		tapHoldTimer = new TimerHandler(1, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				tapHoldSeconds++;
				if (tapHoldSeconds > 1) {

					// Flags only a plain covered block; touchFlag then stops the action-up from
					// toggling it straight back.
					if(!block.isFlagged()&&!block.isQuestionMarked()){
						updateMinesRemain(--minesRemain);
						block.setFlagged(true);
						touchFlag = true;
					}
					unregisterUpdateHandler(tapHoldTimer);
				}
			}
		});
		this.registerUpdateHandler(tapHoldTimer);
	}

	/**
	 * Handles only Sprite areas. Touch-down enlarges the sprite to 120%; touch-up restores it,
	 * plays the touch sound and dispatches on the sprite's user-data tag.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				// Resize
				touchSprite.setScale(1.2f);
				return true;
			} else if (pSceneTouchEvent.isActionUp()) {

				if (Utility.flagSound) {
					// Play sound
					audioManager.gridTouchSound.play();
				}

				touchSprite.setScale(1.0f);

				if (touchSprite.getUserData().equals(USERDATA_MODE)) {

					if (Utility.flagMode) {
						Utility.flagMode = false;
						modeTypeSprite.setCurrentTileIndex(0);
					} else {
						Utility.flagMode = true;
						modeTypeSprite.setCurrentTileIndex(1);
					}
					setFlagMode();

				} else if (touchSprite.getUserData().equals(USERDATA_MENU)) {

					// Pauses the music before the menu child scene opens over this one.
					if (audioManager.bgMusic.isPlaying()) {
						audioManager.bgMusic.pause();
					}
					// Launch menu scene
					 setChildScene(new MenuScene(textureManager, mineSweeper,
					 this), false, true, true);

				} else if (touchSprite.getUserData().equals(USERDATA_NEW)) {

					// Show popup
					Utility.popUpId = 3;
					setChildScene(new GameOverScene(textureManager, mineSweeper,
							this), false, true, true);

				} else if (touchSprite.getUserData().equals(USERDATA_INSTRUCTION)) {
					// Turns on grid input and moves the sprite off screen to (-500, -500) rather
					// than detaching it.
					setOnSceneTouchListener(this);
					scrollInstructionSprite.setPosition(-500, -500);
				}

				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Feeds the scroll detector first, so a drag can set touchFlag through onScroll before the
		// grid logic below runs.
		mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);

		if (touchSprite != null) {
			touchSprite.setScale(1.0f);
		}
		if (!touchFlag) {
			for (Block block : blockList) {
				if (block.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()) && !isMinesOpen) {
					if (block.isCovered()) {

						// On touch-up, the hold timer is cancelled. The touch counts as a flag
						// toggle if flag mode is on or the hold lasted at least one tick;
						// otherwise it is an uncover.
						if (pSceneTouchEvent.isActionDown() && Utility.flagTapHold) {
							startTapHoldTimer(block);
						}
						else if (pSceneTouchEvent.isActionUp()) {
							unregisterUpdateHandler(tapHoldTimer);
							if (Utility.flagMode || tapHoldSeconds>0) {
								// Play sound
								if (Utility.flagSound) audioManager.gridTouchSound.play();
								startTimer();

								// Change to flag sprite
								if (!block.isFlagged()) {

									// Flag cycle: a plain block becomes flagged, a question-marked
									// block becomes plain, and a flagged block becomes plain.
									if (!block.isQuestionMarked()) {
										updateMinesRemain(--minesRemain);
										block.setFlagged(true);
									} else {
										block.setQuestionMarked(false);
									}
								} else {
									updateMinesRemain(++minesRemain);
									block.setFlagged(false);
								}

							} else {

								// Uncover
								if (block.isFlagged()) {
									if (Utility.flagSound) audioManager.gridTouchSound.play();
									updateMinesRemain(++minesRemain);
									if (Utility.flagQuestionMark) {
										block.setQuestionMarked(true);
									}
									block.setFlagged(false);
								} else if (block.isQuestionMarked()) {

									if (Utility.flagMode) {
										// Play sound
										if (Utility.flagSound) audioManager.gridTouchSound.play();
										block.setQuestionMarked(false);
									}

								} else if (block.isMined()) {
									// Uncover all mines
									showMines();
									// Play the explosion sound
									if (Utility.flagSound) audioManager.explosionSound.play();
									// Stops the game timer so the losing time stays on screen.
									unregisterUpdateHandler(timerHandler);
									// Show Popup
									Utility.popUpId = 1;
									setChildScene(new GameOverScene(textureManager,
											mineSweeper, this), false, true, true);
									
								} else {
									// Play sound
									if (Utility.flagSound) audioManager.gridTouchSound.play();
									startTimer();
									// indexOf gives the block's list position, which is the value
									// blockArray holds for its cell.
									rippleUncover(blockList.indexOf(block));
									if (isWon()) {
										Utility.winFlag = true;
										Utility.popUpId = 2;
										showFlags();
										setChildScene(new GameOverScene(
												textureManager, mineSweeper, this), false,
												true, true);
									}
								}
							}

						}
					}
					else{
						// A tap on an uncovered block toggles the mode when quick change is
						// enabled.
						if(Utility.flagQuickChange && pSceneTouchEvent.isActionUp()){
							if (Utility.flagMode) {
								Utility.flagMode = false;
								modeTypeSprite.setCurrentTileIndex(0);
							} else {
								Utility.flagMode = true;
								modeTypeSprite.setCurrentTileIndex(1);
							}
							setFlagMode();
						}
					}

				}
			}
		}
		// Each action-up cancels any hold timer and clears touchFlag, so the next gesture starts
		// fresh.
		if (pSceneTouchEvent.isActionUp()) {
			unregisterUpdateHandler(tapHoldTimer);
			touchFlag = false;
		}
		return true;
	}

	/**
	 * Active only when the board is at least as large as the screen. Moves of 3 pixels or less are
	 * ignored, and the position is clamped between a minimum and the home offsets (30, 200). With
	 * a board 900 wide on a 600-wide camera, the minimum x is -(900 + 30 - 600) = -330, which
	 * leaves a 30-pixel right margin.
	 */
	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
			final float pDistanceX, final float pDistanceY) {
		if (pTouchEvent.isActionMove()) {
			if (container.getWidth() >= Constants.CAMERA_WIDTH
					|| container.getHeight() >= Constants.CAMERA_HEIGHT) {
				// Marks the gesture as a scroll and cancels any hold, so lifting the finger
				// neither flags nor uncovers a block.
				touchFlag = true;
				unregisterUpdateHandler(tapHoldTimer);

				if (container.getX() + pDistanceX <= 30) {

					if (pDistanceX > 3 || pDistanceX < -3) {
						container.setPosition(container.getX() + pDistanceX,
								container.getY());
					}
				} else {
					container.setPosition(30, container.getY());
				}

				if (container.getY() + pDistanceY <= 200) {
					if (pDistanceY > 3 || pDistanceY < -3) {
						container.setPosition(container.getX(),
								container.getY() + pDistanceY);
					}
				} else {
					container.setPosition(container.getX(), 200);
				}

				if (container.getX() < -(container.getWidth() + 30 - Constants.CAMERA_WIDTH)) {
					container.setPosition(-(container.getWidth() + 30 - Constants.CAMERA_WIDTH), container.getY());
				}

				if (container.getY() < -(container.getHeight() + 200 - Constants.CAMERA_HEIGHT)) {
					container.setPosition(container.getX(), -(container.getHeight() + 200 - Constants.CAMERA_HEIGHT));
				}

			}
		}
	}


}
