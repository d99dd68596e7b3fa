/*
 * Builds random level orders, checks them, and saves them. createShuffled makes a shuffled run of
 * consecutive numbers, and isPermutation checks that a list holds exactly 0 to n-1. saveShuffle
 * writes shuffleList to game_maotou.json, transforming each entry.
 */
package app.game.board;

import android.content.Context;

import app.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShuffleStore {

	//===========================================
	// インスタンス
	//===========================================
	public static ShuffleStore instance = null;

	//データ
	public List<Integer> shuffleList = null;
	public static final List<Integer> fixedLevels = Arrays.asList(121, 122, 123, 124, 125);

	public ShuffleStore() {
		//何もしない
	}

	/**
	 * Example: start 10 and limit 3 give 10, 11 and 12 in random order; a limit of 0 or less gives
	 * an empty list.
	 */
	public List<Integer> createShuffled(int start, int limit) {
		List<Integer> shuffleList = new ArrayList();
		for (int i = 0; i < limit; i++) {
			shuffleList.add(start + i);
		}

		Collections.shuffle(shuffleList);

		return shuffleList;
	}

	/**
	 * Works on a sorted copy, so the caller's list is not reordered. [2,0,1] passes, [0,2,2]
	 * fails, and an empty list passes.
	 */
	public boolean isPermutation(List<Integer> selectedLevelArray) {
		List<Integer> copyOfLevelArray = new ArrayList<Integer>(selectedLevelArray);
		Collections.sort(copyOfLevelArray);

		boolean matchesIndexes = true;
		for (int i = 0; i < copyOfLevelArray.size(); i++) {
			if (i != copyOfLevelArray.get(i)) {
				matchesIndexes = false;
			}
		}
		int prev = -1;
		boolean noDuplicates = true;
		for (int i = 0; i < copyOfLevelArray.size(); i++) {
			if (prev != copyOfLevelArray.get(i)) {
				prev = copyOfLevelArray.get(i);
			} else {
				noDuplicates = false;
			}
		}
		return (matchesIndexes && noDuplicates);
	}

	//シャッフルを難読化して保存
	public final boolean saveShuffle(Context context) {
		boolean status = true;
		try {

			JSONArray array = new JSONArray();
			JSONObject J = new JSONObject();
			// If shuffleList is null this throws, and the catch below makes the method return
			// false.
			for (int i = 0; i < shuffleList.size(); ++i) {
				// Each entry becomes ((value+12)*17 XOR 0x83) XOR its index; value 0 at index 0
				// gives 204 XOR 131 = 79.
				int data = shuffleList.get(i);
				data += 12;
				data *= 17;
				data ^= 0x83;
				data ^= i;
				try {
					array.put(i, data);
				} catch (JSONException exJson) {
				}
			}
			Utils.putInt(J, "touMao", 0);
			Utils.putArray(J, "maoTou", array);

			String fileShuffle = context.getFilesDir().getAbsolutePath()
					+ File.separator + "game_maotou.json";
			Utils.writeJsonFile(fileShuffle, J);

		} catch (Exception ex) {
			Utils.logError("shuffle save error", ex);
			status = false;
		}
		return status;
	}

}
