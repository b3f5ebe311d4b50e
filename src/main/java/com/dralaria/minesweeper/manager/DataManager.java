/*
 * Keeps the game's settings and per-difficulty statistics in the activity's private preferences,
 * with a typed getter and setter for each key. The constructor seeds defaults only when no
 * first-run flag is stored, then records the flag. Each setter commits at once through the shared
 * editor. The two bulk writers take a fresh editor, put a batch of keys and commit once, and later
 * setters reuse that editor.
 */
package com.dralaria.minesweeper.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralaria.minesweeper.MineSweeper;

public class DataManager {

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;

	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

	public DataManager(MineSweeper mineSweeper) {
		gamePreferences = mineSweeper.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();
		// A missing flag reads as true, so seeding happens on a new install and again after
		// resetData has cleared every key. The flag is then stored as false so later constructions
		// skip seeding.
		if (isFirstRun()) {
			// Defaults are written only on the first run
			setInitialLevelDetail();
			setFirstRun(false);
			// Sound is turned on here rather than in setInitialLevelDetail, so calling that method
			// later leaves the sound setting as it was.
			setSoundValue(true);
		}
	}

	/* PREF_FIRST_RUN */

	private void setFirstRun(boolean isFirstRun) {

		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {

		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	/**
	 * Removes every key, the first-run flag included, so getters return their fallback values
	 * until the next DataManager construction seeds defaults again.
	 */
	public void resetData() {
		prefEditor.clear().commit();
	}

	public void setInitialLevelDetail() {

		// A fresh editor collects all the defaults for a single commit and becomes the shared
		// editor used by later setters.
		prefEditor = gamePreferences.edit();

		prefEditor.putInt("appereanceId", 0);
		prefEditor.putString("appereanceText", "Purple & Sun");
		prefEditor.putBoolean("questionMarkOn", true);

		prefEditor.putBoolean("tapHold", false);
		prefEditor.putBoolean("quickChange", false);

		// The starting board is Beginner, 9 rows by 9 columns with 10 mines.
		prefEditor.putString("difficulty", "Beginner");
		prefEditor.putInt("noOfRow", 9);
		prefEditor.putInt("noOfColumn", 9);
		prefEditor.putInt("noOfMines", 10);

		// Statistics keys follow level_stat, for the levels beginner, medium and difficult; each
		// level has games played, games won and a float best time, all starting at zero.
		prefEditor.putInt("beginner_totalGamePlayed", 0);
		prefEditor.putInt("beginner_totalGameWon", 0);
		prefEditor.putFloat("beginner_bestTime", 0f);

		prefEditor.putInt("medium_totalGamePlayed", 0);
		prefEditor.putInt("medium_totalGameWon", 0);
		prefEditor.putFloat("medium_bestTime", 0f);

		prefEditor.putInt("difficult_totalGamePlayed", 0);
		prefEditor.putInt("difficult_totalGameWon", 0);
		prefEditor.putFloat("difficult_bestTime", 0f);

		prefEditor.commit();

	}

	/**
	 * Zeroes only the nine statistics keys; appearance, control and board settings stay as stored.
	 */
	public void resetStatisticsData() {

		prefEditor = gamePreferences.edit();

		prefEditor.putInt("beginner_totalGamePlayed", 0);
		prefEditor.putInt("beginner_totalGameWon", 0);
		prefEditor.putFloat("beginner_bestTime", 0f);

		prefEditor.putInt("medium_totalGamePlayed", 0);
		prefEditor.putInt("medium_totalGameWon", 0);
		prefEditor.putFloat("medium_bestTime", 0f);

		prefEditor.putInt("difficult_totalGamePlayed", 0);
		prefEditor.putInt("difficult_totalGameWon", 0);
		prefEditor.putFloat("difficult_bestTime", 0f);

		prefEditor.commit();

	}

	public void setSoundValue(boolean value) {
		// commit writes synchronously and its success result is ignored, as in every setter here.
		prefEditor.putBoolean("soundOn", value).commit();
	}

	public boolean getSoundValue() {
		// Falls back to false only when the key is absent; first-run seeding stores true.
		return gamePreferences.getBoolean("soundOn", false);
	}

	public void setAppereanceId(int id) {
		prefEditor.putInt("appereanceId", id).commit();
	}

	public int getAppereanceId() {
		return gamePreferences.getInt("appereanceId", 0);
	}

	public void setAppereanceText(String appereance) {
		prefEditor.putString("appereanceText", appereance).commit();
	}

	public String getAppereanceText() {
		// The fallback text is used only when the key is absent, since seeding stores "Purple &
		// Sun".
		return gamePreferences.getString("appereanceText", "Black & Mines");
	}

	public void setQuestionMarkOn(boolean value) {
		prefEditor.putBoolean("questionMarkOn", value).commit();
	}

	public boolean getQuestionMarkValue() {
		return gamePreferences.getBoolean("questionMarkOn", true);
	}

	public void setTapHold(boolean value) {
		prefEditor.putBoolean("tapHold", value).commit();
	}

	public boolean getTapHoldValue() {
		return gamePreferences.getBoolean("tapHold", false);
	}

	public void setQuickChange(boolean value) {
		prefEditor.putBoolean("quickChange", value).commit();
	}

	public boolean getQuickChangeValue() {
		return gamePreferences.getBoolean("quickChange", false);
	}

	public void setDifficulty(String difficulty) {
		prefEditor.putString("difficulty", difficulty).commit();
	}

	public String getDifficultyValue() {
		// Returns the name as stored, seeded as "Beginner"; the lowercase fallback applies only
		// when the key is absent.
		return gamePreferences.getString("difficulty", "beginner");
	}

	public void setNoOfRow(int row) {
		prefEditor.putInt("noOfRow", row).commit();
	}

	public int getNoOfRow() {
		// Returns 0 when the key is absent, as the column and mine getters do; seeding stores 9, 9
		// and 10.
		return gamePreferences.getInt("noOfRow", 0);
	}

	public void setNoOfColumn(int col) {
		prefEditor.putInt("noOfColumn", col).commit();
	}

	public int getNoOfColumn() {
		return gamePreferences.getInt("noOfColumn", 0);
	}

	public void setNoOfMines(int mines) {
		prefEditor.putInt("noOfMines", mines).commit();
	}

	public int getNoOfMines() {
		return gamePreferences.getInt("noOfMines", 0);
	}

	public void setBeginnerTotalGamePlayed(int gamePlayed) {
		// Statistics setters store the value as given; no counting up or best-time comparison
		// happens here.
		prefEditor.putInt("beginner_totalGamePlayed", gamePlayed).commit();
	}

	public int getBeginnerTotalGamePlayed() {
		return gamePreferences.getInt("beginner_totalGamePlayed", 0);
	}

	public void setBeginnerTotalGameWon(int gameWin) {
		prefEditor.putInt("beginner_totalGameWon", gameWin).commit();
	}

	public int getBeginnerTotalGameWon() {
		return gamePreferences.getInt("beginner_totalGameWon", 0);
	}

	public void setBeginnerBestTime(float bestTime) {
		prefEditor.putFloat("beginner_bestTime", bestTime).commit();
	}

	public float getBeginnerBestTime() {
		return gamePreferences.getFloat("beginner_bestTime", 0f);
	}

	public void setMediumTotalGamePlayed(int gamePlayed) {
		prefEditor.putInt("medium_totalGamePlayed", gamePlayed).commit();
	}

	public int getMediumTotalGamePlayed() {
		return gamePreferences.getInt("medium_totalGamePlayed", 0);
	}

	public void setMediumTotalGameWon(int gameWin) {
		prefEditor.putInt("medium_totalGameWon", gameWin).commit();
	}

	public int getMediumTotalGameWon() {
		return gamePreferences.getInt("medium_totalGameWon", 0);
	}

	public void setMediumBestTime(float bestTime) {
		prefEditor.putFloat("medium_bestTime", bestTime).commit();
	}

	public float getMediumBestTime() {
		return gamePreferences.getFloat("medium_bestTime", 0f);
	}

	public void setDifficultTotalGamePlayed(int gamePlayed) {
		prefEditor.putInt("difficult_totalGamePlayed", gamePlayed).commit();
	}

	public int getDifficultTotalGamePlayed() {
		return gamePreferences.getInt("difficult_totalGamePlayed", 0);
	}

	public void setDifficultTotalGameWon(int gameWin) {
		prefEditor.putInt("difficult_totalGameWon", gameWin).commit();
	}

	public int getDifficultTotalGameWon() {
		return gamePreferences.getInt("difficult_totalGameWon", 0);
	}

	public void setDifficultBestTime(float bestTime) {
		prefEditor.putFloat("difficult_bestTime", bestTime).commit();
	}

	public float getDifficultBestTime() {
		return gamePreferences.getFloat("difficult_bestTime", 0f);
	}
}
