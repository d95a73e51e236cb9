package com.lanrinia.dualscreenbrowser.single_browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.singlebrowser.core.BookmarkStore;
import app.singlebrowser.core.CustomWebChromeClient;
import app.support.text.util.UrlUtils;

import app.browser.listeners.singlebrowser.AboutClickListener;
import app.browser.listeners.singlebrowser.DesktopModeListener;
import app.browser.listeners.singlebrowser.HelpClickListener;
import app.browser.listeners.singlebrowser.OrientationToggleListener;

import com.lanrinia.dualscreenbrowser.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Single-WebView browser screen with an address bar, a popup menu, a bookmark handoff and a
 * desktop/mobile user agent switch.
 */
public class hexa_single_webmain extends AppCompatActivity {

    // UI Components
    public FrameLayout fullScreenFrame;     // Full-screen container for videos
    public AdvancedWebView webView;         // Active WebView
    public LinearLayout single_adresbartop; // Top address bar layout
    public EditText URLInputText;           // Input field for browsing URL

    // Navigation Buttons
    public ImageView goBackButton;      // Browser back button
    public ImageView browserMenu;       // Button to open the menu
    public ImageView searchBtnTop;      // Search button next to the address bar

    public PopupWindow popupMenu;             // Global PopupWindow for showing the menu

    // Variables for URL management
    public String currentUrl; // Tracks the current URL

    public int orientationToggle = 0;


    public SharedPreferences prefs;

    // Set to 1 when a bookmarked URL should be loaded on start
    public static int launchMode = 0;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before isDesktopMode() is first called below; getPreferences uses a file
        // private to this activity.
        prefs = getPreferences(MODE_PRIVATE);


