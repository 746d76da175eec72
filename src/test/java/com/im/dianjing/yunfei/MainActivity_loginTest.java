/*
 * Checks the login screen without any server. Its helpers fill the phone and password fields,
 * report which activity was started next, and read the logged-in flag, key OK in preferences file
 * "has"; LoginServerTest imports these helpers too. The tests cover going straight to home when
 * the flag is already set, a login against the account stored in preferences file "test", the
 * refusal of an empty field, and the links to the password and register screens.
 */
package com.im.dianjing.yunfei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_loginTest {
    static void type(MainActivity_login activity, String phone, String pass) {
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(pass);
    }

    static String nextActivity(MainActivity_login activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when no activity was started; Robolectric removes the intent it returns, so a
        // second call gives the one before it or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    static boolean loggedIn() {
        // A missing key counts as not logged in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("has", Context.MODE_PRIVATE).getBoolean("OK", false);
    }

    @Test
    public void opensTheLoginScreenThenHomeOnceLoggedIn() {
        MainActivity_login login = Robolectric.setupActivity(MainActivity_login.class);
        assertTrue(login.findViewById(R.id.button).isShown());
        assertNull(nextActivity(login));

        // commit writes synchronously, so the activity created next already sees the flag in
        // onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("has", Context.MODE_PRIVATE).edit().putBoolean("OK", true).commit();
        MainActivity_login again = Robolectric.setupActivity(MainActivity_login.class);
        assertEquals(MainActivity_zy1.class.getName(), nextActivity(again));
        // The login screen finishes itself when it forwards to home, so it does not stay in the
        // back stack.
        assertTrue(again.isFinishing());
    }

    @Test
    public void logsInWithTheAccountSavedOnThePhone() {
        // These are the same file and keys that StorageUtil reads. This class starts no server and
        // only idles the main looper, so the login must succeed from this stored account alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putString("phone", "13900000000").putString("pass", "secret").commit();
        MainActivity_zy1.firstLogin = 0;
        MainActivity_login login = Robolectric.setupActivity(MainActivity_login.class);
        type(login, "13900000000", "secret");
        login.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity_zy1.class.getName(), nextActivity(login));
        assertTrue(loggedIn());
        assertEquals(1, MainActivity_zy1.firstLogin);
    }

    @Test
    public void emptyPhoneOrPasswordIsRefused() {
        MainActivity_login login = Robolectric.setupActivity(MainActivity_login.class);
        type(login, "13900000000", "");
        login.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账号或者密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(login));
    }

    @Test
    public void lostPasswordOpensItsScreen() {
        MainActivity_login login = Robolectric.setupActivity(MainActivity_login.class);
        login.findViewById(R.id.tv_mm).performClick();
        assertEquals(MainActivity_Wjma.class.getName(), nextActivity(login));
    }

    @Test
    public void registerOpensItsScreen() {
        MainActivity_login login = Robolectric.setupActivity(MainActivity_login.class);
        login.findViewById(R.id.tv_zc).performClick();
        assertEquals(MainActivity_zc.class.getName(), nextActivity(login));
    }
}
