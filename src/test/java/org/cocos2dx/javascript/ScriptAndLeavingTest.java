/*
 * Checks that script calls made through AppActivity's statics are queued rather than run at once.
 * It also checks that QuitGame and the back key finish the activity and call System.exit, which
 * GameTestSupport turns into ExitRequested.
 */
package org.cocos2dx.javascript;

import android.view.KeyEvent;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ScriptAndLeavingTest extends GameTestSupport {
    @Test
    public void scriptCallsRunOnGlThread() {
        launch(true);
        AppActivity.BuyLevel();
        AppActivity.kaiguan("5");
        AppActivity.success_back();
        AppActivity.playVideoSuccess7();
        // Nothing has been evaluated yet, so the four calls have only queued work, and idle then
        // runs it.
        assertTrue(evaluated().isEmpty());
        idle();
        // kaiguan passes its argument into the_mili_open_Number. BuyLevel's cc.unLockLevel() comes
        // last even though BuyLevel was called first.
        assertEquals(Arrays.asList("evalString: the_mili_open_Number(\"5\");", "evalString: onGameCallBack(\"3\");",
                "evalString: foo6.sayHello6()", "evalString: cc.unLockLevel()"), evaluated());
    }

    @Test
    public void quitGameFinishesAndExits() {
        launch(true);
        assertThrows(ExitRequested.class, AppActivity::QuitGame);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyExitsOtherKeysAreNotHandled() {
        launch(true);
        // onBackPressed alone does not finish the activity, and an unhandled key returns false.
        // Only a dispatched back key-down event exits.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        assertThrows(ExitRequested.class,
                () -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
