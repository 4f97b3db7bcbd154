/*
 * Stand-in for Huawei Ads' native-ad loader. A load is answered on the main looper with a
 * placeholder ad built from the ad id, or with onAdFailed when the network has no fill.
 */
package com.huawei.hms.ads.nativead;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final Builder builder;

    NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adParam.hasNoFill()) {
                builder.adListener.onAdFailed(AdParam.NO_AD);
                return;
            }
            builder.loadedListener.onNativeAdLoaded(new NativeAd("Ad " + builder.adId,
                    new MediaContent(Color.rgb(200, 60, 40)), "Stand-in ads", "Open"));
            builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(android.content.Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
