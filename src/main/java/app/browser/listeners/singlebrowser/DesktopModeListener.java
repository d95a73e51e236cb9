package app.browser.listeners.singlebrowser;

import android.widget.CompoundButton;

import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

/**
 * Keeps the single browser's desktop mode toggled on every switch change, whatever the switch
 * reports.
 */
public class DesktopModeListener implements CompoundButton.OnCheckedChangeListener {

    public final hexa_single_webmain browser;

    public DesktopModeListener(hexa_single_webmain browser) {
        this.browser = browser;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        hexa_single_webmain b = browser;
        // Flips the current desktop mode instead of following the switch state
        boolean enable = !b.isDesktopMode();

        // The flag is saved under "private_single" before the WebView changes; apply() writes in
        // the background but updates the in-memory prefs immediately.
        b.prefs.edit().putBoolean("private_single", enable).apply();

        b.applyBrowsingMode(b.webView, enable);
    }
}
