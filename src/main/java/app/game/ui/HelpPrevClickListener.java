/*
 * Click listener that forwards each click to prevPage on the HelpPagerActivity passed in; the
 * clicked view is ignored.
 */
package app.game.ui;

import android.view.View;

public final class HelpPrevClickListener implements View.OnClickListener {
    public final HelpPagerActivity activity;

    public HelpPrevClickListener(HelpPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.prevPage();
    }
}
