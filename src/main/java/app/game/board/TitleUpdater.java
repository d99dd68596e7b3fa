package app.game.board;

import app.game.ui.GameScreen;

import game.ui.TitleBar;

import com.belderia.boxman.R;

public final class TitleUpdater implements Runnable{
    public final GameView view;
    public final boolean playmode;
    public final int level;
    public final int passCount;
    public final int totalLevels;
    public TitleUpdater(GameView view, boolean playmode, int level, int total, int totalLevels){
        this.view =view;
        this.playmode = playmode;
        this.level = level;
        this.passCount = total;
        this.totalLevels = totalLevels;
    }
    public final void run() {
        GameView view = ((GameView)this.view);
        boolean playmode = this.playmode;
        int totalLevels = this.level;
        int mlevel = this.passCount;
        int mpass = this.totalLevels;
        // The view's context must be a GameScreen, or this cast throws.
        TitleBar helper = ((GameScreen)view.context).titleBar;
        if(helper!=null){
            // A negative count leaves the text unchanged, but visibility is still updated.
            if (mlevel>=0 && mpass>=0){
                String text = helper.activity.getResources().getString(R.string.game_title_bar);
                // The level is shown 1-based.
                String labels = String.format(text, new Object[]{Integer.valueOf(totalLevels + 1), Integer.valueOf(mlevel), Integer.valueOf(mpass)});
                helper.titleText.setText(labels);
            }
            helper.updateVisibility(playmode);
        }
    }
}
