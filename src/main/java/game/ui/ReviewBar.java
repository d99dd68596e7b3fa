/*
 * Binds the game screen's review bar by looking up eight image buttons by id and giving each a
 * listener. Each listener switches the pause/stop pair and runs an undo or redo on the shared
 * GameView. pauseButton and stopButton share one slot, and showPauseButton and showStopButton make
 * exactly one of them visible. The two step buttons show pause and the others show stop; clicking
 * stop hides the whole bar.
 */
package game.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.board.GameState;
import app.game.board.GameView;
import app.game.ui.GameScreen;

import com.belderia.boxman.R;

public class ReviewBar {
    public LinearLayout bar;
    public ImageView startButton;
    public ImageView rewindButton;
    public ImageView backButton;
    public ImageView pauseButton;
    public ImageView stopButton;
    public ImageView moveButton;
    public ImageView forwardButton;
    public ImageView endButton;

    public GameView game;

    public ReviewBar(Context context, GameView gameView) {
        // The returned instance is not kept.
        GameState.getInstance();
        this.game = gameView;

        // The context must be a GameScreen; any other context throws ClassCastException.
        Activity activity = (GameScreen) context;
        bar = activity.findViewById(R.id.game_review_bar_view);
        startButton = activity.findViewById(R.id.review_start);
        rewindButton = activity.findViewById(R.id.review_rewind);
        backButton = activity.findViewById(R.id.review_back);
        pauseButton = activity.findViewById(R.id.review_pause);
        stopButton = activity.findViewById(R.id.review_stop);
        moveButton = activity.findViewById(R.id.review_move);
        forwardButton = activity.findViewById(R.id.review_forward);
        endButton = activity.findViewById(R.id.review_end);

        // Undo buttons: start sends flags false/false, rewind false/true, and back true/true.
        // Their redo mirrors are end, forward and move. pause runs play, and stop hides the bar.
        startButton.setOnClickListener(new UndoClickListener(this));
        rewindButton.setOnClickListener(new UndoStepClickListener(this));
        backButton.setOnClickListener(new UndoFastClickListener(this));
        pauseButton.setOnClickListener(new PlayClickListener(this));
        stopButton.setOnClickListener(new HideClickListener(this));
        moveButton.setOnClickListener(new RedoFastClickListener(this));
        forwardButton.setOnClickListener(new RedoStepClickListener(this));
        endButton.setOnClickListener(new RedoClickListener(this));
    }

    /**
     * After either of these calls, exactly one of pause and stop is visible.
     */
    public final void showPauseButton() {
        pauseButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
    }

    public void showStopButton() {
        stopButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }
}
