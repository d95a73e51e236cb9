/*
 * Tests the three-pane browser activity. Each pane's address box, search button, refresh, back and
 * menu act on that pane alone, and the orientation and desktop items and the back key are checked
 * too. The bookmark buttons are also checked: their list screens load an entry back into the
 * matching pane. The helpers return the three WebViews, boxes and menus in top, second, bottom
 * order, so one index selects a pane's controls everywhere. Results come from WebView shadows,
 * which record loads and count reload and goBack calls. Screens.removeAndLoad takes the list
 * screens through rows, removal, loading and their refresh thread.
 */
package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.lanrinia.dualscreenbrowser.tetrabrowser.tripple_double_history_display;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;
import com.lanrinia.dualscreenbrowser.tripple_browser.three_browser_last_browserdispay;
import com.lanrinia.dualscreenbrowser.tripple_browser.three_first_browser_display;
import com.lanrinia.dualscreenbrowser.tripple_browser.three_second_browser_display;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreePaneBrowserTest {

    Tripple_Browser browser;

    @Before
    public void start() {
        // Both fields are static, so a value left by one test could carry into the next; they are
        // zeroed before the activity is built so that every test starts from the same state.
        Tripple_Browser.activeViewIndex = 0;
        MiteTo.activeFrame = 0;
        browser = Robolectric.buildActivity(Tripple_Browser.class).setup().get();
    }

    /**
     * The order top, second, bottom matches boxes() and menus(), so a pane index means the same
     * pane in all three.
     */
    static WebView[] webViews(Tripple_Browser b) {
        return new WebView[]{b.topWebView, b.secondWebView, b.bottomWebView};
    }

    static EditText[] boxes(Tripple_Browser b) {
        return new EditText[]{b.topUrlBox, b.secondUrlBox, b.bottomUrlBox};
    }

    /**
     * This helper is not static because it reads the current test's browser.
     */
    PopupWindow[] menus() {
        return new PopupWindow[]{browser.topMenuPopup, browser.secondMenuPopup, browser.bottomMenuPopup};
    }

    static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    void click(int id) {
        browser.findViewById(id).performClick();
    }

    @Test
    public void eachBoxLoadsIntoItsOwnPaneByItsRules() {
        // The search buttons are listed in pane order, so searchButtons[pane] belongs to
        // boxes(browser)[pane].
        int[] searchButtons = {R.id.multiplesearch_btn, R.id.multiplesearch_btn2, R.id.btn_multiple_search};
        // The third column chooses the keyboard or the button. A bare domain is typed at the
        // keyboard only further down, and only for the first two boxes.
        String[][] cases = {
                {"www.example.com", "https://www.example.com", "key"},
                {"hello", "https://www.google.com/search?q=hello", "key"},
                {"www.example.com", "https://www.example.com", "button"},
                {"example.com", "https://www.example.com", "button"},
                {"hello", "https://www.google.com/search?q=hello", "button"},
        };
        for (int pane = 0; pane < 3; pane++) {
            for (String[] c : cases) {
                // All three panes are blanked before each case, so the check below can show that
                // only the target pane loaded.
                for (WebView webView : webViews(browser)) {
                    webView.loadUrl("about:blank");
                }
                boxes(browser)[pane].setText(c[0]);
                if (c[2].equals("key")) {
                    boxes(browser)[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                } else {
                    click(searchButtons[pane]);
                }
                // Every other pane must still be blank; for example, "hello" typed at the keyboard
                // in pane 2 expects the Google search in pane 2 and about:blank in panes 1 and 3.
                for (int other = 0; other < 3; other++) {
                    assertEquals("pane " + (pane + 1) + " " + c[2] + " " + c[0] + " in pane " + (other + 1),
                            other == pane ? c[1] : "about:blank", loaded(webViews(browser)[other]));
                }
                // The box is rewritten to show the URL that was actually loaded.
                assertEquals(c[1], boxes(browser)[pane].getText().toString());
            }
            // An empty box makes the button load nothing, so the pane stays blank.
            webViews(browser)[pane].loadUrl("about:blank");
            boxes(browser)[pane].setText("");
            click(searchButtons[pane]);
            assertEquals("about:blank", loaded(webViews(browser)[pane]));
        }
        // The first two boxes' keyboard ".com" branch gives a bare domain the search button's
        // "https://www.", loads a full address as typed, and sets up the pane that it loads, and no other.
        for (int pane = 0; pane < 2; pane++) {
            boxes(browser)[pane].setText("https://example.com");
            boxes(browser)[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("https://example.com", loaded(webViews(browser)[pane]));
            // Wide view port is switched off in every pane first, so the check after the
            // bare-domain load shows which pane that load set up.
            for (WebView webView : webViews(browser)) {
                webView.getSettings().setUseWideViewPort(false);
            }
            boxes(browser)[pane].setText("example.com");
            boxes(browser)[pane].onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("https://www.example.com", loaded(webViews(browser)[pane]));
            for (int other = 0; other < 3; other++) {
                assertEquals("pane " + (pane + 1) + " key example.com in pane " + (other + 1),
                        other == pane, webViews(browser)[other].getSettings().getUseWideViewPort());
            }
        }
        // The bottom box adds ".com" only to a bare https://www. name.
        String[][] fullAddresses = {{"https://www.example", "https://www.example.com"},
                {"https://www.example.org/a", "https://www.example.org/a"}};
        // Each address goes through the keyboard and then the button, with the pane blanked in
        // between so the button's result is not left over from the keyboard.
        for (String[] c : fullAddresses) {
            browser.bottomUrlBox.setText(c[0]);
            browser.bottomUrlBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("key " + c[0], c[1], loaded(browser.bottomWebView));
            browser.bottomWebView.loadUrl("about:blank");
            browser.bottomUrlBox.setText(c[0]);
            click(R.id.btn_multiple_search);
            assertEquals("button " + c[0], c[1], loaded(browser.bottomWebView));
        }
    }

    @Test
    public void paneButtonsActOnTheirOwnPane() {
        // Each row holds one pane's refresh button and back button ids.
        int[][] buttons = {{R.id.page_refresh_mybtn, R.id.backbtnmultipleweb},
                {R.id.page_refresh_mybtn2, R.id.backbtnmultipleweb2}, {R.id.multipledown_refresh, R.id.layout_bottombtn}};
        for (int pane = 0; pane < 3; pane++) {
            // Reload counts for all three panes are noted first, so the check can require exactly
            // one new reload on the clicked pane and none on the others.
            int[] before = new int[3];
            for (int i = 0; i < 3; i++) {
                before[i] = shadowOf(webViews(browser)[i]).getReloadInvocations();
            }
            click(buttons[pane][0]);
            for (int i = 0; i < 3; i++) {
                assertEquals("refresh " + (pane + 1) + " on pane " + (i + 1), before[i] + (i == pane ? 1 : 0),
                        shadowOf(webViews(browser)[i]).getReloadInvocations());
            }
            // A pane without history must not call goBack; once the shadow reports history, one
            // click makes one call.
            click(buttons[pane][1]);
            assertEquals(0, shadowOf(webViews(browser)[pane]).getGoBackInvocations());
            shadowOf(webViews(browser)[pane]).setCanGoBack(true);
            click(buttons[pane][1]);
            assertEquals(1, shadowOf(webViews(browser)[pane]).getGoBackInvocations());
        }
        // The full-screen button hides the bottom layout. The right button's first press shows the
        // bottom layout again with the top still visible, and its second press hides the top.
        click(R.id.landscapefull);
        assertEquals(View.GONE, browser.bottomLayout.getVisibility());
        click(R.id.landscape_rightbtn);
        assertEquals(View.VISIBLE, browser.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.topLayout.getVisibility());
        click(R.id.landscape_rightbtn);
        assertEquals(View.GONE, browser.topLayout.getVisibility());
    }

    @Test
    public void eachMenuButtonShowsItsOwnMenuWhichOpensAboutAndHelp() {
        int[] menuButtons = {R.id.multiplemenubtn, R.id.multiplemenubtn2, R.id.downmutipplemenubar};
        for (int i = 0; i < 3; i++) {
            click(menuButtons[i]);
            for (int j = 0; j < 3; j++) {
                // Only the menu of the button just clicked may be showing.
                assertEquals("button " + (i + 1) + " menu " + (j + 1), i == j, menus()[j].isShowing());
            }
            menus()[i].getContentView().findViewById(R.id.AboutUs).performClick();
            // getNextStartedActivity removes the intent it returns, so the Help check reads Help's
            // intent rather than About's.
            assertEquals(Aboutus.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
            menus()[i].getContentView().findViewById(R.id.help).performClick();
            assertEquals(Help.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
            // The menu is dismissed so that the next button's check starts with no menu showing.
            menus()[i].dismiss();
        }
    }

    @Test
    public void orientationItemsAlternateAndDesktopSwitchesFlipTheStoredMode() {
        // The expected desktop agent is the top pane's default agent with its first parenthesised
        // group replaced.
        String desktop = browser.topWebView.getSettings().getUserAgentString()
                .replaceFirst("\\(.*?\\)", "(X11; Linux x86_64)");
        // The three menus share one orientation state and one desktop state, so clicks in
        // successive menus alternate: menus 1 and 3 switch to landscape and desktop, and menu 2
        // switches back.
        for (int i = 0; i < 3; i++) {
            TextView item = menus()[i].getContentView().findViewById(R.id.landsacpee);
            item.performClick();
            boolean odd = i % 2 == 0;
            assertEquals(odd ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    browser.getRequestedOrientation());
            assertEquals(odd ? "Potrait Mode" : "Landscape Mode", item.getText().toString());

            ((Switch) menus()[i].getContentView().findViewById(R.id.desktopmodebtn)).performClick();
            // The default of !odd makes a missing key fail whichever value is expected.
            assertEquals(odd, browser.prefs.getBoolean("desktop_mode", !odd));
            for (WebView webView : new WebView[]{browser.topWebView, browser.bottomWebView}) {
                assertEquals(odd, desktop.equals(webView.getSettings().getUserAgentString()));
            }
        }
    }

    @Test
    public void addBookmarkItemsFillTheListThatTheBottomMenuOpens() throws Exception {
        // Each pane loads its own URL and saves it through its menu, so the list should show the
        // three in pane order.
        for (int pane = 0; pane < 3; pane++) {
            webViews(browser)[pane].loadUrl("https://pane" + (pane + 1) + ".example/");
            menus()[pane].getContentView().findViewById(R.id.book_double_insert).performClick();
        }
        browser.bottomMenuPopup.getContentView().findViewById(R.id.double_browser_bookmark).performClick();
        // The controller is returned unstarted so that removeAndLoad can note the running threads
        // before setup and pick out the list's refresh thread.
        ActivityController<? extends Activity> list = Screens.buildNext(browser);
        assertTrue(list.get() instanceof tripple_double_history_display);
        // The first row's view was made before the removal, so loading it opens pane 1's page, and
        // the screen it starts is the four-pane activity.
        MiteTo opened = (MiteTo) Screens.removeAndLoad(list, "https://pane1.example/", "https://pane2.example/",
                "https://pane3.example/");
        assertEquals("https://pane1.example/", loaded(opened.topWebView2));
        assertEquals("https://pane1.example/", opened.urlBox2.getText().toString());
    }

    @Test
    public void paneBookmarkButtonsFillListsThatLoadIntoTheirPane() throws Exception {
        int[] bookmarkButtons = {R.id.upper_bookmarks_web, R.id.upper_bookmarks_web2, R.id.down_bookmarks_navigation};
        // Each pane is paired with the list screen that shows its saved pages: the middle pane
        // with three_browser_last_browserdispay and the bottom with three_second_browser_display.
        Class<?>[] lists = {three_first_browser_display.class, three_browser_last_browserdispay.class,
                three_second_browser_display.class};
        for (int pane = 0; pane < 3; pane++) {
            webViews(browser)[pane].loadUrl("https://pane" + (pane + 1) + ".example/");
            click(bookmarkButtons[pane]);
        }
        for (int pane = 0; pane < 3; pane++) {
            String url = "https://pane" + (pane + 1) + ".example/";
            // Each list is built directly, holding only the page saved from its pane; loading that
            // page opens a Tripple_Browser in which that pane and its box show the URL.
            Tripple_Browser opened = (Tripple_Browser) Screens.removeAndLoad(Robolectric.buildActivity(
                    lists[pane].asSubclass(Activity.class)), url);
            assertEquals(url, loaded(webViews(opened)[pane]));
            assertEquals(url, boxes(opened)[pane].getText().toString());
        }
    }

    @Test
    public void backKeyGoesBackInTheTopPaneFirstThenTheBottomAndClosesWhenNeitherHasHistory() {
        // When both panes have history, back goes back in the top pane and leaves the bottom
        // alone.
        shadowOf(browser.topWebView).setCanGoBack(true);
        shadowOf(browser.bottomWebView).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.topWebView).getGoBackInvocations());
        assertEquals(0, shadowOf(browser.bottomWebView).getGoBackInvocations());
        // The top pane still has history, so it is chosen again even though the bottom now has
        // none.
        shadowOf(browser.bottomWebView).setCanGoBack(false);
        browser.onBackPressed();
        assertEquals(2, shadowOf(browser.topWebView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.topWebView).setCanGoBack(false);
        shadowOf(browser.bottomWebView).setCanGoBack(true);
        // With no history in the top pane, back moves to the bottom pane.
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.bottomWebView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.bottomWebView).setCanGoBack(false);
        // When neither pane has history, back closes the activity.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
