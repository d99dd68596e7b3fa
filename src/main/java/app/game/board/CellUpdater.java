/*
 * Runnable that stores a copy of a move, with its boolean flag set to false, as the renderer's
 * last move and then asks for a redraw through postInvalidate, which may be called from a non-UI
 * thread.
 */
package app.game.board;

import game.board.Move;

public final class CellUpdater implements Runnable{
    public final GameView view;
    public final Move move;
    public CellUpdater(GameView view, Move move){
        this.view = view;
        this.move = move;
    }
    public final void run() {
        view.renderer.lastMove = new Move(move.position, false, move.index);
        view.postInvalidate();
    }
}
