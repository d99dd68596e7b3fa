/*
 * Static helpers shared across the app: JSON reading from files and streams into org.json objects,
 * UTF-8 JSON file writing, logging under a single tag, and MediaPlayer release that tolerates
 * null. The put helpers all funnel into put, which logs a JSONException and drops it, so callers
 * never see a failed put. The readers differ on failure: readJsonFile throws to its caller, while
 * readJson logs the error and returns null.
 */
package app;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's helper for its JSON save files, its log and its media players.
 */
public class Utils {

    /**
     * Every log call in this class goes through this tag.
     */
    public static String logTag() {
        return "game";
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(logTag(), message, throwable);
    }

    /**
     * Reads a JSON file. A missing file throws FileNotFoundException.
     */
    public static JSONObject readJsonFile(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return new JSONObject(read(in));
        }
    }

    public static void writeJsonFile(String path, JSONObject json) throws Exception {
        // Opening the stream truncates any existing file, so the new JSON text replaces the old
        // content entirely.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Parses a JSON stream; null when it cannot be read.
     */
    public static JSONObject readJson(InputStream stream) {
        try {
            return new JSONObject(read(stream));
        } catch (Exception e) {
            logError("json read error", e);
            return null;
        }
    }

    /**
     * Drains the stream to its end in 4096-byte chunks and decodes the collected bytes as UTF-8
     * only once. A multi-byte character split across two chunks therefore still decodes correctly.
     * The stream is not closed here; readJsonFile closes its own stream through
     * try-with-resources.
     */
    public static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    public static int optInt(JSONObject j, String key, int def) {
        return j.optInt(key, def);
    }

    public static String optString(JSONObject j, String key, String def) {
        return j.optString(key, def);
    }

    public static boolean optBoolean(JSONObject j, String key, boolean def) {
        return j.optBoolean(key, def);
    }

    public static JSONArray getJSONArray(JSONObject j, String key) throws JSONException {
        return j.getJSONArray(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) throws JSONException {
        return array.getJSONObject(index);
    }

    public static void putInt(JSONObject j, String key, int value) {
        put(j, key, value);
    }

    public static void putArray(JSONObject j, String key, JSONArray value) {
        put(j, key, value);
    }

    public static void putString(JSONObject j, String key, String value) {
        put(j, key, value);
    }

    public static void putBoolean(JSONObject j, String key, boolean value) {
        put(j, key, value);
    }

    /**
     * A JSONException, for example from a NaN or infinite number, is logged and the key is left as
     * it was.
     */
    public static void put(JSONObject j, String key, Object value) {
        try {
            j.put(key, value);
        } catch (JSONException e) {
            logError("json put error", e);
        }
    }

    /**
     * Stops and releases a player, which may be null.
     */
    public static void releasePlayer(MediaPlayer player) {
        if (player == null) return;
        // stop can throw IllegalStateException on a player that was never started or is already
        // stopped; catching it lets release still run.
        try {
            player.stop();
        } catch (Exception e) {
            logError("media stop error", e);
        }
        player.release();
    }
}
