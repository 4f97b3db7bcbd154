/*
 * Stand-in for Huawei Ads' native-ad dislike listener.
 */
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
