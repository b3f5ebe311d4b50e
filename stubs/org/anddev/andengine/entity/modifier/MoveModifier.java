// Stand-in for AndEngine GLES1's MoveModifier: moves from one point to another through its ease function.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseQuadIn;

public class MoveModifier extends DurationEntityModifier {

	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final EaseQuadIn mEaseFunction;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
			final IEntityModifierListener pEntityModifierListener, final EaseQuadIn pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		final float percentage = this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * percentage, this.mFromY + (this.mToY - this.mFromY) * percentage);
	}
}
