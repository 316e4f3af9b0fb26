/*
 * Runs a MediaRecorder on the microphone with its output sent to /dev/null, so getMaxAmplitude can
 * be polled between start and delete. decibels is a static slot for the latest derived reading.
 */
package com.zenreria.zdzq.util;

import android.media.MediaRecorder;

import java.io.IOException;

/** Records the microphone to /dev/null to read its loudness; decibels holds the latest reading. */
public class SoundMeter {
    public static float decibels;
    private MediaRecorder recorder;

    public static void setDecibels(float value) {
        decibels = value;
    }

    /**
     * The setters run in the order MediaRecorder requires before prepare; if prepare throws, the
     * error is only printed and the recorder is left unstarted.
     */
    public void start() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile("/dev/null");
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public float getMaxAmplitude() {
        return recorder.getMaxAmplitude();
    }

    public void delete() {
        recorder.release();
        recorder = null;
    }
}
