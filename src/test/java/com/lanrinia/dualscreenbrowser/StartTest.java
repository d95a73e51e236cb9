/*
 * Starts every launcher activity of the package and checks that each of its WebViews opens on the
 * home page and that each screen has the expected number of panes. It also checks that the About
 * and Help items in the single browser's menu open screens showing their text.
 */
package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrinia.dualscreenbrowser.single_browser.hexa_single_webmain;
import com.lanrinia.dualscreenbrowser.tetrabrowser.MiteTo;
import com.lanrinia.dualscreenbrowser.tripple_browser.Tripple_Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void everyLauncherActivityLoadsTheHomePageInEveryPane() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.lanrinia.dualscreenbrowser");
        // Map equality compares only entries, so the sorted TreeMap can be checked against Map.of.
        Map<String, Integer> panes = new TreeMap<>();
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name)
                    .asSubclass(Activity.class), launcher).setup().get();
            List<WebView> webViews = new ArrayList<>();
            // Walking down from the decor view finds every WebView in the window, however deeply
            // it is nested.
            Screens.collectWebViews(activity.getWindow().getDecorView(), webViews);
            for (WebView webView : webViews) {
                assertEquals("http://www.google.com/", shadowOf(webView).getLastLoadedUrl());
            }
            // Pane counts are recorded by activity class name so that the final check covers every
            // entry.
            panes.put(entry.activityInfo.name, webViews.size());
        }
        // The maps must match exactly, so an extra or missing launcher entry or a wrong pane count
        // fails: one pane, three panes, four panes.
        assertEquals(Map.of(hexa_single_webmain.class.getName(), 1, Tripple_Browser.class.getName(), 3,
                MiteTo.class.getName(), 4), panes);
    }

    @Test
    public void aboutAndHelpOpenFromTheMenuAndShowTheirText() throws Exception {
        hexa_single_webmain browser = Robolectric.buildActivity(hexa_single_webmain.class).setup().get();
        View menu = browser.popupMenu.getContentView();
        // Each pair holds a menu item id and the string the screen it opens must show.
        int[][] items = {{R.id.AboutUs, R.string.about_text}, {R.id.help, R.string.help_text}};
        for (int[] item : items) {
            menu.findViewById(item[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so the second pass opens Help
            // rather than About again.
            Activity screen = Screens.openNext(browser);
            // The text view is the first child of the content frame.
            TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(browser.getString(item[1]), shown.getText().toString());
        }
    }
}
