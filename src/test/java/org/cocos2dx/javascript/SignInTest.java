/*
 * Drives the sign-in result through the activity. A returned code is logged and the player is
 * fetched. A cancel opens a login dialog that cannot be cancelled, whose positive button signs in
 * again and whose negative button exits. When q.control is set, a cancel only logs. The tests also
 * check how game-service initialisation retries and how the anti-addiction callback exits. Results
 * are read from lines under the tag zzzzzzzzzzzzzzzzzzzzz.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends GameTestSupport {
    private static final String TAG = "zzzzzzzzzzzzzzzzzzzzz";

    /**
     * This answers the pending start after asserting that it is the 8888 sign-in. A null code
     * stands for the user cancelling, and the looper is then idled.
     */
    private void returnFromSignIn(String code) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(8888, request.requestCode);
        Intent data = code == null ? null : new Intent().putExtra(AccountAuthManager.EXTRA_AUTHORIZATION_CODE, code);
        shadow.receiveResult(request.intent, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void signInLogsCodeAndFetchesPlayer() {
        launch(true);
        returnFromSignIn("code-1");
        assertTrue(logs(TAG).contains("serverAuthCode:code-1"));
        // The player's text carries the code, so each sign-in's result can be told apart.
        assertTrue(logs(TAG).contains("onActivityResult: Player{account code code-1}"));
    }

    @Test
    public void cancelledSignInOpensLoginDialogThatRetriesOrExits() {
        launch(true);
        returnFromSignIn(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog cannot be cancelled, the back key cannot dismiss it, and a button
        // must be chosen.
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button starts a new 8888 request, which is then answered with code-2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        returnFromSignIn("code-2");
        assertTrue(logs(TAG).contains("onActivityResult: Player{account code code-2}"));

        // This is called directly to get a fresh dialog for testing the negative button.
        activity.showLoginDialog();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertThrows(ExitRequested.class, () -> {
            second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        });
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledSignInWithSwitchSetOnlyLogs() {
        // The property stays set until the cancelled result has been handled. That result then
        // logs failure 2012 and one line under its own tag, and no dialog opens.
        System.setProperty("q.control", "1");
        try {
            launch(true);
            returnFromSignIn(null);
        } finally {
            System.clearProperty("q.control");
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("========="), logs("黑包进入"));
        assertTrue(logs(TAG).contains("sign in failed:2012"));
    }

    @Test
    public void gameServiceRetriesOnlyOn7401AndExitsOnAntiAddiction() {
        System.setProperty("hms.jos.initFailure", "7401");
        launch(true);
        // These three lines must be consecutive: the 7401 failure, a failure with an empty message
        // and then success.
        assertEquals(Arrays.asList("onFailure: com.huawei.hms.common.ApiException: status code 7401", "onFailure: ", "onSuccess: "),
                logs(TAG).subList(logs(TAG).indexOf("onFailure: com.huawei.hms.common.ApiException: status code 7401"), logs(TAG).indexOf("onSuccess: ") + 1));

        // With a different code, the failure must be the last line logged, so no retry follows it.
        System.setProperty("hms.jos.initFailure", "907135000");
        activity.Huawei();
        assertEquals("onFailure: com.huawei.hms.common.ApiException: status code 907135000", logs(TAG).get(logs(TAG).size() - 1));

        // Calling the anti-addiction callback's onExit must finish the activity and exit.
        assertThrows(ExitRequested.class, () -> JosAppsClient.antiAddictionCallback.onExit());
        assertTrue(activity.isFinishing());
    }
}
