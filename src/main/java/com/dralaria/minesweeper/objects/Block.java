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
	private Sprite questinMarkSprite;
	private Text noOFmineText;
	private MineSweeper mineSweeper;

	public Block(final float pX, final float pY,
			final TiledTextureRegion pTiledTextureRegion, MineSweeper mineSweeper) {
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

		noOFmineText = null;
	}

	public boolean isQuestionMarked() {
		return isQuestionMarked;
	}

	public void setQuestionMarked(boolean isQuestionMarked) {
		this.isQuestionMarked = isQuestionMarked;

		if (isQuestionMarked) {
			questinMarkSprite = new Sprite(0, 0, mineSweeper.loadTextureManager().questionMarkRegion.deepCopy());
			attachChild(questinMarkSprite);
		} else {
			detachChild(questinMarkSprite);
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

		noOFmineText = new Text(14, -6, Utility.minesNoFont,
				String.valueOf(numberOfMinesInSurrounding));

		switch (numberOfMinesInSurrounding) {
		case 1:
			// Mine text color will be Blue
			noOFmineText.setColor(0, 0, 255 / 255f);
			break;
		case 2:
			// Mine text color will be Dark Green
			noOFmineText.setColor(0, 100 / 255f, 0);
			break;
		case 3:
			// Mine text color will be Red
			noOFmineText.setColor(255 / 255f, 0, 0);
			break;
		case 4:
			// Mine text color will be Dark Purple
			noOFmineText.setColor(85 / 255f, 26 / 255f, 139 / 255f);
			break;
		case 5:
			// Mine text color will be Dark Maroon
			noOFmineText.setColor(139 / 255f, 28 / 255f, 98 / 255f);
			break;
		case 6:
			// Mine text color will be Goldenrod
			noOFmineText.setColor(238 / 255f, 173 / 255f, 14 / 255f);
			break;
		case 7:
			// Mine text color will be Dark Slate Gray
			noOFmineText.setColor(47 / 255f, 79 / 255f, 79 / 255f);
			break;
		case 8:
			// Mine text color will be Gray
			noOFmineText.setColor(71 / 255f, 71 / 255f, 71 / 255f);
			break;
		case 9:
			// Mine text color will be Yellow
			noOFmineText.setColor(205 / 255f, 205 / 255f, 0);
			break;
		}

		attachChild(noOFmineText);
		noOFmineText.setVisible(false);
	}

	public void showNumberOfMinesInSurrounding() {
		if (numberOfMinesInSurrounding > 0) {
			noOFmineText.setVisible(true);
		}
	}

	public boolean isCovered() {
		return isCovered;
	}

	public void setCovered(boolean isCovered) {
		setCurrentTileIndex(1);
		this.isCovered = isCovered;

	}
}
