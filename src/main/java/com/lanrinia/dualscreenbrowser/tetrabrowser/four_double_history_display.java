/*
 * Shows the rows from BookmarkStore.loadDoubleHistory in a list that reloads once a second.
 * onCreate builds DoubleHistoryAdapter, whose constructor runs the first query on the UI thread
 * and reassigns the activity's database field, and then starts RefreshThread, which calls refresh
 * until the activity is destroyed. Each row splits its entry on line breaks and binds fields 1 and
 * 2. Tapping load puts field 2 in the static selectedUrl, starts MiteTo and finishes. The items
 * list is only ever replaced, never edited, and each reload swaps it in on the UI thread.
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
 * Lists entries from loadDoubleHistory. Remove deletes by id. Load passes the third field to
 * MiteTo with activeFrame set to 4, then closes this screen.
 */
public class four_double_history_display extends AppCompatActivity {

    public ListView listView;
    public DoubleHistoryAdapter adapter;
    public BookmarkStore database;

    public ImageView removeButton;
    public ImageView loadButton;
    public TextView urlView;
    public TextView titleView;
    /**
     * Static, so it outlives this activity after finish; each load click overwrites it.
     */
    public static String selectedUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_browser_listview);

        // Reassigned right afterwards by the adapter constructor, whose store the remove listener
        // then uses.
        database = new BookmarkStore(this);
        listView = findViewById(R.id.listview_bottomweb);
        adapter = new DoubleHistoryAdapter(this);
        listView.setAdapter(adapter);


        new RefreshThread().start();
    }


    public class DoubleHistoryAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> items;

        public DoubleHistoryAdapter(Context context) {
            this.context = context;
            four_double_history_display.this.database = new BookmarkStore(context);
            items = database.loadDoubleHistory();
            database.close();
        }

        /**
         * Queries on the calling thread, which is the refresh thread or the UI thread on a remove
         * click; only the swap and notifyDataSetChanged are posted, so getView reads a list that
         * was set on the UI thread.
         */
        public void refresh() {
            BookmarkStore database = new BookmarkStore(context);
            final ArrayList<String> loaded = database.loadDoubleHistory();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    items = loaded;
                    notifyDataSetChanged();
                }
            });
            // This store is local to refresh and separate from the activity field used by remove
            // clicks.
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

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids change across reloads.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused as it is; its texts and both listeners are rebound below.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.fourth_fourth_displaylist,
                        null, false);

            }
            urlView = view.findViewById(R.id.browser_urlwebsite);
            titleView = view.findViewById(R.id.title_websiteurl);
            removeButton = view.findViewById(R.id.remove_websiteurl);
            loadButton = view.findViewById(R.id.load_urlshow);
            // Each entry holds id, title and url separated by line breaks
            final String[] parts = items.get(position).split("\n");
            // Each entry needs at least three line-separated fields. split drops trailing empty
            // strings, so an empty url leaves two parts and index 2 throws.
            urlView.setText("" + parts[1]);
            titleView.setText("" + parts[2]);
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLiteOpenHelper database = four_double_history_display.this.database;
                    // getWritableDatabase reopens the store that the adapter constructor closed.
                    SQLiteDatabase db = database.getWritableDatabase();
                    String id = parts[0];
                    // Removes every row whose fourth_id_fourth equals field 0; if none matches,
                    // nothing changes and the reload shows the same list.
                    db.delete("fourth_fourthtable", "fourth_id_fourth = ?   ",
                            new String[]{id});
                    database.close();
                    refresh();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set together with selectedUrl before MiteTo is started.
                    MiteTo.activeFrame = 4;
                    // parts is captured per row, so the tapped row's own third field is passed
                    // even though the shared view fields now belong to another row.
                    selectedUrl = parts[2];
                    Toast.makeText(context, "" + selectedUrl, Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(four_double_history_display.this, MiteTo.class));

                    finish();

                }
            });

            return view;
        }
    }

    // Reloads the list from the database every second until this screen is destroyed
    public class RefreshThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Checked before each sleep; after finish, the loop ends once the activity is
            // destroyed.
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
