package app.miteto.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class SaveBookmarkListener3 implements View.OnClickListener {

    public final MiteTo browser;

    public SaveBookmarkListener3(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        MiteTo b = browser;

        // The URL and title come from topWebView3 and are null before it loads a page.
        // saveTopBookmark3 receives the title first.
        b.upperUrl3 = b.topWebView3.getUrl();
        b.upperTitle3 = b.topWebView3.getTitle();
        b.bookmarkStore.saveTopBookmark3(b.upperTitle3, b.upperUrl3);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
        b.topWebView3.setVisibility(View.VISIBLE);
    }
}
