/*
 * Checks what a launch sets up: the GL view and the bottom banner strip in the content view, the
 * sign-in started for result, the update check, and how lifecycle calls reach SDKWrapper and the
 * float window. It also checks the permission path: without READ_PHONE_STATE the activity asks
 * first, and it starts sign-in after either answer. The outcome of the update check follows the
 * hms.update.versionCode property, which is set only around launch.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends GameTestSupport {
    @Test
    public void launchShowsGameAndBannerAndStartsSignIn() {
        launch(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The same GL view object must be the content view's first child and the one handed to
        // SDKWrapper.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(content.getChildAt(0), SDKWrapper.getInstance().glSurfaceView);
        LinearLayout strip = (LinearLayout) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) strip.getLayoutParams();
        // Layout params hold pixels, so this strip is 200 px high whatever the density.
        assertEquals(200, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(strip.getChildAt(0) instanceof BannerView);
        // Sign-in starts at launch with request code 8888, and SignInTest answers it.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8888, signIn.requestCode);
        assertSame(activity, AppActivity.act);

        // A second instance that is not the task root must leave act on the first activity and
        // start no sign-in.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(activity, AppActivity.act);
        assertNull(shadowOf(second.get()).getNextStartedActivityForResult());
    }

    @Test
    public void withoutPhoneStateAsksForItAndSignsInOnEitherAnswer() {
        launch(false);
        // Without the permission, the only start recorded is the permission request with code 1,
        // and there is no sign-in until it is answered.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        String[] permissions = {android.Manifest.permission.READ_PHONE_STATE};
        // A denial and a grant each lead to a new sign-in start with code 8888.
        activity.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(8888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(8888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Entry 0 under the tag aaaa is skipped. Entries 1 and 2 are the denial line and then the
        // grant line, in call order.
        assertEquals(Arrays.asList("监听未授权...", "监听已授权..."), logs("aaaa").subList(1, 3));
    }

    @Test
    public void newerVersionInStoreShowsUpdateDialog() {
        // The property is global, so it is cleared in finally. With version 2 reported, the dialog
        // message must contain that number.
        System.setProperty("hms.update.versionCode", "2");
        try {
            launch(true);
        } finally {
            System.clearProperty("hms.update.versionCode");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("2"));
        assertTrue(logs("zzzzzzzzzzzzzzzzzzzzz").contains("There is a new update"));
    }

    @Test
    public void noNewerVersionOnlyLogsTheStatus() {
        launch(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Without the property, the status line reports 3 and -10000, and no dialog appears.
        assertTrue(logs("zzzzzzzzzzzzzzzzzzzzz").contains("onUpdateInfo status: 3, rtnCode: -10000, rtnMessage: null"));
    }

    @Test
    public void lifecycleReachesSdkWrapperAndFloatWindow() {
        launch(true);
        // The float window is shown at launch, hidden on pause and shown again on resume, and each
        // step is logged under BuoyClient.
        controller.pause();
        controller.resume();
        assertEquals(Arrays.asList("float window shown", "float window hidden", "float window shown"), logs("BuoyClient"));
        controller.newIntent(new android.content.Intent());
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // These calls drive the remaining callbacks, including restart and state save and restore,
        // so that every SDKWrapper method logs at least once.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().restoreInstanceState(new Bundle());
        controller.resume().pause().stop().destroy();
        for (String event : new String[] {"onStart", "onResume", "onPause", "onNewIntent", "onConfigurationChanged",
                "onSaveInstanceState", "onStop", "onRestart", "onRestoreInstanceState", "onDestroy"}) {
            // Lines are matched by prefix because some of them append the intent or the
            // configuration after the event name.
            assertTrue(event, logs("SDKWrapper").stream().anyMatch(line -> line.startsWith(event)));
        }
    }
}
