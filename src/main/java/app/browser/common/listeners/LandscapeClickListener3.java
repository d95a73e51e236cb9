/*
 * A further menu's copy of the orientation item; browser and label go straight to
 * LandscapeClickListener, which owns the whole toggle.
 */
package app.browser.common.listeners;

import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// The same as LandscapeClickListener, for another menu.
public class LandscapeClickListener3 extends LandscapeClickListener {

    public LandscapeClickListener3(Tripple_Browser browser, TextView modeLabel) {
        super(browser, modeLabel);
    }
}
