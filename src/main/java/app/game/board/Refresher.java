package app.game.board;

import app.game.ui.GameActivity2;

import game.ui.ReviewBar;

public final class Refresher implements Runnable{
    public final GameView view;
    public Refresher(GameView view){
        this.view = view;
    }
    public final void run() {
        // This requires a GameActivity2 context. It does nothing while the panel is absent.
        ReviewBar panel = ((GameActivity2)view.context).controlPanel;
        if(panel!=null) {
            panel.showStopButton();
        }
    }
}
