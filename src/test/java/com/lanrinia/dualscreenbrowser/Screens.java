package com.lanrinia.dualscreenbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Test helpers: start the screen an activity asked for, find a screen's WebViews, try a list. */
final class Screens {

    private Screens() {
    }

    /** Builds, not yet started, the activity that the given one asked for last. */
    static ActivityController<? extends Activity> buildNext(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    static Activity openNext(Activity from) throws ClassNotFoundException {
        return buildNext(from).setup().get();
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
     * Starts the list, checks that it shows the given pages in order, that its refresh thread
     * swaps the rows only on the UI thread, that removing the first row removes it, and loads that
     * row; then destroys the list, checks that its refresh thread ends, and returns the screen the
     * load started, or null.
     */
    static Activity removeAndLoad(ActivityController<? extends Activity> screen, String... urls) throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Activity list = screen.setup().get();
        List<Thread> refreshThreads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getClass().getEnclosingClass() == list.getClass()) {
                refreshThreads.add(thread);
            }
        }
        assertEquals(1, refreshThreads.size());
        ListView listView = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter rows = listView.getAdapter();
        assertEquals(urls.length, rows.getCount());
        for (int i = 0; i < urls.length; i++) {
            View row = rows.getView(i, null, listView);
            assertEquals(urls[i], ((TextView) row.findViewById(R.id.title_websiteurl)).getText().toString());
        }
        refreshesOnTheUiThread(rows);
        View first = rows.getView(0, null, listView);
        first.findViewById(R.id.remove_websiteurl).performClick();
        assertEquals(urls.length - 1, rows.getCount());
        first.findViewById(R.id.load_urlshow).performClick();
        assertTrue(list.isFinishing());
        screen.pause().stop().destroy();
        refreshThreads.get(0).join(5000);
        assertFalse("the refresh thread outlives its screen", refreshThreads.get(0).isAlive());
        return shadowOf(list).peekNextStartedActivity() == null ? null : openNext(list);
    }

    /**
     * Waits for the refresh thread's next tick: until the UI thread runs what it posted, the rows
     * that the list view reads stay the ones it was told of.
     */
    static void refreshesOnTheUiThread(ListAdapter rows) throws InterruptedException {
        Object shown = rows.getItem(0);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            assertTrue("no refresh within 5 s", System.currentTimeMillis() < deadline);
            if (main.isIdle()) {
                Thread.sleep(10);
                continue;
            }
            assertSame("rows swapped off the UI thread", shown, rows.getItem(0));
            main.idle();
            if (rows.getItem(0) != shown) {
                return;
            }
        }
    }
}
