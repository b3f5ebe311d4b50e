// Stand-in for AndEngine GLES1's ScaleModifier: scales evenly from one value to another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pSecondsElapsed / pDuration);
	}
}
