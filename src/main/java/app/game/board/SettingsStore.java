/*
 * Loads and saves the player's on/off settings as one JSON file, game_settings.json. load can read
 * from either the files or the cache directory, while save always writes to the files directory.
 * Both work on the shared instance from getInstance, not on the object they are called on.
 */
package app.game.board;

import android.content.Context;

import app.Utils;

import java.io.File;

import org.json.JSONObject;

public class SettingsStore {

	//===========================================
	// インスタンスの作成
	//===========================================
	public static SettingsStore instance = null;

	//データ
	public boolean isLoaded = true;
	public boolean isFloorOn = false;
	public boolean isSoundOn = false;
	public boolean isMusicOn = false;
	public boolean isDpadOn = true;
	public boolean isTitleOn = false;
	public boolean isRotaryOn = true;

	public static synchronized SettingsStore getInstance() {
		if (instance == null) {
			instance = new SettingsStore();
		}
		return instance;
	}

	public final boolean load(Context context, boolean isTemp) {
		boolean status = true;
		SettingsStore setting = SettingsStore.getInstance();
		try {

			// When isTemp is true, the copy in the cache directory is read.
			String filesPath = (isTemp ? context.getCacheDir() : context.getFilesDir()).getAbsolutePath();
			String fileSettings = filesPath + File.separator + "game_settings.json";

			JSONObject j = Utils.readJsonFile(fileSettings);

			//設定の読み込み
			setting.isLoaded = Utils.optBoolean(j, "isLoaded", false);
			setting.isDpadOn = Utils.optBoolean(j, "isDpadOn", true);
			setting.isFloorOn = Utils.optBoolean(j, "isFloorOn", false);
			setting.isTitleOn = Utils.optBoolean(j, "isTitleOn", false);
			setting.isMusicOn = Utils.optBoolean(j, "isMusicOn", false);
			setting.isSoundOn = Utils.optBoolean(j, "isSoundOn", false);
			setting.isRotaryOn = Utils.optBoolean(j, "isRotaryOn", true);

		} catch (Exception ex) {
			Utils.logError("settings save error", ex);
			setting.isLoaded = false;
			status = false;
		}
		return status;
	}

	public boolean save(Context context) {
		SettingsStore setting = SettingsStore.getInstance();
		try {
			//設定ファイル保存
			JSONObject j = new JSONObject();
			Utils.putBoolean(j, "isLoaded", setting.isLoaded);

			Utils.putBoolean(j, "isDpadOn", setting.isDpadOn);
			Utils.putBoolean(j, "isFloorOn", setting.isFloorOn);
			Utils.putBoolean(j, "isTitleOn", setting.isTitleOn);
			Utils.putBoolean(j, "isMusicOn", setting.isMusicOn);
			Utils.putBoolean(j, "isSoundOn", setting.isSoundOn);
			Utils.putBoolean(j, "isRotaryOn", setting.isRotaryOn);

			// The file is written only when the object holds at least one key; otherwise, and on
			// any exception, save returns false.
			if (j.length() > 0) {
				String fileSettings = context.getFilesDir().getAbsolutePath()
						+ File.separator + "game_settings.json";
				Utils.writeJsonFile(fileSettings, j);
				return true;
			}
		} catch (Exception ex) {
			Utils.logError("settings save error", ex);
		}
		return false;
	}

}
