/*
 * Holds one board square as independent flags (wall, box, dot, floor, man) and folds them into a
 * single Tile whose symbol toString prints.
 */
package game.board;

public class Cell {
    public boolean hasBox = false;
    public boolean hasDot = false;
    public boolean hasFloor = false;
    public boolean hasMan = false;
    public boolean hasWall = false;

    
    public String toString() {
        return new StringBuilder("").append(getTile().symbol).toString();
    }

    public Cell(Position pos) {
    }

    public enum Tile {
        GROUND(0, ' '),
        WALL(1, '#'),
        BOX(2, '$'),
        FLOOR(3, ' '),
        DOT(4, '.'),
        BOX_DOT(5, '*'),
        MAN(6, '@'),
        MAN_DOT(7, '+');
        
        public final int code;
        public final char symbol;

        Tile(int value, char shortcut) {
            this.code = value;
            this.symbol = shortcut;
        }
    }

    /**
     * The flags are checked in a fixed priority, so a wall hides everything and a box hides the
     * man. For example, hasBox plus hasDot gives BOX_DOT, printed as '*', and no flags at all
     * gives GROUND.
     */
    public Tile getTile() {
        if (this.hasWall) return Tile.WALL;
        if (this.hasBox && this.hasDot) return Tile.BOX_DOT;
        if (this.hasBox) return Tile.BOX;
        if (this.hasMan && this.hasDot) return Tile.MAN_DOT;
        if (this.hasMan) return Tile.MAN;
        if (this.hasDot) return Tile.DOT;
        if (this.hasFloor) return Tile.FLOOR;
        return Tile.GROUND;
    }

    public boolean isGround() {
        return !this.hasMan && !this.hasBox && !this.hasDot && !this.hasWall && !this.hasFloor;
    }

    /**
     * True for floor with no man, box or wall. A dot does not matter here, unlike isGround, which
     * needs every flag false.
     */
    public boolean isPlainFloor() {
        return !this.hasMan && !this.hasBox && !this.hasWall && this.hasFloor;
    }
}
