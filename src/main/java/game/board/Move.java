package game.board;

public class Move {
    public final Position position;
    public final boolean pushed;
    public final int index;

    public Move(Position pos, boolean z, int i) {
        this.position = pos;
        this.pushed = z;
        this.index = i;
    }

    public boolean equals(Object obj) {
        // Equal only when index, pushed flag and position all match. The position must not be null
        // here.
        return (obj instanceof Move) && ((Move) obj).index == this.index && ((Move) obj).pushed == this.pushed && ((Move) obj).position.equals(this.position);
    }

    public String toString() {
        StringBuilder sb;
        String sb2;
        // A pushed move is wrapped in brackets, e.g. "[>]". A plain move prints bare, e.g. ">".
        if (this.pushed) {
            sb = new StringBuilder("[");
            sb.append(this.position.toString());
            sb2 = "]";
        } else {
            sb = new StringBuilder("");
            sb2 = this.position.toString();
        }
        sb.append(sb2);
        return sb.toString();
    }
}
