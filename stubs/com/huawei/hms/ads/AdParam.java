/*
 * Stand-in for Huawei Ads' ad request. The stand-in ad network has no fill while the system
 * property hms.ads.noFill is true; every load then fails with NO_AD.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static final int NO_AD = 3;

    public boolean hasNoFill() {
        return Boolean.getBoolean("hms.ads.noFill");
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
