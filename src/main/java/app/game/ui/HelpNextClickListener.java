/*
 * Click listener that ignores which view was clicked and forwards every click to nextPage on the
 * HelpPagerActivity it was given.
 */
package app.game.ui;

import android.view.View;

/**
 * Advances the help pager by one page on each click.
 */
public final class HelpNextClickListener implements View.OnClickListener {
    public final HelpPagerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.nextPage();
    }

    public HelpNextClickListener(HelpPagerActivity activity) {
        super();
        this.activity = activity;
    }
}
