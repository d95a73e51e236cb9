package app.support.text.util;

import android.widget.EditText;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Small text helpers for MiteTo's address boxes.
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
