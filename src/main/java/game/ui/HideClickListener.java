/*
 * Click handler that hides the whole review bar by setting it GONE, which also removes it from the
 * layout.
 */
package game.ui;

import android.view.View;

public final class HideClickListener implements android.view.View.OnClickListener {
    public final ReviewBar controller;

    public final void onClick(View view) {
        controller.bar.setVisibility(View.GONE);
    }

    public HideClickListener(ReviewBar controller) {
        this.controller = controller;
    }
}
