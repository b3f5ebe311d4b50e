/*
 * Shows a paged selector of seven appearance themes, one page per screen width, with a back button
 * and two arrow sprites for paging. On touch release, onAreaTouched reads the sprite's user data
 * to choose an action: return to the menu, slide every page one screen width, or parse it as a
 * theme index and load that theme. limitCounter tracks the current page and sets which arrows are
 * visible, while isAnimationRunning blocks area touches during a slide. Loading a theme darkens
 * the screen and shows a loading sprite, then two seconds later applies the theme, stores its id
 * and label text through DataManager, and sets this scene again.
 */
package com.dralaria.minesweeper.scene;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Constants;
import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.manager.AudioManager;
import com.dralaria.minesweeper.manager.DataManager;
import com.dralaria.minesweeper.manager.TextureManager;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuadIn;

public class AppeareanceSelectScene extends Scene implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {



	/**
	 * User data tags for the three control sprites, compared in onAreaTouched; theme buttons carry
	 * their Integer index instead, which never matches these strings.
	 */
	private final String USERDATA_PREV="PREV";
	private final String USERDATA_NEXT="NEXT";
	private final String USERDATA_BACK="BACK";
	private final int LOWER_LIMIT=0;
	private final int UPPER_LIMIT=6;
	/**
	 * Current page index, changed only by moveNextLayer and moveBackLayer and clamped to
	 * 0..UPPER_LIMIT.
	 */
	private int limitCounter=0;
	private MineSweeper mineSweeper;
	/**
	 * Sprite from the latest area touch; onSceneTouchEvent resets its scale on any move.
	 */
	private Sprite touchSprite;
	private Sprite loadingSprite;
	/**
	 * Set true when a page slide starts and false when one finishes; while true, onAreaTouched
	 * rejects every touch.
	 */
	private boolean isAnimationRunning=false;
	private Sprite backSprite;
	private Sprite backArrowSprite, nextArrowSprite;
	private ArrayList<Text> lblList;
	private ArrayList<Entity> entityList;
	private DataManager dataManager;
	private AudioManager audioManager;

	private TextureManager textureManager;



	/**
	 * The order of these calls matters: createLabels must fill lblList before addAppereanceButtons
	 * reads it by index, and addLabel(true,false) hides the previous arrow because the scene opens
	 * on page 0. pMenuScene is not stored.
	 */
	public AppeareanceSelectScene(TextureManager tManager, MineSweeper mineSweeper, MenuScene pMenuScene) {
		this.mineSweeper = mineSweeper;
		this.textureManager = tManager;
    	dataManager = mineSweeper.getDataManager();
    	audioManager = mineSweeper.getAudioManager();
		lblList = new ArrayList<Text>();
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		this.setUserData(Constants.APPEREANCE_SELECT_SCENE);
		// The background sprite turns on dithering before its normal initial draw.
		setBackground(new SpriteBackground(new Sprite(0,0,Utility.gameBgRegion.deepCopy()){
		@Override
		protected void onInitDraw(GL10 pGL) {
			GLHelper.enableDither(pGL);
			super.onInitDraw(pGL);
		}				
		}));
		createLabels();
		addButtons();
		addLabel(true,false);
		addAppereanceButtons();
	}

	/**
	 * Index i in lblList names the theme of button i and later becomes the stored appearance text;
	 * addAppereanceButtons replaces these positions.
	 */
	private void createLabels() {
		lblList.add(new Text(70, 250, Utility.appereanceTextFont, "Purple & Sun"));
		lblList.add(new Text(70, 250, Utility.appereanceTextFont, "Black & Mines"));
		lblList.add(new Text(70, 250, Utility.appereanceTextFont, "Blue & Flower"));
		lblList.add(new Text(70, 250, Utility.appereanceTextFont, "Gray & Mines"));
		lblList.add(new Text(70, 250, Utility.appereanceTextFont, "Green & Flower"));
		lblList.add(new Text(110, 250, Utility.appereanceTextFont, "Red & Star"));
		lblList.add(new Text(160, 250, Utility.appereanceTextFont, "Wood"));
	}

	private void addButtons() {
		// Pinned 10 pixels in from the left and bottom edges of the camera.
		backSprite= new Sprite(10,Constants.CAMERA_HEIGHT-Utility.backBtnRegion.getHeight()-10.0f, Utility.backBtnRegion.deepCopy());
		backSprite.setUserData(USERDATA_BACK);
    	this.registerTouchArea(backSprite);
		this.attachChild(backSprite);
		
	}

