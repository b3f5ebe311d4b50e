// Stand-in for AndEngine GLES1's Text: keeps its string; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Entity {

	private final Font mFont;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}
}
