package app.game.board;

import game.board.Move;

public final class CellUpdater implements Runnable{
    public final GameView view;
    public final Move cell;
    public CellUpdater(GameView view, Move cell){
        this.view = view;
        this.cell = cell;
    }
    public final void run() {
        GameView view = this.view;
        Move cell = this.cell;
        SpriteSet renderer = view.renderer;
        // A new Move is built, so the renderer does not hold the caller's instance.
        renderer.lastMove = new Move(cell.position, false, cell.index);
        // postInvalidate may be called from any thread.
        view.postInvalidate();
    }
}
