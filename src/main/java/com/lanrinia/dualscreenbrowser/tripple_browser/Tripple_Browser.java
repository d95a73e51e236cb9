/*
 * Runs three web panes (top, second and bottom) in one activity, each with its own address box,
 * search, refresh, back and bookmark buttons and a popup menu. onCreate wires all of it in one
 * pass: it builds the three menus, sets up handlers that turn typed text into a page address or a
 * search query, and loads a start page in every pane. It then loads a selection held by one of
 * three display classes, picked by the static activeViewIndex. Desktop mode is one boolean under
 * "desktop_mode" in this activity's private preferences. It is read by isDesktopMode, written by
 * saveDesktopMode and applied to a pane's user agent by applyDesktopMode. Static fields keep the
 * last bookmarked title and URL per pane, and onBackPressed walks the top pane's history before
 * the bottom one's.
 */
package com.lanrinia.dualscreenbrowser.tripple_browser;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrinia.dualscreenbrowser.R;

import app.browser.common.BookmarkStore;
import app.browser.common.listeners.AboutUsClickListener;
import app.browser.common.listeners.AboutUsClickListener2;
import app.browser.common.listeners.AboutUsClickListener3;
import app.browser.common.listeners.DesktopModeCheckListener1;
import app.browser.common.listeners.DesktopModeCheckListener2;
import app.browser.common.listeners.DesktopModeCheckListener3;
import app.browser.common.listeners.DoubleBookmarkClickListener;
import app.browser.common.listeners.HelpClickListener;
import app.browser.common.listeners.HelpClickListener2;
import app.browser.common.listeners.HelpClickListener3;
import app.browser.common.listeners.InsertBookClickListener;
import app.browser.common.listeners.InsertBookClickListener2;
import app.browser.common.listeners.InsertBookClickListener3;
import app.browser.common.listeners.LandscapeClickListener;
import app.browser.common.listeners.LandscapeClickListener2;
import app.browser.common.listeners.LandscapeClickListener3;
import app.support.text.util.UrlUtils;

