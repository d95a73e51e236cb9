/*
 * Keeps a ListView of BookmarkStore.loadSecondEntries() rows current by reloading them every
 * second on a background thread. onCreate attaches the adapter, whose constructor performs the
 * first load, and then starts RefreshThread. Each refresh queries off the UI thread and posts the
 * new list to the UI thread. A row's remove button deletes it from triplee_browser by id and
 * refreshes immediately. Its load button sets selectedUrl and Tripple_Browser.activeViewIndex,
 * starts Tripple_Browser and closes this screen.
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

public class three_second_browser_display extends AppCompatActivity

{


    public ListView listView;
    public three_second_browser_display.HistoryAdapter adapter;
    public BookmarkStore dbHelper;
    public TextView urlView, titleView;
    public ImageView removeButton, loadButton;
    /**
     * Base for the index written on a load click; 0 + 2 gives 2.
     */
    public static final int startIndex = 0;

    /**
     * Static, so Tripple_Browser reads it in onCreate after a load click.
     */
    public static String selectedUrl;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.thre_second_list);
        // Replaced moments later when the adapter constructor stores a new BookmarkStore in this
        // field.
        dbHelper = new BookmarkStore(this);

        listView = (ListView) findViewById(R.id.mylast_browser);
        adapter = new three_second_browser_display.HistoryAdapter(this);
        listView.setAdapter(adapter);

        // Follows setAdapter because RefreshThread calls adapter.reloadData on every tick.
        new three_second_browser_display.RefreshThread().start();
    }

    public class HistoryAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> entries;

        public HistoryAdapter(Context context) {
            this.context = context;
            // Assigns the outer dbHelper, which the remove listeners later use for the delete.
            dbHelper = new BookmarkStore(context);
            // The first load runs synchronously, so rows appear without waiting for RefreshThread.
            entries = dbHelper.loadSecondEntries();
            dbHelper.close();
        }

        /**
         * Runs on RefreshThread, so the new rows and notifyDataSetChanged are posted to the UI
         * thread, where ListView expects them.
         */
        public void reloadData() {
            BookmarkStore store = new BookmarkStore(context);
            final ArrayList<String> loaded = store.loadSecondEntries();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    entries = loaded;
                    notifyDataSetChanged();
                }
            });
            // The close may happen before the posted runnable runs; the runnable only needs the
            // loaded list.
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
            // Returns the row position rather than a stored id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.threesecoond_browser_listview, null, false);
            }
            // These fields are rebound for each row drawn. The click handlers use the captured
            // parts instead, so each button targets its own entry.
            urlView = ((TextView) v.findViewById(R.id.browser_urlwebsite));
            titleView = ((TextView) v.findViewById(R.id.title_websiteurl));
            removeButton = (ImageView) v.findViewById(R.id.remove_websiteurl);
            loadButton = (ImageView) v.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by new lines
            final String[] parts = entries.get(i).split("\n");

            // Each entry must have three or more parts. For "9\nMaps\nmap.org", urlView shows
            // "Maps" and titleView shows "map.org".
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // parts[0] is bound to the tripple_one placeholder, so only the matching rows
                    // are deleted; the delete result is ignored.
                    dbHelper.getWritableDatabase().delete("triplee_browser", "tripple_one = ?   ", new String[]{parts[0]});
                    dbHelper.close();
                    // On the UI thread, runOnUiThread applies the reload immediately, so the
                    // removed row disappears at once.
                    reloadData();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the Intent is sent, together with selectedUrl, so both static
                    // values are ready when Tripple_Browser starts.
                    Tripple_Browser.activeViewIndex = startIndex + 2;
                    selectedUrl = parts[2];


                    Intent myintent = new Intent(three_second_browser_display.this, Tripple_Browser.class);
                    startActivity(myintent);
                    // Finishing makes isDestroyed true, which ends RefreshThread's loop.
                    three_second_browser_display.this.finish();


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
            // Because the test precedes the sleep, one extra reload can happen after destruction.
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
