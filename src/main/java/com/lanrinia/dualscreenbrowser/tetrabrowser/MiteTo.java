/*
 * Runs a browser screen with four WebView panes: three upper panes, each with its own address box,
 * and one lower pane driven by multipleTextBox. onCreate builds four popup menus from one layout
 * and restores their desktop-mode switches from the activity's private preferences. It wires each
 * address box's search key and search button to turn the typed text into an https address or a
 * Google search, and starts every pane on Google. If the static activeFrame asks for it, onCreate
 * then loads a URL picked from another screen's list, and it finishes by applying the desktop user
 * agent to topWebView1. Bookmark buttons copy a pane's address and title into static fields and
 * pass them to BookmarkStore, and onBackPressed relies on the frame-state fields that onCreate
 * sets.
 */
package com.lanrinia.dualscreenbrowser.tetrabrowser;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import app.support.text.util.UrlUtils;
import app.miteto.core.BookmarkStore;

import app.miteto.listeners.AboutClickListener;
import app.miteto.listeners.AboutClickListener2;
import app.miteto.listeners.AboutClickListener3;
import app.miteto.listeners.AboutClickListener4;
import app.miteto.listeners.DesktopModeListener;
import app.miteto.listeners.DesktopModeListener2;
import app.miteto.listeners.DesktopModeListener3;
import app.miteto.listeners.DesktopModeListener4;
import app.miteto.listeners.HelpClickListener;
import app.miteto.listeners.HelpClickListener2;
import app.miteto.listeners.HelpClickListener3;
import app.miteto.listeners.HelpClickListener4;
import app.miteto.listeners.HistoryClickListener;
import app.miteto.listeners.OrientationToggleListener;
import app.miteto.listeners.OrientationToggleListener2;
import app.miteto.listeners.OrientationToggleListener3;
import app.miteto.listeners.OrientationToggleListener4;
import app.miteto.listeners.SaveBookmarkListener;
import app.miteto.listeners.SaveBookmarkListener2;
import app.miteto.listeners.SaveBookmarkListener3;
import app.miteto.listeners.SaveCurrentPageListener;

import im.delight.android.webview.AdvancedWebView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Almost every view, popup and text field is public, so code that holds the activity can reach it,
 * including the listener objects that onCreate builds with this.
 */
public class MiteTo extends AppCompatActivity {

    /**
     * Filled before super.onCreate, because isDesktopMode reads it while the menu switches are
     * restored and again at the end of onCreate.
     */
    public SharedPreferences preferences;


    /**
     * One popup for each upper pane's menu button. Each one gets its own inflated copy of the same
     * menu layout, so its switch and items are separate view objects.
     */
    public PopupWindow menuPopup1,menuPopup2,menuPopup3;
    public ImageView browserSearchButton,menuButton2;

    /**
     * The three search buttons feed urlBox1, urlBox2 and urlBox3 into topWebView1, topWebView2 and
     * topWebView3, in that order.
     */
    public ImageView multipleSearchButton;
    public ImageView multipleSearchButton2;
    public ImageView multipleSearchButton3;
    public ImageView refreshButton;
    public ImageView refreshButton2;
    public ImageView refreshButtonTop3;

    /**
     * backButton and backButton2 step back in topWebView1 and topWebView2, and bottomButton steps
     * back in downWebView.
     */
    public ImageView backButton;
    public ImageView backButton2;
    public ImageView downRefreshButton;
    public ImageView bottomButton;
    public ImageView refreshButton3;
    public ImageView menuButton;
    public ImageView menuButton3;

    /**
     * Each bookmark button saves the page shown in one pane: down for downWebView, bookmarkWeb for
     * topWebView1, upper2 and upper3 for the other two top views.
     */
    public ImageView downBookmarkButton;
    public ImageView upperBookmarkButton2;
    public ImageView bookmarkWebButton;
    public ImageView upperBookmarkButton3;

    /**
     * The lower pane's menu button and its popup, which has more items wired than the three upper
     * popups.
     */
    public ImageView downMenuBar;
    public PopupWindow downMenuPopup;



    /**
     * onCreate builds the whole screen in a fixed order: preferences, layout, status bar, popups,
     * views, the first page loads, a load picked by activeFrame, menu and navigation buttons, link
     * handlers, and last the user agent. Handlers only read the fields when an event fires, so a
     * view found later in onCreate can still be used by a listener set up earlier.
     */
    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // getPreferences gives a preference file private to this activity class, so the
        // desktop_mode flag is not shared with other activities that use their own getPreferences.
        preferences = getPreferences(MODE_PRIVATE);



        super.onCreate(savedInstanceState);

        // Every findViewById call below looks up an id in this layout, so the layout must be set
        // before any of them run.
        setContentView(R.layout.four_webbrowser);

        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the translucent-status flag is cleared. The API check keeps these calls off versions
        // before Lollipop, where they do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        // Created before any bookmark button can be clicked. The activity is passed in as its
        // context.
        bookmarkStore = new BookmarkStore(this);


        // Inflate our custom popup menu layout
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent ignores the root's layout parameters. The popup's size
        // comes from the WRAP_CONTENT values given to the PopupWindow.
        View popupView = inflater.inflate(R.layout.single_browser_menubar, null);
        menuPopup1 = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The menu layout contains the desktop-mode switch. Its state is restored below from the
        // stored preference.
        Switch desktopModeSwitch = popupView.findViewById(R.id.desktopmodebtn);


        // Set click listeners for options
        TextView aboutItem = popupView.findViewById(R.id.AboutUs);
        // The first upper popup uses the listener variants with suffix 2, the second uses suffix 3
        // and the third uses suffix 4. The lower popup uses the variants with no suffix.
        aboutItem.setOnClickListener(new AboutClickListener2(this));

        TextView helpItem = popupView.findViewById(R.id.help);
        helpItem.setOnClickListener(new HelpClickListener2(this));


