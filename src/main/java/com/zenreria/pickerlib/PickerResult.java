package com.zenreria.pickerlib;

import java.util.ArrayList;

/** The picker's outcome: whether items were chosen, the request code launched with, and the items. */
public class PickerResult {
    private final boolean success;
    private final int requestCode;
    private final ArrayList<MediaItem> resultData;

    public PickerResult(boolean success, int requestCode, ArrayList<MediaItem> resultData) {
        this.success = success;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaItem> getResultData() {
        return resultData;
    }
}
