// Stand-in for AndEngine GLES1's SurfaceScrollDetector: the camera never moves here, so scene and surface distances agree.
package org.anddev.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {

	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}
}
