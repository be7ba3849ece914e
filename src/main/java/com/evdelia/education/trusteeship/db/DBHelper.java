/*
 * Opens the app's SQLite database through a single process-wide helper, reached only through
 * getInstance because the constructor is private. The first time the database file is created, the
 * class table is built from ClassTable's statement.
 */
package com.evdelia.education.trusteeship.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: the class each teacher or supervisor has chosen.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "education_trusteeship.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file; a higher value here
     * triggers onUpgrade.
     */
    private static final int DB_VERSION = 1;
    private static DBHelper sInstance;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored rather than the caller's, so the static instance
            // does not hold an activity.
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so the table exists before any read.
        db.execSQL(ClassTable.getCreateSQL());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
