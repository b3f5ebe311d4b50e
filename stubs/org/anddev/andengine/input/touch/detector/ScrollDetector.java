// Stand-in for AndEngine GLES1's ScrollDetector: reports each move as the distance since the last event.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public class ScrollDetector {

	private final IScrollDetectorListener mScrollDetectorListener;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		// Unlike AndEngine's detector, this stub reports any movement at once, with no minimum
		// distance before scrolling starts.
		if(!pTouchEvent.isActionDown()) {
			this.mScrollDetectorListener.onScroll(this, pTouchEvent, pTouchEvent.getX() - this.mLastX, pTouchEvent.getY() - this.mLastY);
		}
		this.mLastX = pTouchEvent.getX();
		this.mLastY = pTouchEvent.getY();
		return true;
	}

	public interface IScrollDetectorListener {

		public void onScroll(final ScrollDetector pScrollDetector, final TouchEvent pTouchEvent, final float pDistanceX, final float pDistanceY);
	}
}
