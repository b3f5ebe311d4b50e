// Stand-in for AndEngine GLES1's SequenceEntityModifier: runs its modifiers one after the other.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while(!this.isFinished() && secondsUsed < pSecondsElapsed) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if(current.isFinished()) {
				this.mCurrentIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex >= this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for(final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
