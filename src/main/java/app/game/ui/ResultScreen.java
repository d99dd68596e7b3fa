/*
 * Shows the success layout and attaches NextLevelClickListener, ReviewClickListener and
 * DonateClickListener to its three buttons, each given this activity; onCreate holds all of this
 * class's logic, so any result the screen returns is set by those listeners.
 */
package app.game.ui;

import android.os.Bundle;

import app.BaseActivity;

import com.belderia.boxman.R;

/**
 * Level-solved screen. Next level and review go back to the game as results; donate opens the
 * donation screen on top.
 */
public class ResultScreen extends BaseActivity {
    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        findViewById(R.id.game_success_next).setOnClickListener(new NextLevelClickListener(this));
        findViewById(R.id.game_success_review).setOnClickListener(new ReviewClickListener(this));
        findViewById(R.id.game_success_donate).setOnClickListener(new DonateClickListener(this));
    }
}
