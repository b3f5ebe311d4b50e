// Stand-in for AndEngine GLES1's FontFactory: makes a Font from a TTF asset.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {

	public static Font createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext, final String pAssetPath,
			final float pSize, final boolean pAntialias, final int pColor) {
		// No asset base path is put before pAssetPath here, unlike AndEngine's FontFactory.
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), pAssetPath), pSize, pAntialias, pColor);
	}
}
