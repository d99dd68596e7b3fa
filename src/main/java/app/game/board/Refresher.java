package app.game.board;

import app.game.ui.GameScreen;

import game.ui.ReviewBar;

public final class Refresher implements Runnable{
    public final GameView view;
    public Refresher(GameView view){
        this.view = view;
    }
    public final void run() {
        // This requires a GameScreen context. It does nothing while the panel is absent.
        ReviewBar panel = ((GameScreen)view.context).controlPanel;
        if(panel!=null) {
            panel.showStopButton();
        }
    }
}
