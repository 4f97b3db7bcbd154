/*
 * Stand-in for Huawei Mobile Services' game-service client. init succeeds and keeps the
 * anti-addiction callback, which the service fires when play must stop. When the system property
 * hms.jos.initFailure holds a status code, the next init fails once with that ApiException.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    public static AntiAddictionCallback antiAddictionCallback;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.antiAddictionCallback;
        String failure = System.clearProperty("hms.jos.initFailure");
        if (failure != null) {
            return new Task<>(null, new ApiException(Integer.parseInt(failure)));
        }
        return new Task<>(null, null);
    }
}
