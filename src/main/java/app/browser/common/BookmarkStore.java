package app.browser.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Owns the database of saved pages and its schema, one table per list, each (id, title, url).
 * The three-pane browser writes through this class; the other stores are thin subclasses.
 */
public class BookmarkStore extends SQLiteOpenHelper {

    /**
     * Each table with its id column, the name its list deletes by.
     */
    public static final String[][] TABLES = {
            {"SINGLEPRIVATE_TABLE", "dual_privateid"},
            {"fourth_firsttable", "fourth_id_one"},
            {"fourth_secondtable", "fourth_id_second"},
            {"fourth_thirdtable", "fourth_id_third"},
            {"fourth_fourthtable", "fourth_id_fourth"},
            {"url_history", "single_privateid"},
            {"tripple_browser_three", "tripple_browser_idd"},
            {"triplee_browser", "tripple_one"},
            {"tripple_browser_two", "tripple_browser_id"},
            {"double_browserhistory", "id"},
    };

    public BookmarkStore(Context context) {
        super(context, "dualscreenbrowser.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("CREATE TABLE " + table[0] + " (" + table[1]
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves one page; the title and URL go in as bound values.
     */
    protected void insert(String table, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Every row of the table, oldest first, as "id\ntitle\nurl".
     */
    protected ArrayList<String> load(String table) {
        ArrayList<String> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "\n" + cursor.getString(1) + "\n" + cursor.getString(2));
        }
        cursor.close();
        return rows;
    }

    public void addTopBookmark(String title, String url) {
        insert("tripple_browser_three", title, url);
    }

    public void addSecondBookmark(String title, String url) {
        insert("tripple_browser_two", title, url);
    }

    public void addBottomBookmark(String title, String url) {
        insert("triplee_browser", title, url);
    }

    /**
     * The menus' "Add bookmark", listed by tripple_double_history_display.
     */
    public void addHistory(String title, String url) {
        insert("double_browserhistory", title, url);
    }
}
