package com.dralaria.minesweeper.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * TransparentBitmapTextureAtlasSource fills an atlas with a fully transparent bitmap,
 * so that the parts of the atlas that no image covers stay clear.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
		bitmap.eraseColor(Color.TRANSPARENT);
		return bitmap;
	}
}
