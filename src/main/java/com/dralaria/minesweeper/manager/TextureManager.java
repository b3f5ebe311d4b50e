/*
 * Loads and holds the bitmap texture regions the game draws, grouped by scene: game board, menu,
 * appearance picker, home, loading and game-over popups. Each load method first sets AndEngine's
 * static asset base path to its own folder, then fills its public fields through Utility helpers,
 * passing along the MineSweeper instance given to the constructor. Themed assets go into lists of
 * seven entries, always added in one fixed order: Purple & Sun, Black & Mines, Blue & Flower, Gray
 * & Mines, Green & Flower, Red & Star, Wood. So the same index picks the same theme in every list.
 * Fields stay null until their own load method has run, and nothing here frees or unloads what was
 * loaded.
 */
package com.dralaria.minesweeper.manager;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Utility;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Other code reads the public fields below directly, since there are no getters. A reader sees
 * whatever the last load call assigned, or null if that group has not been loaded yet.
 */
public class TextureManager {

	// references
	private MineSweeper	mineSweeper;

	/**
	 * Nothing is loaded here. The MineSweeper instance is only stored so that every load method
	 * can pass it to the Utility helpers. Each load method must be called on its own before its
	 * fields are used.
	 */
	public TextureManager(MineSweeper mineSweeper) {
		this.mineSweeper = mineSweeper;
	}

	/*
	 * Game bitmap textures
	 */

	// Game Texture Regions
	public TextureRegion							modeTransperentRegion;
	/**
	 * The single regions in this group are not themed. Each is loaded once from one file through
	 * loadTexture, with no per-theme list and no Utility list argument.
	 */
	public TextureRegion							headerTransperentRegion;
	public TextureRegion							crossRegion;
	public TextureRegion							flagRegion;
	public TextureRegion							questionMarkRegion;
	public TextureRegion							timerRegion;
	public TextureRegion							scrollInstructionRegion;

	/**
	 * These three popup lists are declared with the game fields but are only built in
	 * loadGameOverTexture. They stay null if only loadGameTexture has run.
	 */
	public ArrayList<TextureRegion>					gameLostPopupRegionList;
	public ArrayList<TextureRegion>					gameWinPopupRegionList;
	public ArrayList<TextureRegion>					newGamePopupRegionList;

	/**
	 * Holds tiled regions rather than plain ones, one per theme. They are loaded through
	 * loadThemeTiledRegion with the numbers 1 and 2 passed after the 512 by 128 size.
	 */
	public ArrayList<TiledTextureRegion>			modeTypeRegionList;

	/**
	 * Like every themed list in this class, each button list ends up with seven entries indexed in
	 * the fixed theme order. For example, index 0 is the Purple & Sun asset and index 6 is the
	 * Wood asset.
	 */
	public ArrayList<TextureRegion>					menuBtnRegionList;
	public ArrayList<TextureRegion>					modeBtnRegionList;
	public ArrayList<TextureRegion>					newBtnRegionList;

	/**
	 * Seven tiled block regions in theme order, each loaded at 256 by 64 with the numbers 3 and 1
	 * passed after the size.
	 */
	public ArrayList<TiledTextureRegion>			blockTiledTextureRegionList;
	/**
	 * Not loaded from a file of its own. It is assigned an entry of blockTiledTextureRegionList,
	 * so it is only set after that list is filled.
	 */
	public TiledTextureRegion						blackRegion;
	public ArrayList<TextureRegion>					mineRegionList;
	/**
	 * The per-theme game backgrounds use the largest size requested in this method, 1024 by 1024.
	 */
	public ArrayList<TextureRegion>					gameBgRegionList;

