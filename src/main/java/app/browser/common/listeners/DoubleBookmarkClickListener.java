/*
 * Opens the tripple_double_history_display screen on a click, starting it from the Tripple_Browser
 * activity that the listener keeps.
 */
package app.browser.common.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.tetrabrowser.tripple_double_history_display;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class DoubleBookmarkClickListener implements View.OnClickListener {

    public final Tripple_Browser browser;

    public DoubleBookmarkClickListener(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the context, so the intent needs no new-task flag and the list
        // opens in the browser's own task.
        Intent i = new Intent(browser, tripple_double_history_display.class);
        browser.startActivity(i);
    }
}
