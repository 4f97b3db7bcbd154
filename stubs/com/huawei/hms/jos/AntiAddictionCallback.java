/*
 * Stand-in for Huawei Mobile Services' game-service anti-addiction callback.
 */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
