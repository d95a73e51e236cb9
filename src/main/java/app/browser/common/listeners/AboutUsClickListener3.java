package app.browser.common.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Aboutus;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

// ===============================
// About click
public class AboutUsClickListener3 implements View.OnClickListener {

    public final Tripple_Browser browser;

    public AboutUsClickListener3(Tripple_Browser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The application context only supplies the package. Starting from the activity needs no
        // new-task flag.
        Intent i = new Intent(browser.getApplicationContext(), Aboutus.class);
        browser.startActivity(i);
    }
}
