/*
 * Holds the one shared game session: mode, level size, current and limited levels, save slot, move
 * history and reference answer. Other classes reach it through getInstance and use its public
 * fields directly.
 */
package app.game.board;

import game.board.MoveList;

import java.util.List;

public class GameState {

	//===========================================
	// インスタンスの作成
	//===========================================
	public static GameState instance = null;

	public static synchronized GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}
		return instance;
	}

	//===========================================
	// 定義の作成
	//===========================================
	// The level's size factor, 1 to 4
	public int levelSize = 2;
	public int mode = 1;

	//レベル
	public int currentLevel;
	public int maxLimitedLevel = 0;
	public int infoLimitedLevel = 0;

	public List<String> labels;
	public byte[] boardData;

	//レベルのシャッフル
	public List<Integer> shuffleOrder = null;

	//制限されたレベルのセーブ
	public int currentSlot = -1;
	public int savedLevel = 0;
	public int limitedLevel = 0;

	//履歴
	public History history;

	//やり直し用の模範解答
	public MoveList answer = new MoveList();

	public GameState() {
		history = new History();
	}

	public boolean isNormalMode() {
		return mode == 1;
	}

	/**
	 * Values above 305 are stored as 305, so 400 becomes 305; anything lower, negatives included,
	 * is kept as given.
	 */
	public void setLimitedLevel(int limitedLevel) {
		if (limitedLevel > 305) {
			this.limitedLevel = 305;
		} else {
			this.limitedLevel = limitedLevel;
		}
	}
}
