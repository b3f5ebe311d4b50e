/*
 * Holds the game's global state as static fields, along with the helpers that fill it: fonts, the
 * texture regions of the active theme, per-theme texture atlases and the player's settings. Theme
 * images are created by loadThemeRegion and loadThemeTiledRegion, which append one atlas per call
 * to a list, so an atlas's position in each list is its theme id. loadTheme moves a theme's
 * atlases in and out of the engine by that id. setData copies the saved settings from DataManager
 * and picks the active theme's regions from TextureManager's lists. Most helpers go through
 * activity.getEngine(), so they need the engine to exist.
 */
package com.dralaria.minesweeper.common;

import android.graphics.Color;
import android.graphics.Typeface;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import java.util.ArrayList;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {
	
	//FONTS
	public static Font menuFont;
	public static Font minesNoFont;
	public static Font statisticsTitleFont;
	public static Font statisticsTextFont;
	public static Font appereanceTextFont;
	public static Font seekBarTextFont;
	
	//GAME BACKGROUND REGION
	public static TextureRegion gameBgRegion;
	//BLOCK TILED REGION
	public static TiledTextureRegion blockTiledTextureRegion;
	//MINE REGION
	public static TextureRegion mineRegion;
	
	//BUTTON REGION
	public static TextureRegion menuBtnRegion, modeBtnRegion, newBtnRegion, buttonRegion;
	public static TextureRegion backBtnRegion, cancelBtnRegion, resetBtnRegion, yesBtnRegion;
	public static TextureRegion arrowRegion;
	
	//OTHER REGION
	public static TextureRegion gameLostPopupRegion, gameWinPopupRegion, newGamePopupRegion;
	public static TextureRegion statisticsBgRegion;
	public static TiledTextureRegion modeTypeTiledTextureRegion;
	public static BitmapTextureAtlas loadingBgBitmapTextureAtlas;
	/**
	 * appereanceId indexes the per-theme lists here and in TextureManager; loadTheme only acts on
	 * ids 0 through 6.
	 */
	public static int appereanceId = 0, popUpId = 1;
	
	//GAME DATA
	public static String appereance = "Purple & Sun", difficulty;
	public static boolean winFlag = false;
	public static boolean flagOutside = false;
	/**
	 * isGamePlayMusic and isMenuMusic are set false by MineSweeper.onPause to mark the track its
	 * onResume restarts, then reset to true there.
	 */
	public static boolean flagSound = true, isGamePlayMusic = true, isMenuMusic = true;
	
	public static boolean flagMode = false, flagQuestionMark = true, flagTapHold = true, flagQuickChange = true;
	/**
	 * Default board of 9 by 9 cells with 10 mines, replaced by the saved values in setData.
	 */
	public static int noOfRows = 9, noOfColumns = 9, noOfMines = 10;
	
	//ARRAY LIST
	public static ArrayList<BitmapTextureAtlas> gameBgList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> mineList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> backBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> buttonList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> cancelBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> menuBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> modeBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> newBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> resetBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> yesBtnList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> gameLostPopupList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> gameWinPopupList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> newGamePopUpList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> statisticsBgList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> blockList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> modeTypeList = new ArrayList<BitmapTextureAtlas>();
	public static ArrayList<BitmapTextureAtlas> arrowList = new ArrayList<BitmapTextureAtlas>();
	
	//LOAD FONTS
	public static void loadFonts(MineSweeper activity) {
		// Every font gets its own 256 by 256 atlas from loadCustomFont, all from the same bundled
		// font asset, differing only in size and colour.
		menuFont = Utility.loadCustomFont(30, Color.BLACK, "font/TR Comic Sans MS Bold.ttf", activity);
		minesNoFont = Utility.loadCustomFont(50, Color.WHITE, "font/TR Comic Sans MS Bold.ttf", activity);
		appereanceTextFont = Utility.loadCustomFont(40, Color.WHITE, "font/TR Comic Sans MS Bold.ttf", activity);
		seekBarTextFont = Utility.loadCustomFont(35, Color.WHITE, "font/TR Comic Sans MS Bold.ttf", activity);
		statisticsTitleFont = Utility.loadCustomFont(30, Color.WHITE, "font/TR Comic Sans MS Bold.ttf", activity);
		statisticsTextFont = Utility.loadCustomFont(20, Color.WHITE, "font/TR Comic Sans MS Bold.ttf", activity);
	}
	
	//SET DATA
	public static void setData(MineSweeper activity){
		// The managers are read from the activity, so setData needs onLoadResources to have
		// created them.
		TextureManager textureManager = activity.loadTextureManager();
		DataManager dataManager = activity.getDataManager();
		
		// Settings are copied first because the region lookups below use the appereanceId just
		// read.
		appereanceId = dataManager.getAppereanceId();
		appereance = dataManager.getAppereanceText();
		flagQuestionMark = dataManager.getQuestionMarkValue();
		flagTapHold = dataManager.getTapHoldValue();
		flagQuickChange = dataManager.getQuickChangeValue();
		difficulty = dataManager.getDifficultyValue();
		noOfRows = dataManager.getNoOfRow();
		noOfColumns = dataManager.getNoOfColumn();
		noOfMines = dataManager.getNoOfMines();
		
		// get throws if the id is not below the list's size; deepCopy makes a new region on the
		// same atlas, so per-region state such as a tiled region's current tile is not shared with
		// the list entry.
		blockTiledTextureRegion = textureManager.blockTiledTextureRegionList.get(Utility.appereanceId).deepCopy();
		gameBgRegion = textureManager.gameBgRegionList.get(Utility.appereanceId).deepCopy();
		mineRegion = textureManager.mineRegionList.get(Utility.appereanceId).deepCopy();
		menuBtnRegion = textureManager.menuBtnRegionList.get(Utility.appereanceId).deepCopy();
		modeBtnRegion = textureManager.modeBtnRegionList.get(Utility.appereanceId).deepCopy();
		newBtnRegion = textureManager.newBtnRegionList.get(Utility.appereanceId).deepCopy();
		buttonRegion = textureManager.buttonRegionList.get(Utility.appereanceId).deepCopy();
		backBtnRegion = textureManager.backBtnRegionList.get(Utility.appereanceId).deepCopy();
		cancelBtnRegion = textureManager.cancelBtnRegionList.get(Utility.appereanceId).deepCopy();
		resetBtnRegion = textureManager.resetBtnRegionList.get(Utility.appereanceId).deepCopy();
		yesBtnRegion = textureManager.yesBtnRegionList.get(Utility.appereanceId).deepCopy();
		gameLostPopupRegion = textureManager.gameLostPopupRegionList.get(Utility.appereanceId).deepCopy();
		gameWinPopupRegion = textureManager.gameWinPopupRegionList.get(Utility.appereanceId).deepCopy();
		newGamePopupRegion = textureManager.newGamePopupRegionList.get(Utility.appereanceId).deepCopy();
		statisticsBgRegion = textureManager.statisticsBgRegionList.get(Utility.appereanceId).deepCopy();
		modeTypeTiledTextureRegion = textureManager.modeTypeRegionList.get(Utility.appereanceId).deepCopy();
		arrowRegion = textureManager.arrowRegionList.get(Utility.appereanceId).deepCopy();
	}
	
	//LOAD TILED TEXTURE
	public static TiledTextureRegion loadTiledTexture(int width, int height, int col, int row, String path, MineSweeper activity) {
		// Unlike the theme helpers, this loads the atlas into the engine at once, so the region
		// can be used without loadTheme.
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		// A TransparentBitmapTextureAtlasSource the size of the whole atlas is added at the origin
		// before the asset, which is placed at the same origin on top of it.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		// The asset is split into col columns and row rows of equal tiles; for example, a 300 by
		// 100 asset with col 3 and row 1 gives three 100 by 100 tiles.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, activity, path, 0, 0, col, row);
	}
	
	//LOAD SIMPLE FONT 
	public static Font loadFont(int size,int color, MineSweeper activity){
		// Uses the platform's default typeface in bold with antialiasing on, and a fixed 256 by
		// 256 atlas for its glyphs.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, color);
		
		// The atlas is loaded and the font is registered with the font manager before the font is
		// returned.
		activity.getEngine().getTextureManager().loadTexture(fontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(fontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		activity.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	//LOAD CUSTOM FONT 
	public static Font loadCustomFont(int size,int color,String path, MineSweeper activity){
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same steps as loadFont, but the typeface comes from the given asset path.
		Font mFont = FontFactory.createFromAsset(fontTexture,activity,path,size,true,color);
		
		activity.getEngine().getTextureManager().loadTexture(fontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(fontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		activity.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	//LOAD TEXTURE
	public static TextureRegion loadTexture(int width, int height, String path, MineSweeper activity) {
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, activity, path, 0, 0);
	}
	
	//LOAD LOADING BACKGROUND TEXTURE
	public static TextureRegion loadLoadingBgTexture(int width, int height, String path, MineSweeper activity) {
		// The atlas is also kept in loadingBgBitmapTextureAtlas, so it stays reachable apart from
		// the returned region; a second call replaces that reference.
		loadingBgBitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(loadingBgBitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(loadingBgBitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingBgBitmapTextureAtlas, activity, path, 0, 0);
	}
	
	//LOAD THEME TEXTURE
	public static void loadTheme(int loadIndex, int unloadIndex, MineSweeper activity){
		// Unloading runs before loading, so loadTheme(2, 0) frees theme 0's seventeen atlases and
		// then loads theme 2's. An index outside 0..6, such as -10, skips that half, and an index
		// in range but not below a list's size makes get throw.
		if(unloadIndex>=0 && unloadIndex<=6) {
			activity.getEngine().getTextureManager().unloadTexture(gameBgList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(mineList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(backBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(buttonList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(cancelBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(menuBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(modeBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(newBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(resetBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(yesBtnList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(gameLostPopupList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(gameWinPopupList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(newGamePopUpList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(statisticsBgList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(blockList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(modeTypeList.get(unloadIndex));
			activity.getEngine().getTextureManager().unloadTexture(arrowList.get(unloadIndex));
		}
		// Loading comes after any unload, so passing the same index for both leaves that theme
		// loaded.
		if(loadIndex>=0 && loadIndex<=6) {
			activity.getEngine().getTextureManager().loadTexture(gameBgList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(mineList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(backBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(buttonList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(cancelBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(menuBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(modeBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(newBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(resetBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(yesBtnList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(gameLostPopupList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(gameWinPopupList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(newGamePopUpList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(statisticsBgList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(blockList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(modeTypeList.get(loadIndex));
			activity.getEngine().getTextureManager().loadTexture(arrowList.get(loadIndex));
		}
	}
	
	//CREATE THEME REGION (ATLAS IS LOADED LATER BY loadTheme)
	public static TextureRegion loadThemeRegion(int width, int height,String path,MineSweeper activity, ArrayList<BitmapTextureAtlas> list) {
		// The atlas is not loaded into the engine here; loadTheme loads it by theme id, so its
		// region needs that call before use.
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		// The atlas is appended, so its index in the list equals the number of earlier calls made
		// with that list.
		list.add(bitmapTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, activity, path, 0, 0);
	}
	
	//LOAD THEME TILLED TEXTURE
	public static TiledTextureRegion loadThemeTiledRegion(int width, int height, int col, int row,String path,MineSweeper activity, ArrayList<BitmapTextureAtlas> list) {
		// Tiled counterpart of loadThemeRegion: the same unloaded atlas and list append, with the
		// asset split into col by row tiles.
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		list.add(bitmapTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, activity, path, 0, 0, col,row);
	}
}
