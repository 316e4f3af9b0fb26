/*
 * Handler whose message handling only defers to Handler's default, which does nothing.
 */
package com.zenreria.zdzq.activity;

import android.os.Handler;
import android.os.Message;

public final class TickHandler extends Handler {
    TickHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
