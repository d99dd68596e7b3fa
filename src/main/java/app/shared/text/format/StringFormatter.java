/*
 * Two static helpers: plain concatenation of text and version, and a StringBuilder started with
 * the text.
 */
package app.shared.text.format;

public final class StringFormatter {

    /**
     * Appends the version to the text, e.g. "Game " and "1.6.4" give "Game 1.6.4".
     */
    public static String withVersion(String text, String version) {
        return text + version;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
