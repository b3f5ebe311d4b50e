// Stand-in for AndEngine GLES1's BitmapTextureAtlas: a texture of a size whose sources give their bitmaps on upload.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this(pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat,
			final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	/** What the GPU upload would do: each source gives its bitmap. */
	public void upload() {
		for(final IBitmapTextureAtlasSource textureAtlasSource : this.mTextureAtlasSources) {
			textureAtlasSource.onLoadBitmap(Bitmap.Config.ARGB_8888).recycle();
		}
	}
}
