/*
 * Switches the single browser between landscape and portrait on each click, keeping the state in
 * the browser's orientationToggle field and rewriting a label to match.
 */
package app.browser.listeners.singlebrowser;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

public class OrientationToggleListener implements View.OnClickListener {

    public final hexa_single_webmain browser;
    /**
     * Its text names the mode the next click will request, not the mode now shown.
     */
    public final TextView modeLabel;

    public OrientationToggleListener(hexa_single_webmain browser, TextView modeLabel) {
        this.browser = browser;
        this.modeLabel = modeLabel;
    }

    @Override
    public void onClick(View v) {

        hexa_single_webmain b = browser;

        // orientationToggle works as a two-state flag: 0 requests landscape, any other value
        // requests portrait and resets it.
        if (b.orientationToggle == 0) {
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Example: with the toggle at 0 this branch requests landscape, sets the label to the
            // portrait text and stores 1, so the next click takes the else branch.
            modeLabel.setText("Potrait Mode");
            b.orientationToggle = 1;
        } else {
            modeLabel.setText("Landscape Mode");
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            b.orientationToggle = 0;
        }
    }
}
