/*
 * Controls the game screen's title strip using the shared isTitleOn setting. When pinned, the
 * strip stays visible with a close button. When unpinned, it shows a pin button and, after a tap,
 * hides again through a timer. Pin and close clicks change the setting and refresh the strip.
 */
package game.ui;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.TimerUtils;
import app.game.board.GameView;
import app.game.board.SettingsStore;
import app.game.ui.GameScreen;

import com.belderia.boxman.R;

public class TitleBar {
    public Context activity;
    public LinearLayout titleBar;
    public TextView titleText;
    public ImageView pinButton;
    public ImageView closeButton;
    public CountDownTimer hideTimer;

    public TitleBar(Context activity, GameView game) {
        this.activity = activity;
        // The context must be a GameScreen; any other context throws ClassCastException.
        Activity a = (GameScreen) activity;
        titleBar = a.findViewById(R.id.game_title_view);
        titleText = a.findViewById(R.id.game_title_bar);
        pinButton = a.findViewById(R.id.game_title_pin);
        closeButton = a.findViewById(R.id.game_title_close);

        pinButton.setOnClickListener(new PinClickListener(this));
        closeButton.setOnClickListener(new UnpinClickListener(this));

        // With tap false, this shows the bar only when it is already pinned. Otherwise the bar
        // keeps its layout visibility.
        updateVisibility(false);
    }

    public final void updateVisibility(boolean tap) {
        boolean pinned = SettingsStore.getInstance().isTitleOn;

        // This method never hides the bar; HideTitleRunnable does that.
        if (pinned || tap) {
            titleBar.setVisibility(View.VISIBLE);
        }
        // Show pin button (title not pinned bar)
        pinButton.setVisibility(!pinned ? View.VISIBLE : View.GONE);
        // Show un-pin button (title pinned)
        closeButton.setVisibility(!pinned ? View.GONE : View.VISIBLE);
        // Set timer to auto hide it
        if (tap && !pinned) {
            // Cancelling the old timer restarts the countdown, so each tap on an unpinned bar
            // extends how long it stays up.
            if (hideTimer != null) {
                try {
                    hideTimer.cancel();
                } catch (Exception ex) {
                }
            }
            hideTimer = TimerUtils.startTimer(3f, new HideTitleDelayRunnable(this), 3f, null);
        }
    }
}
