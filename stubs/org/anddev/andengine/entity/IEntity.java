// Stand-in for AndEngine GLES1's IEntity: what the entity modifiers change.
package org.anddev.andengine.entity;

public interface IEntity {

	public void setPosition(final float pX, final float pY);

	public void setScale(final float pScale);
}
