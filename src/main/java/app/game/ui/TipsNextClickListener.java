/*
 * Click listener that looks up the game_tips ViewFlipper on every click and shows its next child;
 * the cast throws if that id names another view type.
 */
package app.game.ui;

import android.view.View;
import android.widget.ViewFlipper;

import com.belderia.boxman.R;

public final class TipsNextClickListener implements View.OnClickListener {
    public final TipsActivity activity;

    public TipsNextClickListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((ViewFlipper) activity.findViewById(R.id.game_tips)).showNext();
    }
}
