/*
 * Click listener bound to a LevelSelectActivity that ignores the clicked view and calls nextPage
 * on every click.
 */
package app.game.ui;

import android.view.View;

public final class NextPageClickListener implements View.OnClickListener {
    public final LevelSelectActivity game;

    public NextPageClickListener(LevelSelectActivity game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // The click only advances the level selector by one page.
        game.nextPage();
    }
}
