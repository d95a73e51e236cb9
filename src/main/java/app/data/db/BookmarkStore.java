/*
 * Each loader reads one pane table through the inherited load, and the pairing is crossed:
 * loadSecondEntries returns what addBottomBookmark saved, and loadLastEntries what
 * addSecondBookmark saved.
 */
package app.data.db;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the three-pane browser's pane bookmarks for its three lists.
 */
public class BookmarkStore extends app.browser.common.BookmarkStore {

    public BookmarkStore(Context context) {
        super(context);
    }

    public ArrayList<String> loadFirstEntries() {
        return load("tripple_browser_three");
    }

    public ArrayList<String> loadSecondEntries() {
        return load("triplee_browser");
    }

    public ArrayList<String> loadLastEntries() {
        return load("tripple_browser_two");
    }
}
