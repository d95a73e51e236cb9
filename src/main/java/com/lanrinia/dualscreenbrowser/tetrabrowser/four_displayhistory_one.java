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
 * Lists history entries. Load passes the entry's third field to MiteTo through static fields
 * and closes this screen.
 */
public class four_displayhistory_one extends AppCompatActivity {

    public ListView listView;
    public HistoryAdapter adapter;
    public BookmarkStore database;

    public ImageView removeButton;
    public ImageView loadButton;
    public TextView urlView;
    public TextView titleView;
    /**
     * Static, so the value stays readable after this activity finishes.
     */
    public static String selectedUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_browser_onebookmarks);

        database = new BookmarkStore(this);
        listView = findViewById(R.id.listview_bottomweb);
        // The adapter constructor replaces the database field with its own store and closes it
        // after the first load.
        adapter = new HistoryAdapter(this);
        listView.setAdapter(adapter);
        new RefreshThread().start();




    }



    @SuppressWarnings("FieldCanBeLocal")
    public class HistoryAdapter extends BaseAdapter {

        public Context context;
        public ArrayList<String> items;

        public HistoryAdapter(Context context) {
            this.context = context;
            four_displayhistory_one.this.database = new BookmarkStore(context);
            items = database.loadHistory();
            database.close();
        }

        /**
         * Called from the refresh thread and from remove clicks. On the UI thread, runOnUiThread
         * swaps in the rows and notifies at once; from the refresh thread, both wait for it.
         */
        public void refresh() {
            BookmarkStore database = new BookmarkStore(context);
            final ArrayList<String> loaded = database.loadHistory();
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
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are list positions, not row ids.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.four_bottom_upper_listsview,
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
                    SQLiteOpenHelper database = four_displayhistory_one.this.database;
                    SQLiteDatabase db = database.getWritableDatabase();
                    String id = parts[0];
                    // The id is bound as a selection argument. If no row matches, nothing is
                    // deleted and the list is unchanged.
                    db.delete("fourth_firsttable", "fourth_id_one = ?   ",
                            new String[]{id});
                    database.close();
                    refresh();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set together with selectedUrl before MiteTo is started, so both are in
                    // place when it launches.
                    MiteTo.activeFrame = 1;
                    selectedUrl = parts[2];
                    Toast.makeText(context, "" + selectedUrl, Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(four_displayhistory_one.this,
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
        @Override
        public void run() {
            super.run();
            while (!isDestroyed()) {
                try {
                    Thread.sleep(1000);
                    adapter.refresh();
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and the loop keeps running.
                    e.printStackTrace();
                }
            }
        }
    }
}
