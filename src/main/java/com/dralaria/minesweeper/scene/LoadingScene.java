/*
 * Shows a full-screen loading background, waits two seconds of scene updates, then loads the
 * texture groups for the other scenes and switches to the home scene. All the loading happens
 * inside the timer callback, so the background is on screen before the heavy work starts.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * LoadingScene provides user interface with loading screen.
 * 
 */
public class LoadingScene extends Scene {

	public LoadingScene(final TextureManager textureManager, final MineSweeper mineSweeper) {
		super();
		this.setUserData(Constants.LOADING_SCENE); // Set user data for loading scene
		
		// The region is stretched to the camera size, and dithering is enabled before the normal
		// draw setup, as in the other scenes.
		final Sprite loadingBgSprite = new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.loadingBgRegion.deepCopy()){
			@Override
			protected void onInitDraw(GL10 pGL) {

				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		};		
		this.setBackground(new SpriteBackground(loadingBgSprite));

		// The 2-second delay counts only while this scene is being updated, and the callback runs
		// on the engine's update thread.
		this.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Every group is loaded before the switch, because HomeScene's constructor reads
				// regions such as homeBgRegion and btnPlayTextureRegion from textureManager.
				textureManager.loadGameTexture();
				textureManager.loadHomeTexture();
				textureManager.loadMenuTexture();
				textureManager.loadAppereancesTexture();
				textureManager.loadGameOverTexture();
				mineSweeper.setScene(Constants.HOME_SCENE);
				// Removes the finished timer from the scene so it holds no reference to the
				// handler.
				LoadingScene.this.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
}