	/**
	 * load game textures
	 */
	public void loadGameTexture() {
		// set texture path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");

		// Game Textures
		modeTransperentRegion = Utility.loadTexture(512, 128, "buttons/mode_transperrant.png", mineSweeper);
		// The base path set at the start of this method is a static setting of the AndEngine
		// factory and stays in force until the next setAssetBasePath call. The order matters: set
		// the path first, then load. Calling another load method in between would change the
		// folder that later relative paths here, such as "objects/cross.png", are looked up under.
		headerTransperentRegion = Utility.loadTexture(1024, 256, "buttons/transparrent_image.png", mineSweeper);
		crossRegion = Utility.loadTexture(64, 64, "objects/cross.png", mineSweeper);
		flagRegion = Utility.loadTexture(64, 64, "objects/flag.png", mineSweeper);
		questionMarkRegion = Utility.loadTexture(64, 64, "objects/questionMark.png", mineSweeper);
		// The timer and instruction images sit directly in the base folder rather than in a
		// subfolder like the images above.
		timerRegion = Utility.loadTexture(64, 64, "timer1.png", mineSweeper);
		scrollInstructionRegion = Utility.loadTexture(1024, 128, "instruction-iPad.png", mineSweeper);

		// Tiled Texture Regions
		modeTypeRegionList = new ArrayList<TiledTextureRegion>();
		// Each list is created fresh when the method runs, so a second call to loadGameTexture
		// replaces the field with a new list. Code that kept a reference to the earlier list
		// object still holds the regions from the first load.
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Purple & Sun_Mode.png", mineSweeper,
				Utility.modeTypeList));
		// All seven calls in this group pass the same Utility.modeTypeList as their last argument.
		// The same holds for every other themed group, each with its own Utility list.
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Black & Mines_Mode.png",
				mineSweeper, Utility.modeTypeList));
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Blue & Flower_Mode.png", mineSweeper,
				Utility.modeTypeList));
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Gray & Mines_Mode.png", mineSweeper,
				Utility.modeTypeList));
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Green & Flower_Mode.png", mineSweeper,
				Utility.modeTypeList));
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Red & Star_Mode.png", mineSweeper,
				Utility.modeTypeList));
		// Wood is added last in every themed group, so it is always index 6 and the list size is
		// always 7.
		modeTypeRegionList.add(Utility.loadThemeTiledRegion(512, 128, 1, 2, "modeType/Wood_Mode.png", mineSweeper,
				Utility.modeTypeList));

		// Buttons
		menuBtnRegionList = new ArrayList<TextureRegion>();
		// Menu, mode and new buttons are all 128 by 64 and follow the same theme order, so index n
		// in these three lists belongs to the same theme.
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));
		menuBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_menu-iPad.png", mineSweeper,
				Utility.menuBtnList));

		// Built exactly like menuBtnRegionList, only with the "_mode" files and
		// Utility.modeBtnList.
		modeBtnRegionList = new ArrayList<TextureRegion>();
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));
		modeBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_mode-iPad.png", mineSweeper,
				Utility.modeBtnList));

		// Built exactly like the two button lists above, with the "_new" files and
		// Utility.newBtnList.
		newBtnRegionList = new ArrayList<TextureRegion>();
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_new-iPad.png", mineSweeper,
				Utility.newBtnList));
		newBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_new-iPad.png", mineSweeper, Utility.newBtnList));

		// Blocks
		blockTiledTextureRegionList = new ArrayList<TiledTextureRegion>();
		// Block images live in one folder per theme rather than under "buttons/", and the file
		// name inside each folder is only the colour.
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Purple & Sun/Purple.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Black & Mines/Black.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Blue & Flower/Blue.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Gray & Mines/Grey.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Green & Flower/Green.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Red & Star/Red.png", mineSweeper,
				Utility.blockList));
		blockTiledTextureRegionList.add(Utility.loadThemeTiledRegion(256, 64, 3, 1, "Wood/Wood.png", mineSweeper,
				Utility.blockList));
		// Index 1 picks the Black & Mines block only because it is the second add above.
		// Reordering those adds changes which block blackRegion refers to. ArrayList.get returns
		// the stored reference, so this is the same region object as the list entry, not a copy.
		blackRegion = blockTiledTextureRegionList.get(1);

		// Mines
		mineRegionList = new ArrayList<TextureRegion>();
		// Mine regions are 64 by 64, the same size as the flag, cross and question-mark regions,
		// with one per theme in the usual order.
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Purple & Sun/Purple & Sun_mine.png", mineSweeper,
				Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Black & Mines/Black & Mines_mine.png", mineSweeper,
				Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Blue & Flower/Blue & Flower_mine.png", mineSweeper,
				Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Gray & Mines/Gray & Mines_mine.png", mineSweeper,
				Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Green & Flower/Green & Flower_mine.png", mineSweeper,
				Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Red & Star/Red & Star_mine.png", mineSweeper, Utility.mineList));
		mineRegionList.add(Utility.loadThemeRegion(64, 64, "Wood/Wood_mine.png", mineSweeper, Utility.mineList));

		// BackGround
		gameBgRegionList = new ArrayList<TextureRegion>();
		// Background files follow the pattern "<theme>/<theme>_backGround.png", except for Wood,
		// whose folder and prefix are just "Wood".
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Purple & Sun/Purple & Sun_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Black & Mines/Black & Mines_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Blue & Flower/Blue & Flower_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Gray & Mines/Gray & Mines_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Green & Flower/Green & Flower_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Red & Star/Red & Star_backGround.png", mineSweeper,
				Utility.gameBgList));
		gameBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "Wood/Wood_backGround.png", mineSweeper, Utility.gameBgList));
	}

	/*
	 * Menu bitmap textures
	 */

	// Menu Textures Region
	public TextureRegion						circleRegion;
	/**
	 * The line and title label are single images shared by all themes and are loaded only in
	 * loadMenuTexture.
	 */
	public TextureRegion						lineRegion;
	public TextureRegion						mineSweeperLabelRegion;

	/**
	 * Filled in loadMenuTexture, not loadGameTexture, so the back buttons need the menu textures
	 * to have been loaded.
	 */
	public ArrayList<TextureRegion>				backBtnRegionList;
	/**
	 * One 1024 by 1024 statistics background per theme, loaded from "statisticsBg/" under the menu
	 * folder.
	 */
	public ArrayList<TextureRegion>				statisticsBgRegionList;

	/**
	 * Wide 1024 by 128 buttons, one per theme, which makes them much larger than the 128 by 64
	 * small buttons.
	 */
	public ArrayList<TextureRegion>				buttonRegionList;

	/**
	 * load menu textures
	 */
	public void loadMenuTexture() {
		// set texture path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

		// Menu Textures
		circleRegion = Utility.loadTexture(32, 32, "circle.png", mineSweeper);
		// loadMenuTexture resets the base path to "menu/" before loading. This is needed because
		// the static path still holds whatever folder the last load method set, for example
		// "game/". The unthemed regions come first, then the seven-entry themed lists.
		lineRegion = Utility.loadTexture(512, 16, "horizontal-line.png", mineSweeper);
		mineSweeperLabelRegion = Utility.loadTexture(1024, 128, "minesweeper.png", mineSweeper);

		// Buttons
		buttonRegionList = new ArrayList<TextureRegion>();
		// Each entry is passed the shared Utility.buttonList, and entries are added in the same
		// theme order as the game lists, so index n here matches index n in gameBgRegionList.
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Purple & Sun_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Black & Mines_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Blue & Flower_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Gray & Mines_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Green & Flower_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Red & Star_button-iPad.png", mineSweeper,
				Utility.buttonList));
		buttonRegionList.add(Utility.loadThemeRegion(1024, 128, "buttons/Wood_button-iPad.png", mineSweeper,
				Utility.buttonList));

		// Back buttons follow the 128 by 64 size and theme order of the other small buttons, with
		// Utility.backBtnList as the shared last argument.
		backBtnRegionList = new ArrayList<TextureRegion>();
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_back-iPad.png", mineSweeper,
				Utility.backBtnList));
		backBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_back-iPad.png", mineSweeper,
				Utility.backBtnList));

		// statistics
		statisticsBgRegionList = new ArrayList<TextureRegion>();
		// Statistics backgrounds follow the theme order, with index 6 being Wood.
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Purple & Sun_level-iPad.png", mineSweeper,
				Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Black & Mines_level-iPad.png", mineSweeper,
				Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Blue & Flower_level-iPad.png",
				mineSweeper, Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Gray & Mines_level-iPad.png", mineSweeper,
				Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Green & Flower_level-iPad.png",
				mineSweeper, Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Red & Star_level-iPad.png", mineSweeper,
				Utility.statisticsBgList));
		statisticsBgRegionList.add(Utility.loadThemeRegion(1024, 1024, "statisticsBg/Wood_level-iPad.png", mineSweeper,
				Utility.statisticsBgList));
	}

	/*
	 * appereances bitmap textures
	 */

	// Apperance Textures Region
	public TextureRegion						arrowRegion;
	/**
	 * This loadingRegion comes from "appereances/loading.png". It is separate from
	 * loadingBgRegion, which loadLoadingTexture fills from the "loading/" folder.
	 */
	public TextureRegion						loadingRegion;

	/**
	 * Seven entries in theme order, but loaded with plain loadTexture and no Utility list
	 * argument, unlike the other themed lists in this class.
	 */
	public ArrayList<TextureRegion>				appereanceRegionList;
	/**
	 * Both a single arrowRegion from "arrow.png" and this per-theme list from the "arrow/"
	 * subfolder are kept. Replacing one does not affect the other.
	 */
	public ArrayList<TextureRegion>				arrowRegionList;

	/**
	 * load appereances textures
	 */
	public void loadAppereancesTexture() {
		// set texture path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("appereances/");

		// Appereances Textures
		arrowRegion = Utility.loadTexture(128, 128, "arrow.png", mineSweeper);
		// loadAppereancesTexture sets the base path to "appereances/" first, then loads two
		// unthemed regions, the seven theme preview images and the seven themed arrows. Callers
		// that need these fields must call this method explicitly, since no other load method
		// fills them.
		loadingRegion = Utility.loadTexture(512, 128, "loading.png", mineSweeper);

		// As with the other lists, a fresh list is made on each call, so repeated calls replace
		// rather than append, and the list holds exactly seven entries.
		appereanceRegionList = new ArrayList<TextureRegion>();
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Purple & Sun-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Black & Mines-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Blue & Flower-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Gray & Mines-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Green & Flower-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Red & Star-iPad.png", mineSweeper));
		appereanceRegionList.add(Utility.loadTexture(512, 512, "Wood-iPad.png", mineSweeper));

		// arrow
		arrowRegionList = new ArrayList<TextureRegion>();
		// Arrow files are named by colour only, but they are still added in the standard theme
		// order: purple at 0, black at 1, blue at 2, gray at 3, green at 4, red at 5, wood at 6.
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/purple.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/black.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/blue.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/gray.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/green.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/red.png", mineSweeper, Utility.arrowList));
		arrowRegionList.add(Utility.loadThemeRegion(128, 128, "arrow/wood.png", mineSweeper, Utility.arrowList));
	}

	/*
	 * Home Scene bitmap textures
	 */

	// Home Textures Region
	public TextureRegion	homeBgRegion;
	/**
	 * Filled only by loadHomeTexture and null before it runs.
	 */
	public TextureRegion	btnPlayTextureRegion;

	/**
	 * load home Scene textures
	 */
	public void loadHomeTexture() {
		// set texture path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("home/");

		// Home textures
		homeBgRegion = Utility.loadTexture(1024, 1024, "bg/home_bg.png", mineSweeper);
		// loadHomeTexture fills just these two unthemed regions after pointing the base path at
		// "home/". Both paths are relative to that folder.
		btnPlayTextureRegion = Utility.loadTexture(256, 256, "buttons/play_button-iPad.png", mineSweeper);
	}

	/*
	 * Loading Scene bitmap textures
	 */

	// Loading Textures Region
	public TextureRegion	loadingBgRegion;

	/**
	 * load loading Scene textures
	 */
	public void loadLoadingTexture() {
		// Even with a single file to load, this method sets its own base path. Otherwise the
		// folder left by whichever load method ran last would apply.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");

		// Uses Utility.loadLoadingBgTexture instead of loadTexture, with the same size, path and
		// MineSweeper arguments.
		loadingBgRegion = Utility.loadLoadingBgTexture(1024, 1024, "loadingbg.png", mineSweeper);
	}

	/*
	 * Game Over Scene / Popup Over bitmap textures
	 */

	// GameOver Textures Region
	public ArrayList<TextureRegion>	cancelBtnRegionList;
	/**
	 * Filled in loadGameOverTexture together with the popup lists declared among the game fields.
	 */
	public ArrayList<TextureRegion>	resetBtnRegionList;
	public ArrayList<TextureRegion>	yesBtnRegionList;

	/**
	 * load Game Over Scene/Popup Over textures
	 */
	public void loadGameOverTexture() {
		// set texture path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");

		// GameOver Button texture
		cancelBtnRegionList = new ArrayList<TextureRegion>();
		// loadGameOverTexture builds three small button lists and the three popup lists, all in
		// theme order, after setting the base path to "gameover/". The popup fields are declared
		// with the game textures, but only this method assigns them. The game-over scene needs
		// this method to have run, not just loadGameTexture.
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));
		cancelBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_cancel-iPad.png", mineSweeper,
				Utility.cancelBtnList));

		// Reset buttons use the same 128 by 64 size and theme order as the cancel buttons, with
		// Utility.resetBtnList shared across the seven calls.
		resetBtnRegionList = new ArrayList<TextureRegion>();
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));
		resetBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_reset-iPad.png", mineSweeper,
				Utility.resetBtnList));

		// Yes buttons complete the set of three 128 by 64 game-over buttons, again seven entries
		// indexed by theme.
		yesBtnRegionList = new ArrayList<TextureRegion>();
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Purple & Sun_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Black & Mines_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Blue & Flower_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Gray & Mines_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Green & Flower_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Red & Star_yes-iPad.png", mineSweeper,
				Utility.yesBtnList));
		yesBtnRegionList.add(Utility.loadThemeRegion(128, 64, "buttons/Wood_yes-iPad.png", mineSweeper, Utility.yesBtnList));

		// popup
		gameLostPopupRegionList = new ArrayList<TextureRegion>();
		// Popups are 512 by 512 and live under "popUps/". The lost, win and new-game lists are
		// each built with seven entries in theme order.
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Purple & Sun_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Black & Mines_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Blue & Flower_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Gray & Mines_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Green & Flower_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Red & Flower_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));
		gameLostPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Wood_gamelost-iPad.png", mineSweeper,
				Utility.gameLostPopupList));

		// The win popups are passed the shared Utility.gameWinPopupList, mirroring the lost-popup
		// list above.
		gameWinPopupRegionList = new ArrayList<TextureRegion>();
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Purple & Sun_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Black & Mines_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Blue & Flower_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Gray & Mines_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Green & Flower_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Red & Flower_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));
		gameWinPopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Wood_gamewin-iPad.png", mineSweeper,
				Utility.gameWinPopupList));

		// The new-game popups are passed Utility.newGamePopUpList and finish the method. Each of
		// the six lists built here holds seven entries.
		newGamePopupRegionList = new ArrayList<TextureRegion>();
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Purple & Sun_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Black & Mines_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Blue & Flower_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Gray & Mines_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Green & Flower_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Red & Flower_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
		newGamePopupRegionList.add(Utility.loadThemeRegion(512, 512, "popUps/Wood_newgame-iPad.png", mineSweeper,
				Utility.newGamePopUpList));
	}
}
