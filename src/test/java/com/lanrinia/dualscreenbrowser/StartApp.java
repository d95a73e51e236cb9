/*
 * Finds the app's launcher activities through the package manager, starts each one under
 * Robolectric with the launcher intent, and prints a text outline of its screen. Each outline
 * begins with the entry's label, followed by one line for each visible leaf view, indented by two
 * spaces for each level of nesting.
 */
package com.lanrinia.dualscreenbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host where there is no device: launches each launcher entry of the manifest, as a
 * phone's launcher would, and prints what its screen shows. Run it with the README's start
 * command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launchEachLauncherEntry() throws Exception {
        // setPackage limits the query to this app's own activities, taking the name from the
        // running application.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // setup() carries the activity through create, start and resume and makes it visible,
            // as a launcher tap would.
            Activity screen = Robolectric.buildActivity(Class.forName(entry.activityInfo.name)
                    .asSubclass(Activity.class), launcher).setup().get();
            System.out.println("== " + entry.loadLabel(screen.getPackageManager()));
            print(screen.findViewById(android.R.id.content), "");
        }
    }

    /**
     * Branch order matters: EditText is tested before TextView because it is a subclass of it, and
     * WebView before ViewGroup so that a page's inner views are not walked.
     */
    static void print(View view, String indent) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // An image has no text, so it is shown by the resource entry name of its id.
            System.out.println(indent + "(" + view.getResources().getResourceEntryName(view.getId()) + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so the indent shows how deeply a view is nested.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
