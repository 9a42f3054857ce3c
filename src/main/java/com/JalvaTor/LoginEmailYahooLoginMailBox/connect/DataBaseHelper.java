/*
 * An SQLiteOpenHelper at version 1 on database.db. The first open runs every statement of the
 * assets script, and later opens reuse the file. Each list method opens the readable database,
 * reads a whole table ordered by id into new model objects, and closes only its cursor.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.connect;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.JalvaTor.LoginEmailYahooLoginMailBox.module.Login;
import com.JalvaTor.LoginEmailYahooLoginMailBox.module.SocialMedia;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The bundled database of mail login pages and social media sites. It is built from the script
 * in assets the first time it is opened.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "database.db";
    private static final String DB_SCRIPT = "database.sql";
    private final Context mContext;

    public DataBaseHelper(Context context) {
        // Version 1 with a null cursor factory; onCreate runs only when the database file does not
        // exist yet.
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    /**
     * Opens the database once, so that it is built before the lists ask for it.
     */
    public static void setmDatabase(Activity activity) {
        // On a fresh install this open triggers onCreate; closing at once leaves no handle open in
        // this throwaway helper.
        new DataBaseHelper(activity).getReadableDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getAssets().open(DB_SCRIPT);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";")) {
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                // The script is split at every ";", so "CREATE TABLE a(x);\nINSERT ...;" runs two
                // statements; the whitespace after the last semicolon gives an empty piece, which
                // is skipped here.
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Unchecked, so a missing asset fails the open; onCreate runs inside a transaction, so
            // nothing is kept and the next open tries again.
            throw new IllegalStateException("Cannot read " + DB_SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Login> getListLogins() {
        List<Login> list = new ArrayList<>();
        // try-with-resources closes the cursor, while the database stays open for the helper's
        // next call.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, url FROM login ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the SELECT: 0 is id, 1 is name and 2 is
                // url.
                list.add(new Login(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public List<SocialMedia> getListSocialMedia() {
        List<SocialMedia> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, url FROM social_media ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new SocialMedia(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
