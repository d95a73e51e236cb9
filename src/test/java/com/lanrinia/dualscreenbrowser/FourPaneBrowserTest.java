/*
 * Drives the four-pane MiteTo activity under Robolectric and checks that each pane's address box,
 * buttons, menu and bookmark list act on the right WebView and on no other. Each test gets a fresh
 * activity, built after a static field is reset. The helpers list the panes in one fixed order,
 * the three top panes and then the bottom one, so index i in webViews, boxes and menus names the
 * same pane. Loads, reloads and back calls are read from the WebView shadows, and no page is
 * fetched.
 */
package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;
import com.lanrinia.dualscreenbrowser.tetrabrowser.four_browser_bookmarks_last;
import com.lanrinia.dualscreenbrowser.tetrabrowser.four_displayhistory_one;
import com.lanrinia.dualscreenbrowser.tetrabrowser.four_right_top_bokmarksdisplay;
import com.lanrinia.dualscreenbrowser.tetrabrowser.myfour_third_webbrowserlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric supplies shadow WebViews that record loadUrl, reload and goBack calls instead of
 * rendering anything.
 */
@RunWith(RobolectricTestRunner.class)
public class FourPaneBrowserTest {

    static final String HOME = "http://www.google.com/";

    /**
     * Rebuilt before every test, so no test sees another test's history, shadow counters or popup
     * state.
     */
    MiteTo browser;

    @Before
    public void start() {
        // activeFrame is static, so a value left by one test would otherwise carry into the next
        // activity.
        MiteTo.activeFrame = 0;
        // setup drives the activity through create, start and resume, so its views and popup menus
        // exist before a test touches them.
        browser = Robolectric.buildActivity(MiteTo.class).setup().get();
    }

    /**
     * Reads the fields anew on each call; index 3 is always the bottom pane.
     */
    WebView[] webViews() {
        return new WebView[]{browser.topWebView1, browser.topWebView2, browser.topWebView3, browser.downWebView};
    }

    /**
     * multipleTextBox is the bottom pane's box, which pairs it with downWebView at index 3.
     */
    EditText[] boxes() {
        return new EditText[]{browser.urlBox1, browser.urlBox2, browser.urlBox3, browser.multipleTextBox};
    }

    /**
     * The shadow keeps the last argument given to loadUrl, so this is what the pane was told to
     * load.
     */
    static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * performClick runs the view's click listener at once on the test thread.
     */
    void click(int id) {
        browser.findViewById(id).performClick();
    }

    /**
     * downMenuPopup comes last, in line with the bottom pane at index 3.
     */
    PopupWindow[] menus() {
        return new PopupWindow[]{browser.menuPopup1, browser.menuPopup2, browser.menuPopup3, browser.downMenuPopup};
    }

