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

        // downUrl and downTitle are taken from topWebView2 and may be null before it loads. The
        // store receives the title first.
        b.downUrl = b.topWebView2.getUrl();
        b.downTitle = b.topWebView2.getTitle();
        b.bookmarkStore.saveTopBookmark2(b.downTitle, b.downUrl);

        Toast.makeText(b, "Your Bookmark saved!", Toast.LENGTH_SHORT).show();
        // v.VISIBLE is the static View.VISIBLE read through the instance.
        b.topWebView2.setVisibility(v.VISIBLE);
    }
}
