package app.browser.common.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class InsertBookClickListener2 implements View.OnClickListener {

    public final Tripple_Browser browser;

    public InsertBookClickListener2(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        Tripple_Browser b = browser;

        // The URL and title come from secondWebView; either is null before a page loads. The store
        // takes the title first.
        Tripple_Browser.lastUrl = b.secondWebView.getUrl();
        Tripple_Browser.lastTitle = b.secondWebView.getTitle();
        b.bookmarks.addHistory(Tripple_Browser.lastTitle, Tripple_Browser.lastUrl);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
    }
}
