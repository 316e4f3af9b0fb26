/*
 * Measures sound level from the microphone and shows the current, lowest and highest decibel
 * readings. A tap on the start label toggles measuring: starting asks for the record-audio
 * permission, then starts the SoundMeter and posts the first poll to a main-looper Handler, which
 * reschedules itself every 100 ms while measuring is true. Stopping clears the flag and releases
 * the meter, and the next poll then ends the chain. Views are looked up through a per-fragment id
 * cache that is emptied when the view is destroyed.
 */
package com.zenreria.zdzq.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.util.SoundMeter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.util.HashMap;

public final class FbFragment extends AdFragment {
    private HashMap viewCache;

    private final SoundMeter soundMeter = new SoundMeter();

    private float amplitude = 10000.0f;

    private boolean measuring;

    /**
     * Lowest decibel value seen so far, where 0 means none yet. Stopping does not reset it, so it
     * carries over into the next run.
     */
    private float peakDecibels1;

    /**
     * Highest decibel value seen so far, with the same 0-means-unset rule and no reset.
     */
    private float peakDecibels2;

    private final int messageWhat;

    private final long intervalMillis;

    private final Handler handler;

    public FbFragment() {
        messageWhat = 4097;
        intervalMillis = 100L;
        // Polls the sound meter while measuring and refreshes the decibel readings
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skipping when a poll is already queued keeps a single 100 ms chain alive, for
                // example when measuring restarts before the old delayed message fires. Returning
                // without rescheduling while measuring is false is what ends the chain.
                if (hasMessages(messageWhat) || !measuring) {
                    return;
                }
                amplitude = soundMeter.getMaxAmplitude();
                // Zero is excluded because log10(0) is negative infinity. For example, an
                // amplitude of 1000 gives 20 * log10(1000) = 20 * 3 = 60 dB.
                if (amplitude > 0 && amplitude < 1000000) {
                    SoundMeter.setDecibels((float) 20 * ((float) Math.log10(amplitude)));
                    if (peakDecibels1 == 0.0f || peakDecibels1 > SoundMeter.decibels) {
                        peakDecibels1 = SoundMeter.decibels;
                        TextView tv_decibels1 = (TextView) FbFragment.this.findCachedView(R.id.tv_decibels1);
                        // The reading is truncated to a whole number, so 59.9 displays as 59.
                        tv_decibels1.setText(String.valueOf((int) peakDecibels1));
                    }
                    if (peakDecibels2 == 0.0f || peakDecibels2 < SoundMeter.decibels) {
                        peakDecibels2 = SoundMeter.decibels;
                        TextView tv_decibels2 = (TextView) FbFragment.this.findCachedView(R.id.tv_decibels2);
                        tv_decibels2.setText(String.valueOf((int) peakDecibels2));

                    }
                    TextView tv1 = (TextView) FbFragment.this.findCachedView(R.id.tv1);
                    tv1.setText(String.valueOf((int) SoundMeter.decibels));
                }
                // Polling is rescheduled even when the amplitude was out of range, so one bad read
                // does not stop it.
                sendEmptyMessageDelayed(messageWhat, intervalMillis);
            }
        };
    }

    private final void onMeasureClick() {
        if (measuring) {
            stopMeasuring();
            return;
        }
        QMUIAlphaTextView startView = (QMUIAlphaTextView) findCachedView(R.id.tv_start);
        // The body runs only after the permission is granted; until then measuring stays false and
        // no poll is posted.
        PermissionHelper.requestPermission(hostActivity, "麦克风权限来测量分贝", () -> {
            soundMeter.start();
            measuring = true;
            startView.setText("停止测试");
            handler.sendEmptyMessage(messageWhat);
        }, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb;
    }

    @Override
    protected void initView() {
        super.initView();
        QMUIAlphaTextView startView = (QMUIAlphaTextView) findCachedView(R.id.tv_start);
        startView.setText("开始测试");
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onMeasureClick();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause releases the meter whenever the page leaves the foreground.
        if (this.measuring) {
            stopMeasuring();
        }
    }

    private void stopMeasuring() {
        this.measuring = false;
        this.soundMeter.delete();
        QMUIAlphaTextView startView = (QMUIAlphaTextView) findCachedView(R.id.tv_start);
        startView.setText("开始测试");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. Returns
     * null before the view exists or after it is destroyed; an id with no view is cached as null
     * and looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
