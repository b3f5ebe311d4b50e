// Stand-in for AndEngine GLES1's LoopEntityModifier: runs its modifier again each time it finishes, forever.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while(secondsUsed < pSecondsElapsed) {
			final float used = this.mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if(this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			} else if(used == 0) {
				break;
			}
			secondsUsed += used;
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
