/*
 * Stand-in for Huawei Mobile Services' sign-in service: gives the Intent of the sign-in screen.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Only builds the sign-in Intent, passing the authorization-code flag as an extra.
 */
public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final String EXTRA_NEEDS_AUTHORIZATION_CODE = "needsAuthorizationCode";

    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra(EXTRA_NEEDS_AUTHORIZATION_CODE, params.needsAuthorizationCode());
    }
}
