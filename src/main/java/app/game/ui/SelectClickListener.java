/*
 * Each listener carries the level fixed at construction and passes it to finishWithLevel on the
 * LevelSelectActivity, whatever view was clicked.
 */
package app.game.ui;

import android.view.View;

/**
 * Chooses the button's level; locked buttons carry -1 and leave the screen open.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final LevelSelectActivity game;
    public final int level;

    public SelectClickListener(LevelSelectActivity game, int level) {
        this.game = game;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        game.finishWithLevel(level);
    }
}
