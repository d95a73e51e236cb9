/*
 * Opens the help screen from the single browser: each click builds an explicit intent for Help and
 * starts it from the browser activity.
 */
package app.browser.listeners.singlebrowser;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Help;
import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

public class HelpClickListener implements View.OnClickListener {

    /**
     * Supplies both the context for the intent and the activity that starts it.
     */
    public final hexa_single_webmain browser;

    public HelpClickListener(hexa_single_webmain browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(browser.getApplicationContext(), Help.class);
        browser.startActivity(i);
    }
}
