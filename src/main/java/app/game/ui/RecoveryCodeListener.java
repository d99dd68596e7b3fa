/*
 * Checks a typed recovery code against the recovery screen's token and, if it matches, rewrites a
 * save slot at a chosen level. Both strings must have four dash-separated parts. The code's parts
 * give a slot to load, a slot to save into, a level and a check value derived from the token's
 * fourth part and the level. On a match it loads, retargets, resets the history and saves, then
 * shows the outcome as a toast.
 */
package app.game.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.billing.TimerUtils;
import app.game.board.GameState;
import app.game.board.History;
import app.game.board.SlotRecovery;
import com.belderia.boxman.R;
import game.board.MoveList;

final public class RecoveryCodeListener implements View.OnClickListener {
    public final RecoveryScreen recoveryActivity;

    @Override
    public final void onClick(View unused) {
        EditText editText = (EditText) this.recoveryActivity.findViewById(R.id.recovery_code);
        String code = editText.getText().toString().trim();
        if (code.length() > 0) {
            String user_msg;
            SlotRecovery recovery = SlotRecovery.getInstance();
            String token = this.recoveryActivity.token;
            String codeExt;
            int load;
            int x;
            int y;
            int checksum;
            int check;
            if (token.trim().split("-").length != 4) {
                user_msg = "Token is invalid.";
            } else if (code.trim().split("-").length != 4) {
                user_msg = "Recovery code is invalid.";
            } else {
                // The first three parts are typed 1-based and stored 0-based, while the fourth is
                // used as is. A part that parseIntOr turns into -1 ends up negative and fails the
                // next test.
                load = TimerUtils.parseIntOr(code.trim().split("-")[0], -1) - 1;
                int sub = TimerUtils.parseIntOr(code.trim().split("-")[1], -1) - 1;
                x = TimerUtils.parseIntOr(code.trim().split("-")[2], -1) - 1;
                y = TimerUtils.parseIntOr(code.trim().split("-")[3], -1);
                if (load < 0 || sub < 0 || x < 0 || y < 0) {
                    user_msg = "Recovery data is invalid.";
                } else {
                    checksum = TimerUtils.parseIntOr(token.trim().split("-")[3], -1);
                    // Example: token part 10 and level part "5" (x = 4) give (10 + 4 + 1) * 23 =
                    // 345, plus 1285, which is 1630. The code's fourth part must then be 1630.
                    // Results longer than six digits are cut to their first six.
                    codeExt = "" + ((checksum + x + 1) * 23 + 41 + 1241 + 3);
                    if (codeExt.length() > 6) {
                        codeExt = codeExt.substring(0, 6);
                    }
                    check = TimerUtils.parseIntOr(codeExt, 0);
                    if (y == check) {
                        check = 1;
                    } else {
                        check = 0;
                    }
                    if ((check != 0)) {
                        GameState state = GameState.getInstance();
                        state.currentSlot = load;
                        // The slot is loaded under index load; switching currentSlot to sub before
                        // saving writes the edited state into a possibly different slot.
                        recovery.load(this.recoveryActivity);
                        state.currentSlot = sub;
                        state.currentLevel = x;
                        state.savedLevel = x;
                        state.setLimitedLevel(x);
                        MoveList ml = new MoveList();
                        History history = state.history;
                        history.track = new MoveList(ml);
                        history.index = 0;
                        state.answer = new MoveList();
                        user_msg = recovery.save(this.recoveryActivity);
                    } else {
                        user_msg = "Recovery code is invalid.";
                    }
                }
            }
            // A null result from save counts as success and shows "Done!". Any other message is
            // also stored in the screen's report field.
            if (null == user_msg) {
                user_msg = "Done!";
            } else {
                this.recoveryActivity.report = user_msg;
            }
            Toast.makeText(this.recoveryActivity, user_msg, Toast.LENGTH_SHORT).show();
        }
    }

    public RecoveryCodeListener(RecoveryScreen recoveryActivity) {
        super();
        this.recoveryActivity = recoveryActivity;
    }
}
