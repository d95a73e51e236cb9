/*
 * Toggles desktop mode for the four-pane browser: each checked change negates MiteTo's current
 * mode, stores it through setDesktopMode, then applies the matching user agent to two web views.
 */
package app.miteto.listeners;

import android.widget.CompoundButton;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;

public class DesktopModeListener implements CompoundButton.OnCheckedChangeListener {

    public final MiteTo browser;

    public DesktopModeListener(MiteTo browser) {
        this.browser = browser;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MiteTo b = browser;
        // isChecked is not read, so the new value comes only from the browser's own state.
        boolean enableDesktop = !b.isDesktopMode();
        MiteTo.setDesktopMode(b, enableDesktop);
        // Only topWebView1 and downWebView are passed to applyDesktopUserAgent here.
        b.applyDesktopUserAgent(b.topWebView1, enableDesktop);
        b.applyDesktopUserAgent(b.downWebView, enableDesktop);
    }
}
