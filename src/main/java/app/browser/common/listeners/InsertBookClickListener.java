package app.browser.common.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class InsertBookClickListener implements View.OnClickListener {

    public final Tripple_Browser browser;

    public InsertBookClickListener(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        Tripple_Browser b = browser;

        // The URL and title come from topWebView; either is null before a page loads. The store
        // takes the title first.
        Tripple_Browser.topPageUrl = b.topWebView.getUrl();
        Tripple_Browser.topPageTitle = b.topWebView.getTitle();
        b.bookmarks.addHistory(Tripple_Browser.topPageTitle, Tripple_Browser.topPageUrl);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
    }
}
