package com.selviza.appbackup.v2.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * Waits for a value that a background task posts to the main looper.
 */
public final class LiveDataWait {

    private LiveDataWait() {
    }

    public static <T> T await(LiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 1000 && liveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (liveData.getValue() == null) Thread.sleep(10);
        }
        if (liveData.getValue() == null) throw new AssertionError("no value posted");
        return liveData.getValue();
    }
}
