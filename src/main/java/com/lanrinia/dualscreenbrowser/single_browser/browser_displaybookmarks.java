package com.lanrinia.dualscreenbrowser.single_browser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.singlebrowser.core.BookmarkStore;

import com.lanrinia.dualscreenbrowser.R;

import java.util.ArrayList;

/**
 * Lists the rows of SINGLEPRIVATE_TABLE; tapping a row's load button hands its third column to
 * hexa_single_webmain through static fields and closes this screen.
 */
public class browser_displaybookmarks extends AppCompatActivity {

    public BookmarkStore bookmarkDb; // Database helper to fetch bookmarks

    public ListView listView;        // ListView to display bookmark list
    public BookmarkAdapter adapter;  // Custom adapter for displaying bookmarks
    public TextView urlView;         // TextView to show bookmark URL
    public TextView titleView;       // TextView to show bookmark Title
    public ImageView removeButton;   // Button to delete a bookmark
    public ImageView loadButton;     // Button to load bookmarked URL in browser
    /**
     * Static so hexa_single_webmain can read it in its onCreate; it must be set before that
     * activity is started.
     */
    public static String pendingUrl; // URL to be loaded in the browser

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout for this activity
        setContentView(R.layout.bookmarks_listviewprivatebrowser);

        // Initialize the database for bookmarks
        bookmarkDb = new BookmarkStore(this);

        // Find and initialize the ListView from the layout
        listView = findViewById(R.id.privatebrowser_listview);

        // Create a new adapter for the ListView and set it
        adapter = new BookmarkAdapter(this);
        listView.setAdapter(adapter);
    }

    // Custom adapter class for displaying bookmarks
    public class BookmarkAdapter extends BaseAdapter {

        public Context context;           // Context used to inflate list items
        public ArrayList<String> entries; // List to store bookmark data

        public BookmarkAdapter(Context context) {
            // Constructor initializes the adapter with context and loads bookmarks
            this.context = context;
            // Replaces the helper created in onCreate; the remove listeners use this one, and
            // getWritableDatabase there reopens it after the close below.
            bookmarkDb = new BookmarkStore(context);
            SQLiteDatabase db = bookmarkDb.getReadableDatabase();

            // Fetch data from the bookmarks table
            Cursor cursor = db.rawQuery("Select * from SINGLEPRIVATE_TABLE", new String[]{});

            // Each row becomes one string of three newline-separated fields; getView splits it
            // back, and index 0 is the id used for deletion. A null column turns into the text
            // "null" through string concatenation.
            ArrayList<String> tempList = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Store the first three columns of each row in a single string
                    tempList.add(cursor.getString(0) + "\n" + cursor.getString(1) + "\n" + cursor.getString(2));
                }
                // The cursor is closed before the database and helper, so no open cursor outlives
                // its connection.
                if (!cursor.isClosed()) {
                    cursor.close(); // Close the cursor to release resources
                }
            }
            db.close(); // Close the database
            this.entries = tempList; // Store the data in the entries list
            bookmarkDb.close(); // Close the database helper
        }

        @Override
        public int getCount() {
            // Return the total number of bookmarks
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            // Return bookmark at the specified position
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Return the position as the ID
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflate the list item layout if it's null
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.single_privatemode_list, null, false);
            }

            // Initialize UI components within the list item layout
            urlView = convertView.findViewById(R.id.browser_urlwebsite); // Bookmark URL
            // These are activity fields rewritten for every row; the click listeners capture the
            // local data array, so each one keeps its own row.
            titleView = convertView.findViewById(R.id.title_websiteurl); // Bookmark Title
            removeButton = convertView.findViewById(R.id.remove_websiteurl); // Remove button
            loadButton = convertView.findViewById(R.id.load_urlshow);       // Load button

            // Split the bookmark string into its columns (dual_privateid first)
            String[] data = entries.get(position).split("\n");

            // Display the second and third columns in the respective TextViews
            urlView.setText("" + data[1]);
            titleView.setText("" + data[2]);

            // Set click listener for removeButton to delete a bookmark
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLiteDatabase db = bookmarkDb.getWritableDatabase(); // Open database
                    String privateId = data[0];
                    // Deletes by the first packed field, then drops the row from the shown list.
                    db.delete("SINGLEPRIVATE_TABLE", "dual_privateid = ?   ", new String[]{privateId}); // Delete bookmark
                    bookmarkDb.close(); // Close the database that getWritableDatabase reopened
                    entries.remove(position);
                    notifyDataSetChanged();
                }
            });

            // Set click listener for loadButton to load the bookmark URL in browser
            loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before startActivity because the new activity's onCreate reads both
                    // static values.
                    hexa_single_webmain.launchMode = 1; // Update launch mode
                    // Uses the third column, the same one shown in titleView.
                    browser_displaybookmarks.pendingUrl = data[2]; // Set URL to be loaded
                    startActivity(new Intent(browser_displaybookmarks.this, hexa_single_webmain.class)); // Start the main activity
                    // Removes the list from the back stack, so going back skips it.
                    finish(); // Close this activity
                }
            });

            return convertView; // Return the inflated view
        }
    }
}
