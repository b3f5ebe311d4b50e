// Stand-in for AndEngine GLES1's Music: keeps its playing state; no sound is made.
package org.anddev.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
