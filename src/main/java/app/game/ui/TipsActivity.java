/*
 * Shows the activity_helper layout and attaches listeners, each given this activity, to its next,
 * previous and close buttons; the layout must be set first so findViewById finds them.
 */
package app.game.ui;

import android.os.Bundle;

import app.BaseActivity;

import com.belderia.boxman.R;

public class TipsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_helper);
        this.findViewById(R.id.game_next).setOnClickListener(new TipsNextClickListener(this));
        this.findViewById(R.id.game_prev).setOnClickListener(new TipsPrevClickListener(this));
        this.findViewById(R.id.game_close).setOnClickListener(new TipsCloseClickListener(this));
    }
}
