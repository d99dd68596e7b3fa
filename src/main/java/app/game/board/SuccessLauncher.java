package app.game.board;

import android.content.Intent;

import app.game.ui.GameActivity2;

import com.belderia.boxman.SuccessActivity;

public final class SuccessLauncher implements Runnable{
    public final GameView view;
    public SuccessLauncher(GameView view){
        this.view = view;
    }
    public final void run() {
        GameActivity2 context = (GameActivity2)view.context;
        // Request code 0 is returned to GameActivity2's onActivityResult when SuccessActivity
        // finishes.
        context.startActivityForResult(new Intent(context, SuccessActivity.class), 0);
    }
}
