/*
 * Stand-in for Huawei Mobile Services' game-service init parameters.
 */
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Holds both arguments; JosAppsClient.init reads the callback.
 */
public class AppParams {
    final AccountAuthParams authParams;
    final AntiAddictionCallback antiAddictionCallback;

    public AppParams(AccountAuthParams authParams, AntiAddictionCallback antiAddictionCallback) {
        this.authParams = authParams;
        this.antiAddictionCallback = antiAddictionCallback;
    }
}