import im.delight.android.webview.AdvancedWebView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Tripple_Browser extends AppCompatActivity {
    /**
     * Read only once, near the end of onCreate: 1 loads the top pane, 2 the bottom pane and 3 the
     * second pane with the matching display class's selectedUrl.
     */
    public static int activeViewIndex;
    public AdvancedWebView bottomWebView;
    /**
     * Set to 2 in onCreate; onBackPressed consults the bottom pane's history only while it holds
     * that value.
     */
    public int bottomWebId;
    public ImageView bottomRefreshBtn, bottomBackBtn, bottomSearchBtn, bottomBookmarkBtn, secondBookmarkBtn;
    public ImageView topRefreshBtn,  topSearchBtn, topBackBtn, topBookmarkBtn, landscapeFullBtn, landscapeRightBtn, topMenuBtn, bottomMenuBtn, secondMenuBtn, secondSearchBtn,secondRefreshBtn, secondBackBtn;
    public EditText  bottomUrlBox, topUrlBox, secondUrlBox;
    /**
     * Replaced with a new formatter before every load the handlers start; the same pattern string
     * is used each time.
     */
    public DateFormat dateFormat;
    /**
     * Must be assigned before isDesktopMode is called, which onCreate guarantees by setting it as
     * its very first step.
     */
    public SharedPreferences prefs;
    public LinearLayout topLayout, bottomLayout;
    /**
     * Shared by both full-screen buttons: an even value means both panes are shown, an odd value
     * means one of them is hidden.
     */
    public int landscapeState = 0;
    public int orientationToggle = 0;
    public String topSearchText, bottomSearchText, secondSearchText;
    /**
     * Written by the top bookmark button just before the pair is saved, so they hold the last page
     * bookmarked from the top pane.
     */
    public static String topPageTitle = "", lastTitle = "";
    public AdvancedWebView topWebView;
    public AdvancedWebView secondWebView;
    /**
     * Set to 1 in onCreate; onBackPressed tries the top pane's history only while it holds that
     * value.
     */
    public int topWebId;
    /**
     * topPageUrl pairs with topPageTitle for the top pane; lastUrl and lastTitle are written by
     * the second pane's bookmark button.
     */
    public static String topPageUrl = "", lastUrl = "";
    public BookmarkStore bookmarks;
    public PopupWindow topMenuPopup, bottomMenuPopup, secondMenuPopup;
    /**
     * Written by the bottom bookmark button, holding the URL and title it last saved.
     */
    public static String currentUrl = "", currentTitle="";


    /**
     * Builds the whole screen in one pass, so the order of its steps matters. The preferences come
     * first because each menu switch reads desktop mode. Each view is looked up before any
     * listener that uses it is attached, and the start pages load before the activeViewIndex
     * selection so that the selection can replace one of them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity.getPreferences gives a preference file private to this activity, so the
        // desktop-mode flag is not shared with other activities through it.
        prefs = getPreferences(android.content.Context.MODE_PRIVATE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.triple_browser_activity);
        // setStatusBarColor exists only from API 21 on. The draws-system-bar-backgrounds flag must
        // be set, and the translucent-status flag cleared, for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        // One store serves all three bookmark buttons; each pane saves through its own add method.
        bookmarks = new BookmarkStore(Tripple_Browser.this);

        // Every menu inflates its own copy of the same layout, because a view can sit inside only
        // one popup. The null parent means the root's layout params are not applied, and the
        // popup's WRAP_CONTENT size governs instead.
        View doublemenuBarView = LayoutInflater.from(this).inflate(R.layout.single_browser_menubar,null);
        topMenuPopup = new PopupWindow(doublemenuBarView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Switch desktopModeBtn = (Switch) doublemenuBarView.findViewById(R.id.desktopmodebtn);
        TextView About = (TextView) doublemenuBarView.findViewById(R.id.AboutUs);
        About.setOnClickListener(new AboutUsClickListener(this));
        TextView help = (TextView)doublemenuBarView.findViewById(R.id.help);
        help.setOnClickListener(new HelpClickListener(this));
        TextView lanscape = (TextView)doublemenuBarView.findViewById(R.id.landsacpee);
        lanscape.setOnClickListener(new LandscapeClickListener(this, lanscape));
        TextView insert = (TextView) doublemenuBarView.findViewById(R.id.book_double_insert);
        insert.setOnClickListener(new InsertBookClickListener(this));
        // The switch is set from the saved flag before its listener is attached, so restoring the
        // state does not fire DesktopModeCheckListener1.
        if(isDesktopMode()){
            desktopModeBtn.setChecked(true);
        }else{
            desktopModeBtn.setChecked(false);
        }

        desktopModeBtn.setOnCheckedChangeListener(new DesktopModeCheckListener1(this));
        // The transparent drawable gives the popup a background of its own. Being focusable lets
        // it take key input, including the back key, while it is open.
        topMenuPopup.setAnimationStyle(R.style.myhexabrwosertheme);
        topMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        topMenuPopup.setFocusable(true);
        topMenuPopup.setOutsideTouchable(false);

        // Second pane's menu: the same layout and steps as above, with the listener classes
        // numbered 2.
        View doublemenuBarView2 = LayoutInflater.from(this).inflate(R.layout.single_browser_menubar,null);
        secondMenuPopup = new PopupWindow(doublemenuBarView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Switch desktopModeBtn2 = (Switch) doublemenuBarView2.findViewById(R.id.desktopmodebtn);
        TextView About2 = (TextView) doublemenuBarView2.findViewById(R.id.AboutUs);
        About2.setOnClickListener(new AboutUsClickListener2(this));
        TextView help2 = (TextView)doublemenuBarView2.findViewById(R.id.help);
        help2.setOnClickListener(new HelpClickListener2(this));
        TextView lanscape2 = (TextView)doublemenuBarView2.findViewById(R.id.landsacpee);
        lanscape2.setOnClickListener(new LandscapeClickListener2(this, lanscape2));
        TextView insert2 = (TextView) doublemenuBarView2.findViewById(R.id.book_double_insert);
        insert2.setOnClickListener(new InsertBookClickListener2(this));
        if(isDesktopMode()){
            desktopModeBtn2.setChecked(true);
        }else{
            desktopModeBtn2.setChecked(false);
        }

        desktopModeBtn2.setOnCheckedChangeListener(new DesktopModeCheckListener2(this));
        secondMenuPopup.setAnimationStyle(R.style.myhexabrwosertheme);
        secondMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        secondMenuPopup.setFocusable(true);
        secondMenuPopup.setOutsideTouchable(false);

        // Bottom pane's menu: unlike the other two, it also wires the double_browser_bookmark item
        // to DoubleBookmarkClickListener.
        View downmenuPopupView = LayoutInflater.from(this).inflate(R.layout.single_browser_menubar, null);
        bottomMenuPopup = new PopupWindow(downmenuPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Switch desktopModeBtn3 = (Switch) downmenuPopupView.findViewById(R.id.desktopmodebtn);
        TextView About3 = (TextView) downmenuPopupView.findViewById(R.id.AboutUs);
        About3.setOnClickListener(new AboutUsClickListener3(this));
        TextView help3 = (TextView) downmenuPopupView.findViewById(R.id.help);
        help3.setOnClickListener(new HelpClickListener3(this));
        TextView insert3 = (TextView) downmenuPopupView.findViewById(R.id.book_double_insert);
        insert3.setOnClickListener(new InsertBookClickListener3(this));
        TextView showBooks = (TextView)downmenuPopupView.findViewById(R.id.double_browser_bookmark);
        showBooks.setOnClickListener(new DoubleBookmarkClickListener(this));
        TextView lanscape3 = (TextView)downmenuPopupView.findViewById(R.id.landsacpee);
        lanscape3.setOnClickListener(new LandscapeClickListener3(this, lanscape3));
        // As with the other switches, the saved state is applied before DesktopModeCheckListener3
        // is attached below.
        if(isDesktopMode()){
            desktopModeBtn3.setChecked(true);
        }else{
            desktopModeBtn3.setChecked(false);
        }

        desktopModeBtn3.setOnCheckedChangeListener(new DesktopModeCheckListener3(this));
        bottomMenuPopup.setAnimationStyle(R.style.myhexabrwosertheme);
        bottomMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomMenuPopup.setFocusable(true);
        bottomMenuPopup.setOutsideTouchable(false);

        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
        dateFormat.format(Calendar.getInstance().getTime());
        // secondWebView is looked up again further down with the same id, which returns this same
        // view.
        topWebView = findViewById(R.id.top_website_multiple);
        secondWebView = findViewById(R.id.top_website_multiple2);
        // topLayout and bottomLayout are the two containers that the full-screen buttons hide and
        // show.
        topLayout = (LinearLayout) findViewById(R.id.upperside_layout);

        bottomLayout = (LinearLayout) findViewById(R.id.upper_downlayout);
        landscapeFullBtn = (ImageView) findViewById(R.id.landscapefull);
        // Toggles on landscapeState's parity. From 0 (even), it moves to 1 and hides the bottom
        // container; from 1 (odd), it resets to 0 and shows both. The state is shared with
        // landscapeRightBtn: pressing this button and then that one ends at 0 with both panes
        // visible.
        landscapeFullBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if(landscapeState%2==0) {
                    landscapeState = landscapeState + 1;
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.setFitsSystemWindows(true);
                }else {
                    landscapeState = 0;
                    topLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // The same icon is set on both branches, so the button's image does not reflect
                // which state it is in.
                landscapeFullBtn.setImageResource(R.drawable.screen);
            }
        });
        // Mirror of the button above, except that it hides the top container and lets the bottom
        // one fit the system windows.
        landscapeRightBtn = (ImageView) findViewById(R.id.landscape_rightbtn);
        landscapeRightBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if(landscapeState%2==0) {
                    landscapeState = landscapeState + 1;
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setFitsSystemWindows(true);
                }else {
                    landscapeState = 0;
                    bottomLayout.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                }
                landscapeRightBtn.setImageResource(R.drawable.screen);
            }
        });

       // Copies the bottom pane's URL and title into the static fields, then saves them. Before
       // any page has loaded, WebView.getUrl returns null, and that value is passed on as is.
       bottomBookmarkBtn = (ImageView) findViewById(R.id.down_bookmarks_navigation);
       bottomBookmarkBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                   currentUrl = bottomWebView.getUrl();
                   currentTitle = bottomWebView.getTitle();
                   bookmarks.addBottomBookmark(currentTitle, currentUrl);
           }
       });

        // Second pane's bookmark: the static lastUrl and lastTitle receive the pair before it is
        // stored.
        secondBookmarkBtn = (ImageView) findViewById(R.id.upper_bookmarks_web2);
        secondBookmarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastUrl = secondWebView.getUrl();
                lastTitle = secondWebView.getTitle();
                bookmarks.addSecondBookmark(lastTitle, lastUrl);
            }
        });

        topBookmarkBtn = (ImageView) findViewById(R.id.upper_bookmarks_web);
        topBookmarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topPageUrl = topWebView.getUrl();
                topPageTitle = topWebView.getTitle();
                bookmarks.addTopBookmark(topPageTitle, topPageUrl);
                // The top pane's bookmark is the only one that shows a confirmation toast.
                Toast.makeText(Tripple_Browser.this, "bookmarks saved", Toast.LENGTH_SHORT).show();
            }
        });



        topUrlBox = (EditText) findViewById(R.id.text_boxmultipleweb);
        topUrlBox.setSelected(true);
        topUrlBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    topWebView.setVisibility(View.VISIBLE);
                    boolean www = topUrlBox.getText().toString().startsWith("www.");
                    boolean com = topUrlBox.getText().toString().endsWith(".com");
                    if (www && com) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        topSearchText = topUrlBox.getText().toString();
                        topUrlBox.setText("https://" + topSearchText);
                        topWebView.getSettings().setJavaScriptEnabled(true);
                        topWebView.getSettings().setDomStorageEnabled(true);
                        topWebView.onPause();
                        topWebView.loadUrl("https://" + topSearchText);
                    } else if (topUrlBox.getText().toString().endsWith(".com")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        topSearchText = UrlUtils.withScheme(topUrlBox.getText().toString());
                        topUrlBox.setText(topSearchText);
                        final WebSettings webSettings = topWebView.getSettings();
                        webSettings.setPluginState(WebSettings.PluginState.ON);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        topWebView.loadUrl(topSearchText);
                    } else {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                        topSearchText = searchString.append(Uri.encode(topUrlBox.getText().toString())).toString();
                        topUrlBox.setText(topSearchText);
                        topWebView.loadUrl(topSearchText);
                         return true;
                    }
                }
                 return false;
            }
        });

        // Same three cases and return values as the top box's handler, applied to the second pane.
        secondUrlBox = (EditText) findViewById(R.id.text_boxmultipleweb2);
        secondUrlBox.setSelected(true);
        secondUrlBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    secondWebView.setVisibility(View.VISIBLE);
                    boolean sWww = secondUrlBox.getText().toString().startsWith("www.");
                    boolean sCom = secondUrlBox.getText().toString().endsWith(".com");
                    if (sWww && sCom) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        secondSearchText = secondUrlBox.getText().toString();
                        secondUrlBox.setText("https://" + secondSearchText);
                        secondWebView.getSettings().setJavaScriptEnabled(true);
                        secondWebView.getSettings().setDomStorageEnabled(true);
                        secondWebView.onPause();
                        secondWebView.loadUrl("https://" + secondSearchText);
                    } else if (secondUrlBox.getText().toString().endsWith(".com")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        secondSearchText = UrlUtils.withScheme(secondUrlBox.getText().toString());
                        secondUrlBox.setText(secondSearchText);
                        final WebSettings webSettings = secondWebView.getSettings();
                        webSettings.setPluginState(WebSettings.PluginState.ON);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        secondWebView.loadUrl(secondSearchText);
                    } else {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                        secondSearchText = searchString.append(Uri.encode(secondUrlBox.getText().toString())).toString();
                        secondUrlBox.setText(secondSearchText);
                        secondWebView.loadUrl(secondSearchText);
                         return true;
                    }
                }
                 return false;
            }
        });


        // Assigned here because its click listener, attached further down, dereferences this
        // field.
        topBackBtn = (ImageView) findViewById(R.id.backbtnmultipleweb);


        bottomWebView = findViewById(R.id.multidown_web);
        secondWebView = findViewById(R.id.top_website_multiple2);

        // Wide viewport together with overview mode makes the top and second panes lay out pages
        // at their viewport width, zoomed out to fit. The bottom pane is not given these two
        // settings here.
        final WebSettings topSettings = topWebView.getSettings();
        topSettings.setPluginState(WebSettings.PluginState.ON);
        topSettings.setJavaScriptEnabled(true);
        topSettings.setUseWideViewPort(true);
        topSettings.setLoadWithOverviewMode(true);
        topWebView.setWebChromeClient(new WebChromeClient());
        final WebSettings secondSettings = secondWebView.getSettings();
        secondSettings.setPluginState(WebSettings.PluginState.ON);
        secondSettings.setJavaScriptEnabled(true);
        secondSettings.setUseWideViewPort(true);
        secondSettings.setLoadWithOverviewMode(true);
        secondWebView.setWebChromeClient(new WebChromeClient());

        // These start pages load before the activeViewIndex block, so a selection loaded there
        // takes the place of the start page in its pane.
        topWebView.loadUrl("http://www.google.com/");
        topWebId = 1;
        secondWebView.loadUrl("http://www.google.com/");

        bottomWebView.setWebChromeClient(new WebChromeClient());
        bottomWebView.loadUrl("http://www.google.com/");
        bottomWebId = 2;
        topWebView.getSettings().setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture was added in API 17, hence the guard. It is applied
        // to the top and bottom panes but not to the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            topWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }
        topWebView.getSettings().supportMultipleWindows();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bottomWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);

        }

        topWebView.setVisibility(View.VISIBLE);

        bottomWebView.setVisibility(View.VISIBLE);

        bottomUrlBox = (EditText) findViewById(R.id.text_multiple_box);
        bottomUrlBox.setSelected(true);
        bottomUrlBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    bottomWebView.setVisibility(View.VISIBLE);
                    boolean www = bottomUrlBox.getText().toString().startsWith("https://www.");
                    boolean com = bottomUrlBox.getText().toString().endsWith(".com");
                    if (www && com) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText);
                        // WebView.resumeTimers is process-wide, so it restarts JavaScript and
                        // layout timers for every pane, not only this one.
                        bottomWebView.resumeTimers();

                    }
                    else if (bottomUrlBox.getText().toString().startsWith("https://www.")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText + UrlUtils.comSuffix(bottomSearchText));
                    } else if (bottomUrlBox.getText().toString().startsWith("www.") && bottomUrlBox.getText().toString().endsWith(".com")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText("https://" + bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl("https://" + bottomSearchText);
                    }
                    else if(bottomUrlBox.getText().toString().endsWith(".com")){
                            dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                            dateFormat.format(Calendar.getInstance().getTime());
                            bottomSearchText = bottomUrlBox.getText().toString();
                            bottomUrlBox.setText("https://www." + bottomSearchText);
                            bottomWebView.getSettings().setJavaScriptEnabled(true);
                            bottomWebView.getSettings().setDomStorageEnabled(true);
                            bottomWebView.loadUrl("https://www." + bottomSearchText);
                    }
                    else {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                        bottomSearchText = searchString.append(Uri.encode(bottomUrlBox.getText().toString())).toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText);
                        // onPause affects only this pane, while the resumeTimers call after it
                        // restarts timers for every WebView in the process.
                        bottomWebView.onPause();
                         bottomWebView.resumeTimers();
                         return true;
                    }

                }
                 return false;
            }
        });

        bottomBackBtn = (ImageView) findViewById(R.id.layout_bottombtn);

        secondBackBtn = (ImageView) findViewById(R.id.backbtnmultipleweb2);


        // The static index names the list whose selection is loaded, and its pane. A value other
        // than 1, 2 or 3 changes nothing here.
        if (activeViewIndex == 1) {
            // Appending "" turns a null selectedUrl into the text "null" in the box, while loadUrl
            // receives the raw value.
            topUrlBox.setText(three_first_browser_display.selectedUrl + "");
            topWebView.loadUrl(three_first_browser_display.selectedUrl);
            topWebView.setVisibility(View.VISIBLE);
        }else if(activeViewIndex == 3){
            secondUrlBox.setText(three_browser_last_browserdispay.selectedUrl + "");
            secondWebView.loadUrl(three_browser_last_browserdispay.selectedUrl);
            secondWebView.setVisibility(View.VISIBLE);
        }
        // A separate if rather than else-if, but activeViewIndex holds a single value, so at most
        // one of these blocks runs.
        if (activeViewIndex == 2) {
            bottomUrlBox.setText(three_second_browser_display.selectedUrl + "");
            bottomWebView.loadUrl(three_second_browser_display.selectedUrl);
            bottomWebView.setVisibility(View.VISIBLE);
        }

        topMenuBtn = (ImageView) findViewById(R.id.multiplemenubtn);
        bottomMenuBtn = (ImageView) findViewById(R.id.downmutipplemenubar);
        secondMenuBtn = (ImageView) findViewById(R.id.multiplemenubtn2);
            bottomMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Centers the popup horizontally under the button: xoff is half the button
                    // width minus half the popup width. For a 96 px button and a 300 px popup,
                    // xoff = 48 - 150 = -102. The content is measured first, because its laid-out
                    // width is 0 until the popup has been shown once.
                    bottomMenuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    bottomMenuPopup.showAsDropDown(view, (view.getWidth() / 2) - (bottomMenuPopup.getContentView().getMeasuredWidth() / 2), 0);
                }
            });
            // Same centering as the bottom menu's button, using topMenuPopup's measured width.
            topMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    topMenuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    topMenuPopup.showAsDropDown(view, (view.getWidth() / 2) - (topMenuPopup.getContentView().getMeasuredWidth() / 2), 0);
                }
            });

            // Same centering again, for secondMenuPopup under the second pane's menu button.
            secondMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    secondMenuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    secondMenuPopup.showAsDropDown(view, (view.getWidth() / 2) - (secondMenuPopup.getContentView().getMeasuredWidth() / 2), 0);
                }
            });


            topSearchBtn = (ImageView) findViewById(R.id.multiplesearch_btn);

            topSearchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(topUrlBox.getText().toString())) {
                        topWebView.setVisibility(View.VISIBLE);
                        boolean www = topUrlBox.getText().toString().startsWith("www.");
                        boolean com = topUrlBox.getText().toString().endsWith(".com");
                        if (www && com) {
                            dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                            dateFormat.format(Calendar.getInstance().getTime());
                            topSearchText = topUrlBox.getText().toString();
                            topUrlBox.setText("https://" + topSearchText);
                            topWebView.getSettings().setJavaScriptEnabled(true);
                            topWebView.getSettings().setDomStorageEnabled(true);
                            topWebView.onPause();
                            topWebView.loadUrl("https://" + topSearchText);
                            return;
                        }
                        if (topUrlBox.getText().toString().endsWith(".com")) {
                            dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                            dateFormat.format(Calendar.getInstance().getTime());
                            StringBuilder searchString = new StringBuilder("https://www.");
                            topSearchText = searchString.append(topUrlBox.getText().toString()).toString();
                            topUrlBox.setText(topSearchText);
                            topWebView.getSettings().setJavaScriptEnabled(true);
                            topWebView.getSettings().setDomStorageEnabled(true);
                            topWebView.onPause();
                            topWebView.loadUrl(topSearchText);
                        } else {
                            dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                            dateFormat.format(Calendar.getInstance().getTime());
                            StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                            topSearchText = searchString.append(Uri.encode(topUrlBox.getText().toString())).toString();
                            topUrlBox.setText(topSearchText);
                            topWebView.getSettings().setJavaScriptEnabled(true);
                            topWebView.getSettings().setDomStorageEnabled(true);
                            topWebView.onPause();
                            topWebView.loadUrl(topSearchText);

                        }
                    }
                }

            });

        secondSearchBtn = (ImageView) findViewById(R.id.multiplesearch_btn2);

        // Same rules as the top search button, applied to the second box and pane, and also doing
        // nothing when the box is empty.
        secondSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(secondUrlBox.getText().toString())) {
                    secondWebView.setVisibility(View.VISIBLE);
                    boolean www = secondUrlBox.getText().toString().startsWith("www.");
                    boolean com = secondUrlBox.getText().toString().endsWith(".com");
                    if (www && com) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        secondSearchText = secondUrlBox.getText().toString();
                        secondUrlBox.setText("https://" + secondSearchText);
                        secondWebView.getSettings().setJavaScriptEnabled(true);
                        secondWebView.getSettings().setDomStorageEnabled(true);
                        secondWebView.onPause();
                        secondWebView.loadUrl("https://" + secondSearchText);
                        return;
                    }
                    if (secondUrlBox.getText().toString().endsWith(".com")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.");
                        secondSearchText = searchString.append(secondUrlBox.getText().toString()).toString();
                        secondUrlBox.setText(secondSearchText);
                        secondWebView.getSettings().setJavaScriptEnabled(true);
                        secondWebView.getSettings().setDomStorageEnabled(true);
                        secondWebView.onPause();
                        secondWebView.loadUrl(secondSearchText);
                    } else {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                        secondSearchText = searchString.append(Uri.encode(secondUrlBox.getText().toString())).toString();
                        secondUrlBox.setText(secondSearchText);
                        secondWebView.getSettings().setJavaScriptEnabled(true);
                        secondWebView.getSettings().setDomStorageEnabled(true);
                        secondWebView.onPause();
                        secondWebView.loadUrl(secondSearchText);

                    }
                }
            }

        });
            // This lookup and the next both store into topRefreshBtn, so the field ends up
            // referring to the page_refresh_mybtn2 view.
            topRefreshBtn = (ImageView) findViewById(R.id.page_refresh_mybtn);
        topRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topWebView.reload();
            }
        });

        topRefreshBtn = (ImageView) findViewById(R.id.page_refresh_mybtn2);
        topRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topWebView.reload();
            }
        });
        // Reload keeps the pane on its current page; it does not re-read the address box.
        bottomRefreshBtn = (ImageView) findViewById(R.id.multipledown_refresh);

        bottomRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomWebView.reload();
            }
        });
        // Does nothing when the pane has no history; unlike onBackPressed, it never hands off to
        // another pane.
        topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topWebView.canGoBack()) {
                    topWebView.goBack();
                }
            }
        });
        // Same id as the second lookup above. A view keeps only its most recent click listener, so
        // this button reloads secondWebView rather than topWebView.
        secondRefreshBtn = (ImageView) findViewById(R.id.page_refresh_mybtn2);
        secondRefreshBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                public void onClick(View view) {
                 secondWebView.reload();
            }
        });
        secondBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondWebView.canGoBack()) {
                    secondWebView.goBack();
                }
            }
        });

        // Same five-branch rules as the bottom box's editor handler, minus the timer calls, and an
        // empty box is ignored.
        bottomSearchBtn = (ImageView) findViewById(R.id.btn_multiple_search);
        bottomSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bottomUrlBox.getText().toString())) {
                    boolean www = bottomUrlBox.getText().toString().startsWith("https://www.");
                    boolean com = bottomUrlBox.getText().toString().endsWith(".com");
                    if (www && com) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText);
                    }else if (bottomUrlBox.getText().toString().startsWith("https://www.")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText + UrlUtils.comSuffix(bottomSearchText));
                    } else if (bottomUrlBox.getText().toString().startsWith("www.") && bottomUrlBox.getText().toString().endsWith(".com")) {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText("https://" + bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl("https://" + bottomSearchText);
                    }
                    else if(bottomUrlBox.getText().toString().endsWith(".com")){
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        bottomSearchText = bottomUrlBox.getText().toString();
                        bottomUrlBox.setText("https://www." + bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl("https://www." + bottomSearchText);
                    }
                    else {
                        dateFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
                        dateFormat.format(Calendar.getInstance().getTime());
                        StringBuilder searchString = new StringBuilder("https://www.google.com/search?q=");
                        bottomSearchText = searchString.append(Uri.encode(bottomUrlBox.getText().toString())).toString();
                        bottomUrlBox.setText(bottomSearchText);
                        bottomWebView.getSettings().setJavaScriptEnabled(true);
                        bottomWebView.getSettings().setDomStorageEnabled(true);
                        bottomWebView.loadUrl(bottomSearchText);
                    }
                }

            }
        });

        // Steps back only when the bottom pane has history; otherwise the click is ignored.
        bottomBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                     if (bottomWebView.canGoBack()) {
                         bottomWebView.goBack();
                     }
            }
        });

        // Called for navigations the page itself starts, such as link clicks, but not for loadUrl
        // calls. It keeps the address box in step with where the pane went. Returning false lets
        // the WebView load the URL itself.
        topWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                  try {
                        // Any exception from updating the box is printed and swallowed, so the
                        // navigation still goes ahead.
                        topUrlBox.setText(url);
                      }catch (Exception e){
                    e.printStackTrace();
                    }
                return false;
            }
        });
        // Same address-box sync for the second pane.
        secondWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    secondUrlBox.setText(url);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Same address-box sync for the bottom pane.
        bottomWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                     bottomUrlBox.setText(url);
                } catch (Exception e) {
                      e.printStackTrace();
                }
                return false;
            }
        });

         // At startup, desktop mode is applied to the top pane only; applyDesktopMode also reloads
         // it, which restarts its load of the start page or of any selection.
         if (isDesktopMode()) {
                     applyDesktopMode(topWebView, true);
         } else {
                     applyDesktopMode(topWebView, false);
         }
    }

    @Override
    public void onResume() {
        // No per-resume work is done here; the panes are not resumed explicitly.
        super.onResume();
    }

    @Override

    public void onBackPressed() {
        // The top pane steps back first while it has history; only then is the bottom pane tried.
        // secondWebView is not considered here.
        if (topWebId == 1) {
            if (topWebView.canGoBack()) {
                topWebView.goBack();
                return;
            }
        }
        // When neither pane has history left, control passes to
        // AboutUsClickListener.onBackExhausted(). super.onBackPressed() is never called in this
        // method, so it does not finish the activity itself.
        if(bottomWebId == 2) {
            if (bottomWebView.canGoBack()) {
                bottomWebView.goBack();
            }else{
                AboutUsClickListener.onBackExhausted(this);
            }
        }
    }

    /**
     * Static, so the menu listeners can call it with the activity. browser.prefs must already be
     * set, which happens at the very start of onCreate. apply() writes to disk asynchronously, but
     * isDesktopMode sees the new value at once.
     */
    public static void saveDesktopMode(Tripple_Browser browser, boolean enabled) {
        SharedPreferences.Editor editor = browser.prefs.edit();
        editor.putBoolean("desktop_mode", enabled);
        editor.apply();
    }

    /**
     * Returns false when the key has never been saved, so desktop mode is off on a first run.
     */
    public final boolean isDesktopMode()
    {
        return prefs.getBoolean("desktop_mode", false);
    }

    // Swaps the platform part of the user agent for a desktop Linux one so sites serve their desktop layout.
    public void applyDesktopMode(WebView view, boolean enabled){
        // Trace for "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit": the text from the first "("
        // through the first ")" is "(Linux; Android 10; X)", and that becomes "(X11; Linux
        // x86_64)". If there is no "(", or ")" comes first, substring throws; the exception is
        // printed and the agent is kept unchanged.
        String userAgentString = view.getSettings().getUserAgentString();
        if(enabled){
            try {
                String start = userAgentString.substring(userAgentString.indexOf("("), userAgentString.indexOf(")") + 1);
                userAgentString = userAgentString.replace(start, "(X11; Linux x86_64)");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Passing null restores the WebView's default user agent when desktop mode is off.
        view.getSettings().setUserAgentString(enabled ? userAgentString : null);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        // Wide viewport and overview mode follow the flag, so turning desktop mode off also clears
        // the wide viewport that onCreate set on the top pane.
        view.getSettings().setUseWideViewPort(enabled);
        view.getSettings().setLoadWithOverviewMode(enabled);
        // The new user agent applies only to later requests, so the pane reloads to fetch the page
        // again with it.
        view.reload();
    }

}
