/*
 * A mutable integer 2D point that serves both as a board coordinate and as a unit direction
 * vector. add returns a new point, and equality is by value.
 */
package game.board;

public class Position {
    public int x;
    public int y;

    @Override
    public String toString() {
        // A point equal to a direction vector prints as an arrow, so (-1,0) prints "<". Any other
        // point prints as "(x,y)", e.g. "(3,5)".
        if (this.equals(Position.Direction.LEFT.vector)) return "<";
        if (this.equals(Position.Direction.RIGHT.vector)) return ">";
        if (this.equals(Position.Direction.UP.vector)) return "^";
        if (this.equals(Position.Direction.DOWN.vector)) return "v";
        return String.format("(%d,%d)", this.x, this.y);
    }

    /**
     * Returns the same four vectors as Direction, in LEFT, UP, RIGHT, DOWN order, freshly created
     * on each call.
     */
    public static Position[] unitVectors() {
        return new Position[]{new Position(-1, 0), new Position(0, -1), new Position(1, 0), new Position(0, 1)};
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Screen-style axes: y grows downward, so UP is (0,-1).
     */
    public enum Direction {
        LEFT(-1, 0),
        UP(0, -1),
        RIGHT(1, 0),
        DOWN(0, 1);
        public final Position vector;

        Direction(int x, int y) {
            this.vector = new Position(x, y);
        }
    }

    public Position add(Position pos) {
        return new Position(this.x + pos.x, this.y + pos.y);
    }

    public boolean equals(Object obj) {
        return (obj instanceof Position) && ((Position) obj).x == this.x && ((Position) obj).y == this.y;
    }
}
