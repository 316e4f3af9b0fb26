/*
 * Keeps the application instance in a static field and starts LitePal in onCreate. init() then
 * seeds the database once from a tab-separated asset, using the database user version as its done
 * flag. The import runs in one transaction, so a failure before it is marked successful rolls the
 * rows back and leaves the version unset for a later retry.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.litepal.LitePal;

/**
 * The application. init() runs from the launcher: on the first start it loads assets/data.txt
 * (articles, components, questions, cities, weather texts) into the app's database.
 */
public class App extends Application {
    /**
     * Set in onCreate, so it is null before the application is created.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public void init() {
        SQLiteDatabase db = LitePal.getDatabase();
        // Version 1 is set only after a full import, so every later call returns here.
        if (db.getVersion() > 0) {
            return;
        }
        // "@table<TAB>column..." starts a table; each later line is one row, values TAB-separated.
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("data.txt"), StandardCharsets.UTF_8))) {
            String table = null;
            String[] columns = null;
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank lines and lines starting with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                if (line.startsWith("@")) {
                    // "@city\tname\tcode" gives table city with untyped columns name and code,
                    // plus an autoincrement id.
                    table = fields[0].substring(1);
                    columns = Arrays.copyOfRange(fields, 1, fields.length);
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", columns) + ")");
                    continue;
                }
                ContentValues values = new ContentValues();
                // Fields past the header columns are dropped, and missing ones are left out of the
                // row; a data line must follow an @ header, since columns starts null.
                for (int i = 0; i < fields.length && i < columns.length; i++) {
                    values.put(columns[i], fields[i]);
                }
                db.insert(table, null, values);
            }
            db.setVersion(1);
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // Wraps the read error in an unchecked exception; the finally block still ends the
            // transaction.
            throw new IllegalStateException("data.txt", e);
        } finally {
            db.endTransaction();
        }
    }
}
