/*
 * Maps each four-pane write onto a table of the shared schema, through the inherited insert, which
 * binds title and URL as values.
 */
package app.miteto.core;

import android.content.Context;

/**
 * The four-pane browser's writes: its pane bookmark buttons and its menus' "Add bookmark".
 */
public class BookmarkStore extends app.browser.common.BookmarkStore {

    public BookmarkStore(Context context) {
        super(context);
    }

    /**
     * The three addUpper methods each have a table of their own, read back by loadHistory,
     * loadBookmarks and loadThirdList in that order.
     */
    public void addUpperBookmark(String title, String url) {
        insert("fourth_firsttable", title, url);
    }

    public void addUpperBookmark2(String title, String url) {
        insert("fourth_secondtable", title, url);
    }

    public void addUpperBookmark3(String title, String url) {
        insert("fourth_thirdtable", title, url);
    }

    /**
     * addDownBookmark is the only writer of url_history, the table that UrlStore.loadUrls reads.
     */
    public void addDownBookmark(String title, String url) {
        insert("url_history", title, url);
    }

    /**
     * All four save methods write the same table, so their rows merge into one list, the one
     * loadDoubleHistory returns.
     */
    public void saveTopBookmark1(String title, String url) {
        insert("fourth_fourthtable", title, url);
    }

    public void saveTopBookmark2(String title, String url) {
        insert("fourth_fourthtable", title, url);
    }

    public void saveTopBookmark3(String title, String url) {
        insert("fourth_fourthtable", title, url);
    }

    public void saveDownBookmark(String title, String url) {
        insert("fourth_fourthtable", title, url);
    }
}
