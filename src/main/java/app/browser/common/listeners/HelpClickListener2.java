package app.browser.common.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Help;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// ===============================
// Help click
public class HelpClickListener2 implements View.OnClickListener {

    public final Tripple_Browser browser;

    public HelpClickListener2(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The application context only supplies the package. Starting from the activity needs no
        // new-task flag.
        Intent i = new Intent(browser.getApplicationContext(), Help.class);
        browser.startActivity(i);
    }
}
