/*
 * One step of a move history: a position or direction vector, whether a box was pushed, and an
 * index. Equality compares all three.
 */
package game.board;

public class Move {
    public final Position position;
    public final boolean pushed;
    public final int index;

    public Move(Position position, boolean pushed, int index) {
        this.position = position;
        this.pushed = pushed;
        this.index = index;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Move) && ((Move) obj).index == this.index && ((Move) obj).pushed == this.pushed && ((Move) obj).position.equals(this.position);
    }

    public String toString() {
        StringBuilder sb;
        String tail;
        // A push prints inside brackets. A pushed LEFT vector gives "[<]" and an unpushed one
        // gives "<".
        if (this.pushed) {
            sb = new StringBuilder("[");
            sb.append(this.position.toString());
            tail = "]";
        } else {
            sb = new StringBuilder("");
            tail = this.position.toString();
        }
        sb.append(tail);
        return sb.toString();
    }
}
