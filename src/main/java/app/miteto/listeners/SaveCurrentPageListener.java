/*
 * Saves the bottom pane's current page on click by recording its URL and title in MiteTo's
 * lastSaved fields, handing them to the bookmark store and then making that pane visible.
 */
package app.miteto.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public class SaveCurrentPageListener implements View.OnClickListener {

    public final MiteTo browser;

    public SaveCurrentPageListener(MiteTo browser) {
        this.browser = browser;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        MiteTo b = browser;

        // getUrl and getTitle can return null before a page loads; the values are stored as
        // returned.
        b.lastSavedUrl = b.downWebView.getUrl();
        b.lastSavedTitle = b.downWebView.getTitle();
        b.bookmarkStore.saveDownBookmark(b.lastSavedTitle, b.lastSavedUrl);
        // Unlike the top-pane save listeners, no toast confirms this save.
        b.downWebView.setVisibility(View.VISIBLE);
    }
}
