/*
 * Drives the single-pane browser activity under Robolectric and checks it through its public
 * fields: the address box and search button, back and refresh, the popup menu's orientation and
 * desktop items, view intents, the full-screen video frame and saved pages. Each test gets a fresh
 * activity from start(), built after the static launchMode is reset. Results are read from the
 * WebView's shadow, which records the last URL passed to loadUrl and counts goBack and reload
 * calls instead of rendering anything. The bookmark test goes to the list screen through
 * Screens.openNext and comes back the same way.
 */
package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.Switch;
import android.widget.TextView;

import app.singlebrowser.core.BookmarkStore;
import app.singlebrowser.core.CustomWebChromeClient;

import com.lanrinia.dualscreenbrowser.single_browser.browser_displaybookmarks;
import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SingleBrowserTest {

    hexa_single_webmain browser;

    @Before
    public void start() {
        // launchMode is static, so a value set by one test could carry into the next; the bookmark
        // test below leaves it at 1. Zeroing it before the build gives every test a plain launch.
        hexa_single_webmain.launchMode = 0;
        browser = Robolectric.buildActivity(hexa_single_webmain.class).setup().get();
    }

    /**
     * The shadow keeps the URL of the most recent loadUrl call, so this reads what the browser
     * asked for, whether or not a page would have rendered.
     */
    String loaded() {
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    /**
     * Items are looked up in the popup's content view, so they can be found and clicked without
     * the menu being shown.
     */
    View menuItem(int id) {
        return browser.popupMenu.getContentView().findViewById(id);
    }

    @Test
    public void addressBarLoadsByItsRulesFromTheKeyboardAndTheSearchButton() {
        String[][] cases = {
                {"www.example.com", "https://www.example.com"},
                {"example.com", "https://www.example.com"},
                {"https://www.example", "https://www.example.com"},
                {"https://www.example.com", "https://www.example.com"},
                {"https://www.example.org", "https://www.example.org"},
                {"https://www.example.com/page", "https://www.example.com/page"},
                {"hello world", "https://www.google.com/search?q=hello%20world"},
        };
        // Every case goes through both the keyboard search action and the search button, showing
        // that the two paths apply the same rules.
        for (String[] c : cases) {
            browser.URLInputText.setText(c[0]);
            browser.URLInputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("keyboard " + c[0], c[1], loaded());
            // Blanking the page between the two paths makes the button's assertion see its own
            // load rather than the identical URL left by the keyboard.
            browser.webView.loadUrl("about:blank");
            browser.URLInputText.setText(c[0]);
            browser.searchBtnTop.performClick();
            assertEquals("button " + c[0], c[1], loaded());
        }
    }

    @Test
    public void emptyBoxOrAnotherKeyboardActionLoadsNothing() {
        // An empty box makes the button show a toast instead of loading.
        browser.URLInputText.setText("");
        browser.searchBtnTop.performClick();
        assertEquals("Sorry URl is empty ", ShadowToast.getTextOfLatestToast());
        // Only IME_ACTION_SEARCH loads, so after DONE the last URL is still the home page loaded
        // at start.
        browser.URLInputText.setText("www.example.com");
        browser.URLInputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("http://www.google.com/", loaded());
    }

    @Test
    public void backGoesBackOnlyWithHistoryAndRefreshReloads() {
        // The shadow counts goBack and reload calls and lets the test set whether history exists,
        // so no real pages are needed.
        ShadowWebView web = shadowOf(browser.webView);
        // The shadow reports no history by default, so this click must not call goBack.
        browser.goBackButton.performClick();
        assertEquals(0, web.getGoBackInvocations());
        web.setCanGoBack(true);
        browser.goBackButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        // The count is read first so that the assertion depends only on this one click.
        int reloads = web.getReloadInvocations();
        browser.findViewById(R.id.top_refreshbtn).performClick();
        assertEquals(reloads + 1, web.getReloadInvocations());
    }

    @Test
    public void orientationItemAlternatesAndNamesTheNextMode() {
        // The same item toggles: each click flips the requested orientation and relabels the item
        // with the mode the next click would pick.
        TextView item = (TextView) menuItem(R.id.landsacpee);
        item.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, browser.getRequestedOrientation());
        assertEquals("Potrait Mode", item.getText().toString());
        item.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, browser.getRequestedOrientation());
        assertEquals("Landscape Mode", item.getText().toString());
    }

    @Test
    public void desktopSwitchStoresTheModeSwapsTheUserAgentAndLastsToTheNextStart() {
        // The default mobile user agent is kept so that the expected desktop string can be derived
        // from it.
        String mobile = browser.webView.getSettings().getUserAgentString();
        ((Switch) menuItem(R.id.desktopmodebtn)).performClick();
        assertTrue(browser.prefs.getBoolean("private_single", false));
        String desktop = browser.webView.getSettings().getUserAgentString();
        // The desktop agent is the mobile one with only its first parenthesised group replaced,
        // because the pattern is lazy; for example, "Mozilla/5.0 (Linux; Android 10) Chrome"
        // becomes "Mozilla/5.0 (X11; Linux x86_64) Chrome".
        assertEquals(mobile.replaceFirst("\\(.*?\\)", "(X11; Linux x86_64)"), desktop);
        assertTrue(browser.webView.getSettings().getUseWideViewPort());

        // A second activity built after the switch reads the stored flag when it starts, so its
        // WebView gets the desktop agent and its switch starts checked.
        hexa_single_webmain next = Robolectric.buildActivity(hexa_single_webmain.class).setup().get();
        assertEquals(desktop, next.webView.getSettings().getUserAgentString());
        assertTrue(((Switch) next.popupMenu.getContentView().findViewById(R.id.desktopmodebtn)).isChecked());

        ((Switch) menuItem(R.id.desktopmodebtn)).performClick();
        // A default of true means a missing key would fail here, so the flag must really be stored
        // as false.
        assertFalse(browser.prefs.getBoolean("private_single", true));
        // String.valueOf turns a null agent into "null", so the check cannot throw.
        assertFalse(String.valueOf(browser.webView.getSettings().getUserAgentString()).contains("X11"));
        assertFalse(browser.webView.getSettings().getUseWideViewPort());
    }

    @Test
    public void viewIntentOpensItsLinkAndShowsItInTheAddressBar() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/page"));
        // resolveActivity shows that the manifest sends an https VIEW intent to this activity
        // before the activity is built with that intent.
        assertEquals(hexa_single_webmain.class.getName(), browser.getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // Built with the link as its start intent, the activity loads that link instead of the
        // home page and shows it in the box.
        browser = Robolectric.buildActivity(hexa_single_webmain.class, link).setup().get();
        assertEquals("https://www.example.com/page", loaded());
        assertEquals("https://www.example.com/page", browser.URLInputText.getText().toString());
    }

    @Test
    public void fullScreenViewCoversTheAddressBarUntilHidden() {
        // Calling the chrome client's callbacks directly imitates a page entering and then leaving
        // full screen.
        CustomWebChromeClient chrome = (CustomWebChromeClient) shadowOf(browser.webView).getWebChromeClient();
        View video = new View(browser);
        boolean[] callbackTold = {false};
        assertEquals(View.GONE, browser.fullScreenFrame.getVisibility());
        // The lambda is the page's CustomViewCallback; the flag records whether it was told that
        // full screen ended.
        chrome.onShowCustomView(video, () -> callbackTold[0] = true);
        assertSame(browser.fullScreenFrame, video.getParent());
        assertEquals(View.VISIBLE, browser.fullScreenFrame.getVisibility());
        assertEquals(View.GONE, browser.single_adresbartop.getVisibility());
        chrome.onHideCustomView();
        // Hiding takes the video out of the frame, hides the frame, restores the address bar and
        // calls the callback that was given when the view was shown.
        assertNull(video.getParent());
        assertEquals(View.GONE, browser.fullScreenFrame.getVisibility());
        assertEquals(View.VISIBLE, browser.single_adresbartop.getVisibility());
        assertTrue(callbackTold[0]);
    }

    @Test
    public void savedPagesAreListedLoadedAndRemoved() throws Exception {
        // The bookmark button saves the page that was loaded last, as its toast confirms.
        browser.webView.loadUrl("https://www.example.com/");
        browser.findViewById(R.id.hexabookmarks).performClick();
        assertEquals("bookmarks saved", ShadowToast.getTextOfLatestToast());
        // A second entry with a title is added straight through BookmarkStore, so the row's title
        // field can be checked as well.
        new BookmarkStore(browser).addBookmark("Example Org", "https://www.example.org/");

        menuItem(R.id.double_browser_bookmark).performClick();
        browser_displaybookmarks list = (browser_displaybookmarks) Screens.openNext(browser);
        ListAdapter rows = list.listView.getAdapter();
        assertEquals(2, rows.getCount());
        // Rows follow the order in which pages were saved: the page saved by the button comes
        // first, then the entry added to the store.
        View first = rows.getView(0, null, list.listView);
        assertEquals("https://www.example.com/", ((TextView) first.findViewById(R.id.title_websiteurl)).getText().toString());
        View second = rows.getView(1, null, list.listView);
        assertEquals("Example Org", ((TextView) second.findViewById(R.id.browser_urlwebsite)).getText().toString());
        assertEquals("https://www.example.org/", ((TextView) second.findViewById(R.id.title_websiteurl)).getText().toString());

        first.findViewById(R.id.remove_websiteurl).performClick();
        // A fresh adapter built from the same screen also counts one row, showing that the removal
        // is not held only in the rows already shown.
        assertEquals(1, list.new BookmarkAdapter(list).getCount());
        assertEquals(1, list.listView.getCount());
        assertEquals("https://www.example.org/", ((TextView) list.listView.getAdapter().getView(0, null, list.listView)
                .findViewById(R.id.title_websiteurl)).getText().toString());

        // The second row view was made before the removal and still holds the example.org entry.
        // Loading it finishes the list and sets launchMode to 1, so the next browser start loads
        // that page.
        second.findViewById(R.id.load_urlshow).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1, hexa_single_webmain.launchMode);
        browser = (hexa_single_webmain) Screens.openNext(list);
        assertEquals("https://www.example.org/", loaded());
        assertEquals("https://www.example.org/", browser.URLInputText.getText().toString());

        // The bookmark is loaded once: a later link opens that link.
        browser = Robolectric.buildActivity(hexa_single_webmain.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.net/"))).setup().get();
        assertEquals("https://www.example.net/", loaded());
    }
}
