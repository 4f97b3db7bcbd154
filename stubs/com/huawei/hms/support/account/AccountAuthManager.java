/*
 * Stand-in for Huawei Mobile Services' sign-in manager. The sign-in screen returns an Intent that
 * carries the authorization code under EXTRA_AUTHORIZATION_CODE; without one the sign-in was
 * cancelled (status 2012). The account last signed in is kept for the game service.
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    public static final String EXTRA_AUTHORIZATION_CODE = "authorizationCode";
    static final int SIGN_IN_CANCELLED = 2012;

    private static AuthAccount authResult;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra(EXTRA_AUTHORIZATION_CODE);
        if (code == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        authResult = new AuthAccount(code);
        return new Task<>(authResult, null);
    }

    public static AuthAccount getAuthResult() {
        return authResult;
    }
}
