/*
 * Saves the first top pane's page as a bookmark on click: it copies that pane's URL and title into
 * MiteTo fields, passes them to the bookmark store, confirms with a toast and shows the pane.
 */
package app.miteto.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class SaveBookmarkListener implements View.OnClickListener {

    public final MiteTo browser;

    public SaveBookmarkListener(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        MiteTo b = browser;

        // getUrl and getTitle can return null before the pane has loaded a page; the values are
        // stored as returned.
        b.topUrl1 = b.topWebView1.getUrl();
        b.topTitle1 = b.topWebView1.getTitle();
        // The store receives the title first, then the URL.
        b.bookmarkStore.saveTopBookmark1(b.topTitle1, b.topUrl1);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
        b.topWebView1.setVisibility(View.VISIBLE);
    }
}
