package app.data.db;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads what the three-pane browser's "Add bookmark" items saved.
 */
public class HistoryStore extends app.browser.common.BookmarkStore {

    public HistoryStore(Context context) {
        super(context);
    }

    public ArrayList<String> load() {
        return load("double_browserhistory");
    }
}
