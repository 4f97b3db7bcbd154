/*
 * Stand-in for Huawei Mobile Services' players client: the player is the account last signed in.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getGamePlayer() {
        AuthAccount account = AccountAuthManager.getAuthResult();
        if (account == null) {
            return new Task<>(null, new ApiException(NOT_SIGNED_IN));
        }
        return new Task<>(new Player(account), null);
    }
}