        // Called when the activity is first created
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hexa_single_webmain); // Set content view to main layout

        // Inflate the popup layout for menu
        View popupView = LayoutInflater.from(this).inflate(R.layout.single_browser_menubar, null);
        // Wrap-content size, so the content width stays 0 until the popup has been laid out once.
        popupMenu = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Initialize switches and options in the menu
        TextView orientationItem = popupView.findViewById(R.id.landsacpee);
        orientationItem.setOnClickListener(new OrientationToggleListener(this, orientationItem));
        Switch desktopModeSwitch = popupView.findViewById(R.id.desktopmodebtn);

        TextView aboutUs = popupView.findViewById(R.id.AboutUs);
        aboutUs.setOnClickListener(new AboutClickListener(this));
        TextView help = popupView.findViewById(R.id.help);
        help.setOnClickListener(new HelpClickListener(this));
        TextView bookmarksItem = popupView.findViewById(R.id.double_browser_bookmark);
        bookmarksItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hexa_single_webmain.this, browser_displaybookmarks.class));
            }
        });

        // Desktop mode switch reflects the stored preference
        if (isDesktopMode()) {
            // If desktop mode is on, set the switch to checked
            desktopModeSwitch.setChecked(true);
        } else {
            // If desktop mode is off, ensure the switch is unchecked
            desktopModeSwitch.setChecked(false);
        }

        desktopModeSwitch.setOnCheckedChangeListener(new DesktopModeListener(this));

        // Set animations and properties of the popup
        popupMenu.setAnimationStyle(R.style.myhexabrwosertheme); // Use custom animation style
        popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Set background to transparent
        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(false);

        // Set system UI flags for status bar visibility
        int currentApiVersion = Build.VERSION.SDK_INT;
        // setStatusBarColor exists only from API 21. The status bar color shows only when system
        // bar backgrounds are drawn and the translucent flag is cleared.
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow(); // Get the current window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // Allow drawing system bars
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // Clear the translucent status flag
            window.setStatusBarColor(getResources().getColor(R.color.black)); // Set the status bar color
        }

        // Initialize layout and views
        webView = findViewById(R.id.hexasingle_web);
        // Default page; any intent or bookmark URL loaded later in onCreate replaces it.
        webView.loadUrl("http://www.google.com/");

        webView.setVisibility(View.VISIBLE);
        fullScreenFrame = findViewById(R.id.hexasimpleframe); // Full-screen video container
        single_adresbartop = findViewById(R.id.single_adresbartop);
        BookmarkStore bookmarkDb = new BookmarkStore(getApplicationContext());

        // Set up the custom WebChromeClient
        CustomWebChromeClient webChromeClient = new CustomWebChromeClient(single_adresbartop, fullScreenFrame);
        // No callbacks are overridden, so only the interface defaults apply.
        webChromeClient.chromeEventListener = new CustomWebChromeClient.ChromeEventListener() {

        };
        webView.setWebChromeClient(webChromeClient);

        ImageView bookmarksButton = findViewById(R.id.hexabookmarks); // Bookmark button
        bookmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the page shown; its title and URL are null before a page loads.
                bookmarkDb.addBookmark(webView.getTitle(), webView.getUrl());
                Toast.makeText(hexa_single_webmain.this, "bookmarks saved", Toast.LENGTH_SHORT).show();
            }
        });

        // URL Input Field
        URLInputText = findViewById(R.id.edit_hexabo);
        URLInputText.setSelected(true);
        URLInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here; any other action returns false and gets
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Set a WebViewClient to handle page loading inside the WebView
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            try {
                                // Show the new URL in the address bar
                                URLInputText.setText(url);
                                return false; // Let the WebView handle the URL
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                    });

                    webView.setVisibility(View.VISIBLE);

                    if (URLInputText.getText().toString().startsWith("https://www.") && URLInputText.getText().toString().endsWith(".com")) {
                        // Complete URL: load it as typed
                        currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText
                        URLInputText.setText(currentUrl);

                        // Load the processed URL in the WebView
                        webView.loadUrl(currentUrl);

                    }

                    else if (URLInputText.getText().toString().startsWith("https://www.")) {
                        // Starts with "https://www." but lacks ".com": append it to a bare name
                        currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText

                        URLInputText.setText(currentUrl + UrlUtils.comSuffix(currentUrl));
                        // Load the processed URL in the WebView
                        webView.loadUrl(currentUrl + UrlUtils.comSuffix(currentUrl));
                    }

                    else if (URLInputText.getText().toString().startsWith("www.") && URLInputText.getText().toString().endsWith(".com")) {
                        // Starts with "www." and ends with ".com": prepend the scheme
                        currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText

                        URLInputText.setText("https://" + currentUrl);

                        // Load the processed URL in the WebView
                        webView.loadUrl("https://" + currentUrl);
                    }
                    else if (URLInputText.getText().toString().endsWith(".com")) {
                        // Ends with ".com" only: prepend "https://www."
                        currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText

                        URLInputText.setText("https://www." + currentUrl);

                        // Load the processed URL in the WebView
                        webView.loadUrl("https://www." + currentUrl);
                    }
                    else {
                        // Anything else is treated as a search query
                        currentUrl = "https://www.google.com/search?q=" + Uri.encode(URLInputText.getText().toString());
                        URLInputText.setText(currentUrl);

                        // Load the processed URL in the WebView
                        webView.loadUrl(currentUrl);
                        // Only the search branch reports the action as consumed; the URL branches
                        // fall through to return false.
                        return true;
                    }

                }

                return false;
            }
        });

        // Check if the intent has data
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
            // Retrieve the URL from the intent
            String intentUrl = String.valueOf(getIntent().getData());

            // Load the URL in the WebView
            webView.loadUrl(intentUrl);

            // Show the URL in the address bar
            URLInputText.setText(intentUrl);
        }

        // Initialize navigation buttons
        goBackButton = findViewById(R.id.backbutton_hexa_single);

        // Menu button to show the popup menu
        browserMenu = (findViewById(R.id.hexa_btnmenu));
        browserMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calculate the offset to center the popup on the button, from the measured menu
                // width, since the laid-out width stays 0 until the popup has been shown once
                popupMenu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = (v.getWidth() / 2) - (popupMenu.getContentView().getMeasuredWidth() / 2);
                int yOffset = 0;

                // Show the popup menu anchored under the browserMenu button and centered
                popupMenu.showAsDropDown(v, xOffset, yOffset);
            }
        });
        searchBtnTop = findViewById(R.id.searchbtn_top);
        searchBtnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if URLInputText is empty
                if (TextUtils.isEmpty(URLInputText.getText().toString())) {
                    // Show an error message
                    Toast.makeText(hexa_single_webmain.this, "Sorry URl is empty ", Toast.LENGTH_SHORT).show();
                    return; // Exit if the field is empty
                }

                webView.setVisibility(View.VISIBLE);

                if (URLInputText.getText().toString().startsWith("https://www.") && URLInputText.getText().toString().endsWith(".com")) {
                    // URL already includes "https://www." and ends with ".com"
                    String fullUrl = URLInputText.getText().toString(); // Full URL with scheme and host

                    currentUrl = fullUrl; // Use the full URL for all operations
                    URLInputText.setText(currentUrl);
                    webView.loadUrl(currentUrl);

                }
                else if (URLInputText.getText().toString().startsWith("https://www.")) {
                    // Starts with "https://www." but lacks ".com": load a bare name with ".com" appended
                    currentUrl = URLInputText.getText().toString();
                    URLInputText.setText(currentUrl);

                    // Unlike the keyboard path, the address bar keeps the typed text, and only the
                    // loaded URL gets ".com".
                    webView.loadUrl(currentUrl + UrlUtils.comSuffix(currentUrl));
                }
                else if (URLInputText.getText().toString().startsWith("www.") && URLInputText.getText().toString().endsWith(".com")) {
                    // Process the URL if it starts with "www." and ends with ".com"
                    currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText
                    URLInputText.setText("https://" + currentUrl);
                    // Load the processed URL in the WebView
                    webView.loadUrl("https://" + currentUrl);
                }
                else if (URLInputText.getText().toString().endsWith(".com")) {
                    // Ends with ".com" only: prepend "https://www."
                    currentUrl = URLInputText.getText().toString(); // Use the URL from URLInputText
                    URLInputText.setText("https://www." + currentUrl);
                    // Load the processed URL in the WebView
                    webView.loadUrl("https://www." + currentUrl);
                }
                else {
                    // Anything else is treated as a search query
                    currentUrl = "https://www.google.com/search?q=" + Uri.encode(URLInputText.getText().toString());
                    URLInputText.setText(currentUrl);
                    webView.loadUrl(currentUrl);
                }

            }
        });

        ImageView refreshBtn = findViewById(R.id.top_refreshbtn);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // Keeps the address bar in step with each navigation; returning false lets the WebView
        // load the URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Show the new URL in the address bar
                    URLInputText.setText(url);
                    return false; // Let the WebView handle the URL
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });


        // Load a bookmarked URL when launched from the bookmark list
        if (launchMode == 1) {
            launchMode = 0; // Loaded once; later starts load their link or the home page
            String newUrl = browser_displaybookmarks.pendingUrl;
            // If pendingUrl is null, the concatenation shows the text "null".
            URLInputText.setText("" + newUrl);  // Show the URL in the address bar
            webView.loadUrl(newUrl);  // Load the URL in the WebView
            webView.setVisibility(View.VISIBLE);

        }


        goBackButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // With no history, the back button does nothing.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });

        // Runs last because applyBrowsingMode reloads the current page with the chosen user agent.
        if (isDesktopMode()) {
            // If the preference is set, use desktop mode
            applyBrowsingMode(webView, true);

        } else {
            // Otherwise use mobile mode
            applyBrowsingMode(webView, false);
        }
    }

    // Switches the WebView between desktop and mobile mode
    public void applyBrowsingMode(WebView webView, boolean isDesktopMode) {

        // Left null in mobile mode, which restores the WebView's default user agent.
        String userAgent = null;

        if (isDesktopMode) {
            try {
                userAgent = webView.getSettings().getUserAgentString();
                // Example: "Mozilla/5.0 (Linux; Android) AppleWebKit/..." becomes "Mozilla/5.0
                // (X11; Linux x86_64) AppleWebKit/...". With no parentheses, substring throws and
                // userAgent keeps the unmodified default string.
                userAgent = webView.getSettings().getUserAgentString().replace(
                        webView.getSettings().getUserAgentString().substring(
                                userAgent.indexOf("("),
                                userAgent.indexOf(")") + 1),
                        "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.getSettings().setUserAgentString(userAgent); // null means default user agent
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport and overview mode only in desktop mode, so pages lay out at desktop width
        // and zoom out to fit.
        webView.getSettings().setUseWideViewPort(isDesktopMode);
        webView.getSettings().setLoadWithOverviewMode(isDesktopMode);
        // The new user agent and viewport settings only take effect on the next load.
        webView.reload();
    }

    public final boolean isDesktopMode() {
        // Defaults to false when the key is unset, which means mobile mode.
        return prefs.getBoolean("private_single", false);
    }
}
