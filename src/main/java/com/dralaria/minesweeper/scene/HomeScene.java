/*
 * Builds the home screen in the constructor. It loads fonts and the stored theme through Utility,
 * frees the loading background atlas, sets a dithered full-screen background and adds one pulsing
 * play button. It also starts looping music when the saved sound setting is on, and copies that
 * setting into Utility.flagSound. Releasing any registered sprite plays a touch sound if sound is
 * enabled. Releasing the play button pauses the music and switches to the game scene.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * HomeScene provides user interface with home page and home page elements.
 * 
 */
public class HomeScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/* Values */
	private final String USERDATA_PLAY = "play";

	/* Variables */
	private MineSweeper mineSweeper;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;	
	private Sprite touchSprite;	
	private Sprite playButtonSprite;

	public HomeScene(TextureManager textureManager, MineSweeper mineSweeper) {
		super();
		this.mineSweeper = mineSweeper;
		this.textureManager = textureManager;
		this.dataManager = mineSweeper.getDataManager();
		this.audioManager = mineSweeper.getAudioManager();

		setUserData(Constants.HOME_SCENE); // Set user data for home scene

		Utility.loadFonts(mineSweeper);
		// The theme comes from the appearance id persisted in DataManager, so the saved choice is
		// applied before any sprite below is built.
		Utility.loadTheme(dataManager.getAppereanceId(), -10, mineSweeper);
		Utility.setData(mineSweeper);
		
		// The loading atlas is released here through the engine's texture manager, so it cannot be
		// drawn again unless something reloads it.
		mineSweeper.getEngine().getTextureManager().unloadTexture(Utility.loadingBgBitmapTextureAtlas);

		// The sprite is stretched to the full camera size whatever the region's own size, and
		// deepCopy gives it its own region object instead of sharing textureManager's.
		final Sprite homeBgSprite = new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.homeBgRegion.deepCopy()) {
			@Override
			protected void onInitDraw(GL10 pGL) {

				// Dithering is switched on before the normal draw setup to soften colour banding
				// in the background image.
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		};
		this.setBackground(new SpriteBackground(homeBgSprite));

		addButtons(); // add the play button for home scene

		// Area touches reach only registered areas, which here means the play button alone.
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);

		if (dataManager.getSoundValue()) {
			Utility.flagSound = true;
			// Seeking to 0 restarts the track from the beginning each time a home scene is
			// created.
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
		} else {
			Utility.flagSound = false;
		}
	}

	// This function will add the play button on home scene.
	private void addButtons() {
		// The button is centred on the point (300, 512) by subtracting half its size, so a 200x100
		// region lands at (200, 462).
		playButtonSprite = new Sprite(300
				- textureManager.btnPlayTextureRegion.getWidth() / 2, 512 -
				(textureManager.btnPlayTextureRegion.getHeight() / 2),
				textureManager.btnPlayTextureRegion.deepCopy());

		playButtonSprite.setUserData(USERDATA_PLAY);
		this.attachChild(playButtonSprite);
		registerTouchArea(playButtonSprite);

		// pulse the button between full and 80% scale
		playButtonSprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.8f),
						new ScaleModifier(0.5f, 0.8f, 1f))));
	}

	// all button interactions
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Any sprite touch is consumed (true), including down and move events. Anything else is
		// passed on (false).
		if (pTouchArea instanceof Sprite) {
			touchSprite = ((Sprite) pTouchArea);

			if (pSceneTouchEvent.isActionUp()) {
				if (Utility.flagSound) {
					audioManager.gridTouchSound.play();
				}

				// Clearing the modifiers stops the pulse at its current size, so the scale is
				// reset to 1 first. The pulse does not come back, because addButtons runs only
				// from the constructor.
				touchSprite.setScale(1f);
				touchSprite.clearEntityModifiers();

				if (touchSprite.getUserData().equals(USERDATA_PLAY)) {
					// The isPlaying check skips the pause when sound is off and nothing was
					// started.
					if (audioManager.bgMusic.isPlaying()) {
						audioManager.bgMusic.pause();
					}
					mineSweeper.setScene(Constants.GAME_SCENE);
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches outside the play button are never consumed.
		return false;
	}

}
