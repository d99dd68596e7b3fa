/*
 * Click handler that gives MenuScreen's caller RESULT_OK with the game_restart view id stored as
 * an int under EXTRA_TEXT, then finishes the screen.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belderia.boxman.R;

public final class RestartClickListener implements View.OnClickListener {
    public final MenuScreen screen;

    public RestartClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_TEXT, R.id.game_restart);
        screen.setResult(Activity.RESULT_OK, intent);
        screen.finish();
    }
}
