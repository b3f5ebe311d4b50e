// Stand-in for AndEngine GLES1's IModifier: changes an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

	/** @return the seconds of pSecondsElapsed that were used before the modifier finished. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();
}
