/*
 * Wraps one media store row as a Parcelable value keyed by its Uri, so lists of items can travel
 * in an Intent and be compared or searched by Uri alone.
 */
package com.zenreria.pickerlib;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One media store row: its content Uri and file path. Equal when the Uris are. */
public class MediaItem implements Parcelable {
    private final Uri uri;
    private final String path;

    public MediaItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the Uri, so two items with the same Uri and different paths are equal; uri
        // must be non-null or this throws.
        return o instanceof MediaItem && uri.equals(((MediaItem) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads back in this same order, Uri first and then path, so both sides must
        // change together.
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readParcelable(Uri.class.getClassLoader()), in.readString());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
