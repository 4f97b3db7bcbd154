/*
 * Stand-in for Huawei Ads' banner view. A load is answered on the main looper with a plain
 * placeholder ad: a solid bar naming the ad id, sized to the banner size.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize adSize;
    private AdListener adListener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public BannerAdSize getBannerAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This loadAd only posts a local placeholder view or a no-fill failure on the main looper. The
     * real BannerView requests its ad from Huawei's ad service.
     */
    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adParam.hasNoFill()) {
                adListener.onAdFailed(AdParam.NO_AD);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView ad = new TextView(getContext());
            ad.setText(adId);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(0, 90, 160));
            removeAllViews();
            addView(ad, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
