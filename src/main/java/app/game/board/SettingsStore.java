package app.game.board;

import android.content.Context;

import a.e.b.f;

import java.io.File;

import org.json.JSONObject;

/**
 * Holds the on/off settings. load can read either the files or the cache directory, but save
 * always writes to the files directory.
 */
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

	/**
	 * When isTemp is true, the copy in the cache directory is read instead.
	 */
	public final boolean load(Context context, boolean isTemp) {
		boolean status = true;
		SettingsStore setting = SettingsStore.getInstance();
		try {

			String filesPath = (isTemp ? context.getCacheDir() : context.getFilesDir()).getAbsolutePath();
			String fileSettings = filesPath + File.separator + "game_settings.json";

			JSONObject j = f.S(fileSettings);

			//設定の読み込み
			setting.isLoaded = f.t(j, "isLoaded", false);
			setting.isDpadOn = f.t(j, "isDpadOn", true);
			setting.isFloorOn = f.t(j, "isFloorOn", false);
			setting.isTitleOn = f.t(j, "isTitleOn", false);
			setting.isMusicOn = f.t(j, "isMusicOn", false);
			setting.isSoundOn = f.t(j, "isSoundOn", false);
			setting.isRotaryOn = f.t(j, "isRotaryOn", true);

		} catch (Exception ex) {
			f.o("settings save error", ex);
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
			f.P(j, "isLoaded", setting.isLoaded);

			f.P(j, "isDpadOn", setting.isDpadOn);
			f.P(j, "isFloorOn", setting.isFloorOn);
			f.P(j, "isTitleOn", setting.isTitleOn);
			f.P(j, "isMusicOn", setting.isMusicOn);
			f.P(j, "isSoundOn", setting.isSoundOn);
			f.P(j, "isRotaryOn", setting.isRotaryOn);

			// The file is written only when the object has at least one key; otherwise save
			// returns false.
			if (j.length() > 0) {
				String fileSettings = context.getFilesDir().getAbsolutePath()
						+ File.separator + "game_settings.json";
				f.m0(fileSettings, j);
				return true;
			}
		} catch (Exception ex) {
			f.o("settings save error", ex);
		}
		return false;
	}

}
