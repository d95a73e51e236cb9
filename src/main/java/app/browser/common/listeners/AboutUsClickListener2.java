package app.browser.common.listeners;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// The same as AboutUsClickListener, for another menu.
public class AboutUsClickListener2 extends AboutUsClickListener {

    public AboutUsClickListener2(Tripple_Browser browser) {
        super(browser);
    }
}
