/*
 * Runs one synchronous content-resolver query per media kind and hands the whole list to the
 * callback on the calling thread. Each row becomes a MediaItem whose Uri is the collection Uri
 * plus the row id, sorted newest first by date added.
 */
package com.zenreria.pickerlib;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/** Lists the device's images, videos or audio from the media store, newest first. */
public class MediaPicker {

    public interface ResultCallback {
        void onResult(ArrayList<MediaItem> list);
    }

    public static void queryImages(Context context, ResultCallback callback) {
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void queryVideos(Context context, ResultCallback callback) {
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void queryAudios(Context context, ResultCallback callback) {
        query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, callback);
    }

    private static void query(Context context, Uri base, ResultCallback callback) {
        ArrayList<MediaItem> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(base,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list, and the callback still runs.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATA, as in the projection order; an id of 42
                // gives the base Uri with /42 appended.
                list.add(new MediaItem(ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getString(1)));
            }
        }
        // Runs after the cursor is closed by try-with-resources.
        callback.onResult(list);
    }
}
