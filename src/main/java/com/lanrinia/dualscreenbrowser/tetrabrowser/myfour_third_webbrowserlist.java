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
 * Lists entries from loadThirdList. Load passes the third field to MiteTo with activeFrame
 * set to 2, then closes this screen.
 */
public class myfour_third_webbrowserlist extends AppCompatActivity {
    public BookmarkStore database;
    public ThirdListAdapter adapter;
    public ListView listView;

    public ImageView removeButton;
    public ImageView loadButton;
    public TextView urlView;
    public TextView titleView;
    /**
     * Static, so the value outlives this activity.
     */
    public static String selectedUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfour_third_webbrowser);

        database = new BookmarkStore(this);
        listView = findViewById(R.id.mylisttt);
        // The adapter constructor replaces the database field with its own store and closes it
        // after the first load.
        adapter = new ThirdListAdapter(this);
        listView.setAdapter(adapter);
        new RefreshThread().start();






    }

    public class ThirdListAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<String> items;

        public ThirdListAdapter(Context context) {
            this.context = context;
            myfour_third_webbrowserlist.this.database = new BookmarkStore(context);
            items = database.loadThirdList();
            database.close();

        }

        /**
         * Called from the refresh thread and from remove clicks. On the UI thread, runOnUiThread
         * swaps in the rows and notifies at once; from the refresh thread, both wait for it.
         */
        public void refresh() {
            BookmarkStore database = new BookmarkStore(context);
            final ArrayList<String> loaded = database.loadThirdList();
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
        public long getItemId(int position) {
            // Positions stand in for ids.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // With no parent given, the row root's layout_ attributes are not applied.
                view = LayoutInflater.from(context).inflate(R.layout.four_third_bottombrowser,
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
                    SQLiteOpenHelper database = myfour_third_webbrowserlist.this.database;
                    SQLiteDatabase db = database.getWritableDatabase();
                    String id = parts[0];
                    // The id is bound as an argument. If no row matches, nothing is deleted.
                    db.delete("fourth_thirdtable", "fourth_id_third = ?   ",
                            new String[]{id});
                    database.close();
                    refresh();
                }
            });

            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Set together with selectedUrl before MiteTo is started.
                    MiteTo.activeFrame = 2;
                    selectedUrl = parts[2];
                    four_right_top_bokmarksdisplay.selectedUrl = null;
                    Toast.makeText(context, "" + selectedUrl, Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(myfour_third_webbrowserlist.this,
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
