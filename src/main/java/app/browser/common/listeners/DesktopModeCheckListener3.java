package app.browser.common.listeners;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// The same as DesktopModeCheckListener1, for another menu.
public class DesktopModeCheckListener3 extends DesktopModeCheckListener1 {

    public DesktopModeCheckListener3(Tripple_Browser browser) {
        super(browser);
    }
}
