/*
 * Click handler for one history row, created with that row's level index.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.game.board.GameState;

import com.belderia.boxman.R;

/**
 * Takes the game to the row's level: the level travels back through savedLevel, as a chosen level
 * does from the level select screen.
 */
public final class CellClickListener implements View.OnClickListener {
    public final HistoryScreen screen;
    public final int index;

    public CellClickListener(HistoryScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // savedLevel is written before the result is set. The game_select_level branch of
        // GameScreen.onActivityResult reads it from the shared state, because the intent carries
        // only the menu id.
        GameState.getInstance().savedLevel = index;
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_TEXT, R.id.game_select_level);
        screen.setResult(Activity.RESULT_OK, intent);
        screen.finish();
    }
}
