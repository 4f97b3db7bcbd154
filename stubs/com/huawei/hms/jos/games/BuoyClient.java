/*
 * Stand-in for Huawei Mobile Services' game float window (buoy); it logs its state.
 */
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    private static final String TAG = "BuoyClient";

    public void showFloatWindow() {
        Log.i(TAG, "float window shown");
    }

    public void hideFloatWindow() {
        Log.i(TAG, "float window hidden");
    }
}
