/*
 * Runnable that refreshes the GameScreen title bar with a one-based level number and the move and
 * push counts, then applies the popup visibility flag. It does nothing when the screen has no
 * title bar.
 */
package app.game.board;

import app.game.ui.GameScreen;

import game.ui.TitleBar;

import com.belderia.boxman.R;

public final class TitleUpdater implements Runnable{
    public final GameView view;
    public final boolean showPopup;
    public final int level;
    public final int moveCount;
    public final int pushCount;
    public TitleUpdater(GameView view, boolean showPopup, int level, int moveCount, int pushCount){
        this.view =view;
        this.showPopup = showPopup;
        this.level = level;
        this.moveCount = moveCount;
        this.pushCount = pushCount;
    }
    public final void run() {
        // The view's context must be a GameScreen, or this cast throws.
        TitleBar titleBar = ((GameScreen)view.context).titleBar;
        if(titleBar!=null){
            // Negative counts skip the text but still apply visibility; level 4 with 30 moves and
            // 7 pushes fills the format with 5, 30 and 7.
            if (moveCount>=0 && pushCount>=0){
                String format = titleBar.activity.getResources().getString(R.string.game_title_bar);
                String title = String.format(format, new Object[]{Integer.valueOf(level + 1), Integer.valueOf(moveCount), Integer.valueOf(pushCount)});
                titleBar.titleText.setText(title);
            }
            titleBar.updateVisibility(showPopup);
        }
    }
}
