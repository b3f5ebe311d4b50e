// Stand-in for AndEngine GLES1's Rectangle: a sized entity that can be touched; nothing is drawn.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class Rectangle extends Entity implements Scene.ITouchArea {

	private final float mWidth;
	private final float mHeight;

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		// nothing is drawn
	}

	/** pX and pY are scene coordinates: the positions of all parents are added, visible or not. */
	@Override
	public boolean contains(final float pX, final float pY) {
		float sceneX = 0;
		float sceneY = 0;
		for(Entity entity = this; entity != null; entity = entity.getParent()) {
			sceneX += entity.getX();
			sceneY += entity.getY();
		}
		return pX >= sceneX && pX <= sceneX + this.mWidth && pY >= sceneY && pY <= sceneY + this.mHeight;
	}
}
