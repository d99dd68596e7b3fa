/*
 * Bundles a LevelMap and its History in two public, mutable fields.
 */
package app.game.board;

// 一个GameModel = 一个LevelMap + 一个History
public class GameModel {

    public LevelMap board;
	public History history;
	
	public GameModel(LevelMap board, History history) {
		this.board = board;
		this.history = history;
	}
}
