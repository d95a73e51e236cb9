package app.miteto.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class SaveBookmarkListener2 implements View.OnClickListener {

    public final MiteTo browser;

    public SaveBookmarkListener2(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {

        MiteTo b = browser;

        // upperUrl2 and upperTitle2 are taken from topWebView2 and may be null before it loads. The
        // store receives the title first.
        b.upperUrl2 = b.topWebView2.getUrl();
        b.upperTitle2 = b.topWebView2.getTitle();
        b.bookmarkStore.saveTopBookmark2(b.upperTitle2, b.upperUrl2);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
        b.topWebView2.setVisibility(View.VISIBLE);
    }
}
