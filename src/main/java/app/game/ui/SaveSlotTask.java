/*
 * Check that saves the current game slot: it writes a title for the slot into the shared slot
 * names and saves them, then records the current level's moves in SlotStore and writes every
 * tracked level's moves, plus slot and level numbers, to that slot's JSON file. It reads its input
 * from the GameState singleton and returns true whether or not saving fails.
 */
package app.game.ui;

import app.Utils;
import com.belderia.boxman.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import app.billing.CheckRegistry;
import app.game.board.GameState;
import app.game.board.MoveCodec;
import app.game.board.SlotStore;
import game.board.MoveList;

public final class SaveSlotTask implements CheckRegistry.Check {
    public final SlotSelectActivity screen;

    public SaveSlotTask(SlotSelectActivity screen) {
        this.screen = screen;
    }

    @Override
    public final boolean run() {
        SlotStore store = SlotStore.getInstance();
        try {
            GameState data = GameState.getInstance();
            int currentSlot = data.currentSlot;
            int currentLevel = data.currentLevel;
            int limitedLevel = data.limitedLevel;
            String format = screen.getResources().getString(R.string.slot_title_format);
            SlotStore.getInstance();
            SlotStore.SlotNames titles = SlotStore.slotNames;
            // Levels are shown 1-based: currentLevel 4 and limitedLevel 9 format as 5 and 10.
            String title = String.format(format, Integer.valueOf(currentLevel + 1), Integer.valueOf(limitedLevel + 1));
            // Only slots 0, 1 and 2 get a title; any other index leaves the names as they were but
            // still writes its file.
            if (currentSlot == 0) {
                titles.slot0Name = title;
            } else if (currentSlot == 1) {
                titles.slot1Name = title;
            }
            if (currentSlot == 2) {
                titles.slot2Name = title;
            }
            SlotStore.getInstance();
            // Names are saved before the JSON is built, so a later failure still keeps the new
            // title.
            SlotStore.slotNames.saveNames(screen);

            JSONObject object = new JSONObject();
            Utils.putInt(object, "currentSlot", currentSlot);
            Utils.putInt(object, "currentLevel", data.currentLevel);
            Utils.putInt(object, "limitedLevel", data.limitedLevel);
            JSONArray array = new JSONArray();
            MoveList track = data.history.track;
            MoveList answer = data.answer;
            // remember the current level's moves before writing all levels out
            if (track != null && answer != null) {
                store.trackMap.put(currentLevel, track);
                store.answerMap.put(currentLevel, answer);
            }
            // Only levels with a track entry are written; a missing answer is saved as an empty
            // MoveList.
            for (Integer levelIndex : store.trackMap.keySet()) {
                int index = levelIndex;
                JSONObject levelObject = new JSONObject();
                Utils.putInt(levelObject, "levelIndex", index);
                MoveList levelTrack = store.getLevelTrack(index);
                MoveList levelAnswer = store.answerMap.get(index);
                if (levelAnswer == null) {
                    levelAnswer = new MoveList();
                }
                Utils.putString(levelObject, "levelTrack", MoveCodec.encodeMoves(levelTrack));
                Utils.putString(levelObject, "levelAnswer", MoveCodec.encodeMoves(levelAnswer));
                array.put(levelObject);
            }
            Utils.putArray(object, "levelArray", array);
            // For slot 2 this writes game_slot2.json, the name pattern RecoverySendClickListener
            // reads.
            Utils.writeJsonFile(String.format(store.getSlotDir(screen, false) + File.separator + "game_slot%d.json",
                    Integer.valueOf(currentSlot)), object);
        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell from the result whether the file
            // was written.
            Utils.logError("save slot error", e);
        }
        return true;
    }
}
