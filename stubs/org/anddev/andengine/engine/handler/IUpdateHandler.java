// Stand-in for AndEngine GLES1's IUpdateHandler: called with the seconds of each engine update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(final float pSecondsElapsed);
}
