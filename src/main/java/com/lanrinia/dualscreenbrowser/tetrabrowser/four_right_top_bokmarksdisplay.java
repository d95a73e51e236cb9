/*
 * Lists the rows from BookmarkStore.loadBookmarks and reloads them every second. onCreate builds
 * RightTopBookmarkAdapter, whose constructor runs the first query, and then starts RefreshThread,
 * which calls refresh until the activity is destroyed. getView splits each entry on line breaks
 * and binds fields 1 and 2. Remove deletes from fourth_secondtable by field 0 and reloads. Load
 * stores field 2 in the static selectedUrl, clears myfour_third_webbrowserlist.selectedUrl, starts
 * MiteTo and finishes. That screen clears this one's selectedUrl the same way, so after a load
 * only the list just used holds a url.
 */
package com.lanrinia.dualscreenbrowser.tetrabrowser;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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

import data.local.db.BookmarkStore;

import com.lanrinia.dualscreenbrowser.R;

import java.util.ArrayList;

/**
 * Lists bookmark entries. Load passes the entry's third field to MiteTo with activeFrame set
 * to 2, then closes this screen.
 */
public class four_right_top_bokmarksdisplay extends AppCompatActivity {
    public ListView listView;
    public RightTopBookmarkAdapter adapter;
    public BookmarkStore database;

    public ImageView removeButton;
    public ImageView loadButton;
    public TextView urlView;
    public TextView titleView;
    /**
     * Static; myfour_third_webbrowserlist's load click sets it to null.
     */
    public static String selectedUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_upperrightbook);

        // Reassigned by the adapter constructor in the next step.
        database = new BookmarkStore(this);
        listView = findViewById(R.id.listview_bottomweb);
        adapter = new RightTopBookmarkAdapter(this);
        listView.setAdapter(adapter);
        // Started after setAdapter, so adapter is set before the thread's first refresh.
        new RefreshThread().start();

    }



    @SuppressWarnings("FieldCanBeLocal")
    public class RightTopBookmarkAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> items;

        public RightTopBookmarkAdapter(Context context) {
            this.context = context;
            four_right_top_bokmarksdisplay.this.database = new BookmarkStore(context);
            // The first rows load on the UI thread inside onCreate; later rows come from refresh.
            items = database.loadBookmarks();
            database.close();
        }

        /**
         * The query runs on the calling thread. The new rows and notifyDataSetChanged are posted to
         * the UI thread together.
         */
        public void refresh() {
            BookmarkStore database = new BookmarkStore(context);
            final ArrayList<String> loaded = database.loadBookmarks();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    items = loaded;
                    notifyDataSetChanged();
                }
            });
            database.close();
        }

        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused; its texts and listeners are rebound below.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.four_second_display_list,
                        null, false);
            }

            urlView = view.findViewById(R.id.browser_urlwebsite);
            titleView = view.findViewById(R.id.title_websiteurl);
            removeButton = view.findViewById(R.id.remove_websiteurl);
            loadButton = view.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by line breaks
            final String[] parts = items.get(position).split("\n");
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLiteOpenHelper database = four_right_top_bokmarksdisplay.this.database;
                    // Opens a writable connection on the store that the adapter constructor
                    // closed, and closes it again after the delete.
                    SQLiteDatabase db = database.getWritableDatabase();
                    String id = parts[0];
                    // Deletes every row whose fourth_id_second equals field 0; if none matches,
                    // the table is left unchanged.
                    db.delete("fourth_secondtable", "fourth_id_second = ?   ",
                            new String[]{id});
                    database.close();
                    // Reloads on this UI thread, so the removed row disappears at once rather than
                    // at the next tick.
                    refresh();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set together with selectedUrl before MiteTo is started.
                    MiteTo.activeFrame = 2;
                    selectedUrl = parts[2];
                    // Clearing the other list's url leaves this screen's value as the only one
                    // set.
                    myfour_third_webbrowserlist.selectedUrl = null;
                    Toast.makeText(context, "" + selectedUrl, Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(four_right_top_bokmarksdisplay.this,
                            MiteTo.class));
                    // Runs after startActivity, so MiteTo is already requested when this
                    // screen closes.
                    finish();

                }
            });

            return view;
        }
    }


    // Reloads the list from the database every second until this screen is destroyed
    public class RefreshThread extends Thread {
        @Override public void run() {
            super.run();
            // Checked before each sleep, so a refresh can still run once if the screen is
            // destroyed mid-sleep.
            while (!isDestroyed()) {
                try {
                    Thread.sleep(1000);
                    adapter.refresh();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
