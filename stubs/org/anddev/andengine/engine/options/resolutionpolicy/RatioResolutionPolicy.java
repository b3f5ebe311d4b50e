// Stand-in for AndEngine GLES1's RatioResolutionPolicy: nothing is rendered, so it only has to exist.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
