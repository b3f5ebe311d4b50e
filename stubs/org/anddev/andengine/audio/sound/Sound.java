// Stand-in for AndEngine GLES1's Sound: keeps whether it was played; no sound is made.
package org.anddev.andengine.audio.sound;

public class Sound {

	private boolean mPlayed;

	public void play() {
		this.mPlayed = true;
	}
}
