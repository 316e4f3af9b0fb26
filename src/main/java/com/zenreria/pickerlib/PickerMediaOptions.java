/*
 * Carries the picker settings as a Parcelable so they survive the Intent extra; type, maxCount,
 * minCount and requestCode are written and read as four ints in one fixed order.
 */
package com.zenreria.pickerlib;

import android.os.Parcel;
import android.os.Parcelable;

/** What to pick: type 1 images, 2 videos, 3 audio; how many; and the caller's request code. */
public class PickerMediaOptions implements Parcelable {
    /**
     * Public, so any int can be stored here; the three setters give only 1, 2 or 3.
     */
    public int type = 1;
    private int maxCount = 1;
    /**
     * Has no setter, so it changes only when CREATOR reads a parcel.
     */
    private int minCount = 1;
    private int requestCode;

    public void setImageType() {
        type = 1;
    }

    public void setVideoType() {
        type = 2;
    }

    public void setAudioType() {
        type = 3;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * No range check is done; zero or negative values pass through.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads these four ints in this exact order.
        dest.writeInt(type);
        dest.writeInt(maxCount);
        dest.writeInt(minCount);
        dest.writeInt(requestCode);
    }

    public static final Creator<PickerMediaOptions> CREATOR = new Creator<PickerMediaOptions>() {
        @Override
        public PickerMediaOptions createFromParcel(Parcel in) {
            // Every field initialiser default is overwritten by the four reads that follow.
            PickerMediaOptions options = new PickerMediaOptions();
            options.type = in.readInt();
            options.maxCount = in.readInt();
            options.minCount = in.readInt();
            options.requestCode = in.readInt();
            return options;
        }

        @Override
        public PickerMediaOptions[] newArray(int size) {
            return new PickerMediaOptions[size];
        }
    };
}
