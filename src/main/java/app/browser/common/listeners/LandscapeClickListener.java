package app.browser.common.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

public class LandscapeClickListener implements View.OnClickListener {

    public final Tripple_Browser browser;
    public final TextView modeLabel;

    public LandscapeClickListener(Tripple_Browser browser, TextView modeLabel) {
        this.browser = browser;
        this.modeLabel = modeLabel;
    }

    @Override
    public void onClick(View v) {

        Tripple_Browser b = browser;

        // orientationToggle is shared by the three orientation listeners, so any of them continues
        // the same alternation: 0 requests landscape, and the label names the mode the next tap
        // requests.
        if (b.orientationToggle == 0) {
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            modeLabel.setText("Potrait Mode");
            b.orientationToggle = 1;
        } else {
            modeLabel.setText("Landscape Mode");
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            b.orientationToggle = 0;
        }
    }
}
