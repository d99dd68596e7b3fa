/*
 * Decodes a packed level byte array into a 32 by 20 grid of cells, marks the man's start, and
 * flood-fills floor outward from him. getLevelSize then measures the bounding box of the walls.
 */
package app.game.board;

import game.board.Cell;
import game.board.Position;

public class LevelMap {

	//マップの大きさ
	public int size;
	// マップとしてのレベルデータ, WxHの二次元配列
	public Cell[][] grid;
	// マップデータ
	public byte[] rawData;
	public Position start;

	public LevelMap(int size, byte[] rawData) {

		// Sized for the largest level, 4*8 columns by 4*5 rows; smaller levels fill the top-left
		// corner.
		grid = new Cell[32][20];
		this.size = size;
		this.rawData = rawData;

		for (int y = 0; y < 20; ++y) {
			for (int x = 0; x < 32; ++x) {
				Position pos = new Position(x, y);
				grid[x][y] = new Cell(pos);
			}
		}

		//レベルデータ1バイトに、横8マス分のデータが含まれます
		//1バイトは８ビット、下位ビットから読み込み
		//先頭4バイトの後に、壁・ドット・箱の順に並ぶ
		int offset = size * 5 * size;
		// Each plane holds size bytes per row for size*5 rows. Walls start at byte 4, dots one
		// plane later and boxes two planes later; size 2 gives 20-byte planes at 4, 24 and 44.
		int dotsOffset = offset + 4;
		int boxOffset = offset + dotsOffset;

		int left = 0;
		int top = 0;
		for (int row = top; row < size * 5; ++row) {
			for (int col = left; col < left + size * 8; ++col) {
				// Example for size 2: column 9 of row 3 reads byte 2*3+9/8 = 7 of each plane, bit
				// 9%8 = 1.
				int index = size * (row) + (col) / 8;
				{
					int boxBit = rawData[index + boxOffset];
					int bitx = boxBit >>> (col - left) % 8 & 0x01;
					if (bitx > 0) {
						grid[col][row].hasBox = true;
					}
				}
				{
					int dotBit = rawData[index + dotsOffset];
					int bitx = dotBit >>> (col - left) % 8 & 0x01;
					if (bitx > 0) {
						grid[col][row].hasDot = true;
					}
				}
				{
					int wallBit = rawData[index + 4];
					int bitx = wallBit >>> (col - left) % 8 & 0x01;
					if (bitx > 0) {
						grid[col][row].hasWall = true;
					}
				}
			}
		}

		// マンの位置は、独立したデータに格納される
		start = new Position(left + rawData[2], top + rawData[3]);
		grid[start.x][start.y].hasMan = true;
		// マンの位置から壁まで床で埋める
		floodFill(start);
	}

	/**
	 * Stops only at a wall or at a cell that already has floor, so the man's area must be closed
	 * by walls inside the grid.
	 */
	public final void floodFill(Position pos) {
		Cell cell = grid[pos.x][pos.y];
		if (cell.hasWall || cell.hasFloor) {
			return;
		}
		cell.hasFloor = true;
		for (Position p : Position.unitVectors()) {
			floodFill(pos.add(p));
		}
	}

	public Position getLevelSize() {
		int nMinCol = 32;
		int nMinRow = 20;
		int nMaxCol = 0;
		int nMaxRow = 0;
		for (int y = 0; y < size * 5; ++y) {
			for (int x = 0; x < size * 8; ++x) {
				if (grid[x][y].hasWall) {
					nMinCol = (x < nMinCol) ? x : nMinCol;
					nMinRow = (y < nMinRow) ? y : nMinRow;
					nMaxCol = (x > nMaxCol) ? x : nMaxCol;
					nMaxRow = (y > nMaxRow) ? y : nMaxRow;
				}
			}
		}
		//ポジションとして結果を返す
		return new Position(nMaxCol - nMinCol + 1, nMaxRow - nMinRow + 1);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int y = 0; y < 20; ++y) {
			sb.append("\n");
			for (int x = 0; x < 32; ++x) {
				sb.append(grid[x][y].getTile().symbol);
			}
		}
		return sb.toString();
	}

}
