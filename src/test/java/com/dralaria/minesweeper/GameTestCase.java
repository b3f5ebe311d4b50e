package com.dralaria.minesweeper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralaria.minesweeper.common.Utility;
import com.dralaria.minesweeper.objects.Block;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MineSweeper as Android does and uses it by touch; camera coordinates are 600 x 1024. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

	protected ActivityController<MineSweeper> controller;
	protected MineSweeper game;

	@Before
	public void launch() throws Exception {
		// a new process starts with empty theme lists; the activity's onDestroy ends the process
		for (Field f : Utility.class.getFields()) {
			// Only ArrayList statics are cleared, so the theme list indexes start at 0 for each
			// launch.
			if (f.getType() == ArrayList.class) {
				((ArrayList<?>) f.get(null)).clear();
			}
		}
		// Statics outlive the activity, so both music flags are reset for every launch.
		Utility.isGamePlayMusic = true;
		Utility.isMenuMusic = true;
		// setup() runs the activity through create, start and resume, as Android does.
		controller = Robolectric.buildActivity(MineSweeper.class).setup();
		game = controller.get();
	}

	protected void idle(long millis) {
		// Moves the main looper clock on, running every task due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void toHome() {
		// 2100 ms passes the two-second loading scene.
		idle(2100);
	}

	/** Home, then Play. */
	protected void toGame() {
		toHome();
		tap(300, 512);
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates 600 x 1024 to view pixels, so tests can use scene numbers
		// whatever the view size.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 600f, y * view.getHeight() / 1024f, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected Scene scene() {
		return game.getScene();
	}

	/** The scene shown on top: the innermost child scene. */
	protected Scene top() {
		Scene scene = scene();
		while (scene.hasChildScene()) {
			// Stops at the first scene with no child scene.
			scene = field(scene, "mChildScene");
		}
		return scene;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, String name) {
		// Walks up the superclasses, because engine fields such as mChildren are declared in base
		// classes. A subclass field of the same name wins.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				// Failures become AssertionErrors so the test fails rather than erroring.
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	protected static Object lastChild(Object entity) {
		List<?> children = field(entity, "mChildren");
		// The most recently added child, such as the cross or mine on a block. Throws on an entity
		// with no children.
		return children.get(children.size() - 1);
	}

	/** The atlas of a region, or of a sprite's region. */
	protected static Object atlas(Object regionOrSprite) {
		Object region = regionOrSprite instanceof TextureRegion ? regionOrSprite : field(regionOrSprite, "mTextureRegion");
		return field(region, "mTexture");
	}

	protected static Object call(Object object, String name) throws Exception {
		// Finds only no-argument methods declared on the object's own class, not inherited ones.
		Method m = object.getClass().getDeclaredMethod(name);
		m.setAccessible(true);
		return m.invoke(object);
	}

	/** The trimmed string of the Text in the named field. */
	protected static String text(Object owner, String name) {
		return ((Text) field(owner, name)).getText().trim();
	}

	protected String timerText() {
		return text(scene(), "timerText");
	}

	protected List<Block> blocks() {
		return field(scene(), "blockList");
	}

	/** Scene coordinates of the middle of the block at row, col of a board that is not scrolled. */
	protected void tapBlock(int row, int col) {
		// Blocks are 60 px from 30, 200: block 2, 3 is tapped at x 30 + 180 + 30 = 240, y 200 +
		// 120 + 30 = 350.
		tap(30 + col * 60 + 30, 200 + row * 60 + 30);
	}

	protected Block block(int row, int col) {
		// Row-major, with the current board's column count.
		return blocks().get(row * Utility.noOfColumns + col);
	}

	/** Lays the mines at the given {row, col} places instead of the random ones. */
	protected void layMines(int[]... places) throws Exception {
		for (Block b : blocks()) {
			// Clears the random mines first; the counts are then recomputed so the numbers match
			// the laid mines.
			b.setDefaults();
		}
		for (int[] p : places) {
			block(p[0], p[1]).setMined(true);
		}
		call(scene(), "calculateSurroundingMines");
	}
}
