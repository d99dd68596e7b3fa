/*
 * Records the moves made since a level started, with a marker into them. A new move at the marker
 * either matches the stored move or discards everything from the marker on.
 */
package app.game.board;

import game.board.Move;
import game.board.MoveList;

public class History {

	public MoveList track; //レベル開始からの履歴
	public int index; //今のマーカー

	public History() {
		track = new MoveList();
		index = 0;
	}

	public void record(Move move) {
		// 現在位置の記録と同じムーブなら、記録し直さずに進める
		Move lastMove = track.getMove(index);
		if (lastMove == null || !lastMove.equals(move)) {
			// 最後の有効なレコードの後に続くレコードを空にする
			int size = track.moves.size();
			// Example: with track a,b,c and index 1, recording d clears b and c, appends d, and
			// leaves index at 2.
			if (index >= 0 && index < size) {
				track.moves.subList(index, size).clear();
			}
			// 現在の有効ムーブをトラックに加える
			track.moves.add(move);
		}
		// インデックスは常に進む
		++index;
	}

	public int getNextIndex() {
		// 最後の記録のインデックスの次の番号を返す
		Move move = track.getMove(index - 1);
		return (move == null) ? 0 : move.index + 1;
	}
}
