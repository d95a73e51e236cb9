package app.singlebrowser.core;

import android.content.Context;

/**
 * The single browser's bookmarks, in SINGLEPRIVATE_TABLE (dual_privateid, title, url), which
 * browser_displaybookmarks lists.
 */
public class BookmarkStore extends app.browser.common.BookmarkStore {

    public BookmarkStore(Context context) {
        super(context);
    }

    public void addBookmark(String title, String url) {
        insert("SINGLEPRIVATE_TABLE", title, url);
    }
}
