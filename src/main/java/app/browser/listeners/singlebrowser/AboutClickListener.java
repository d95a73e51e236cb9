/*
 * Opens the about screen from the single browser: each click builds an explicit intent for Aboutus
 * and starts it from the browser activity.
 */
package app.browser.listeners.singlebrowser;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Aboutus;
import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

public class AboutClickListener implements View.OnClickListener {

    /**
     * Supplies both the context for the intent and the activity that starts it.
     */
    public final hexa_single_webmain browser;

    public AboutClickListener(hexa_single_webmain browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(browser.getApplicationContext(), Aboutus.class);
        browser.startActivity(i);
    }
}
