/*
 * Alternates the four-pane browser between landscape and portrait requests on each click, keeping
 * state in MiteTo.orientationToggle and rewriting a label to match.
 */
package app.miteto.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public  class OrientationToggleListener4 implements View.OnClickListener {

    public final MiteTo browser;
    /**
     * Its text names the mode the next click will request, not the mode now shown.
     */
    public final TextView modeLabel;

    public OrientationToggleListener4(MiteTo browser, TextView modeLabel) {
        this.browser = browser;
        this.modeLabel = modeLabel;
    }

    @Override
    public void onClick(View v) {

        MiteTo b = browser;

        // orientationToggle is shared with the other orientation listeners on MiteTo, so any
        // button continues the same alternation.
        if (b.orientationToggle == 0) {
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            modeLabel.setText("Potrait Mode");
            // Storing 1 sends the next click, from any listener sharing the field, to the portrait
            // branch.
            b.orientationToggle = 1;
        } else {
            modeLabel.setText("Landscape Mode");
            b.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Storing 0 sends the next click back to the landscape branch.
            b.orientationToggle = 0;
        }
    }
}
