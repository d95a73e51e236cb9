/*
 * Each loader reads one four-pane table through the inherited load, so every list shows what
 * app.miteto.core.BookmarkStore wrote to that table.
 */
package data.local.db;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the four-pane browser's tables for its lists.
 */
public class BookmarkStore extends app.browser.common.BookmarkStore {

    public BookmarkStore(Context context) {
        super(context);
    }

    /**
     * Returns the rows that addUpperBookmark saved to fourth_firsttable.
     */
    public ArrayList<String> loadHistory() {
        return load("fourth_firsttable");
    }

    public ArrayList<String> loadBookmarks() {
        return load("fourth_secondtable");
    }

    public ArrayList<String> loadThirdList() {
        return load("fourth_thirdtable");
    }

    /**
     * Returns the merged rows of all four saveTop and saveDown methods.
     */
    public ArrayList<String> loadDoubleHistory() {
        return load("fourth_fourthtable");
    }
}
