/*
 * Opens four_double_history_display from the four-pane browser on each click.
 */
package app.miteto.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;
import com.lanrinia.dualscreenbrowser.tetrabrowser.four_double_history_display;

public class HistoryClickListener implements View.OnClickListener {

    public final MiteTo browser;

    public HistoryClickListener(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // Unlike the about and help listeners, this intent uses the MiteTo activity itself as its
        // context.
        Intent i = new Intent(browser, four_double_history_display.class);
        browser.startActivity(i);
    }
}