	/**
	 * If both flags are true, only leftHide takes effect, so at most one arrow starts hidden.
	 */
	private void addLabel(boolean leftHide, boolean rightHide) {
		backArrowSprite = new Sprite(10, 810.0f, Utility.arrowRegion.deepCopy());
		backArrowSprite.setUserData(USERDATA_PREV);
		this.registerTouchArea(backArrowSprite);
		backArrowSprite.setFlippedHorizontal(true);
		this.attachChild(backArrowSprite);
        
		nextArrowSprite = new Sprite(Constants.CAMERA_WIDTH-Utility.arrowRegion.getWidth()-10.0f, 810.0f, Utility.arrowRegion.deepCopy());
		nextArrowSprite.setUserData(USERDATA_NEXT);
		this.registerTouchArea(nextArrowSprite);
		this.attachChild(nextArrowSprite);
		
		if(leftHide)backArrowSprite.setVisible(false);
		else if(rightHide)nextArrowSprite.setVisible(false);
	}
	
	
	/**
	 * Builds one entity per page, each holding a button at 90% of its region size plus its label;
	 * needs appereanceRegionList and lblList to hold at least seven entries.
	 */
	private void addAppereanceButtons() {
    	entityList = new ArrayList<Entity>();
		float pX=70.0f;
		ArrayList<TextureRegion> appereanceBtnRegionList = textureManager.appereanceRegionList;
		for(int i=0;i<7;i++) {
			Entity entity = new Entity();
			Sprite btnSprite = new Sprite(pX, 310.0f, (appereanceBtnRegionList.get(i).getWidth())*0.90f,(appereanceBtnRegionList.get(i).getHeight())*0.90f,appereanceBtnRegionList.get(i).deepCopy());
			btnSprite.setUserData(i);
			this.registerTouchArea(btnSprite);
			entity.attachChild(btnSprite);
			// The label offset from the button is larger for the shorter labels at 5 and 6; on
			// page 0 the button sits at 70 and the label at 150.
			if(i==5) {
				lblList.get(i).setPosition(120+pX, 250);
			}
			else if(i==6) {
				lblList.get(i).setPosition(170+pX, 250);
			}
			else {
				lblList.get(i).setPosition(80+pX, 250);
			}
			// For i = 2, pX was set on the previous pass to 2*CAMERA_WIDTH+70, so this page stays
			// off screen until two left slides bring it to 70.
			entity.attachChild(lblList.get(i));
			// each appearance page is one screen width further to the right
			pX=(i+1)*Constants.CAMERA_WIDTH+70.0f;
			
			this.attachChild(entity);
			entityList.add(entity);
		}
	}

	

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down events are consumed with no action so the matching up event does the work; moves
		// and other actions return false.
		boolean isUsed = true;
        if(!(pTouchArea instanceof Sprite)){
        	return false;
        }
        // Rejecting touches mid-slide keeps a second slide from starting at positions that are
        // still changing.
        if(isAnimationRunning)return false;
        touchSprite = (Sprite) pTouchArea;
        if(pSceneTouchEvent.isActionDown()){
        	return isUsed;
        }
        else if(pSceneTouchEvent.isActionUp()){
        	if(Utility.flagSound)audioManager.gridTouchSound.play();
        	touchSprite.setScale(1.0f);
        	String data = touchSprite.getUserData().toString();
        	if(data.equals(USERDATA_BACK)){
        		clearScene();
				mineSweeper.setScene(Constants.MENU_SCENE);
        		return isUsed;
        	}
        	if(data.equals(USERDATA_PREV)){
        		// Hidden arrows keep their registered touch areas, so visibility is checked here;
        		// the previous arrow slides pages right toward page 0.
        		if(backArrowSprite.isVisible())moveNextLayer();
        		return isUsed;
        	}
        	if(data.equals(USERDATA_NEXT)){
        		// The next arrow slides pages left toward page UPPER_LIMIT, again only while it is
        		// visible.
        		if(nextArrowSprite.isVisible())moveBackLayer();
        		return isUsed;
        	}
        	// Any other user data comes from a theme button's Integer index, so it parses to 0..6.
        	final int newThemeId = Integer.parseInt(data);
        	
        	loadNewTheme(newThemeId);
        	return isUsed;
        }
        return false;
	}

	private void loadNewTheme(final int newThemeId) {
		
		// Picking the theme already in use does nothing: no overlay and no timer.
		if(dataManager.getAppereanceId()==newThemeId)return;
		final Rectangle bgRect = new Rectangle(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		this.attachChild(bgRect);
		bgRect.setAlpha(0.5f);
		// The later alpha of 0.80 overrides the 0.5 above; with this blend function the black
		// rectangle dims the pages behind it.
		bgRect.setColor(0.0f, 0.0f, 0.0f);	
		bgRect.setAlpha(0.80f);
		bgRect.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		loadingSprite = new Sprite(300-textureManager.loadingRegion.getWidth()/2, 512-textureManager.loadingRegion.getHeight()/2, textureManager.loadingRegion.deepCopy());
		this.attachChild(loadingSprite);
		
		// The two-second delay lets the overlay and loading sprite appear before theme loading
		// begins.
		this.registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Passes the new id and the current one, then stores the new id, reads it back,
				// and picks the matching label as the appearance name, so choosing 3 stores "Gray
				// & Mines".
				Utility.loadTheme(newThemeId,Utility.appereanceId,mineSweeper);
				dataManager.setAppereanceId(newThemeId);
				Utility.appereanceId=dataManager.getAppereanceId();
				Utility.appereance=lblList.get(Utility.appereanceId).getText();
				dataManager.setAppereanceText(Utility.appereance);
				Utility.setData(mineSweeper);
				mineSweeper.setScene(Constants.APPEREANCE_SELECT_SCENE);
				detachChild(loadingSprite);
				detachChild(bgRect);
				// Unregistering keeps this timer from firing again.
				unregisterUpdateHandler(pTimerHandler);
			}
		
		}));
	}

	/**
	 * The teardown runs on the engine's update thread instead of inside the touch callback that
	 * calls it.
	 */
	private void clearScene() {
		mineSweeper.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				AppeareanceSelectScene.this.detachChildren();
	    		AppeareanceSelectScene.this.clearEntityModifiers();
	    		AppeareanceSelectScene.this.clearTouchAreas();
	    		AppeareanceSelectScene.this.clearUpdateHandlers();
	    		
				
			}
		
		});
	}

	private void moveNextLayer() {
			
	    // If the counter drops below zero it is clamped back to 0 and nothing moves, so this call
	    // does nothing on page 0.
	    limitCounter--;
	    if(limitCounter<0){
	            limitCounter = 0;
	    }
	    else{
	           
	           // Reaching page 0 hides the previous arrow; otherwise both arrows show, so going
	           // from page 2 to page 1 leaves both visible.
	           if(limitCounter<=0){
	            backArrowSprite.setVisible(false);
	           }else{
	            backArrowSprite.setVisible(true);
	            nextArrowSprite.setVisible(true);
	           }
	           
	            for(Entity entity: entityList){
	            	// Each entity moves one camera width right over 0.5 seconds with quadratic
	            	// ease-in, and every listener toggles the same shared flag.
	            	entity.registerEntityModifier(new MoveModifier(0.5f, entity.getX(), entity.getX()+Constants.CAMERA_WIDTH, entity.getY(), entity.getY(), new IEntityModifier.IEntityModifierListener() {
	                    
	                    @Override
	                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	                        isAnimationRunning=true;
	                    }
	               
	                    @Override
	                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	                        isAnimationRunning = false;
	                    }
	            }, EaseQuadIn.getInstance()));

	            }

	           }
	    }
 
	private void moveBackLayer() {
	    // This mirrors moveNextLayer. It clamps at UPPER_LIMIT with no slide and hides the next
	    // arrow on reaching it, so going from 5 to 6 slides once and hides that arrow.
	    limitCounter++;
	    if(limitCounter>UPPER_LIMIT){
	            limitCounter = UPPER_LIMIT;
	    }
	    else{
	           
	           if(limitCounter>=UPPER_LIMIT){
	            nextArrowSprite.setVisible(false);
	           }else{
	            
	            nextArrowSprite.setVisible(true);
	            backArrowSprite.setVisible(true);
	           }
	   
	            for(Entity entity: entityList){
	            	// Each entity moves one camera width left, using the same timing, easing and
	            	// flag handling as the right slide.
	            	entity.registerEntityModifier(new MoveModifier(0.5f, entity.getX(), entity.getX()-Constants.CAMERA_WIDTH, entity.getY(), entity.getY(), new IEntityModifier.IEntityModifierListener() {
	                    
	                    @Override
	                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	                        isAnimationRunning=true;
	                    }
	               
	                    @Override
	                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	                        isAnimationRunning = false;
	                    }
	            }, EaseQuadIn.getInstance()));
	            }

	           

	           }
	    }

	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A move anywhere on the scene resets the last touched sprite's scale and is consumed;
		// other actions are passed on.
		boolean isUsed = false;
		if(pSceneTouchEvent.isActionMove()){
			if(touchSprite!=null){
				touchSprite.setScale(1.0f);
			}
			isUsed = true;
		}	
		return isUsed;

	}
}
