package app.game.ui;

import android.view.View;

public final class AnswerReturnListener implements View.OnClickListener {
    public final AnswerActivity2 activity;

    public AnswerReturnListener(AnswerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