    @Test
    public void eachBoxLoadsIntoItsOwnPaneByItsRules() {
        // Search buttons in pane order, so searchButtons[pane] belongs to boxes()[pane].
        int[] searchButtons = {R.id.multiplesearch_btn, R.id.multiplesearch_btn2, R.id.multiplesearch_btn3,
                R.id.btn_multiple_search};
        // Each row holds the typed text, the address the pane must load, and whether it is sent by
        // the keyboard search action or by the button; for example "hello" by either route must
        // load the Google search URL for hello.
        String[][] keyboardThenButton = {
                {"www.example.com", "https://www.example.com", "key"},
                {"hello", "https://www.google.com/search?q=hello", "key"},
                {"www.example.com", "https://www.example.com", "button"},
                {"example.com", "https://www.example.com", "button"},
                {"hello", "https://www.google.com/search?q=hello", "button"},
        };
        for (int pane = 0; pane < 4; pane++) {
            for (String[] c : keyboardThenButton) {
                for (WebView webView : webViews()) {
                    // Every pane is blanked first, so a stray load into another pane shows up as
                    // something other than about:blank.
                    webView.loadUrl("about:blank");
                }
                boxes()[pane].setText(c[0]);
                if (c[2].equals("key")) {
                    boxes()[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                } else {
                    click(searchButtons[pane]);
                }
                // Only the chosen pane may change; the other three must still report about:blank.
                for (int other = 0; other < 4; other++) {
                    assertEquals("pane " + (pane + 1) + " " + c[2] + " " + c[0] + " in pane " + (other + 1),
                            other == pane ? c[1] : "about:blank", loaded(webViews()[other]));
                }
                // The box must be rewritten to the address that was loaded.
                assertEquals(c[1], boxes()[pane].getText().toString());
            }
            // An empty box with the button pressed must leave the pane on about:blank.
            webViews()[pane].loadUrl("about:blank");
            boxes()[pane].setText("");
            click(searchButtons[pane]);
            assertEquals("about:blank", loaded(webViews()[pane]));
        }
        // The first two boxes' keyboard ".com" branch gives a bare domain the search button's
        // "https://www.", loads a full address as typed, and sets up the pane that it loads, and no other.
        for (int pane = 0; pane < 2; pane++) {
            boxes()[pane].setText("https://example.com");
            boxes()[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("https://example.com", loaded(webViews()[pane]));
            // Wide view port is cleared on every pane, so the next keyboard load shows which panes
            // it turns back on.
            for (WebView webView : webViews()) {
                webView.getSettings().setUseWideViewPort(false);
            }
            boxes()[pane].setText("example.com");
            boxes()[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("https://www.example.com", loaded(webViews()[pane]));
            // Only the pane that just loaded may have wide view port set.
            for (int other = 0; other < 4; other++) {
                assertEquals("pane " + (pane + 1) + " key example.com in pane " + (other + 1),
                        other == pane, webViews()[other].getSettings().getUseWideViewPort());
            }
        }
        // The third and bottom boxes add ".com" only to a bare https://www. name.
        String[][] fullAddresses = {{"https://www.example", "https://www.example.com"},
                {"https://www.example.org/a", "https://www.example.org/a"}};
        for (String[] c : fullAddresses) {
            for (int pane = 2; pane < 4; pane++) {
                boxes()[pane].setText(c[0]);
                boxes()[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                assertEquals("pane " + (pane + 1) + " key " + c[0], c[1], loaded(webViews()[pane]));
            }
            // The bottom pane's search button is checked on the same inputs, starting from
            // about:blank so the assert cannot pass on an earlier load.
            browser.downWebView.loadUrl("about:blank");
            browser.multipleTextBox.setText(c[0]);
            click(R.id.btn_multiple_search);
            assertEquals("pane 4 button " + c[0], c[1], loaded(browser.downWebView));
        }
    }

    @Test
    public void paneButtonsActOnTheirOwnPane() {
        int[] refreshButtons = {R.id.page_refresh_mybtn, R.id.page_refresh_mybtn2, R.id.page_refresh_mybtn3,
                R.id.multipledown_refresh};
        for (int pane = 0; pane < 4; pane++) {
            // The shadow reload counters keep adding up over the test, so each pane's count is
            // taken before the click and compared after it.
            int[] before = new int[4];
            for (int i = 0; i < 4; i++) {
                before[i] = shadowOf(webViews()[i]).getReloadInvocations();
            }
            click(refreshButtons[pane]);
            for (int i = 0; i < 4; i++) {
                // Only the pressed pane's count may rise, and by exactly one.
                assertEquals("refresh " + (pane + 1) + " on pane " + (i + 1), before[i] + (i == pane ? 1 : 0),
                        shadowOf(webViews()[i]).getReloadInvocations());
            }
        }
        // Pairs of back button id and pane index, the index choosing the WebView checked.
        int[][] backButtons = {{R.id.backbtnmultipleweb, 0}, {R.id.backbtnmultipleweb2, 1}, {R.id.layout_bottombtn, 3}};
        for (int[] back : backButtons) {
            click(back[0]);
            // With no history the button must not call goBack.
            assertEquals(0, shadowOf(webViews()[back[1]]).getGoBackInvocations());
            // setCanGoBack makes the shadow report history, so the second click must go back once
            // and only once.
            shadowOf(webViews()[back[1]]).setCanGoBack(true);
            click(back[0]);
            assertEquals(1, shadowOf(webViews()[back[1]]).getGoBackInvocations());
        }
    }

    @Test
    public void halfScreenButtonsHideOneHalfAndShowBothAgain() {
        // Each button toggles one half: the first click hides it and the second shows it again, so
        // both halves end up visible.
        click(R.id.landscapefull);
        assertEquals(View.GONE, browser.upperDownLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.upperSideLayout.getVisibility());
        click(R.id.landscapefull);
        assertEquals(View.VISIBLE, browser.upperDownLayout.getVisibility());
        click(R.id.landscape_rightbtn);
        assertEquals(View.GONE, browser.upperSideLayout.getVisibility());
        click(R.id.landscape_rightbtn);
        assertEquals(View.VISIBLE, browser.upperSideLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.upperDownLayout.getVisibility());
    }

    @Test
    public void everyMenuOpensAboutAndHelp() {
        for (PopupWindow menu : menus()) {
            menu.getContentView().findViewById(R.id.AboutUs).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each assert sees
            // only the click just made.
            assertEquals(Aboutus.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
            menu.getContentView().findViewById(R.id.help).performClick();
            assertEquals(Help.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void orientationItemsAlternateOnOneSharedCounter() {
        TextView[] items = new TextView[4];
        for (int i = 0; i < 4; i++) {
            items[i] = menus()[i].getContentView().findViewById(R.id.landsacpee);
        }
        // The four menus share one counter, so taps across different menus still alternate: menu 1
        // landscape, menu 2 portrait, menu 3 landscape, menu 4 portrait.
        for (int i = 0; i < 4; i++) {
            items[i].performClick();
            boolean landscape = i % 2 == 0;
            assertEquals(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    browser.getRequestedOrientation());
            // The label names the opposite of the mode just requested, the one the next tap would
            // ask for.
            assertEquals(landscape ? "Potrait Mode" : "Landscape Mode", items[i].getText().toString());
        }
    }

    @Test
    public void desktopSwitchesFlipTheStoredModeOnTheTopAndBottomPanes() {
        String mobile = browser.topWebView1.getSettings().getUserAgentString();
        // The expected desktop agent is the default agent with its first parenthesised group
        // replaced by an X11 Linux platform.
        String desktop = mobile.replaceFirst("\\(.*?\\)", "(X11; Linux x86_64)");
        for (int i = 0; i < 4; i++) {
            ((Switch) menus()[i].getContentView().findViewById(R.id.desktopmodebtn)).performClick();
            // Each tap flips the stored mode, and the first turns it on, so taps 1 and 3 enable it
            // and taps 2 and 4 disable it.
            boolean on = i % 2 == 0;
            // The default passed to getBoolean is the opposite of the expected value, so a missing
            // key fails the check.
            assertEquals(on, browser.preferences.getBoolean("desktop_mode", !on));
            // Only topWebView1 and downWebView are checked, the two panes the desktop listeners
            // update.
            for (WebView webView : new WebView[]{browser.topWebView1, browser.downWebView}) {
                assertEquals(on, desktop.equals(webView.getSettings().getUserAgentString()));
                assertEquals(on, webView.getSettings().getUseWideViewPort());
            }
        }
    }

    @Test
    public void paneBookmarkButtonsFillListsThatLoadIntoTheirPane() throws Exception {
        String[] pages = {"https://one.example/", "https://two.example/", "https://three.example/", "https://four.example/"};
        int[] bookmarkButtons = {R.id.upper_bookmarks_web, R.id.upper_bookmarks_web2, R.id.upper_bookmarks_web3,
                R.id.down_bookmarks_navigation};
        for (int pane = 0; pane < 4; pane++) {
            webViews()[pane].loadUrl(pages[pane]);
        }
        // Each pane's bookmark button saves its own pane's page, one entry per list.
        for (int button : bookmarkButtons) {
            click(button);
        }

        // The first pane's list must send its page to the top pane and that pane's address box.
        MiteTo opened = (MiteTo) Screens.removeAndLoad(open(four_displayhistory_one.class), pages[0]);
        assertEquals(pages[0], loaded(opened.topWebView1));
        assertEquals(pages[0], opened.urlBox1.getText().toString());

        // The second and third panes' lists load into the bottom pane.
        opened = (MiteTo) Screens.removeAndLoad(open(four_right_top_bokmarksdisplay.class), pages[1]);
        assertEquals(pages[1], loaded(opened.downWebView));
        opened = (MiteTo) Screens.removeAndLoad(open(myfour_third_webbrowserlist.class), pages[2]);
        assertEquals(pages[2], loaded(opened.downWebView));
        assertEquals(pages[2], opened.multipleTextBox.getText().toString());

        // For the bottom pane's list the helper must return null rather than an opened browser.
        assertNull(Screens.removeAndLoad(open(four_browser_bookmarks_last.class), pages[3]));
    }

    /**
     * buildActivity only creates the controller; no lifecycle step has run yet.
     */
    static ActivityController<? extends Activity> open(Class<? extends Activity> list) {
        return Robolectric.buildActivity(list);
    }

    @Test
    public void menusAddBookmarksThatTheBottomMenuListsAndLoadsIntoPaneThree() throws Exception {
        browser.topWebView1.loadUrl("https://one.example/");
        browser.topWebView2.loadUrl("https://two.example/");
        browser.topWebView3.loadUrl("https://three.example/");
        browser.downWebView.loadUrl("https://four.example/");
        // Each menu's add item saves its own pane's page, so the list gets one entry per pane in
        // menu order.
        for (PopupWindow menu : menus()) {
            menu.getContentView().findViewById(R.id.book_double_insert).performClick();
        }
        browser.downMenuPopup.getContentView().findViewById(R.id.double_browser_bookmark).performClick();
        MiteTo opened = (MiteTo) Screens.removeAndLoad(Screens.buildNext(browser), "https://one.example/",
                "https://two.example/", "https://three.example/", "https://four.example/");
        // The entry chosen from the bottom menu's list must load into the third top pane and its
        // box.
        assertEquals("https://one.example/", loaded(opened.topWebView3));
        assertEquals("https://one.example/", opened.urlBox3.getText().toString());
    }

    @Test
    public void backKeyGoesBackInTheBottomPaneAndClosesWhenItHasNoHistory() {
        shadowOf(browser.downWebView).setCanGoBack(true);
        // With history, back must act only on the bottom pane and leave the activity open.
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.downWebView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.downWebView).setCanGoBack(false);
        // With no history left, the same key must finish the activity.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
