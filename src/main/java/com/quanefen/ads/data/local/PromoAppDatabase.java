/*
 * A SQLite table keyed by document_id holds one row per promo app. save writes a PromoApp's fields
 * as columns and overwrites any row with the same key. getStartPromoApp reads the rows flagged as
 * start promos back into PromoApp objects and returns the first that passes the app's own link and
 * install checks.
 */
package com.quanefen.ads.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanefen.ads.model.PromoApp;

/** The local cache of promo apps, one row per app. */
public class PromoAppDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "promo_app";

    public PromoAppDatabase(Context context) {
        // Schema version 1 with the default cursor factory; onCreate runs only when the file does
        // not exist yet.
        super(context, "promo_apps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (document_id TEXT PRIMARY KEY, name TEXT, icon_url TEXT,"
                + " rating REAL, account_name TEXT, account_id TEXT, package_name TEXT, short_url TEXT,"
                + " description TEXT, category TEXT, start_promo INTEGER, nav_promo INTEGER,"
                + " corner_promo INTEGER, custom_promo INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the app to the cache, or replaces the cached app with its document id. */
    public void save(PromoApp app) {
        ContentValues values = new ContentValues();
        values.put("document_id", app.getDocumentId());
        values.put("name", app.getName());
        values.put("icon_url", app.getIconUrl());
        values.put("rating", app.getRating());
        values.put("account_name", app.getAccountName());
        values.put("account_id", app.getAccountID());
        values.put("package_name", app.getPackageName());
        values.put("short_url", app.getShortUrl());
        values.put("description", app.getDesc());
        values.put("category", app.getCategory());
        // The boolean flags are stored in INTEGER columns as 1 or 0, which the query below
        // compares against.
        values.put("start_promo", app.isStartPromo());
        values.put("nav_promo", app.isNavPromo());
        values.put("corner_promo", app.isCornerPromo());
        values.put("custom_promo", app.isCustomPromo());
        // With CONFLICT_REPLACE, a duplicate document_id deletes the old row and inserts this one,
        // so every column is overwritten, including flags that are now false.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The first cached start promo that has a store link and is not installed, or null. */
    public PromoApp getStartPromoApp() {
        // The bound string "1" meets the INTEGER column's affinity and compares as the number 1,
        // matching rows saved with isStartPromo true. There is no ORDER BY, so rows come in
        // whatever order SQLite returns.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "start_promo = ?", new String[] {"1"},
                null, null, null)) {
            while (cursor.moveToNext()) {
                PromoApp app = new PromoApp();
                app.setDocumentId(cursor.getString(cursor.getColumnIndexOrThrow("document_id")));
                app.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                app.setIconUrl(cursor.getString(cursor.getColumnIndexOrThrow("icon_url")));
                app.setRating(cursor.getFloat(cursor.getColumnIndexOrThrow("rating")));
                app.setAccountName(cursor.getString(cursor.getColumnIndexOrThrow("account_name")));
                app.setAccountID(cursor.getString(cursor.getColumnIndexOrThrow("account_id")));
                app.setPackageName(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                app.setShortUrl(cursor.getString(cursor.getColumnIndexOrThrow("short_url")));
                app.setDesc(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                app.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                // The where clause already guarantees this flag, so it is not read from the
                // cursor.
                app.setStartPromo(true);
                app.setNavPromo(cursor.getInt(cursor.getColumnIndexOrThrow("nav_promo")) != 0);
                app.setCornerPromo(cursor.getInt(cursor.getColumnIndexOrThrow("corner_promo")) != 0);
                app.setCustomPromo(cursor.getInt(cursor.getColumnIndexOrThrow("custom_promo")) != 0);
                // A row failing either check is skipped and the loop moves to the next;
                // try-with-resources closes the cursor on this early return as well.
                if (app.hasAppLink() && app.isNotInstalled()) {
                    return app;
                }
            }
        }
        // Reached when no start promo rows exist or none passes both checks.
        return null;
    }
}
