// Stand-in for AndEngine GLES1's TextureOptions: nothing is drawn, so the options need no values.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
