// Stand-in for AndEngine GLES1: the timing shared by the modifiers that run for a duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	protected abstract void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			if(this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		this.onSetValue(pItem, this.mSecondsElapsed, this.mDuration);
		if(this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if(this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
