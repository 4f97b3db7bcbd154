/*
 * Stand-in for Huawei Mobile Services' sign-in parameter builder.
 */
package com.huawei.hms.support.account.request;

/**
 * Tracks only the authorization-code flag, which createParams copies into new params.
 */
public class AccountAuthParamsHelper {
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        authorizationCode = params.needsAuthorizationCode();
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode);
    }
}
