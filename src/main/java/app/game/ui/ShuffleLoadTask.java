/*
 * Supplies the level order stored in GameState.shuffleOrder, run as a registry check. It reuses
 * the list already held by the ShuffleStore singleton, otherwise decodes one from game_maotou.json
 * in the app's files directory, and if that file is missing generates and saves a new order. It
 * returns true when an order is reused or read and false when one had to be generated or loading
 * failed.
 */
package app.game.ui;

import app.Utils;
import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.billing.CheckRegistry;
import app.game.board.GameState;
import app.game.board.ShuffleStore;

public final class ShuffleLoadTask implements CheckRegistry.Check {
    public final SlotSelectActivity host;

    public ShuffleLoadTask(SlotSelectActivity host) {
        this.host = host;
    }

    @Override
    public final boolean run() {
        List<Integer> packed;
        Context ctx = this.host;
        List<Integer> defaults = ShuffleStore.fixedLevels;
        ShuffleStore shuffleStore;
        // Lazy creation is locked on the class so concurrent runs through this method share one
        // store.
        synchronized (ShuffleStore.class) {
            if (ShuffleStore.instance == null) {
                ShuffleStore.instance = new ShuffleStore();
            }
            shuffleStore = ShuffleStore.instance;
        }
        // An empty cached list counts as not loaded and falls through to the file read.
        if (shuffleStore.shuffleList != null && !shuffleStore.shuffleList.isEmpty()) {
            GameState.getInstance().shuffleOrder = shuffleStore.shuffleList;
            return true;
        }
        try {
            // Keeps the missing-file handler below reachable for the compiler
            if (false) {
                throw (FileNotFoundException) null;
            }
            JSONObject data = Utils.readJsonFile(ctx.getFilesDir().getAbsolutePath() + File.separator + "game_maotou.json");
            JSONArray arr = Utils.getJSONArray(data, "maoTou");
            int encoding = Utils.optInt(data, "touMao", -1);
            shuffleStore.shuffleList = new ArrayList<>();
            for (int pos = 0; pos < arr.length(); pos++) {
                int value;
                try {
                    value = arr.getInt(pos);
                } catch (JSONException e) {
                    value = 0;
                }
                int packedVal = value;
                // Each stored number is XORed with 131, then with its position when "touMao" is
                // not -1, integer-divided by 17 and reduced by 12; e.g. without the position step,
                // 380 becomes 511, then 30, then 18.
                packedVal ^= 131;
                int decoded;
                if (encoding == -1) {
                    decoded = packedVal / 17;
                } else {
                    decoded = (packedVal ^ pos) / 17;
                }
                decoded = decoded - 12;
                shuffleStore.shuffleList.add(Integer.valueOf(decoded));
            }
            if (encoding == -1) {
                shuffleStore.saveShuffle(ctx);
            }
            // A decoded list that fails the permutation check is zeroed in place, keeping its
            // length.
            if (!shuffleStore.isPermutation(shuffleStore.shuffleList)) {
                for (int i = 0; i < shuffleStore.shuffleList.size(); i++) {
                    shuffleStore.shuffleList.set(i, 0);
                }
            }
            GameState.getInstance().shuffleOrder = shuffleStore.shuffleList;
        } catch (FileNotFoundException e) {
            // Levels below maxLimitedLevel + 1, and at least the first 30, keep their own index.
            int maxLevel = GameState.getInstance().maxLimitedLevel + 1;
            if (maxLevel < 30) {
                maxLevel = 30;
            }
            packed = new ArrayList<>();
            int chunkStart = maxLevel;
            for (int i2 = 0; i2 < 306; i2++) {
                if (i2 >= maxLevel && i2 < 305) {
                    // Within the shuffled range a run from createShuffled is appended at each
                    // chunk boundary; e.g. with maxLevel 30 the chunk at index 30 is 6, and index
                    // 35 appends a run starting at 30 and moves chunkStart to 36.
                    int chunk = (i2 / 30) + 5;
                    if (i2 % chunk == chunk - 1) {
                        if (i2 + chunk < 306) {
                            packed.addAll(shuffleStore.createShuffled(chunkStart, chunk));
                            chunkStart += chunk;
                        }
                    } else if (i2 == 304) {
                        packed.addAll(shuffleStore.createShuffled(chunkStart, 305 - chunkStart));
                    }
                } else {
                    packed.add(Integer.valueOf(i2));
                }
            }
            for (int i3 = 0; i3 < packed.size(); i3++) {
                // An entry still equal to its own index is swapped with one 1 to 3 places earlier,
                // unless that slot lies below maxLevel.
                if (i3 >= maxLevel && i3 < 305 && i3 == packed.get(i3).intValue()) {
                    int j = i3 - (((int) (Math.random() * 3.0d)) + 1);
                    if (j >= maxLevel) {
                        packed.set(i3, packed.get(j));
                        packed.set(j, i3);
                    }
                }
            }
            // Each level in fixedLevels is then pinned back to its own index by swapping it with
            // whatever held that index.
            for (int i4 = 0; i4 < defaults.size(); i4++) {
                int off = defaults.get(i4).intValue();
                for (int j2 = 0; j2 < packed.size(); j2++) {
                    if (off == packed.get(j2).intValue()) {
                        packed.set(j2, packed.get(off));
                        packed.set(off, off);
                    }
                }
            }
            shuffleStore.shuffleList = packed;
            GameState.getInstance().shuffleOrder = shuffleStore.shuffleList;
            shuffleStore.saveShuffle(ctx);
            return false;
        } catch (Exception e2) {
            // Clearing the list makes the next run retry the file instead of reusing a partial
            // result.
            shuffleStore.shuffleList = null;
            Utils.logError("load shuffle error", e2);
            return false;
        }
        return true;
    }
}