        TextView orientationItem = popupView.findViewById(R.id.landsacpee);
        // The orientation listener also receives the TextView, so it can change that menu item
        // itself.
        orientationItem.setOnClickListener(new OrientationToggleListener2(this, orientationItem));

        TextView bookmarkItem = popupView.findViewById(R.id.book_double_insert);
        bookmarkItem.setOnClickListener(new SaveBookmarkListener(this));





        // The switch is set to the stored state before its listener is attached at the next step.
        // If the order were swapped, restoring the state here would fire DesktopModeListener2 as
        // if the user had toggled it.
        if (isDesktopMode()) {
            desktopModeSwitch.setChecked(true);
        } else {

           desktopModeSwitch.setChecked(false);
        }

        desktopModeSwitch.setOnCheckedChangeListener(new DesktopModeListener2(this));




        // A focusable popup takes input focus while it is showing, so the back key goes to the
        // popup first. With outside touch off, touches outside it are not delivered to the popup
        // as outside events.
        menuPopup1.setAnimationStyle(R.style.myhexabrwosertheme);
        menuPopup1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup1.setFocusable(true);
        menuPopup1.setOutsideTouchable(false);


        // Second upper popup, built the same way as the first, for menuButton2.
        LayoutInflater inflater2 = LayoutInflater.from(this);
        View popupView2 = inflater2.inflate(R.layout.single_browser_menubar, null);
        menuPopup2 = new PopupWindow(popupView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Switch desktopModeSwitch2 = popupView2.findViewById(R.id.desktopmodebtn);

        // Set click listeners for options
        TextView aboutItem2 = popupView2.findViewById(R.id.AboutUs);
        aboutItem2.setOnClickListener(new AboutClickListener3(this));

        TextView helpItem2 = popupView2.findViewById(R.id.help);
        helpItem2.setOnClickListener(new HelpClickListener3(this));

        TextView orientationItem2 = popupView2.findViewById(R.id.landsacpee);
        orientationItem2.setOnClickListener(new OrientationToggleListener3(this, orientationItem2));

        TextView bookmarkItem2= popupView2.findViewById(R.id.book_double_insert);
        bookmarkItem2.setOnClickListener(new SaveBookmarkListener2(this));


        // The same restore-then-listen order as for the first popup applies here, so the initial
        // setChecked does not reach DesktopModeListener3.
        if (isDesktopMode()) {
            desktopModeSwitch2.setChecked(true);
        } else {

            desktopModeSwitch2.setChecked(false);
        }

        desktopModeSwitch2.setOnCheckedChangeListener(new DesktopModeListener3(this));





        menuPopup2.setAnimationStyle(R.style.myhexabrwosertheme);
        menuPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup2.setFocusable(true);
        menuPopup2.setOutsideTouchable(false);


        // Third upper popup, for menuButton3.
        LayoutInflater inflater3 = LayoutInflater.from(this);
        View popupView3 = inflater3.inflate(R.layout.single_browser_menubar, null);
        menuPopup3 = new PopupWindow(popupView3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Switch desktopModeSwitch3 = popupView3.findViewById(R.id.desktopmodebtn);

        // Set click listeners for options
        TextView aboutItem3 = popupView3.findViewById(R.id.AboutUs);
        aboutItem3.setOnClickListener(new AboutClickListener4(this));

        TextView helpItem3 = popupView3.findViewById(R.id.help);
        helpItem3.setOnClickListener(new HelpClickListener4(this));

        TextView orientationItem3 = popupView3.findViewById(R.id.landsacpee);
        orientationItem3.setOnClickListener(new OrientationToggleListener4(this, orientationItem3));

        TextView bookmarkItem3 = popupView3.findViewById(R.id.book_double_insert);
        bookmarkItem3.setOnClickListener(new SaveBookmarkListener3(this));



        // The state is restored before DesktopModeListener4 is attached, for the same reason as
        // the other popups.
        if (isDesktopMode()) {
            desktopModeSwitch3.setChecked(true);
        } else {

            desktopModeSwitch3.setChecked(false);
        }

        desktopModeSwitch3.setOnCheckedChangeListener(new DesktopModeListener4(this));



        menuPopup3.setAnimationStyle(R.style.myhexabrwosertheme);
        menuPopup3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup3.setFocusable(true);
        menuPopup3.setOutsideTouchable(false);


        // Lower-pane popup. Only this one wires the double_browser_bookmark item, and its bookmark
        // item saves through SaveCurrentPageListener instead of a SaveBookmarkListener variant.
        LayoutInflater downmenuinflater = LayoutInflater.from(this);
        View downPopupView = downmenuinflater.inflate(R.layout.single_browser_menubar, null);
        downMenuPopup = new PopupWindow(downPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Switch desktopModeSwitch4 = downPopupView.findViewById(R.id.desktopmodebtn);




        // Set click listeners for options
        TextView downAboutItem = downPopupView.findViewById(R.id.AboutUs);
        downAboutItem.setOnClickListener(new AboutClickListener(this));

        TextView downHelpItem = downPopupView.findViewById(R.id.help);
        downHelpItem.setOnClickListener(new HelpClickListener(this));

        TextView downBookmarkItem = downPopupView.findViewById(R.id.book_double_insert);
        downBookmarkItem.setOnClickListener(new SaveCurrentPageListener(this));

        TextView savedPagesItem = downPopupView.findViewById(R.id.double_browser_bookmark);
        // The history listener is attached only in this popup. The three upper popups leave this
        // item without a click listener.
        savedPagesItem.setOnClickListener(new HistoryClickListener(this));

        TextView downOrientationItem = downPopupView.findViewById(R.id.landsacpee);
        downOrientationItem.setOnClickListener(new OrientationToggleListener(this,downOrientationItem));

        // The state is restored before DesktopModeListener is attached, so the initial value does
        // not count as a user change.
        if (isDesktopMode()) {
            desktopModeSwitch4.setChecked(true);

        } else {

            desktopModeSwitch4.setChecked(false);
        }

        desktopModeSwitch4.setOnCheckedChangeListener(new DesktopModeListener(this));






        downMenuPopup.setAnimationStyle(R.style.myhexabrwosertheme);
        downMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downMenuPopup.setFocusable(true);
        downMenuPopup.setOutsideTouchable(false);




        // The pattern gives the day and month without zero padding, a four-digit year, the 24-hour
        // hour and the minutes joined by dashes, and then the AM/PM marker.
        timeFormat = new SimpleDateFormat("d-M-yyyy-HH-mm a");
        timeFormat.format(Calendar.getInstance().getTime());


        // The three upper panes. Their order sets the mapping used throughout: box 1 with view 1,
        // box 2 with view 2, box 3 with view 3.
        topWebView1 = (AdvancedWebView) findViewById(R.id.top_website_multiple);
        topWebView2 = (AdvancedWebView) findViewById(R.id.top_website_multiple2);
        topWebView3= (AdvancedWebView) findViewById(R.id.top_website_multiple3);

        // These two layouts are hidden and shown by the landscape buttons below.
        upperSideLayout = (LinearLayout) findViewById(R.id.upperside_layout);
        upperDownLayout = (LinearLayout) findViewById(R.id.upper_downlayout);


      // This button and landscapeRightButton share landscapeToggle. Press the full button from 0:
      // it becomes 1 and upperDownLayout is hidden. Then press the right button: 1 is odd, so the
      // value goes back to 0 and both layouts are shown again instead of hiding a second one.
      landscapeFullButton  = (ImageView) findViewById(R.id.landscapefull);
        landscapeFullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An even value hides a layout and makes the value odd. An odd value resets it to
                // 0 and shows both layouts.
                if(landscapeToggle%2==0){
                    landscapeToggle++;

                        upperDownLayout.setVisibility(View.GONE);
                        upperSideLayout.setFitsSystemWindows(true);

                }else{
                    landscapeToggle=0;

                        upperSideLayout.setVisibility(View.VISIBLE);
                        upperDownLayout.setVisibility(View.VISIBLE);

                }
                // Both branches set the same image, so the icon does not switch between the two
                // states.
                landscapeFullButton.setImageResource(R.drawable.screen);
            }
        });

