package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.List;

/** Test helpers: start the screen an activity asked for, find a screen's WebViews, try a list. */
final class Screens {

    private Screens() {
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    static Activity openNext(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static void collectWebViews(View view, List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Checks that the list shows the given pages in order, that removing the first row removes
     * it, and loads that row; returns the screen the load started, or null.
     */
    static Activity removeAndLoad(Activity list, String... urls) throws ClassNotFoundException {
        ListView listView = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter rows = listView.getAdapter();
        assertEquals(urls.length, rows.getCount());
        for (int i = 0; i < urls.length; i++) {
            View row = rows.getView(i, null, listView);
            assertEquals(urls[i], ((TextView) row.findViewById(R.id.title_websiteurl)).getText().toString());
        }
        View first = rows.getView(0, null, listView);
        first.findViewById(R.id.remove_websiteurl).performClick();
        assertEquals(urls.length - 1, rows.getCount());
        first.findViewById(R.id.load_urlshow).performClick();
        assertTrue(list.isFinishing());
        return shadowOf(list).peekNextStartedActivity() == null ? null : openNext(list);
    }
}
