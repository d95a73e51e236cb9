package app.browser.common.listeners;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// The same as HelpClickListener, for another menu.
public class HelpClickListener2 extends HelpClickListener {

    public HelpClickListener2(Tripple_Browser browser) {
        super(browser);
    }
}
