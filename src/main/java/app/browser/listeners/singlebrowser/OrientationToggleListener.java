package app.browser.listeners.singlebrowser;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

public class OrientationToggleListener implements View.OnClickListener {

    public final hexa_single_webmain browser;
    public final TextView modeLabel;

    public OrientationToggleListener(hexa_single_webmain browser, TextView modeLabel) {
        this.browser = browser;
        this.modeLabel = modeLabel;
    }

    /**
     * Raw ints 0 and 1 stand for the ActivityInfo orientation constants, which lint flags without
     * this.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        hexa_single_webmain b = browser;

        // loadCount works as a two-state flag: 0 requests landscape (0), any other value requests
        // portrait (1) and resets it.
        if (b.loadCount == 0) {
            b.setRequestedOrientation(0);
            // The label names the mode the next tap will request.
            modeLabel.setText("Potrait Mode");
            b.loadCount = 1;
        } else {
            modeLabel.setText("Landscape Mode");
            b.setRequestedOrientation(1);
            b.loadCount = 0;
        }
    }
}
