package app.miteto.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Aboutus;
import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class AboutClickListener2 implements View.OnClickListener {

    public final MiteTo browser;

    public AboutClickListener2(MiteTo browser) {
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
     * MiteTo.onBackPressed calls this when the bottom pane has no history left. It closes the
     * four-pane screen, as the back key would.
     */
    public static void onNoBackHistory(MiteTo browser) {
        browser.finish();
    }
}
