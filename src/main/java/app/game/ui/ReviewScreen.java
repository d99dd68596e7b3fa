/*
 * Review prompt: onCreate wires the yes, no and donate buttons to listener classes, each given
 * this activity, then reads GameState.limitedLevel to choose the donate button's visibility.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.View;

import com.belderia.boxman.R;

import app.BaseActivity;
import app.game.board.GameState;

public class ReviewScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        findViewById(R.id.review_yes).setOnClickListener(new ReviewYesClickListener(this));
        findViewById(R.id.review_no).setOnClickListener(new ReviewNoClickListener(this));
        findViewById(R.id.review_donate).setOnClickListener(new ReviewDonateClickListener(this));

        // Read once in onCreate, so a later change to limitedLevel does not update a screen that
        // is already open.
        GameState data = GameState.getInstance();
        // The donate button is made visible only once limitedLevel reaches 50; below that it keeps
        // its layout visibility.
        if (data.limitedLevel >= 50) {
            findViewById(R.id.review_donate).setVisibility(View.VISIBLE);
        }
    }
}
