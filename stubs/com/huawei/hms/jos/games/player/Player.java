/*
 * Stand-in for Huawei Mobile Services' game player, made from the signed-in account.
 */
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.account.result.AuthAccount;

public class Player {
    private final AuthAccount account;

    public Player(AuthAccount account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "Player{account code " + account.getAuthorizationCode() + "}";
    }
}
