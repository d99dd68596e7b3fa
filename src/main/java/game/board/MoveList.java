/*
 * An ordered, iterable sequence of Move objects backed by an ArrayList. The copy constructor fills
 * a new list with the same Move references, so the two lists share moves but not the list itself.
 */
package game.board;

import java.util.ArrayList;
import java.util.Iterator;

public class MoveList implements Iterable<Move> {
    public ArrayList<Move> moves = new ArrayList<>();

    public MoveList() {
        this.moves = new ArrayList<>();
    }

    public MoveList(MoveList moveChain) {
        this.moves = new ArrayList<>();
        // A null source gives an empty list.
        if (moveChain != null) {
            for (Move move : moveChain) {
                this.moves.add(move);
            }
        }
    }

    public MoveList(Move ... movesValues) {
        this.moves = new ArrayList<>();
        for (Move move : movesValues) {
            this.moves.add(move);
        }
    }

    public Move getMove(int i) {
        // Out-of-range indexes, negatives included, return null instead of throwing.
        if (i < 0 || i >= this.moves.size()) {
            return null;
        }
        return this.moves.get(i);
    }

    
    public Iterator<Move> iterator() {
        return this.moves.iterator();
    }

    
    public int size() {
        return this.moves.size();
    }

    /**
     * Joins each move's text with no separator, e.g. "<[>]v".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Move move : this) {
            sb.append(move);
        }
        return sb.toString();
    }
}
