/*
 * Stand-in for Huawei Ads' native-ad media: a placeholder image given as one solid colour.
 */
package com.huawei.hms.ads.nativead;

public class MediaContent {
    private final int color;

    public MediaContent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return String.format("MediaContent{#%08X}", color);
    }
}
