/*
 * Stand-in for Huawei Ads' reward granted by a reward ad.
 */
package com.huawei.hms.ads.reward;

public class Reward {
}