        landscapeRightButton  = (ImageView) findViewById(R.id.landscape_rightbtn);
        landscapeRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle as the full button, but this one hides upperSideLayout and lets
                // upperDownLayout fit the system windows.
                if(landscapeToggle%2==0){
                    landscapeToggle++;

                    upperSideLayout.setVisibility(View.GONE);
                    upperDownLayout.setFitsSystemWindows(true);

                }else{
                    landscapeToggle=0;
                    upperDownLayout.setVisibility(View.VISIBLE);
                    upperSideLayout.setVisibility(View.VISIBLE);

                }
                landscapeRightButton.setImageResource(R.drawable.screen);
            }
        });





        // The address and title are read at click time, stored in the static downUrl and
        // downTitle, and then passed to the store.
        downBookmarkButton=(ImageView) findViewById(R.id.down_bookmarks_navigation);
        downBookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downUrl = downWebView.getUrl();
                downTitle = downWebView.getTitle();

                bookmarkStore.addDownBookmark(downTitle, downUrl);
            }
        });


        // Saves topWebView3's current page under the upper-3 entry, again through static fields.
        upperBookmarkButton3=(ImageView) findViewById(R.id.upper_bookmarks_web3);
        upperBookmarkButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upperUrl3 = topWebView3.getUrl();
                upperTitle3 = topWebView3.getTitle();

                bookmarkStore.addUpperBookmark3(upperTitle3, upperUrl3);
            }
        });


        // Saves topWebView2's current page under the upper-2 entry.
        upperBookmarkButton2=(ImageView) findViewById(R.id.upper_bookmarks_web2);
        upperBookmarkButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upperUrl2 = topWebView2.getUrl();
                upperTitle2 = topWebView2.getTitle();

                bookmarkStore.addUpperBookmark2(upperTitle2, upperUrl2);
            }
        });


        // Saves topWebView1's page. Of the four bookmark buttons, only this one shows a toast
        // afterwards.
        bookmarkWebButton=(ImageView) findViewById(R.id.upper_bookmarks_web);
        bookmarkWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topUrl1 = topWebView1.getUrl();
                topTitle1 = topWebView1.getTitle();

                bookmarkStore.addUpperBookmark(topTitle1, topUrl1);
                Toast.makeText(MiteTo.this, "bookmarks saved",Toast.LENGTH_SHORT).show();
            }
        });


        urlBox1=(EditText) findViewById(R.id.text_boxmultipleweb);
        urlBox1.setSelected(true);
        // The keyboard's search key on urlBox1 loads topWebView1. The branches are tested in
        // order, and the first match wins.
        urlBox1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Any other editor action skips all branches and returns false, so the default
                // handling for that action still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    topWebView1.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox1, "www.") && UrlUtils.textEndsWith(urlBox1, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText1 = urlBox1.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), topUrlText1, urlBox1);

                        topWebView1.getSettings().setJavaScriptEnabled(true);
                        topWebView1.getSettings().setDomStorageEnabled(true);
                            topWebView1.onPause();

                        topWebView1.loadUrl(UrlUtils.newBuilder("https://").append(topUrlText1).toString());


                    } else {

                        if (urlBox1.getText().toString().endsWith(".com")) {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText1 = UrlUtils.withScheme(urlBox1.getText().toString());
                            urlBox1.setText(topUrlText1);
                            final WebSettings webSettings = topWebView1.getSettings();
                            webSettings.setPluginState(WebSettings.PluginState.ON);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);



                            topWebView1.loadUrl(topUrlText1);


                        }else {
                            // Fallback: the box text is appended to Google's search endpoint, and
                            // the box then shows the full search URL.
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText1 = UrlUtils.appendQuery(urlBox1, UrlUtils.newBuilder("https://www.google.com/search?q="));
                            urlBox1.setText(topUrlText1);


                            topWebView1.loadUrl(topUrlText1);

                            // Only the search fallback reports the action as handled. The two
                            // address branches fall through to return false.
                            return true;
                        }



                    }

                }
                return false;


            }
        });


        // urlBox2 and topWebView2 get the same three-way handling as the first box, keeping their
        // result in urlText2.
        urlBox2=(EditText) findViewById(R.id.text_boxmultipleweb2);
        urlBox2.setSelected(true);
        urlBox2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    topWebView2.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox2, "www.") && UrlUtils.textEndsWith(urlBox2, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        urlText2 = urlBox2.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), urlText2, urlBox2);

                        topWebView2.getSettings().setJavaScriptEnabled(true);
                        topWebView2.getSettings().setDomStorageEnabled(true);
                        topWebView2.onPause();

                        topWebView2.loadUrl(UrlUtils.newBuilder("https://").append(urlText2).toString());


                    } else {

                        if (urlBox2.getText().toString().endsWith(".com")) {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            urlText2 = UrlUtils.withScheme(urlBox2.getText().toString());
                            urlBox2.setText(urlText2);
                            final WebSettings webSettings = topWebView2.getSettings();
                            webSettings.setPluginState(WebSettings.PluginState.ON);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);



                            topWebView2.loadUrl(urlText2);


                        }else {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            urlText2 = UrlUtils.appendQuery(urlBox2, UrlUtils.newBuilder("https://www.google.com/search?q="));
                            urlBox2.setText(urlText2);


                            topWebView2.loadUrl(urlText2);

                            return true;
                        }



                    }

                }
                return false;


            }
        });

        // The same three-way handling for urlBox3 and topWebView3.
        urlBox3=(EditText) findViewById(R.id.text_boxmultipleweb3);
        urlBox3.setSelected(true);
        urlBox3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    topWebView3.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox3, "www.") && UrlUtils.textEndsWith(urlBox3, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText3 = urlBox3.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), topUrlText3, urlBox3);

                        topWebView3.getSettings().setJavaScriptEnabled(true);
                        topWebView3.getSettings().setDomStorageEnabled(true);
                        topWebView3.onPause();

                        topWebView3.loadUrl(UrlUtils.newBuilder("https://").append(topUrlText3).toString());


                    } else {

                        if (urlBox3.getText().toString().endsWith(".com")) {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText3 = UrlUtils.withScheme(urlBox3.getText().toString());
                            urlBox3.setText(topUrlText3);
                            final WebSettings webSettings = topWebView3.getSettings();
                            webSettings.setPluginState(WebSettings.PluginState.ON);
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);



                            topWebView3.loadUrl(topUrlText3);


                        }else {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText3 = UrlUtils.appendQuery(urlBox3, UrlUtils.newBuilder("https://www.google.com/search?q="));
                            urlBox3.setText(topUrlText3);


                            topWebView3.loadUrl(topUrlText3);

                            return true;
                        }



                    }

                }
                return false;
            }
        });


        backButton = (ImageView) findViewById(R.id.backbtnmultipleweb);

        // downWebView is first looked up here. The bookmark handler above only reads it when
        // clicked, which is after onCreate has finished.
        downWebView = (AdvancedWebView) findViewById(R.id.multidown_web);
        topWebView2 = (AdvancedWebView) findViewById(R.id.top_website_multiple2);
        topWebView3 = (AdvancedWebView) findViewById(R.id.top_website_multiple3);

        // topWebView1 and topWebView2 get plugins, JavaScript, wide viewport and overview mode,
        // plus a plain WebChromeClient. A default WebChromeClient lets the page work with the
        // browser chrome features that WebChromeClient handles, such as JavaScript dialogs and
        // progress.
        WebSettings webSettings = topWebView1.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        topWebView1.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings2 = topWebView2.getSettings();
        webSettings2.setPluginState(WebSettings.PluginState.ON);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        topWebView2.setWebChromeClient(new WebChromeClient());

        // Every pane starts on Google. topFrameState is set to 1 and then to 4, so onCreate leaves
        // it at 4, and onBackPressed's top-pane branch runs only if something else sets it back to
        // 1.
        topWebView1.loadUrl("http://www.google.com/");
        topFrameState = 1;
        topWebView3.loadUrl("http://www.google.com/");
        topFrameState = 4;
        topWebView2.loadUrl("http://www.google.com/");

        downWebView.setWebChromeClient(new WebChromeClient());
        downWebView.loadUrl("http://www.google.com/");
        // onBackPressed tests this value, so the lower pane's back handling is on from startup.
        downFrameState = 2;

        topWebView1.getSettings().setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists from API 17. The check avoids calling it on
        // older versions, and the same guard is repeated for downWebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            topWebView1.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }
        topWebView1.getSettings().supportMultipleWindows();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            downWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }

        topWebView1.setVisibility(View.VISIBLE);
        downWebView.setVisibility(View.VISIBLE);
        topWebView3.setVisibility(View.VISIBLE);


        multipleTextBox=(EditText) findViewById(R.id.text_multiple_box);
        multipleTextBox.setSelected(true);
        multipleTextBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    downWebView.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(multipleTextBox, "https://www.") && multipleTextBox.getText().toString().endsWith(".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = multipleTextBox.getText().toString();
                        multipleTextBox.setText(downUrlText);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(downUrlText);
                        // resumeTimers acts on the timers of every WebView in the process, not
                        // only downWebView.
                        downWebView.resumeTimers();

                    } else if (UrlUtils.textStartsWith(multipleTextBox, "https://www.")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = multipleTextBox.getText().toString();
                        multipleTextBox.setText(downUrlText);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(downUrlText + UrlUtils.comSuffix(downUrlText));

                    } else if (UrlUtils.textStartsWith(multipleTextBox, "www.") && UrlUtils.textEndsWith(multipleTextBox, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = multipleTextBox.getText().toString();
                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), downUrlText, multipleTextBox);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(UrlUtils.newBuilder("https://").append(downUrlText).toString());

                    } else if (UrlUtils.textEndsWith(multipleTextBox, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = multipleTextBox.getText().toString();
                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://www."), downUrlText, multipleTextBox);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(UrlUtils.newBuilder("https://www.").append(downUrlText).toString());

                    } else {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = UrlUtils.appendQuery(multipleTextBox, UrlUtils.newBuilder("https://www.google.com/search?q="));
                        multipleTextBox.setText(downUrlText);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(downUrlText);
                        downWebView.onPause();
                        downWebView.resumeTimers();
                        return true;
                    }
                }
                return false;
            }
        });


        urlBox3=(EditText) findViewById(R.id.text_boxmultipleweb3);
        urlBox3.setSelected(true);
        // setOnEditorActionListener keeps one listener per view, so from here on urlBox3's search
        // key uses this five-case version instead of the three-case one set earlier.
        urlBox3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    topWebView3.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox3, "https://www.") && urlBox3.getText().toString().endsWith(".com")) {
                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText3 = urlBox3.getText().toString();
                        urlBox3.setText(topUrlText3);
                        topWebView3.getSettings().setJavaScriptEnabled(true);
                        topWebView3.getSettings().setDomStorageEnabled(true);
                        topWebView3.loadUrl(topUrlText3);
                    } else {
                        if (UrlUtils.textStartsWith(urlBox3, "https://www.")) {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText3 = urlBox3.getText().toString();
                            urlBox3.setText(topUrlText3);
                            topWebView3.getSettings().setJavaScriptEnabled(true);
                            topWebView3.getSettings().setDomStorageEnabled(true);
                            // A ".com" that a bare name lacks is added only to the loaded URL and
                            // not to the box text, as in the bottom box.
                            topWebView3.loadUrl(topUrlText3 + UrlUtils.comSuffix(topUrlText3));
                        } else if (UrlUtils.textStartsWith(urlBox3, "www.") && UrlUtils.textEndsWith(urlBox3, ".com")) {
                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            topUrlText3 = urlBox3.getText().toString();
                            UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), topUrlText3, urlBox3);
                            topWebView3.getSettings().setJavaScriptEnabled(true);
                            topWebView3.getSettings().setDomStorageEnabled(true);
                            topWebView3.loadUrl(UrlUtils.newBuilder("https://").append(topUrlText3).toString());
                        } else {
                            if (UrlUtils.textEndsWith(urlBox3, ".com")) {
                                UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                                topUrlText3 = urlBox3.getText().toString();
                                UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://www."), topUrlText3, urlBox3);
                                topWebView3.getSettings().setJavaScriptEnabled(true);
                                topWebView3.getSettings().setDomStorageEnabled(true);
                                topWebView3.loadUrl(UrlUtils.newBuilder("https://www.").append(topUrlText3).toString());
                            } else {
                                // Only the search case consumes the action. Every address case
                                // falls through to return false.
                                UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                                topUrlText3 = UrlUtils.appendQuery(urlBox3, UrlUtils.newBuilder("https://www.google.com/search?q="));
                                urlBox3.setText(topUrlText3);
                                topWebView3.getSettings().setJavaScriptEnabled(true);
                                topWebView3.getSettings().setDomStorageEnabled(true);
                                topWebView3.loadUrl(topUrlText3);
                                topWebView3.onPause();
                                topWebView3.resumeTimers();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });


        // bottomButton handles back navigation for the lower pane and is wired near the end of
        // onCreate.
        bottomButton = (ImageView) findViewById(R.id.layout_bottombtn);

        backButton2 = (ImageView) findViewById(R.id.backbtnmultipleweb2);





       // activeFrame is static, so its value is set outside this activity and survives recreation
       // of the activity. It picks which list's selection is loaded, and into which view.
       if(activeFrame == 1){
           String selectedurl0 = four_displayhistory_one.selectedUrl;

           // Frame 1 loads four_displayhistory_one's selection into urlBox1 and topWebView1.
           // Concatenating "" turns the value into a String for setText, and a null reference
           // becomes the text "null".
           urlBox1.setText(selectedurl0 + "");
           topWebView1.loadUrl(selectedurl0);

           topWebView1.setVisibility(View.VISIBLE);
       }

       if(activeFrame == 3){
           // Frame 3 maps to the second upper pane, topWebView2 with urlBox2, not to a third pane.
           String selectedurl = tripple_double_history_display.selectedUrl;

           urlBox2.setText(selectedurl + "");
           //loading url in the WebView.
           topWebView2.getSettings().setJavaScriptEnabled(true);
           topWebView2.getSettings().setDomStorageEnabled(true);
           topWebView2.loadUrl(selectedurl);

        topWebView2.setVisibility(View.VISIBLE);
       }
        if(activeFrame == 4){
            // Frame 4 maps to the third upper pane, topWebView3 with urlBox3.
            String selectedurl1 = four_double_history_display.selectedUrl;

            urlBox3.setText(selectedurl1 + "");
            //loading url in the WebView.
            topWebView3.getSettings().setJavaScriptEnabled(true);
            topWebView3.getSettings().setDomStorageEnabled(true);
            topWebView3.loadUrl(selectedurl1);

          topWebView3.setVisibility(View.VISIBLE);
        }

       if(activeFrame == 2){
           // Both lists that set 2 clear the other's selectedUrl, so the one set is the list used.
           String selectedurl2 = four_right_top_bokmarksdisplay.selectedUrl != null
                   ? four_right_top_bokmarksdisplay.selectedUrl : myfour_third_webbrowserlist.selectedUrl;

           // Frame 2 is the lower pane. This load runs after the initial Google load, so it
           // replaces that page.
           multipleTextBox.setText(selectedurl2 + "");
           downWebView.loadUrl(selectedurl2);

           downWebView.setVisibility(View.VISIBLE);
       }




        // The four menu buttons open menuPopup1, menuPopup2, menuPopup3 and downMenuPopup.
        menuButton = (ImageView) findViewById(R.id.multiplemenubtn);
       downMenuBar=(ImageView) findViewById(R.id.downmutipplemenubar);
        menuButton2 = (ImageView) findViewById(R.id.multiplemenubtn2);
        menuButton3 = (ImageView) findViewById(R.id.multiplemenubtn3);

        // All the menu buttons show their popup as a drop-down under the button, shifted so that
        // the centres line up. For example, a 100 px button and a 240 px menu give 50 − 120 = −70,
        // so the menu starts 70 px to the left of the button. The content is measured first, as its
        // width stays 0 until the popup has been shown once.
        downMenuBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the popup menu centred below the button
                downMenuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = v.getWidth() / 2 - downMenuPopup.getContentView().getMeasuredWidth() / 2;
                downMenuPopup.showAsDropDown(v, xOffset, 0);
            }
        });


        menuButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the popup menu centred below the button
                menuPopup3.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = v.getWidth() / 2 - menuPopup3.getContentView().getMeasuredWidth() / 2;
                menuPopup3.showAsDropDown(v, xOffset, 0);
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the popup menu centred below the button
                menuPopup1.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = v.getWidth() / 2 - menuPopup1.getContentView().getMeasuredWidth() / 2;
                menuPopup1.showAsDropDown(v, xOffset, 0);
            }
        });



        menuButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the popup menu centred below the button
                menuPopup2.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = v.getWidth() / 2 - menuPopup2.getContentView().getMeasuredWidth() / 2;
                menuPopup2.showAsDropDown(v, xOffset, 0);
            }
        });

        // Same handler as the one set on menuButton3 above. setOnClickListener keeps only the last
        // listener given.
        menuButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the popup menu centred below the button
                menuPopup3.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOffset = v.getWidth() / 2 - menuPopup3.getContentView().getMeasuredWidth() / 2;
                menuPopup3.showAsDropDown(v, xOffset, 0);
            }
        });





        // Search button for urlBox1. Unlike the keyboard path, it does nothing when the box is
        // empty and has no return value.
        multipleSearchButton=(ImageView) findViewById(R.id.multiplesearch_btn);
        multipleSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(urlBox1.getText().toString())) {

                    topWebView1.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox1, "www.") && UrlUtils.textEndsWith(urlBox1, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText1 = urlBox1.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), topUrlText1, urlBox1);

                        topWebView1.getSettings().setJavaScriptEnabled(true);
                        topWebView1.getSettings().setDomStorageEnabled(true);
                        topWebView1.onPause();

                        topWebView1.loadUrl(UrlUtils.newBuilder("https://").append(topUrlText1).toString());
                    } else if (UrlUtils.textEndsWith(urlBox1, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText1 =  UrlUtils.appendText(urlBox1, UrlUtils.newBuilder("https://www."));
                        urlBox1.setText(topUrlText1);
                        topWebView1.getSettings().setJavaScriptEnabled(true);
                        topWebView1.getSettings().setDomStorageEnabled(true);
                        topWebView1.onPause();

                        topWebView1.loadUrl(topUrlText1);


                    }else{
                        // Any other non-empty text becomes a Google search URL, and that URL is
                        // shown in the box.
                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText1 =  UrlUtils.appendQuery(urlBox1,  UrlUtils.newBuilder("https://www.google.com/search?q="));
                        urlBox1.setText(topUrlText1);
                        topWebView1.getSettings().setJavaScriptEnabled(true);
                        topWebView1.getSettings().setDomStorageEnabled(true);
                        topWebView1.onPause();

                        topWebView1.loadUrl(topUrlText1);


                    }

                }

            }
        });


        // Same three cases for urlBox2 into topWebView2.
        multipleSearchButton2=(ImageView) findViewById(R.id.multiplesearch_btn2);
        multipleSearchButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(urlBox2.getText().toString())) {

                    topWebView2.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox2, "www.") && UrlUtils.textEndsWith(urlBox2, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        urlText2 = urlBox2.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), urlText2, urlBox2);

                        topWebView2.getSettings().setJavaScriptEnabled(true);
                        topWebView2.getSettings().setDomStorageEnabled(true);
                        topWebView2.onPause();

                        topWebView2.loadUrl(UrlUtils.newBuilder("https://").append(urlText2).toString());
                    } else if (UrlUtils.textEndsWith(urlBox2, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        urlText2 =  UrlUtils.appendText(urlBox2, UrlUtils.newBuilder("https://www."));
                        urlBox2.setText(urlText2);
                        topWebView2.getSettings().setJavaScriptEnabled(true);
                        topWebView2.getSettings().setDomStorageEnabled(true);
                        topWebView2.onPause();

                        topWebView2.loadUrl(urlText2);


                    }else{
                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        urlText2 =  UrlUtils.appendQuery(urlBox2,  UrlUtils.newBuilder("https://www.google.com/search?q="));
                        urlBox2.setText(urlText2);
                        topWebView2.getSettings().setJavaScriptEnabled(true);
                        topWebView2.getSettings().setDomStorageEnabled(true);
                        topWebView2.onPause();

                        topWebView2.loadUrl(urlText2);


                    }

                }

            }
        });


        // Same three cases for urlBox3 into topWebView3. This button keeps the three-case rules
        // even though urlBox3's keyboard listener uses five cases.
        multipleSearchButton3=(ImageView) findViewById(R.id.multiplesearch_btn3);
        multipleSearchButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(urlBox3.getText().toString())) {

                    topWebView3.setVisibility(View.VISIBLE);

                    if (UrlUtils.textStartsWith(urlBox3, "www.") && UrlUtils.textEndsWith(urlBox3, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText3 = urlBox3.getText().toString();

                        UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), topUrlText3, urlBox3);

                        topWebView3.getSettings().setJavaScriptEnabled(true);
                        topWebView3.getSettings().setDomStorageEnabled(true);
                        topWebView3.onPause();

                        topWebView3.loadUrl(UrlUtils.newBuilder("https://").append(topUrlText3).toString());
                    } else if (UrlUtils.textEndsWith(urlBox3, ".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText3 =  UrlUtils.appendText(urlBox3, UrlUtils.newBuilder("https://www."));
                        urlBox3.setText(topUrlText3);
                        topWebView3.getSettings().setJavaScriptEnabled(true);
                        topWebView3.getSettings().setDomStorageEnabled(true);
                        topWebView3.onPause();

                        topWebView3.loadUrl(topUrlText3);


                    }else{
                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        topUrlText3 =  UrlUtils.appendQuery(urlBox3,  UrlUtils.newBuilder("https://www.google.com/search?q="));
                        urlBox3.setText(topUrlText3);
                        topWebView3.getSettings().setJavaScriptEnabled(true);
                        topWebView3.getSettings().setDomStorageEnabled(true);
                        topWebView3.onPause();

                        topWebView3.loadUrl(topUrlText3);


                    }

                }

            }
        });



        // Each refresh button reloads only its own pane. Pages in the other panes are left as they
        // are.
        refreshButton  = (ImageView) findViewById(R.id.page_refresh_mybtn);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                topWebView1.reload();

            }
        });



        refreshButton3  = (ImageView) findViewById(R.id.page_refresh_mybtn3);
        refreshButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                topWebView3.reload();

            }
        });


        downRefreshButton  = (ImageView) findViewById(R.id.multipledown_refresh);
        downRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                downWebView.reload();

            }
        });


        // Goes back one page in topWebView1 only when it has history. When there is none, the
        // press does nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (topWebView1.canGoBack())
                    topWebView1.goBack();

            }
        });


        refreshButton2  = (ImageView) findViewById(R.id.page_refresh_mybtn2);
        refreshButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                topWebView2.reload();

            }
        });

        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (topWebView2.canGoBack())
                    topWebView2.goBack();

            }
        });


        refreshButtonTop3  = (ImageView) findViewById(R.id.page_refresh_mybtn3);
        refreshButtonTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                topWebView3.reload();

            }
        });

        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (topWebView2.canGoBack())
                    topWebView2.goBack();

            }
        });



        // The lower pane's search button uses the same five cases as multipleTextBox's keyboard
        // path, skips empty text, and does not resume timers.
        browserSearchButton=(ImageView) findViewById(R.id.btn_multiple_search);
        browserSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(multipleTextBox.getText().toString())) {

                    if (UrlUtils.textStartsWith(multipleTextBox, "https://www.") && multipleTextBox.getText().toString().endsWith(".com")) {

                        UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                        downUrlText = multipleTextBox.getText().toString();


                        multipleTextBox.setText(downUrlText);
                        downWebView.getSettings().setJavaScriptEnabled(true);
                        downWebView.getSettings().setDomStorageEnabled(true);
                        downWebView.loadUrl(downUrlText);




                    }else {
                        if (UrlUtils.textStartsWith(multipleTextBox, "https://www.")) {

                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            downUrlText = multipleTextBox.getText().toString();


                            multipleTextBox.setText(downUrlText);
                            downWebView.getSettings().setJavaScriptEnabled(true);
                            downWebView.getSettings().setDomStorageEnabled(true);
                            downWebView.loadUrl(downUrlText + UrlUtils.comSuffix(downUrlText));


                        } else if (UrlUtils.textStartsWith(multipleTextBox, "www.") && UrlUtils.textEndsWith(multipleTextBox, ".com")) {

                            UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                            downUrlText = multipleTextBox.getText().toString();

                            UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://"), downUrlText, multipleTextBox);

                            downWebView.getSettings().setJavaScriptEnabled(true);
                            downWebView.getSettings().setDomStorageEnabled(true);
                            downWebView.loadUrl(UrlUtils.newBuilder("https://").append(downUrlText).toString());
                        } else {
                            if (UrlUtils.textEndsWith(multipleTextBox, ".com")) {
                                UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                                downUrlText = multipleTextBox.getText().toString();
                                UrlUtils.appendAndSetText(UrlUtils.newBuilder("https://www."), downUrlText, multipleTextBox);
                                downWebView.getSettings().setJavaScriptEnabled(true);
                                downWebView.getSettings().setDomStorageEnabled(true);
                                downWebView.loadUrl(UrlUtils.newBuilder("https://www.").append(downUrlText).toString());
                            } else {
                                UrlUtils.applyDateFormat((new SimpleDateFormat("d-M-yyyy-HH-mm a")), MiteTo.this);
                                downUrlText = UrlUtils.appendQuery(multipleTextBox, UrlUtils.newBuilder("https://www.google.com/search?q="));
                                multipleTextBox.setText(downUrlText);
                                downWebView.getSettings().setJavaScriptEnabled(true);
                                downWebView.getSettings().setDomStorageEnabled(true);
                                downWebView.loadUrl(downUrlText);


                            }
                        }
                    }

                }
            }
        });

        // Back in downWebView when it has history. Otherwise the press is ignored.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (downWebView.canGoBack())
                    downWebView.goBack();
            }

        });


        // shouldOverrideUrlLoading is called for navigations that start inside the page, such as
        // link clicks, not for loadUrl calls. It mirrors the new address into the pane's box, and
        // returning false lets the WebView load it itself.
        topWebView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try
                {


                    urlBox1.setText(url);

                }
                catch (Exception er)
                {

                    er.printStackTrace();
                }
                return false;
            }

        });

        // Keeps urlBox2 in step with link navigation in topWebView2.
        topWebView2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try
                {


                    urlBox2.setText(url);

                }
                catch (Exception er)
                {

                    er.printStackTrace();
                }
                return false;
            }

        });


        // Keeps multipleTextBox in step with link navigation in downWebView.
        downWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try
                {


                    multipleTextBox.setText(url);

                }
                catch (Exception er)
                {

                    er.printStackTrace();
                }
                return false;
            }

        });


        // Keeps urlBox3 in step with link navigation in topWebView3.
        topWebView3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try
                {


                    urlBox3.setText(url);

                }
                catch (Exception er)
                {

                    er.printStackTrace();
                }
                return false;
            }

        });

        // Retrieve and apply the saved preference for desktop mode
        boolean isDesktopMode = isDesktopMode();
        // Both branches pass the stored flag through unchanged. Only topWebView1 receives the
        // desktop user agent here, and because this call comes last, its wide-viewport setting
        // overrides the one made earlier in onCreate.
        if (isDesktopMode) {
            applyDesktopUserAgent(topWebView1, true);
        } else {
            applyDesktopUserAgent(topWebView1, false);
        }

    }




    ///method to read the saved desktop mode preference
    public final boolean isDesktopMode() {
        // Returns false until a value has been saved under "desktop_mode".
        return preferences.getBoolean("desktop_mode", false);
    }

    /**
     * Static so the desktop-mode listeners can save the flag through the activity they were given.
     * apply writes to disk in the background but updates the in-memory values at once, so a
     * following isDesktopMode call already sees the new value.
     */
    public static void setDesktopMode(MiteTo activity, boolean isChecked) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("desktop_mode", isChecked);
        editor.apply();
    }



    /**
     * The lower pane's box and the three upper boxes. Each box feeds only its matching WebView
     * below.
     */
    public EditText multipleTextBox;
    public EditText urlBox1;
    public EditText urlBox2;
    public EditText urlBox3;
    public AdvancedWebView topWebView1;
    public AdvancedWebView downWebView;
    public AdvancedWebView topWebView2;
    public AdvancedWebView topWebView3;

    /**
     * The address each pane loaded last from its own box, written by that box's keyboard and
     * search handlers.
     */
    public String topUrlText1;
    public String urlText2;
    public String topUrlText3;
    public String downUrlText;

    /**
     * Static, so these values outlive any one activity instance. The bookmark buttons write the
     * pane's current title and address here before calling the store.
     */
    public static String upperTitle = "", upperUrl = "", downTitle = "", downUrl = "";
    public static String topTitle1 = "", topUrl1 = "";
    public static String upperTitle2 = "", upperUrl2 = "";
    public static String upperTitle3 = "", upperUrl3 = "";
    public static String lastSavedTitle = "", lastSavedUrl = "";

    /**
     * onBackPressed goes back in topWebView1 only when topFrameState is 1, and in downWebView only
     * when downFrameState is 2.
     */
    public int topFrameState;
    public int downFrameState;
    public int orientationToggle = 0;
    /**
     * Static selector for the load after the initial pages: 1, 3 and 4 pick the upper panes 1, 2
     * and 3, 2 picks the lower pane, and any other value, such as the initial 0, loads nothing
     * extra.
     */
    public static int activeFrame=0;
    /**
     * Built in onCreate with the day-month-year-time pattern.
     */
    public DateFormat timeFormat;

    /**
     * The two regions that the landscape buttons hide and show.
     */
    public LinearLayout upperSideLayout,upperDownLayout;

    /**
     * Shared by both landscape buttons. It only ever holds 0 or 1, because an odd value is reset
     * to 0.
     */
    public int landscapeToggle=0;
    public ImageView landscapeFullButton,landscapeRightButton;

    /**
     * Receives every bookmark saved by the four bookmark buttons.
     */
    public BookmarkStore bookmarkStore;





    ///method for back button
    @Override
    public void onBackPressed() {

        // The top pane is checked first, and then the lower pane. When both conditions hold, a
        // single press can step back in both views.
        if(topFrameState == 1){

            if(topWebView1.canGoBack()){
                topWebView1.goBack();
            }
        }

        // With downFrameState at 2, which onCreate sets, super.onBackPressed is not called, so the
        // back key does not close the activity through the default path.
        if(downFrameState == 2){

            if (downWebView.canGoBack()){
                downWebView.goBack();
            }
            else {
                // Reached when downWebView has no history, and the handling is passed to
                // AboutClickListener2.
                AboutClickListener2.onNoBackHistory(this);
            }
        }
    }


    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * In desktop mode, the first parenthesised part of the current user agent is replaced with
     * "(X11; Linux x86_64)". Otherwise the user agent is reset to the default. Either way, zoom is
     * enabled without on-screen controls, wide viewport and overview mode follow the flag, and the
     * page is reloaded so the new settings take effect.
     */
    public void applyDesktopUserAgent(WebView webView,boolean isDesktopMode) {
        String desktopUserAgent = webView.getSettings().getUserAgentString();

        if (isDesktopMode) {
            try {
                String oldAgent= webView.getSettings().getUserAgentString();//get the old user agent
                // The slice runs from the first "(" through the first ")". For "Mozilla/5.0
                // (Linux; Android 10; Pixel) AppleWebKit/537.36" it is "(Linux; Android 10;
                // Pixel)", which gives "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36".
                int locationOpen = oldAgent.indexOf("(");
                final int locationClose = oldAgent.indexOf(")");
                String subAgent = webView.getSettings().getUserAgentString().substring(locationOpen, locationClose + 1);
                desktopUserAgent = webView.getSettings().getUserAgentString().replace(subAgent,"(X11; Linux x86_64)");

            } catch (Exception er) {

                // If there is no "(" the start index is -1, and if the ")" comes first the range
                // is reversed. In both cases substring throws, and desktopUserAgent keeps the
                // unchanged current string.
                er.printStackTrace();

            }
        } else {
            desktopUserAgent = null;
        }

        webView.getSettings().setUserAgentString(desktopUserAgent); // null restores the default user agent

        // Additional settings for zoom control
        WebSettings webSettings = webView.getSettings();
        // Built-in zoom with the display controls off allows pinch zoom without showing the
        // on-screen zoom buttons.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Additional settings for desktop mode if desired
        webSettings.setUseWideViewPort(isDesktopMode);
        webSettings.setLoadWithOverviewMode(isDesktopMode);

        // The reload makes the page load again with the new user agent and viewport settings.
        webView.reload();
    }

}
