/*
 * Click listener bound to a LevelSelectActivity; each click, whatever view it came from, calls
 * previousPage and nothing else.
 */
package app.game.ui;

import android.view.View;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final LevelSelectActivity game;

    public PreviousPageClickListener(LevelSelectActivity game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // The click only takes the level selector back by one page.
        game.previousPage();
    }
}
