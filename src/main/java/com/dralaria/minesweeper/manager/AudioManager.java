/*
 * Loads two music tracks and three sound effects from the sound asset folder at construction and
 * holds them in public fields.
 */
package com.dralaria.minesweeper.manager;

import com.dralaria.minesweeper.MineSweeper;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public Sound explosionSound;
	public Sound finishSound;
	public Sound gridTouchSound;
	public Music bgMusic;
	public Music menuBgMusic;

	public AudioManager(MineSweeper mineSweeper) {
		// Base paths are static factory state, so they must be set before the create calls, which
		// name only files under them.
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");

		// The loads run in order inside one try, so if one fails, the fields after it stay null
		// and the constructor still returns.
		try {

			bgMusic = MusicFactory.createMusicFromAsset(mineSweeper
					.getEngine().getMusicManager(), mineSweeper, "bg4.mp3");
			menuBgMusic = MusicFactory.createMusicFromAsset(mineSweeper
					.getEngine().getMusicManager(), mineSweeper,
					"menu view.mp3");
			explosionSound = SoundFactory.createSoundFromAsset(mineSweeper
					.getSoundManager(), mineSweeper, "explosion.mp3");
			finishSound = SoundFactory.createSoundFromAsset(mineSweeper
					.getSoundManager(), mineSweeper, "finish.mp3");
			gridTouchSound = SoundFactory.createSoundFromAsset(mineSweeper
					.getSoundManager(), mineSweeper, "grid touch.mp3");

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

}
