/*
 * Runs the game as an AndEngine activity: it builds a portrait engine with sound and music,
 * creates the texture, audio and data managers, starts on a loading scene, and then swaps scenes
 * by id through setScene(int). The current scene is kept in mScene, and the back key and pause
 * handling read its user data as its scene id. onPause records in Utility's static flags which
 * music was playing and pauses it, and onResume reads those flags to restart that track, so the
 * two must stay in step.
 */
package com.dralaria.minesweeper;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;
import com.dralaria.minesweeper.scene.AppeareanceSelectScene;
import com.dralaria.minesweeper.scene.DifficultySelectScene;
import com.dralaria.minesweeper.scene.GameOverScene;
import com.dralaria.minesweeper.scene.GameScene;
import com.dralaria.minesweeper.scene.HomeScene;
import com.dralaria.minesweeper.scene.LoadingScene;
import com.dralaria.minesweeper.scene.MenuScene;
import com.dralaria.minesweeper.scene.StatisticsScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MineSweeper extends BaseGameActivity {
	
	private Camera mCamera;
	private Scene mScene;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	
	//LOAD ENGINE
	@Override
	public Engine onLoadEngine() {
		// The camera spans the fixed 600 by 1024 scene space from Constants; RatioResolutionPolicy
		// scales it to the device display while keeping that aspect ratio.
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		EngineOptions	engineOptions	=	new	EngineOptions(true,	EngineOptions.ScreenOrientation.PORTRAIT,
				 new RatioResolutionPolicy(display.getWidth(),display.getHeight()), mCamera);
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		return new Engine(engineOptions);
	}

	//LOAD RESOURCES
	@Override
	public void onLoadResources() {
		//TEXTURES
		textureManager = new TextureManager(this);
		// Only the loading screen's texture is loaded here; the managers created below are held
		// for the life of the activity.
		textureManager.loadLoadingTexture();
		//AUDIO
		audioManager = new AudioManager(this);
		//DATA
		dataManager = new DataManager(this);
	}

	//ON LOAD SCENE
	@Override
	public Scene onLoadScene() {
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	//SET SCENE
	public void setScene(int sceneType){
		// LOADING_SCENE and any unknown id leave mScene unchanged, so the current scene is simply
		// set on the engine again.
		switch(sceneType){
		case Constants.LOADING_SCENE:
			break;
		case Constants.HOME_SCENE:
			mScene = new HomeScene(textureManager, this);
			break;
		case Constants.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, null);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this);
			break;
		case Constants.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, this, null);
			break;
		case Constants.DIFFICULTY_SELECT_SCENE:
			mScene = new DifficultySelectScene(textureManager, this, null);
			break;
		case Constants.APPEREANCE_SELECT_SCENE:
			mScene = new AppeareanceSelectScene(textureManager, this, null);
			break;
		case Constants.STATISTICS_SCENE:
			mScene = new StatisticsScene(textureManager, this, null);
			break;
		}
		getEngine().setScene(mScene);
	}
	 
	//ON LOAD COMPLETE
	@Override
	public void onLoadComplete() {}
	
	//SCENE
	public Scene getScene(){
		return mScene;
	}
	/**
	 * Only records the scene; unlike setScene(int), it does not hand the scene to the engine.
	 */
	public void setScene(Scene scene){
		mScene = scene;
	}
	
	//AUDIO MANAGER
	public AudioManager getAudioManager(){
		return audioManager;
	}
	
	//DATA MANAGER
	public DataManager getDataManager(){
		return dataManager;
	}
	
	//TEXTURE MANAGER
	public TextureManager loadTextureManager(){
		return textureManager;
	}
	
	//ON BACK CLICK
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Every back-key press is consumed by returning true, even when the current scene id
		// matches no branch; other keys go to the default handling.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// A scene with a child scene open goes back to a new game scene rather than just
			// closing the child.
			if(getScene().hasChildScene()) {
				setScene(Constants.GAME_SCENE);
			}else {
				// User data is compared with the int ids boxed as Integer, so each scene must
				// store its id as an Integer for these checks to match.
				if(getScene().getUserData().equals(Constants.GAME_SCENE)) {
					setScene(Constants.MENU_SCENE);
				} else if(getScene().getUserData().equals(Constants.MENU_SCENE)) {
					setScene(Constants.HOME_SCENE);
				} else if(getScene().getUserData().equals(Constants.DIFFICULTY_SELECT_SCENE)) {
					setScene(Constants.MENU_SCENE);
				} else if(getScene().getUserData().equals(Constants.APPEREANCE_SELECT_SCENE)) {
					setScene(Constants.MENU_SCENE);
				} else if(getScene().getUserData().equals(Constants.HOME_SCENE)){
					// An unload index in 0..6 with a load index of -10 makes loadTheme only unload
					// the current theme's atlases before the activity finishes.
					Utility.loadTheme(-10, dataManager.getAppereanceId(), this);
					finish();
				} else if(getScene().getUserData().equals(Constants.STATISTICS_SCENE)){
					setScene(Constants.MENU_SCENE);
				}
			}
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		return true;
	}
	
	//ON PAUSE	
	@Override
	protected void onPause() {
		if(mScene!=null) {
			if(Utility.flagSound) {
				// A false flag marks the track to restart on resume: the game or home scene means
				// bgMusic, the menu scene means menuBgMusic, and any other scene leaves both flags
				// true, so nothing restarts.
				if(mScene.getUserData().equals(Constants.GAME_SCENE) || mScene.getUserData().equals(Constants.HOME_SCENE)) {
					Utility.isGamePlayMusic = false;
				} else {
					Utility.isGamePlayMusic = true;
				}
				if(mScene.getUserData().equals(Constants.MENU_SCENE)) {
					Utility.isMenuMusic = false;
				} else {
					Utility.isMenuMusic = true;
				}
				if(audioManager.bgMusic.isPlaying()) {
					audioManager.bgMusic.pause();
				}
				if(audioManager.menuBgMusic.isPlaying()) {
					audioManager.menuBgMusic.pause();
				}
			}
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// audioManager stays null until onLoadResources has run, so music is skipped on an earlier
		// resume; both flags go back to true once the track is restarted.
		if(audioManager != null) {
			if(Utility.flagSound) {
				if(!Utility.isGamePlayMusic) {
					audioManager.bgMusic.play();
				} else if(!Utility.isMenuMusic) {
					audioManager.menuBgMusic.play();
				}
				Utility.isGamePlayMusic = true;
				Utility.isMenuMusic = true;
			}
		}
		System.gc();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ending the process after destruction means the static fields in Utility start from their
		// initial values on the next launch.
		System.exit(0);
	}
}
