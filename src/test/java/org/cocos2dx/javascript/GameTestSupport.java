/*
 * Base class for the activity tests. It runs each test under Robolectric, turns System.exit into
 * an exception, starts AppActivity through Robolectric's full setup and reads the logged lines.
 * Subclasses call launch first, then idle after each call that posts work to the main looper.
 * Exits are checked with assertThrows(ExitRequested.class, ...), and the activity is then expected
 * to be finishing.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Launches the real AppActivity as Android would, and turns System.exit into an exception. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
    /**
     * checkExit throws this, so a System.exit call unwinds to the test as an exception and the JVM
     * keeps running.
     */
    static class ExitRequested extends SecurityException {
    }

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void trapExit() {
        // checkPermission allows everything, so only exits are blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested();
            }
        });
    }

    @After
    public void releaseExit() {
        // The manager is removed after each test, so later tests and the runner can exit normally.
        System.setSecurityManager(null);
    }

    AppActivity launch(boolean grantPhoneState) {
        // The permission is granted before setup, so the activity already has it in onCreate.
        // launch(false) leaves it missing.
        if (grantPhoneState) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Work posted during setup, such as the banner load, runs here before the test continues.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> evaluated() {
        // These are the script strings in evaluation order, for example "evalString:
        // foo1.sayHello1()".
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}
