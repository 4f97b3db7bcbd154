/*
 * Stand-in for Huawei Ads' reward ad. A load is answered on the main looper: loaded, or failed
 * when the network has no fill. show() plays the loaded placeholder: opened, rewarded, closed.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    static final int NOT_LOADED = 1;
    private static final String TAG = "RewardAd";
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !adParam.hasNoFill();
            if (loaded) {
                Log.i(TAG, "loaded " + adId);
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(AdParam.NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                listener.onRewardAdFailedToShow(NOT_LOADED);
                return;
            }
            loaded = false;
            Log.i(TAG, "showing " + adId);
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
