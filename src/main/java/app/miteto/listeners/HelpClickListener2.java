/*
 * Opens the help screen from the four-pane browser by starting an explicit intent for Help on each
 * click.
 */
package app.miteto.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.Help;
import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class HelpClickListener2 implements View.OnClickListener {

    public final MiteTo browser;

    public HelpClickListener2(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on the application context but started from the MiteTo activity.
        Intent i = new Intent(browser.getApplicationContext(), Help.class);
        browser.startActivity(i);
    }
}
