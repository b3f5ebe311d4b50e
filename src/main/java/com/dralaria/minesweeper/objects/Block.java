/*
 * Represents one minefield cell as an animated sprite that tracks whether it is covered, mined,
 * flagged or question-marked, and its count of neighbouring mines. Flag and question-mark overlays
 * are child sprites attached and detached as the marks change. The count is drawn by a child text
 * that is created hidden when the count is set and revealed by showNumberOfMinesInSurrounding.
 */
package com.dralaria.minesweeper.objects;

import com.dralaria.minesweeper.MineSweeper;
import com.dralaria.minesweeper.common.Utility;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Block extends AnimatedSprite {

	private boolean isCovered;
	private boolean isMined;
	private boolean isQuestionMarked;
	private boolean isFlagged;
	private int numberOfMinesInSurrounding = 0;
	private Sprite flagSprite;
	private Sprite questionMarkSprite;
	private Text noOfMinesText;
	private MineSweeper mineSweeper;

	public Block(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion, MineSweeper mineSweeper) {
		// The region is deep-copied because a tiled region holds the current tile index, so a
		// shared region would switch every block's tile together.
		super(pX, pY, pTiledTextureRegion.deepCopy());
		this.mineSweeper = mineSweeper;
		setDefaults();
	}

	public void setDefaults() {
		isCovered = true;
		isMined = false;
		isFlagged = false;
		isQuestionMarked = false;

		numberOfMinesInSurrounding = 0;

		// Only fields are reset; children already attached and the current tile index stay in
		// place.
		noOfMinesText = null;
	}

	public boolean isQuestionMarked() {
		return isQuestionMarked;
	}

	public void setQuestionMarked(boolean isQuestionMarked) {
		this.isQuestionMarked = isQuestionMarked;

		if (isQuestionMarked) {
			// Each true call attaches a new overlay at the block's origin; false detaches only the
			// sprite from the latest true call.
			questionMarkSprite = new Sprite(0, 0, mineSweeper.loadTextureManager().questionMarkRegion.deepCopy());
			attachChild(questionMarkSprite);
		} else {
			detachChild(questionMarkSprite);
		}
	}

	public boolean isFlagged() {
		return isFlagged;
	}

	public void setFlagged(boolean isFlagged) {
		this.isFlagged = isFlagged;

		if (isFlagged) {
			flagSprite = new Sprite(0, 0, mineSweeper.loadTextureManager().flagRegion.deepCopy());
			attachChild(flagSprite);
		} else {
			detachChild(flagSprite);
		}
	}

	public boolean isMined() {
		return isMined;
	}

	public void setMined(boolean isMined) {
		this.isMined = isMined;
	}

	public int getNumberOfMinesInSurrounding() {
		return numberOfMinesInSurrounding;
	}

	public void setNumberOfMinesInSurrounding(int numberOfMinesInSurrounding) {
		this.numberOfMinesInSurrounding = numberOfMinesInSurrounding;

		// Each call builds a new text at offset (14, -6), attaches it hidden and replaces the
		// reference to any earlier text.
		noOfMinesText = new Text(14, -6, Utility.minesNoFont,
				String.valueOf(numberOfMinesInSurrounding));

		// Channel values from 0 to 255 are divided by 255f into setColor's 0 to 1 range, e.g.
		// 238/255f is about 0.93. A count outside 1 to 9 keeps the default color.
		switch (numberOfMinesInSurrounding) {
		case 1:
			// Mine text color will be Blue
			noOfMinesText.setColor(0, 0, 255 / 255f);
			break;
		case 2:
			// Mine text color will be Dark Green
			noOfMinesText.setColor(0, 100 / 255f, 0);
			break;
		case 3:
			// Mine text color will be Red
			noOfMinesText.setColor(255 / 255f, 0, 0);
			break;
		case 4:
			// Mine text color will be Dark Purple
			noOfMinesText.setColor(85 / 255f, 26 / 255f, 139 / 255f);
			break;
		case 5:
			// Mine text color will be Dark Maroon
			noOfMinesText.setColor(139 / 255f, 28 / 255f, 98 / 255f);
			break;
		case 6:
			// Mine text color will be Goldenrod
			noOfMinesText.setColor(238 / 255f, 173 / 255f, 14 / 255f);
			break;
		case 7:
			// Mine text color will be Dark Slate Gray
			noOfMinesText.setColor(47 / 255f, 79 / 255f, 79 / 255f);
			break;
		case 8:
			// Mine text color will be Gray
			noOfMinesText.setColor(71 / 255f, 71 / 255f, 71 / 255f);
			break;
		case 9:
			// Mine text color will be Yellow
			noOfMinesText.setColor(205 / 255f, 205 / 255f, 0);
			break;
		}

		attachChild(noOfMinesText);
		noOfMinesText.setVisible(false);
	}

	public void showNumberOfMinesInSurrounding() {
		// A positive count means the setter ran and created the text, so the text is not null
		// here; a count of zero leaves it hidden.
		if (numberOfMinesInSurrounding > 0) {
			noOfMinesText.setVisible(true);
		}
	}

	public boolean isCovered() {
		return isCovered;
	}

	public void setCovered(boolean isCovered) {
		// Tile 1 is shown whatever the argument, and only the stored flag follows it.
		setCurrentTileIndex(1);
		this.isCovered = isCovered;

	}
}
