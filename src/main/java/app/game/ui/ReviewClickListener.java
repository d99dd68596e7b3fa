/*
 * Ends the ResultScreen with RESULT_OK and a result intent carrying the game_success_review view
 * id, so the activity receiving the result can compare it against that id.
 */
package app.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belderia.boxman.R;

public final class ReviewClickListener implements View.OnClickListener {
    public final ResultScreen activity;

    public ReviewClickListener(ResultScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.getClass();
        Intent intent = new Intent();
        // The key is the string value of Intent.EXTRA_TEXT, and an int is stored, so the reader
        // must use getIntExtra.
        intent.putExtra("android.intent.extra.TEXT", R.id.game_success_review);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
