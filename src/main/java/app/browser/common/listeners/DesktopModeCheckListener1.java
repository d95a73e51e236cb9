/*
 * Flips the three-pane browser's desktop mode when a menu switch changes, then stores the new
 * value and applies it to two of its WebViews.
 */
package app.browser.common.listeners;

import android.widget.CompoundButton;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class DesktopModeCheckListener1 implements CompoundButton.OnCheckedChangeListener {

    public final Tripple_Browser browser;

    public DesktopModeCheckListener1(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Tripple_Browser b = browser;
        // The new mode is the stored one negated, not isChecked, so each change toggles it: a
        // stored false becomes true.
        boolean enableDesktop = !b.isDesktopMode();
        // The mode is stored before the user agent is applied to topWebView and bottomWebView.
        Tripple_Browser.saveDesktopMode(b, enableDesktop);
        b.applyDesktopMode(b.topWebView, enableDesktop);
        b.applyDesktopMode(b.bottomWebView, enableDesktop);
    }
}
