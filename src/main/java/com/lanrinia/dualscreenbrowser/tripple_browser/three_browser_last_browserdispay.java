/*
 * Lists the rows from BookmarkStore.loadLastEntries() and refreshes them once a second from a
 * background thread. onCreate sets the layout, builds the adapter with an initial synchronous load
 * and starts RefreshThread. Each refresh reads off the UI thread and posts the swap back to it. A
 * row's remove button deletes that record from tripple_browser_two by id. Its load button sets
 * Tripple_Browser.activeViewIndex and selectedUrl, starts Tripple_Browser and finishes this
 * screen.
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

public class three_browser_last_browserdispay extends AppCompatActivity

{


    public ListView listView;
    public three_browser_last_browserdispay.HistoryAdapter adapter;
    public BookmarkStore dbHelper;
    public TextView urlView, titleView;
    public ImageView removeButton, loadButton;

    /**
     * Base for the index written on a load click; with 0 here, the index set is 0 + 3 = 3.
     */
    public  static final int startIndex=0;

    /**
     * Static, so Tripple_Browser reads it in onCreate after a load click.
     */
    public static String selectedUrl;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.thre_last_browser_display);
        // Superseded when the adapter constructor assigns a new BookmarkStore to this same field;
        // the remove listeners use that later instance.
        dbHelper = new BookmarkStore(this);

        listView = (ListView) findViewById(R.id.mylast_browser);
        adapter  = new three_browser_last_browserdispay.HistoryAdapter(this);
        listView.setAdapter(adapter);

        // Started only after the adapter is set, because the thread calls adapter.reloadData on
        // its first tick.
        new three_browser_last_browserdispay.RefreshThread().start();
    }

    public class HistoryAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> entries;

        public HistoryAdapter(Context context) {
            this.context = context;
            // Writes the outer dbHelper field, which the remove listeners later call
            // getWritableDatabase on.
            dbHelper = new BookmarkStore(context);
            // The initial rows load on the calling thread, so getCount has a list before the first
            // refresh.
            entries = dbHelper.loadLastEntries();
            dbHelper.close();
        }

        /**
         * Runs on RefreshThread, so the new rows and notifyDataSetChanged are posted to the UI
         * thread, where ListView expects them.
         */
        public void reloadData() {
            BookmarkStore store = new BookmarkStore(context);
            final ArrayList<String> loaded = store.loadLastEntries();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    entries = loaded;
                    notifyDataSetChanged();
                }
            });
            // The store can close before the posted swap runs; the swap needs only the list
            // already held in loaded.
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
            // Returns the list position, not the row's database id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.three_browser_listview, null, false);
            }
            // These activity fields end up pointing at whichever row was drawn last. The click
            // handlers rely only on the captured parts, never on these fields.
            urlView = ((TextView) v.findViewById(R.id.browser_urlwebsite));
            titleView = ((TextView) v.findViewById(R.id.title_websiteurl));
            removeButton = (ImageView) v.findViewById(R.id.remove_websiteurl);
            loadButton = (ImageView) v.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by new lines
            final String[] parts = entries.get(i).split("\n");

            // Assumes every entry splits into at least three parts. For "4\nDocs\nsite.net", the
            // first view shows "Docs" and the second shows "site.net".
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id from parts[0] is bound as a selection argument for
                    // tripple_browser_id; the number of deleted rows is not checked.
                    dbHelper.getWritableDatabase().delete("tripple_browser_two", "tripple_browser_id = ?   ", new String[] {parts[0]});
                    dbHelper.close();
                    // The click arrives on the UI thread, so runOnUiThread inside reloadData swaps
                    // the list immediately.
                    reloadData();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both statics are set before the Intent is sent, so they already hold the new
                    // values when Tripple_Browser starts.
                    Tripple_Browser.activeViewIndex=startIndex+3;
                    selectedUrl = parts[2];


                    Intent myintent = new Intent(three_browser_last_browserdispay.this, Tripple_Browser.class);
                    startActivity(myintent);
                    // Finishing here also ends RefreshThread, whose loop exits once isDestroyed
                    // returns true.
                    three_browser_last_browserdispay.this.finish();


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
            // The loop tests before sleeping, so a reload can still fire once in the second after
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
