package app.browser.common.listeners;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// The same as HelpClickListener, for another menu.
public class HelpClickListener3 extends HelpClickListener {

    public HelpClickListener3(Tripple_Browser browser) {
        super(browser);
    }
}
