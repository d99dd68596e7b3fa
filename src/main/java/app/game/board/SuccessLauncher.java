/*
 * Runnable that starts SuccessActivity for a result from the GameView's host screen. The view's
 * context must be a GameScreen, or the cast throws ClassCastException.
 */
package app.game.board;

import android.content.Intent;

import app.game.ui.GameScreen;

import com.belderia.boxman.SuccessActivity;

public final class SuccessLauncher implements Runnable{
    public final GameView view;
    public SuccessLauncher(GameView view){
        this.view = view;
    }
    public final void run() {
        GameScreen context = (GameScreen)view.context;
        // Request code 0 is returned to GameScreen's onActivityResult when SuccessActivity
        // finishes.
        context.startActivityForResult(new Intent(context, SuccessActivity.class), 0);
    }
}
