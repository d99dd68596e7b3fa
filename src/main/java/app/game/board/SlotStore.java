/*
 * Manages the names of the three save slots, plus a move track and answer for each level of the
 * slot being played. SlotNames keeps the slot titles in game_slot.json, together with GameState's
 * maxLimitedLevel and infoLimitedLevel. loadSlot reads a slot file game_slot<N>.json into trackMap
 * and answerMap and resets GameState's level fields. eraseSlot deletes that file and restores the
 * slot's default name.
 */
package app.game.board;

import android.content.Context;

import app.Utils;

import app.billing.TimerUtils;

import com.belderia.boxman.R;

import game.board.MoveList;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlotStore {

	//===========================================
	// インスタンスの作成
	//===========================================
	public static SlotStore instance = null;

	//ステージセーブ用
	public static SlotNames slotNames = SlotStore.getInstance().slotNames;

	public static class SlotNames {

		//名前の取得
		public String slot0Name = "";
		public String slot1Name = "";
		public String slot2Name = "";

		/**
		 * Reads the copy in the files directory first and falls back to the cache directory only
		 * when that fails.
		 */
		public boolean loadOrDefault(Context context) {
			boolean status = loadNames(context, false);
			if (!status) {
				status = loadNames(context, true);
			}
			return status;
		}

		/**
		 * Returns true even when writing fails; the error is only logged.
		 */
		public boolean saveNames(Context context) {
			try {
				//設定ファイル保存
				JSONObject j = new JSONObject();
				Utils.putString(j, "slotText0", SlotStore.getInstance().slotNames.slot0Name);
				Utils.putString(j, "slotText1", SlotStore.getInstance().slotNames.slot1Name);
				Utils.putString(j, "slotText2", SlotStore.getInstance().slotNames.slot2Name);

				Utils.putInt(j, "maxLimitedLevel", GameState.getInstance().maxLimitedLevel);
				Utils.putInt(j, "infoLimitedLevel", GameState.getInstance().infoLimitedLevel);

				String fileSettings = context.getFilesDir().getAbsolutePath()
						+ File.separator + "game_slot.json";
				Utils.writeJsonFile(fileSettings, j);

			} catch (Exception ex) {
				Utils.logError("save slot group error", ex);
			}
			return true;
		}

		/**
		 * Results go into the shared static slotNames rather than this object, since
		 * getInstance().slotNames reads that static field.
		 */
		public final boolean loadNames(Context context, boolean isTemp) {
			boolean status = true;
			try {
				String filesPath = (isTemp ? context.getCacheDir() : context.getFilesDir()).getAbsolutePath();
				String fileSettings = filesPath + File.separator + "game_slot.json";

				JSONObject j = Utils.readJsonFile(fileSettings);

				//スロットの読み込み
				String sValue = Utils.optString(j, "slotText0", "");
				// A blank name is replaced with the slot's default text from resources.
				if (TimerUtils.isBlank(sValue)) {
					sValue = context.getResources().getString(R.string.game_slot0);
				}
				SlotStore.getInstance().slotNames.slot0Name = sValue;

				String sValue1 = Utils.optString(j, "slotText1", "");
				if (TimerUtils.isBlank(sValue1)) {
					sValue1 = context.getResources().getString(R.string.game_slot1);
				}
				SlotStore.getInstance().slotNames.slot1Name = sValue1;

				String sValue2 = Utils.optString(j, "slotText2", "");
				if (TimerUtils.isBlank(sValue2)) {
					sValue2 = context.getResources().getString(R.string.game_slot2);
				}
				SlotStore.getInstance().slotNames.slot2Name = sValue2;

				//制限レベルの読み込み
				GameState.getInstance().maxLimitedLevel = Utils.optInt(j, "maxLimitedLevel", 0);
				GameState.getInstance().infoLimitedLevel = Utils.optInt(j, "infoLimitedLevel", 0);

			} catch (Exception ex) {
				Utils.logError("load slot group error", ex);
				status = false;
			}
			return status;
		}

		//スロット名をセット
		public static boolean setSlotName(SlotNames slotName, Context context, int slot) {
			if (slot == 0) {
				SlotStore.getInstance().slotNames.slot0Name = context.getResources().getString(R.string.game_slot0);
			} else if (slot == 1) {
				SlotStore.getInstance().slotNames.slot1Name = context.getResources().getString(R.string.game_slot1);
			} else if (slot == 2) {
				SlotStore.getInstance().slotNames.slot2Name = context.getResources().getString(R.string.game_slot2);
			}
			//保存する
			slotName.saveNames(context);
			return true;
		}

	}

	public Map<Integer, MoveList> trackMap = new HashMap();
	public Map<Integer, MoveList> answerMap = new HashMap();

	public SlotStore() {
		//何もしない
	}

	public static synchronized SlotStore getInstance() {
		if (instance == null) {
			instance = new SlotStore();
			slotNames = new SlotNames();
		}
		return instance;
	}

	public final boolean loadSlot(Context context, boolean isTemp) {
		// The maps and level fields are reset first, so a missing or broken file leaves level 0,
		// limited level 0 and an empty history.
		trackMap.clear();
		answerMap.clear();

		//保存読み込み
		GameState game = GameState.getInstance();
		game.currentLevel = 0;
		game.savedLevel = 0;
		game.setLimitedLevel(0);
		game.history = new History();

		boolean status = true;
		try {
			//ステージの読み込み
			int slot = game.currentSlot;
			String fileSave = String.format(getSlotDir(context, isTemp) + File.separator + "game_slot%d.json", slot);
			JSONObject j = Utils.readJsonFile(fileSave);

			//途中の選択をロードする
			game.currentSlot = Utils.optInt(j, "currentSlot", slot);
			game.currentLevel = Utils.optInt(j, "currentLevel", 0);
			game.savedLevel = game.currentLevel;

			//途中のレベルをロードする
			game.setLimitedLevel(Utils.optInt(j, "limitedLevel", 0));

			JSONArray array = Utils.getJSONArray(j, "levelArray");
			for (int i = 0; i < array.length(); ++i) {
				JSONObject jLevel = Utils.getJSONObject(array, i);

				//レベルの軌跡を取得する
				int levelIndex = Utils.optInt(jLevel, "levelIndex", 0);
				String stringTrack = Utils.optString(jLevel, "levelTrack", "");

				//レベルTrackの設定
				MoveList levelTrack = MoveCodec.decodeMoves(stringTrack);
				trackMap.put(levelIndex, levelTrack);

				//レベルの模範解答を取得する
				String stringAnswer = Utils.optString(jLevel, "levelAnswer", "");

				//レベルAnswerの設定
				MoveList levelAnswer = MoveCodec.decodeMoves(stringAnswer);
				answerMap.put(levelIndex, levelAnswer);
			}
		} catch (FileNotFoundException ex) {
			//まだセーブしていない場合は、ここに来ます
			status = false;
		} catch (Exception ex) {
			// Any other error returns false and sets currentSlot to 99; levels read before the
			// failure stay in the maps.
			status = false;
			Utils.logError("load slot error", ex);
			game.currentSlot = 99;
		}
		return status;
	}

	public String getSlotDir(Context context, boolean isTemp) {
		String filesPath = (isTemp ? context.getCacheDir() : context.getFilesDir()).getAbsolutePath();
		return filesPath;
	}

	public final boolean eraseSlot(Context context, boolean isTemp) {
		try {
			//ステージの削除
			GameState game = GameState.getInstance();
			int slot = game.currentSlot;
			// The slot number is filled in after the directory is joined, so slot 1 deletes
			// game_slot1.json.
			String fileSave = getSlotDir(context, isTemp) + File.separator + "game_slot%d.json";
			File file = new File(String.format(fileSave, slot));
			// The name is reset only when the file was actually deleted; if deletion fails, the
			// method returns false and leaves the name alone.
			if (file.delete()) {
				return SlotStore.SlotNames.setSlotName(
						SlotStore.getInstance().slotNames, context, slot);
			}

		} catch (Exception ex) {
			Utils.logError("erase slot error", ex);
		}
		return false;
	}

	/**
	 * Never returns null: a level with no stored track gets a new empty MoveList, which is not put
	 * into the map.
	 */
	public MoveList getLevelTrack(int levelIndex) {
		MoveList track = trackMap.get(levelIndex);
		if (track == null) {
			track = new MoveList();
		}
		return track;
	}

}
