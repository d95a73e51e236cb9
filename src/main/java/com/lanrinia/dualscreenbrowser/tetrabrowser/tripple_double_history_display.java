/*
 * Shows the rows from HistoryStore.load() in a ListView and reloads them every second on a
 * background thread. onCreate builds the adapter, which reads the first snapshot, and then starts
 * RefreshThread. Each tick reads the rows off the UI thread and swaps them in on it. A row's
 * remove button deletes that record by id and reloads at once. Its load button sets
 * MiteTo.activeFrame and the static selectedUrl, opens MiteTo and finishes this activity.
 */
package com.lanrinia.dualscreenbrowser.tetrabrowser;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.db.HistoryStore;

import com.lanrinia.dualscreenbrowser.R;

import java.util.ArrayList;

/**
 * Lists the saved history rows; a load click hands the chosen row to MiteTo through selectedUrl,
 * with activeFrame 3, and closes this screen.
 */
public class tripple_double_history_display extends AppCompatActivity {

    public ListView listView;
    public HistoryAdapter adapter;
    public HistoryStore dbHelper;
    public TextView urlView, titleView;
    public ImageView removeButton, loadButton;

    /**
     * Static, so the value outlives this activity after finish(). It holds the third
     * newline-separated field of the clicked entry.
     */
    public static String selectedUrl;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.three_browserilstview);
        // The adapter constructor below replaces this store with its own instance, and the remove
        // buttons use that later one.
        dbHelper = new HistoryStore(this);

        listView = (ListView) findViewById(R.id.listview_bottomweb);
        adapter  = new HistoryAdapter(this);
        listView.setAdapter(adapter);

        // Started after setAdapter, so adapter is already assigned when the first reloadData call
        // comes one second later.
        new RefreshThread().start();
    }

    public class HistoryAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> entries;

        public HistoryAdapter(Context context) {
            this.context = context;
            // Assigns the activity's dbHelper, not a local, so the remove listeners in getView act
            // through this instance.
            dbHelper = new HistoryStore(context);
            // The first snapshot is read synchronously, so the list has rows as soon as it is
            // attached, before any refresh tick.
            entries = dbHelper.load();
            dbHelper.close();
        }

        /**
         * RefreshThread calls this, so the new rows and the change notice are posted to the UI
         * thread, where ListView expects adapter updates.
         */
        public void reloadData() {
            HistoryStore store = new HistoryStore(context);
            final ArrayList<String> loaded = store.load();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    entries = loaded;
                    notifyDataSetChanged();
                }
            });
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
            // The position doubles as the id, so ids shift when a row above is removed; they are
            // not database ids.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.bottom_browserlistview, null, false);
            }
            // These shared fields are overwritten for every row drawn. The listeners below capture
            // the final parts array, so each button still acts on its own row.
            urlView = ((TextView) v.findViewById(R.id.browser_urlwebsite));
            titleView = ((TextView) v.findViewById(R.id.title_websiteurl));
            removeButton = (ImageView) v.findViewById(R.id.remove_websiteurl);
            loadButton = (ImageView) v.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by new lines
            final String[] parts = entries.get(i).split("\n");

            // The entry needs at least three fields or the indexing throws. For
            // "7\nNews\nexample.org", urlView gets "News" and titleView gets "example.org".
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // parts[0] is bound to the ? placeholder, so only rows with that id are
                    // deleted; the returned count is ignored.
                    dbHelper.getWritableDatabase().delete("double_browserhistory", "id = ?   ", new String[] {parts[0]});
                    dbHelper.close();
                    // This runs on the UI thread, where runOnUiThread runs the swap immediately,
                    // so the row goes away without waiting for the next tick.
                    reloadData();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View view) {
                    // Both static values are set before startActivity, so they are in place by the
                    // time MiteTo is created; the Intent carries no extras.
                    MiteTo.activeFrame = 3;
                    selectedUrl = parts[2];
                    Toast.makeText(context, ""+selectedUrl, Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(tripple_double_history_display.this, MiteTo.class));

                    // Finishing also ends RefreshThread at its next isDestroyed check.
                    tripple_double_history_display.this.finish();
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
            // The check comes before each sleep, so one more reload can run up to a second after
            // the activity is destroyed.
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
