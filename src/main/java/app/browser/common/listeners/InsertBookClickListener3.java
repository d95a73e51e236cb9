package app.browser.common.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class InsertBookClickListener3 implements View.OnClickListener {

    public final Tripple_Browser browser;

    public InsertBookClickListener3(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        Tripple_Browser b = browser;

        // The URL and title come from bottomWebView; either is null before a page loads. The store
        // takes the title first.
        Tripple_Browser.currentUrl = b.bottomWebView.getUrl();
        Tripple_Browser.currentTitle = b.bottomWebView.getTitle();
        b.bookmarks.addHistory(Tripple_Browser.currentTitle, Tripple_Browser.currentUrl);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
    }
}
