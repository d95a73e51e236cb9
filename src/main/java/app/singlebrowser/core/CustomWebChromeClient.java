package app.singlebrowser.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows a page's full-screen view, such as a playing video, in the frame and hides the address
 * bar while it is up.
 */
public class CustomWebChromeClient extends WebChromeClient {

    /**
     * Told when the full-screen view closes. Every method has a default body, so a caller
     * overrides only what it needs.
     */
    public interface ChromeEventListener {
        default void onCustomViewHidden() {
        }
    }

    public final LinearLayout addressBar;
    public final FrameLayout fullScreenFrame;
    public ChromeEventListener chromeEventListener;
    public View customView;
    public CustomViewCallback customViewCallback;

    public CustomWebChromeClient(LinearLayout addressBar, FrameLayout fullScreenFrame) {
        this.addressBar = addressBar;
        this.fullScreenFrame = fullScreenFrame;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        fullScreenFrame.addView(view);
        fullScreenFrame.setVisibility(View.VISIBLE);
        addressBar.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        fullScreenFrame.removeView(customView);
        fullScreenFrame.setVisibility(View.GONE);
        addressBar.setVisibility(View.VISIBLE);
        customView = null;
        customViewCallback.onCustomViewHidden();
        chromeEventListener.onCustomViewHidden();
    }
}
