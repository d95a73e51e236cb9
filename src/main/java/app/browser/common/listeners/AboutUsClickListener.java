package app.browser.common.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Aboutus;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class AboutUsClickListener implements View.OnClickListener {

    public final Tripple_Browser browser;

    public AboutUsClickListener(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The application context only supplies the package. Starting from the activity needs no
        // new-task flag.
        Intent i = new Intent(browser.getApplicationContext(), Aboutus.class);
        browser.startActivity(i);
    }

    /**
     * Tripple_Browser.onBackPressed calls this when the bottom pane has no history left. It closes
     * the three-pane screen, as the back key would.
     */
    public static void onBackExhausted(Tripple_Browser browser) {
        browser.finish();
    }
}
