// Stand-in for AndEngine GLES1's IBitmapTextureAtlasSource: what an atlas asks for its bitmap when it is uploaded.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {

	public int getWidth();

	public int getHeight();

	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig);
}
