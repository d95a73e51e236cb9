package app.support.text.util;

import android.net.Uri;
import android.widget.EditText;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Small text helpers for the browsers' address boxes.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static boolean textStartsWith(EditText box, String prefix) {
        return box.getText().toString().startsWith(prefix);
    }

    public static boolean textEndsWith(EditText box, String suffix) {
        return box.getText().toString().endsWith(suffix);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendText(EditText box, StringBuilder builder) {
        return builder.append(box.getText().toString()).toString();
    }

    /**
     * Appends the box's text as a query value, encoded so that "&", "#" or a space stay part of it.
     */
    public static String appendQuery(EditText box, StringBuilder builder) {
        return builder.append(Uri.encode(box.getText().toString())).toString();
    }

    /**
     * A bare domain such as "example.com" with the "https://www." that the search buttons add; an
     * address that names its scheme stays as typed.
     */
    public static String withScheme(String text) {
        return text.contains("://") ? text : "https://www." + text;
    }

    /**
     * The ".com" that a bare "https://www.name" lacks, or "" when the address after "https://www."
     * already names its domain or a path.
     */
    public static String comSuffix(String url) {
        String rest = url.substring("https://www.".length());
        return rest.contains(".") || rest.contains("/") ? "" : ".com";
    }

    public static void appendAndSetText(StringBuilder builder, String text, EditText box) {
        box.setText(builder.append(text).toString());
    }

    /**
     * Makes the format MiteTo's timeFormat and returns the current time in it.
     */
    public static String applyDateFormat(SimpleDateFormat format, MiteTo browser) {
        browser.timeFormat = format;
        return format.format(Calendar.getInstance().getTime());
    }
}
