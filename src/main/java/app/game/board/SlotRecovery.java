/*
 * Saves and restores one save slot's progress as game_slot<N>.json in the files directory, where N
 * is GameState.currentSlot. Two maps keyed by level index hold each level's move track and answer.
 * save folds the current level into the maps and writes them all; load reads a file back into the
 * maps and rebuilds the current level's history and answer in GameState. Both return null on
 * success and a stack-trace message on failure instead of throwing.
 */
package app.game.board;

import android.content.Context;

import app.Utils;

import game.board.MoveList;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlotRecovery {

	//===========================================
	// インスタンスの作成
	//===========================================
	public static SlotRecovery instance = null;
	/**
	 * save writes only levels that have a key here; a level present only in answerMap is skipped.
	 */
	public Map<Integer, MoveList> trackMap = new HashMap<>();
	public Map<Integer, MoveList> answerMap = new HashMap<>();

	public static synchronized SlotRecovery getInstance() {
		if (instance == null) {
			instance = new SlotRecovery();
		}
		return instance;
	}

	/**
	 * スロットの保存.
	 * @param context アプリケーションのコンテキスト
	 * @return エラーメッセージ(エラーが発生しなかった場合はnull)
	 */
	public final String save(Context context) {

		String err = null;

		GameState game = GameState.getInstance();
		int slot = game.currentSlot;
		int level = game.currentLevel;
		int limited = game.limitedLevel;
		MoveList curTrack = game.history.track;
		MoveList curAnswer = game.answer;

		try {
			//Json作成
			JSONObject j = new JSONObject();
			Utils.putInt(j, "currentSlot", slot);
			Utils.putInt(j, "currentLevel", level);
			Utils.putInt(j, "limitedLevel", limited);

			//一度すべて破棄して作成し直す
			JSONArray a = new JSONArray();

			//現在のレベルの保存
			if (curTrack != null && curAnswer != null) {
				// The maps hold the same objects GameState uses, not copies.
				trackMap.put(level, curTrack);
				answerMap.put(level, curAnswer);
			}
			Set<Integer> keySet = trackMap.keySet();
			for (Integer levelIndex : keySet) {
				JSONObject jj = new JSONObject();
				Utils.putInt(jj, "levelIndex", levelIndex.intValue());

				//レベルごとの軌跡を取得する
				MoveList levelTrack = trackMap.get(levelIndex);
				// A missing track or answer is written as an encoded empty move list, so every
				// entry has both keys.
				if (levelTrack == null)
					levelTrack = new MoveList();

				//レベルごとの模範解答を取得する
				MoveList levelAnswer = answerMap.get(levelIndex);
				if (levelAnswer == null)
					levelAnswer = new MoveList();

				//レベルの記録の保存
				Utils.putString(jj, "levelTrack", MoveCodec.encodeMoves(levelTrack));
				Utils.putString(jj, "levelAnswer", MoveCodec.encodeMoves(levelAnswer));
				a.put(jj);
			}
			Utils.putArray(j, "levelArray", a);

			// Example: slot 2 writes game_slot2.json, and a slot of -1 gives game_slot-1.json.
			String fileRecorve = String.format(
					getSaveDir(context)
					+ File.separator
					+ "game_slot%d.json", slot);
			Utils.writeJsonFile(fileRecorve, j);

		} catch (Exception exRecover) {
			Utils.logError("recovery save slot error", exRecover);

			//復旧に失敗したので、空のレベル配列で上書きする
			JSONObject j = new JSONObject();
			// The fallback file keeps the slot header but has an empty levelArray, so a later load
			// finds no levels. A failure while writing it is ignored, and the first error is still
			// returned.
			Utils.putInt(j, "currentSlot", slot);
			Utils.putInt(j, "currentLevel", level);
			Utils.putInt(j, "limitedLevel", limited);

			JSONArray a = new JSONArray();
			Utils.putArray(j, "levelArray", a);
			try {
				String fileRecorve = String.format(
						getSaveDir(context)
						+ File.separator
						+ "game_slot%d.json", slot);
				Utils.writeJsonFile(fileRecorve, j);
			} catch (Exception exRecoverFile) {
			}

			err = "recovery slot save error : " + stackTraceOf(exRecover);
		}

		return err;
	}

	/**
	 * スロットの読み込み.
	 * @param context アプリケーションのコンテキスト
	 * @return エラーメッセージ(エラーが発生しなかった場合はnull)
	 */
	public final String load(Context context) {

		String err = null;
		int maxlevel = 0;

		GameState game = GameState.getInstance();
		int slot = game.currentSlot;

		try {
			//復旧ファイルの取得
			String fileRecorve = String.format(
					getSaveDir(context)
					+ File.separator
					+ "game_slot%d.json", slot);
			// Entries are added on top of whatever the maps already hold; nothing is cleared
			// first, so keys from an earlier load or save stay.
			JSONObject j = Utils.readJsonFile(fileRecorve);

			//レベルの復旧
			JSONArray a = Utils.getJSONArray(j, "levelArray");
			// A bad entry is skipped by the inner catch, so the other levels still load.
			for (int i = 0; i < a.length(); i++) {
				try {
					JSONObject jj = Utils.getJSONObject(a, i);

					//復旧した履歴とレベルから、制限レベルの調整
					int levelIndex = Utils.optInt(jj, "levelIndex", 0);
					// The highest level index read, or the saved limit when higher, becomes the
					// limited level, still capped at 305 by setLimitedLevel.
					maxlevel = Math.max(maxlevel, levelIndex);

					String sTrack = Utils.optString(jj, "levelTrack", "");
					MoveList levelTrack = MoveCodec.decodeMoves(sTrack);
					trackMap.put(levelIndex, levelTrack);

					String sAnswer = Utils.optString(jj, "levelAnswer", "");
					MoveList levelAnswer = MoveCodec.decodeMoves(sAnswer);
					answerMap.put(levelIndex, levelAnswer);

				} catch (Exception levelErr) {
				}
			}
			// The slot's current level comes back with its moves and answer, so save writes them.
			game.currentLevel = game.savedLevel = Utils.optInt(j, "currentLevel", 0);
			// The new History keeps index 0 while its track is replaced with the restored one, so
			// the marker sits at the start of those moves.
			game.history = new History();
			game.history.track = new MoveList(trackMap.get(game.currentLevel));
			game.answer = new MoveList(answerMap.get(game.currentLevel));
			//制限レベル設定
			game.setLimitedLevel(Math.max(maxlevel, Utils.optInt(j, "limitedLevel", 0)));

		} catch (Exception exRecorve) {
			Utils.logError("recovery load slot error:", exRecorve);

			err = "recovery slot load error : " + stackTraceOf(exRecorve);
		}

		return err;
	}

	/**
	 * Renders the full stack trace of e into a string for the returned error message.
	 */
	public final String stackTraceOf(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}

	public final String getSaveDir(Context context) {
		//保存先
		String dirPath = context.getFilesDir().getAbsolutePath();
		return dirPath;
	}


}
