/*
 * Click handler on the recovery screen that turns three spinner choices into slot and level
 * numbers, builds a token from them and the screen's seed, tries to load the source slot's save
 * file into SlotRecovery, and opens a mail app with a prefilled request. The load outcome, nothing
 * on success or a stack trace on failure, goes into the mail body with the screen's report.
 */
package app.game.ui;

import app.Utils;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.belderia.boxman.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import app.billing.TimerUtils;
import app.game.board.GameState;
import app.game.board.MoveCodec;
import app.game.board.SlotRecovery;
import game.board.MoveList;

public final class RecoverySendClickListener implements View.OnClickListener {
    public final RecoveryScreen screen;

    public RecoverySendClickListener(RecoveryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Spinner slotFromSpinner = screen.findViewById(R.id.recovery_slot_from);
        Spinner slotToSpinner = screen.findViewById(R.id.recovery_slot_to);
        Spinner levSpinner = screen.findViewById(R.id.recovery_level);

        // The casts require the spinner adapters to hold String items.
        String fromSelect = (String) slotFromSpinner.getSelectedItem();
        String toSelect = (String) slotToSpinner.getSelectedItem();
        String levSelection = (String) levSpinner.getSelectedItem();

        // Strips the prefixes RecoveryScreen used to build the labels. parseIntOr is given 0 as
        // the fallback.
        String fromString = fromSelect.replace("FROM SLOT ", "");
        String toString = toSelect.replace("TO SLOT ", "");
        String levString = levSelection.replace("LEVEL ", "");

        // For example, "FROM SLOT 2" becomes "2" and then 2; text that does not parse gives 0.
        int fromSlot = TimerUtils.parseIntOr(fromString, 0);
        int toSlot = TimerUtils.parseIntOr(toString, 0);
        int levState = TimerUtils.parseIntOr(levString, 0);

        GameState data = GameState.getInstance();
        // Converts the 1-based label to the 0-based index used in save file names, so slot 2 maps
        // to index 1; this is written to the shared GameState on both branches.
        data.currentSlot = fromSlot - 1;

        // validate
        if (fromSlot == toSlot) {
            Toast.makeText(screen, "Slot shouldn't be same.", Toast.LENGTH_SHORT).show();
        }
        else {
            // generate token
            screen.token = fromSlot + "-" + toSlot + "-" + levState + "-" + screen.seed;
            // load local slot first
            SlotRecovery slotRecovery = SlotRecovery.getInstance();
            int slot = data.currentSlot;
            String loadError;
            try {
                // Reads game_slot<index>.json from the save directory, so index 1 reads
                // game_slot1.json; keys absent from the JSON take the given defaults.
                JSONObject object = Utils.readJsonFile(String.format(slotRecovery.getSaveDir(screen) + File.separator
                        + "game_slot%d.json", Integer.valueOf(slot)));
                // The stored currentSlot wins; the file's index is only the fallback.
                data.currentSlot = Utils.optInt(object, "currentSlot", slot);
                data.savedLevel = data.currentLevel = Utils.optInt(object, "currentLevel", 0);
                data.setLimitedLevel(Utils.optInt(object, "limitedLevel", 0));
                JSONArray array = Utils.getJSONArray(object, "levelArray");
                // Each level entry decodes its track and answer strings into MoveLists stored in
                // trackMap and answerMap under its levelIndex.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject levelObject = Utils.getJSONObject(array, i);
                    int levelIndex = Utils.optInt(levelObject, "levelIndex", 0);
                    MoveList track = MoveCodec.decodeMoves(Utils.optString(levelObject, "levelTrack", ""));
                    slotRecovery.trackMap.put(levelIndex, track);
                    MoveList answer = MoveCodec.decodeMoves(Utils.optString(levelObject, "levelAnswer", ""));
                    slotRecovery.answerMap.put(levelIndex, answer);
                }
                loadError = null;
            } catch (Exception e) {
                Utils.logError("origin load slot error:", e);
                loadError = "origin slot load error : " + slotRecovery.stackTraceOf(e);
            }

            // compose email body
            String mailto = "mailto:"+ "support@mail.example";
            String subject = "?subject=" + "Boxman Recovery Request";
            StringBuilder sb = new StringBuilder();
            sb.append("- Keep current screen open (important)").append("\r\n");
            sb.append("\r\n");
            sb.append("- Name: __________, ________").append("\r\n");
            sb.append("- Email: _________@_____.___").append("\r\n");
            sb.append("- Level: ").append(levState).append("\r\n");
            sb.append("- Slot: from ").append(fromSlot).append(" to ").append(toSlot).append("\r\n");
            sb.append("- Token: ").append(screen.token).append("\r\n");
            sb.append("- Report: ").append(loadError).append("\r\n");
            sb.append(screen.report);
            String body = sb.toString();

            String androidEmailUri = mailto + subject + "&body=" + android.net.Uri.encode(body);
            Intent mailIntent = new Intent(Intent.ACTION_VIEW);
            mailIntent.setData(android.net.Uri.parse(androidEmailUri));
            // ActivityNotFoundException means no app handles the mailto view intent; any other
            // failure is shown as text in a toast.
            try {
                screen.startActivity(mailIntent);
            }
            catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(screen, "No email client installed.", Toast.LENGTH_SHORT).show();
            }
            catch (Exception e) {
                Toast.makeText(screen, "Error: " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
