// Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: regions the size of their source, from assets or sources.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY) {
		// The atlas is not told the position, and the source is not checked against the atlas
		// bounds. AndEngine records the position and rejects a source that lies outside the atlas.
		pBitmapTextureAtlas.addTextureAtlasSource(pBitmapTextureAtlasSource);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY,
				pBitmapTextureAtlasSource.getWidth(), pBitmapTextureAtlasSource.getHeight());
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		return createFromSource(pBitmapTextureAtlas, new AssetSource(pContext, sAssetBasePath + pAssetPath), pTexturePositionX, pTexturePositionY);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final TextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, region.getWidth(), region.getHeight(),
				pTileColumns, pTileRows);
	}

	/** An image asset: its size is read from the image itself, its pixels when the atlas is uploaded. */
	private static class AssetSource implements IBitmapTextureAtlasSource {

		private final Context mContext;
		private final String mAssetPath;
		private final BitmapFactory.Options mBounds = new BitmapFactory.Options();

		AssetSource(final Context pContext, final String pAssetPath) {
			this.mContext = pContext;
			this.mAssetPath = pAssetPath;
			this.mBounds.inJustDecodeBounds = true;
			this.decode(this.mBounds);
		}

		@Override
		public int getWidth() {
			return this.mBounds.outWidth;
		}

		@Override
		public int getHeight() {
			return this.mBounds.outHeight;
		}

		@Override
		public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = pBitmapConfig;
			return this.decode(options);
		}

		private Bitmap decode(final BitmapFactory.Options pOptions) {
			try(InputStream in = this.mContext.getAssets().open(this.mAssetPath)) {
				return BitmapFactory.decodeStream(in, null, pOptions);
			} catch(final IOException e) {
				throw new IllegalArgumentException("Failed loading bitmap asset: " + this.mAssetPath, e);
			}
		}
	}
}
