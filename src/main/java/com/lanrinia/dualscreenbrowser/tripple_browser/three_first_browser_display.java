/*
 * Loads rows from BookmarkStore.loadFirstEntries() into a ListView and reloads them every second
 * on a worker thread. onCreate attaches the adapter, whose constructor does the first read, and
 * then starts RefreshThread. RefreshThread reads the table off the UI thread and hands the new
 * list to the UI thread. Removing a row deletes it from tripple_browser_three by id and reloads
 * right away. Loading a row stores its third field in selectedUrl, sets
 * Tripple_Browser.activeViewIndex, opens Tripple_Browser and finishes.
 */
package com.lanrinia.dualscreenbrowser.tripple_browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.db.BookmarkStore;

import com.lanrinia.dualscreenbrowser.R;

import java.util.ArrayList;

public class three_first_browser_display extends AppCompatActivity

{


    public ListView listView;
    public three_first_browser_display.HistoryAdapter adapter;
    public BookmarkStore dbHelper;
    public TextView urlView, titleView;
    public ImageView removeButton, loadButton;

    /**
     * Added to a constant on a load click; at 0, the index written is 0 + 1 = 1.
     */
    public static final int startIndex=0;

    /**
     * Static, so Tripple_Browser reads it in onCreate after a load click.
     */
    public static String selectedUrl;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.three_browser_listright);
        // The adapter constructor reassigns this field, so the store made here is not the one the
        // remove buttons use.
        dbHelper = new BookmarkStore(this);

        listView = (ListView) findViewById(R.id.listview_bottomweb);
        adapter  = new three_first_browser_display.HistoryAdapter(this);
        listView.setAdapter(adapter);

        // Must follow setAdapter, since the thread dereferences adapter one second after it
        // starts.
        new three_first_browser_display.RefreshThread().start();
    }

    public class HistoryAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> entries;

        public HistoryAdapter(Context context) {
            this.context = context;
            // Sets the activity-level dbHelper that the remove listeners call, rather than a local
            // store.
            dbHelper = new BookmarkStore(context);
            // Read synchronously, so the ListView is populated as soon as it is attached.
            entries = dbHelper.loadFirstEntries();
            dbHelper.close();
        }

        /**
         * Called from RefreshThread, so the data is swapped and announced on the UI thread, where
         * ListView expects it.
         */
        public void reloadData() {
            BookmarkStore store = new BookmarkStore(context);
            final ArrayList<String> loaded = store.loadFirstEntries();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    entries = loaded;
                    notifyDataSetChanged();
                }
            });
            // Closing here does not affect the pending swap, which uses the list already loaded
            // into memory.
            store.close();
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int i) {
            return entries.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position-based ids, which change as rows are deleted.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.three_browser_first, null, false);
            }
            // These fields are shared and rebound for every row drawn. Each listener closes over
            // its own final parts array, so clicks go to the right entry.
            urlView = ((TextView) v.findViewById(R.id.browser_urlwebsite));
            titleView = ((TextView) v.findViewById(R.id.title_websiteurl));
            removeButton = (ImageView) v.findViewById(R.id.remove_websiteurl);
            loadButton = (ImageView) v.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by new lines
            final String[] parts = entries.get(i).split("\n");

            // At least three newline-separated parts are required. For "2\nMail\nhost.io", the url
            // view shows "Mail" and the title view shows "host.io".
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // parts[0] fills the ? for tripple_browser_idd, limiting the delete to rows
                    // with that id.
                    dbHelper.getWritableDatabase().delete("tripple_browser_three", "tripple_browser_idd = ?   ", new String[] {parts[0]});
                    dbHelper.close();
                    // Runs on the UI thread, so runOnUiThread applies the new list at once instead
                    // of on the next tick.
                    reloadData();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Written together with selectedUrl before startActivity, so both are set by
                    // the time Tripple_Browser is created.
                    Tripple_Browser.activeViewIndex=startIndex+1;
                    selectedUrl = parts[2];


                    Intent myintent = new Intent(three_first_browser_display.this, Tripple_Browser.class);
                    startActivity(myintent);
                    // After this, isDestroyed becomes true and RefreshThread leaves its loop.
                    three_first_browser_display.this.finish();


                }
            });

            return v;
        }
    }

    // Reloads the list from the database once a second until this screen is destroyed
    public class RefreshThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Checked once per pass before sleeping, so one reload may run within a second after
            // destruction.
            while (!isDestroyed()) {
                try {
                    sleep(1000);
                    adapter.reloadData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
