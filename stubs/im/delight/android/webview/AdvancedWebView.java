/*
 * Stand-in for im.delight.android.webview.AdvancedWebView, a WebView library that no package
 * registry reached by this build serves. It is a plain WebView with the constructor that layout
 * inflation calls, and nothing more.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
