// Stand-in for the B4A runtime's Regex keywords (written from this project's callers).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits text around the pattern; an empty text gives no items (txericerca adds no filter then). */
    public static String[] Split(String pattern, String text) {
        return text.length() == 0 ? new String[0] : Pattern.compile(pattern).split(text);
    }
}
