package data.local.db;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the pages that the four-pane browser's bottom-pane bookmark button saved.
 */
public class UrlStore extends app.browser.common.BookmarkStore {

    public UrlStore(Context context) {
        super(context);
    }

    public ArrayList<String> loadUrls() {
        return load("url_history");
    }
}
