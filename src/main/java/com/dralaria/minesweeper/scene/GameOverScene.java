/*
 * Shows a translucent popup over the game scene, choosing its artwork and buttons from
 * Utility.popUpId: the lost (1), won (2) and new-game (3) images. For ids 1 and 2 the played
 * count, and for id 2 also the won count, is bumped for the current difficulty as the scene is
 * built. For id 3 it is bumped only if Yes is tapped. Button presses enlarge the sprite on down
 * and act on release, dispatched by each sprite's user data. Cancel hands control back to the game
 * scene via its clearChildScene.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 *  This scene is displayed on game win, lose or new game requested
 */
public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener{
	private MineSweeper mineSweeper;
	private Sprite newSprite,yesSprite,cancelSprite,popUpSprite;
	/**
	 * Last button sprite touched; kept so a later scene touch can shrink it back if the finger
	 * slid off while pressed.
	 */
	private Sprite touchSprite = null;
	/**
	 * These tags are set as sprite user data and compared on release to decide which action a
	 * button performs.
	 */
	private final String USERDATA_CANCEL = "CANCEL";
	private final String USERDATA_YES = "YES";
	private final String USERDATA_NEW = "NEW";
	private DataManager dataManager;
	private AudioManager audioManager;
	private GameScene gameScene;
	
	public GameOverScene(TextureManager textureManager, MineSweeper mineSweeper, GameScene gameScene){
		this.mineSweeper = mineSweeper;
		dataManager = mineSweeper.getDataManager();
		audioManager = mineSweeper.getAudioManager();
		this.gameScene = gameScene;
		setBackgroundEnabled(false);
		setUserData(Constants.GAME_OVER_SCENE);
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		loadButtons();
	}
	
	/**
	 * Any difficulty that is neither beginner nor medium falls into the difficult counter, so an
	 * unexpected value is still counted there.
	 */
	private void addGame(){
		//Increase total No of Games Played For All Modes
		if(Utility.difficulty.equals(Constants.USERDATA_BEGINNER)){
			dataManager.setBeginnerTotalGamePlayed(dataManager.getBeginnerTotalGamePlayed() + 1);				
		}else if(Utility.difficulty.equals(Constants.USERDATA_MEDIUM)) {
			dataManager.setMediumTotalGamePlayed(dataManager.getMediumTotalGamePlayed() + 1);
		}else{
			dataManager.setDifficultTotalGamePlayed(dataManager.getDifficultTotalGamePlayed() + 1);
		}
	}
	
	/**
	 * Popup is centred on (300, 512) at 0.8 scale: a 400 by 300 region becomes 320 by 240 at (140,
	 * 392). Buttons are children of the popup, so their positions are local to it, sitting 100
	 * above its bottom edge.
	 */
	private void loadButtons(){
		if(Utility.popUpId==1){
			addGame();
			popUpSprite = new Sprite(300f - (Utility.gameLostPopupRegion.getWidth() * 0.8f / 2f),
					   512f - (Utility.gameLostPopupRegion.getHeight() * 0.8f / 2f),
					   Utility.gameLostPopupRegion.getWidth() * 0.8f, Utility.gameLostPopupRegion.getHeight() * 0.8f,
					   Utility.gameLostPopupRegion.deepCopy());
			this.attachChild(popUpSprite);
			newSprite = new Sprite(50f,popUpSprite.getHeight()-100f,
					Utility.newBtnRegion.deepCopy());			
			popUpSprite.attachChild(newSprite);
			newSprite.setUserData(USERDATA_NEW);
			registerTouchArea(newSprite);			
		}else if(Utility.popUpId==2){
			addGame();
			// The finish sound plays only on a win, and only while sound is enabled.
			if(Utility.flagSound) audioManager.finishSound.play();
			popUpSprite = new Sprite(300f - (Utility.gameWinPopupRegion.getWidth() * 0.8f / 2f),
					   512f - (Utility.gameWinPopupRegion.getHeight() * 0.8f / 2f),
					   Utility.gameWinPopupRegion.getWidth() * 0.8f, Utility.gameWinPopupRegion.getHeight() * 0.8f,
					   Utility.gameWinPopupRegion.deepCopy());
			this.attachChild(popUpSprite);
			newSprite = new Sprite(50f,popUpSprite.getHeight()-100f,
					Utility.newBtnRegion.deepCopy());			
			popUpSprite.attachChild(newSprite);
			newSprite.setUserData(USERDATA_NEW);			
			registerTouchArea(newSprite);
			//Increase total No of Won Game According to game difficulty
			if(Utility.difficulty.equals(Constants.USERDATA_BEGINNER)){
				dataManager.setBeginnerTotalGameWon(dataManager.getBeginnerTotalGameWon() + 1);				
			}else if(Utility.difficulty.equals(Constants.USERDATA_MEDIUM)) {
				dataManager.setMediumTotalGameWon(dataManager.getMediumTotalGameWon() + 1);
			}else{
				dataManager.setDifficultTotalGameWon(dataManager.getDifficultTotalGameWon() + 1);
			}			
		}else if(Utility.popUpId==3){
			popUpSprite = new Sprite(300f - (Utility.newGamePopupRegion.getWidth() * 0.8f / 2f),
					   512f - (Utility.newGamePopupRegion.getHeight() * 0.8f / 2f),
					   Utility.newGamePopupRegion.getWidth() * 0.8f, Utility.newGamePopupRegion.getHeight() * 0.8f,
					   Utility.newGamePopupRegion.deepCopy());
			this.attachChild(popUpSprite);
			yesSprite = new Sprite(50f,popUpSprite.getHeight()-100f,
					Utility.yesBtnRegion.deepCopy());			
			popUpSprite.attachChild(yesSprite);
			yesSprite.setUserData(USERDATA_YES);
			registerTouchArea(yesSprite);						
		}
		popUpSprite.setAlpha(0.8f);
		// Right-aligns Cancel with a 50 margin: a 320-wide popup and an 80-wide button give x =
		// 190.
		cancelSprite = new Sprite(popUpSprite.getWidth()-50f-Utility.cancelBtnRegion.getWidth(),popUpSprite.getHeight()-100f,
				Utility.cancelBtnRegion.deepCopy());
		popUpSprite.attachChild(cancelSprite);
		cancelSprite.setUserData(USERDATA_CANCEL);
		// Cancel is added for every popup id, after the id-specific button.
		registerTouchArea(cancelSprite);		
	}
	
	
	/**
	 * Returns false so the touch is not consumed; it only undoes the 1.2 press scale on the last
	 * touched button.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		//Reset the Scale Factor If User Move The Finger Out Of The Sprite 
		if(touchSprite!=null) touchSprite.setScale(1f);
		return false;
	}

	/**
	 * Only sprites are handled and consumed; any other touch area returns false.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {		
		if(pTouchArea instanceof Sprite){
			touchSprite = (Sprite)pTouchArea;
			if(pSceneTouchEvent.isActionDown()){				
				touchSprite.setScale(1.2f);
			}else if(pSceneTouchEvent.isActionUp()){
				// Every release on a button plays the tap sound (when enabled) before acting,
				// whichever button it was.
				if(Utility.flagSound) audioManager.gridTouchSound.play();
				touchSprite.setScale(1f);
				// Cancel detaches this popup from the game scene first, then strips its own
				// children, modifiers, touch areas and handlers so nothing keeps responding.
				if(touchSprite.getUserData().equals(USERDATA_CANCEL)){
					//Remove The GameOverScene When User Selects Cancel And Give
					// The Control To Game Scene
					gameScene.clearChildScene();
					detachChildren();
					clearEntityModifiers();
			        clearTouchAreas();
			        clearUpdateHandlers();
				}else if(touchSprite.getUserData().equals(USERDATA_YES)){
					//When New Game Selected
					addGame();
					//Increase total No of Games Played							
		        	mineSweeper.setScene(Constants.GAME_SCENE);
				}else if(touchSprite.getUserData().equals(USERDATA_NEW)){
					// No count here, since ids 1 and 2 already counted the game when the popup was
					// built.
					mineSweeper.setScene(Constants.GAME_SCENE);
				}				
			}
			return true;
		}
		return false;
	}	
}
