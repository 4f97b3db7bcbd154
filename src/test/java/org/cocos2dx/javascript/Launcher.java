/*
 * Starts the game's activity on Robolectric, the Android host here, as Android would: the
 * READ_PHONE_STATE permission granted first (unless the first argument is "deny"), the log
 * printed to standard output. Then it reads commands from standard input, one a line:
 *   NAME [ARG]   calls AppActivity's public static method NAME, as the game's script does
 *   signin [CODE] the sign-in screen returns to request 8888 with that code, or cancelled
 *   click TEXT   clicks the button with that text in the open dialog or the activity
 *   permission allow|deny   the user answers the open permission request
 *   back, pause, resume   the back key, the activity paused or resumed
 * After each command the main looper runs until idle. At the end it destroys the activity.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * main runs Host through JUnitCore, so that RobolectricTestRunner builds the Android environment.
 * main only passes the deny choice on as a system property, and it exits with 0 if the run
 * succeeds or 1 if any failure occurs.
 */
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnit builds Host itself, so arguments cannot reach it directly. Only an exact first
        // argument "deny" withholds the permission.
        System.setProperty("launcher.deny", String.valueOf(args.length > 0 && args[0].equals("deny")));
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            // Failure traces go to standard error, which keeps standard output for the log and the
            // command echoes.
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            // Robolectric's log lines go to standard output, mixed with the "> " echo of each
            // command.
            ShadowLog.stream = System.out;
            if (!Boolean.getBoolean("launcher.deny")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            }
            // setup takes the activity from creation to resumed and visible, as a real launch
            // does.
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            AppActivity activity = controller.get();
            idle();
            // UTF-8 is set explicitly, so button texts that are not ASCII read the same under any
            // default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            // The loop ends at end of input, and the activity is then paused, stopped and
            // destroyed.
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                // The limit of 2 keeps the rest of the line as one argument. For example, "click
                // Try again" passes "Try again".
                String[] words = line.split("\\s+", 2);
                String arg = words.length > 1 ? words[1] : null;
                switch (words[0]) {
                    case "signin":
                        signIn(activity, arg);
                        break;
                    case "click":
                        click(activity, arg);
                        break;
                    case "permission":
                        // Any argument other than "allow", including none, answers with a denial.
                        answerPermission(activity, "allow".equals(arg));
                        break;
                    case "back":
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        break;
                    case "pause":
                        controller.pause();
                        break;
                    case "resume":
                        controller.resume();
                        break;
                    default:
                        // Any other first word is taken as the name of an AppActivity method. For
                        // example, "kaiguan 5" calls kaiguan("5").
                        call(words[0], arg);
                }
                // Running the looper after every command lets posted work, such as ad loads and
                // script evaluations, finish before the next line is read.
                idle();
            }
            controller.pause().stop().destroy();
        }

        private static void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * With no argument, this looks up a public method with no parameters; with an argument, it
         * looks up one that takes a single String. An unknown name only prints a note, and the
         * loop goes on. An exception thrown by the method itself is unwrapped and rethrown, which
         * ends the run as a failure.
         */
        private static void call(String name, String arg) throws Exception {
            try {
                if (arg == null) {
                    AppActivity.class.getMethod(name).invoke(null);
                } else {
                    AppActivity.class.getMethod(name, String.class).invoke(null, arg);
                }
            } catch (NoSuchMethodException e) {
                System.out.println("no such method: " + name + (arg == null ? "()" : "(String)"));
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
        }

        /**
         * This answers the start at the head of the queue: RESULT_OK with the code in the
         * authorization extra, or RESULT_CANCELED with no data when no code is given.
         * answerPermission removes the permission request's own entry, so after it the head is the
         * sign-in.
         */
        private static void signIn(Activity activity, String code) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            if (request == null) {
                System.out.println("no sign-in screen is open");
                return;
            }
            Intent data = code == null ? null : new Intent().putExtra(AccountAuthManager.EXTRA_AUTHORIZATION_CODE, code);
            shadow.receiveResult(request.intent, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        }

        /**
         * On allow, the permissions are also granted to the application, so later permission
         * checks agree with the answer. One result is filled in for each requested permission and
         * sent with the original request code.
         */
        private static void answerPermission(Activity activity, boolean allow) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == null) {
                System.out.println("no permission request is open");
                return;
            }
            // The request's own screen leaves the queue, so that signin finds the sign-in screen.
            shadow.getNextStartedActivityForResult();
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        private static void click(Activity activity, String text) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog is searched only while it still shows. Otherwise the activity's
            // window is searched.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View view = find(root, text);
            if (view == null) {
                System.out.println("nothing shows the text " + text);
            } else {
                view.performClick();
            }
        }

        /**
         * The search is depth-first in child order and returns the first clickable TextView whose
         * whole text equals the given text. Buttons are TextViews, so they match too.
         */
        private static View find(View view, String text) {
            if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
