// Stand-in for AndEngine GLES1's Font: a typeface of a size and colour in its atlas; no glyphs are rendered.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	private final BitmapTextureAtlas mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	/**
	 * pAntialias is dropped here, unlike AndEngine, whose Font paints its glyphs with it.
	 */
	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntialias, final int pColor) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}
}
