// Stand-in for AndEngine GLES1's TextureManager: the set of loaded atlases; a newly loaded one is uploaded on the next update.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();
	private final ArrayList<BitmapTextureAtlas> mTexturesToBeLoaded = new ArrayList<BitmapTextureAtlas>();

	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		if(!this.mTexturesLoaded.add(pTexture)) {
			return false;
		}
		this.mTexturesToBeLoaded.add(pTexture);
		return true;
	}

	public boolean unloadTexture(final BitmapTextureAtlas pTexture) {
		this.mTexturesToBeLoaded.remove(pTexture);
		return this.mTexturesLoaded.remove(pTexture);
	}

	public void updateTextures() {
		for(final BitmapTextureAtlas texture : this.mTexturesToBeLoaded) {
			texture.upload();
		}
		this.mTexturesToBeLoaded.clear();
	}
}
