/*
 * Connects the picker screen to the Activity Result API: the options go out under the
 * "PickerMediaOptions" extra, and the chosen items come back under the same key with result code
 * 1000.
 */
package com.zenreria.pickerlib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/** Opens PickerMediaActivity with the options; result code 1000 means items were chosen. */
public class PickerMediaContract extends ActivityResultContract<PickerMediaOptions, PickerResult> {
    /**
     * Saved in createIntent so parseResult can echo it; an instance reports the code of its latest
     * launch.
     */
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaOptions input) {
        requestCode = input.getRequestCode();
        return new Intent(context, PickerMediaActivity.class).putExtra("PickerMediaOptions", input);
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        // Any other result code, including a cancel, or a missing intent gives a failed result
        // with null data.
        if (resultCode != 1000 || intent == null) {
            return new PickerResult(false, requestCode, null);
        }
        return new PickerResult(true, requestCode, intent.getParcelableArrayListExtra("PickerMediaOptions"));
    }
}
