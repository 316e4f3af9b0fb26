package com.zenreria.zdzq.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down and shows the time left as mm:ss in the bound TextView; onFinish is the caller's. */
public abstract class TextCountDownTimer extends CountDownTimer {
    private TextView textView;

    public TextCountDownTimer(long millisInFuture, long interval) {
        super(millisInFuture, interval);
    }

    public void bindTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + 999) / 1000;
        if (textView != null) {
            textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
