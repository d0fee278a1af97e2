/*
 * Copies the bundled SQLite file from assets into the app's database folder on first use, opens it
 * directly, and reads category and item rows from it. createDatabaseIfMissing must run before
 * openDatabase, and openDatabase before any load method, because the queries use the database
 * field that openDatabase sets. Stored title, image and text columns pass through
 * ContentDecoder.decode before they reach ContentItem. loadItems returns a raw ArrayList of
 * ContentItem, and loadItemIds returns one of Integer.
 */
package privaza.haripathinmarathi;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import ads.ContentDecoder;
import app.ads.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private String dbPath = "";
    String dbFilePath = "";
    private static String DB_NAME = "marathi_haripath.db";

    Activity activity;
    ArrayList items;

    SQLiteDatabase database;

    public DatabaseHelper(Activity activity) {
        super(activity, DB_NAME, null, 1);
        this.activity = activity;

        // The folder comes from the platform database path for DB_NAME; dbFilePath is that folder
        // plus the name, and it is the file the asset copy writes.
        dbPath = activity.getDatabasePath(DB_NAME).getParent() + "/";
        dbFilePath = dbPath + DB_NAME;
    }

    /**
     * Runs three Base64 decode passes (i = 0, 1, 2), each on the previous result. If a pass
     * throws, the exception is printed and the result of the last successful pass, or the input
     * itself, is returned.
     */
    public static String decodeBase64(String coded) {
        String decoded = coded;
        try {
            for (int i = 0; i <= 2; i++) {
                decoded = new String(Base64.decode(decoded.getBytes(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decoded;
    }

    public ArrayList loadItems(String table) {
        // The items field is replaced on each call, so the returned list is also kept on the
        // helper.
        items = new ArrayList();
        // The table name is concatenated into the SQL. Columns are read by index in select order:
        // 0 title, 1 img, 2 id.
        String qry = "select title, img, id from " + table;
        Cursor cursor = database.rawQuery(qry, new String[]{});
        if (cursor != null)
            try {
                if (cursor.moveToFirst()) {
                    do {
                        ContentItem cat = new ContentItem();
                        cat.setTitle(ContentDecoder.decode(cursor.getString(0)));

                        cat.setImage(ContentDecoder.decode(cursor.getString(1)));
                        cat.setId(cursor.getInt(2));
                        items.add(cat);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // A failing row stops the loop, but rows added before it are still returned; the
                // cursor is closed in finally either way.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        return items;
    }

    public ArrayList loadItemIds(String table, int categoryId) {
        ArrayList ids = new ArrayList();
        String qry = "select id from " + table;

        // Ids come back in the query's row order. DescScreen indexes this list by position, so
        // position 0 is the first row returned for the category.
        qry += " where cat_id = " + categoryId;

        Cursor cursor = database.rawQuery(qry, new String[]{});
        // No matching rows gives an empty list, so callers see size 0.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ids.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return ids;
    }

    /**
     * id is a database id, not a list position. With no matching row the item's id stays 0, the
     * getString exception is printed, and text stays null.
     */
    public ContentItem loadItemText(int id, String table) {
        ContentItem item = new ContentItem();
        String qry = "select text from " + table;

        // Filters by database id; DescScreen passes the id it looked up in itemIds at the current
        // position.
        qry += " where id = " + id;

        Cursor cursor = database.rawQuery(qry, new String[]{});
        if (cursor != null)
            try {
                if (cursor.moveToFirst()) {
                    item.setId(id);
                }
                item.setText(ContentDecoder.decode(cursor.getString(0)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        return item;
    }

    /**
     * Overwrites dbFilePath byte for byte with the asset of the same name. This must finish before
     * openDatabase so that the opened file holds the bundled tables.
     */
    public void copyDatabaseFromAssets() throws IOException {
        DebugLog.log("copyDatabase", "called");

        //Open your local db as the input stream
        InputStream myInput = activity.getResources().getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = dbFilePath;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024 + 24];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the number
        // of bytes actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public boolean databaseExists() {
        String myPath = dbPath + DB_NAME;
        File file = new File(myPath);
        return file.exists();
    }

    public void createDatabaseIfMissing() {
        DebugLog.log("file create", ">>>>Call");
        boolean dbExist = databaseExists();
        if (dbExist) {
            //do nothing - database already exist
        } else {
            //By calling this method and empty database will be created into the default system path
            // of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            close();

            try {
                // Copy errors are swallowed, so openDatabase then opens whatever file is at the
                // path, creating one if none exists.
                copyDatabaseFromAssets();
            } catch (Exception e) {
            }
        }
    }

    public void openDatabase() {
        DebugLog.log("file open", ">>>>Call");
        // Opens the file directly, read-write with CREATE_IF_NECESSARY, rather than through the
        // helper. The handle is kept in the database field, which the screens close in onDestroy.
        database = SQLiteDatabase.openDatabase(dbPath
                + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    /**
     * Creates no tables; the tables come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This path is built from the package name rather than dbPath. The file is deleted and
        // recopied only when the stored version is lower than the new one and the file exists.
        String dbPath = "/data/data/" + activity.getPackageName()
                + "/databases/" + DB_NAME;
        if (oldVersion < newVersion) {
            File file = new File(dbPath);
            if (file.exists()) {
                file.delete();
                try {
                    createDatabaseIfMissing();
                } catch (Exception e) {
                }
            }
        }
    }
}
