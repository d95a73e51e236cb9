/*
 * Lists the entries returned by UrlStore.loadUrls and reloads them once a second. onCreate builds
 * BookmarkAdapter, whose constructor runs the first query, and then starts RefreshThread, which
 * calls adapter.refresh until the activity is destroyed. Each row splits its entry on line breaks
 * and shows fields 1 and 2. Tapping remove deletes the row from url_history by field 0; tapping
 * load just closes the screen. The adapter constructor reassigns and closes the activity's
 * database field, and the remove listeners reopen that same store.
 */
package com.lanrinia.dualscreenbrowser.tetrabrowser;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import data.local.db.UrlStore;

import com.lanrinia.dualscreenbrowser.R;

import java.util.ArrayList;

public class four_browser_bookmarks_last extends AppCompatActivity {
    public ListView listView;
    public BookmarkAdapter adapter;
    /**
     * Index of the id within an entry split on line breaks; the remove listener passes that part
     * as the delete argument.
     */
    public static final int ID_FIELD = 0;
    /**
     * Assigned in onCreate and then reassigned by the adapter constructor, so remove clicks use
     * the constructor's store.
     */
    public UrlStore database;

    /**
     * Each getView call overwrites these shared fields, so they hold the views of the last bound
     * row; the listeners rely on their own captured parts array instead.
     */
    public ImageView removeButton;
    public ImageView loadButton;
    public TextView urlView;
    public TextView titleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_last_webbookmarks);
        database = new UrlStore(this);
        listView = findViewById(R.id.listview_bottomweb);
        adapter = new BookmarkAdapter(this);
        listView.setAdapter(adapter);
        // Started after setAdapter, so adapter is already set when the thread makes its first
        // refresh call.
        new RefreshThread().start();


    }



    public class BookmarkAdapter extends BaseAdapter {

        public Context context;
        public ArrayList<String> items;

        public BookmarkAdapter(Context context) {
            this.context = context;
            four_browser_bookmarks_last.this.database = new UrlStore(context);
            items = database.loadUrls();
            database.close();
        }

        /**
         * The query runs on the calling thread. The new rows and the change notification are posted
         * to the UI thread together.
         */
        public void refresh() {
            UrlStore database = new UrlStore(context);
            final ArrayList<String> loaded = database.loadUrls();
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

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids shift when a row is removed and the list
            // reloads.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is; its texts and both listeners are rebound below.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.display_fourbrowser_list,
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
                    SQLiteOpenHelper database = four_browser_bookmarks_last.this.database;
                    // Opens a writable connection on the store that the adapter constructor
                    // closed, and closes it again after the delete.
                    SQLiteDatabase db = database.getWritableDatabase();
                    String id = parts[ID_FIELD];
                    db.delete("url_history", "single_privateid = ?   ",
                            new String[]{id});
                    database.close();
                    refresh();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Load only closes this screen; no value is handed to MiteTo, unlike the other
                    // lists.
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
            // isDestroyed is checked before each sleep, so one more refresh can run if the screen
            // is destroyed mid-sleep.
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
