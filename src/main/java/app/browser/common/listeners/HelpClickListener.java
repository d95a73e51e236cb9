/*
 * Opens the Help screen when a three-pane browser menu item is tapped.
 */
package app.browser.common.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Help;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class HelpClickListener implements View.OnClickListener {

    public final Tripple_Browser browser;

    public HelpClickListener(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The intent names Help by class. The browser activity starts it, not the application
        // context, so no new-task flag is needed.
        Intent i = new Intent(browser.getApplicationContext(), Help.class);
        browser.startActivity(i);
    }
}
