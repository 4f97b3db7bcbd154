/*
 * Stand-in for Huawei Ads' native ad: a plain placeholder ad built from the request's ad id.
 * dislikeAd stands for the user's dislike in the ad's own menu.
 */
package com.huawei.hms.ads.nativead;

public class NativeAd {
    private final String title;
    private final MediaContent mediaContent;
    private final String adSource;
    private final String callToAction;
    private DislikeAdListener dislikeAdListener;
    private boolean destroyed;

    public NativeAd(String title, MediaContent mediaContent, String adSource, String callToAction) {
        this.title = title;
        this.mediaContent = mediaContent;
        this.adSource = adSource;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getDescription() {
        return title + " from " + adSource;
    }

    /** A placeholder ad carries no video, so there is nothing to operate. */
    public Object getVideoOperator() {
        return null;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    public void dislikeAd() {
        if (dislikeAdListener != null && !destroyed) {
            dislikeAdListener.onAdDisliked();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
