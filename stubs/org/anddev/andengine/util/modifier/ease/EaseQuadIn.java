// Stand-in for AndEngine GLES1's EaseQuadIn: the square of the time passed.
package org.anddev.andengine.util.modifier.ease;

public class EaseQuadIn {

	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		return percentage * percentage;
	}
}
