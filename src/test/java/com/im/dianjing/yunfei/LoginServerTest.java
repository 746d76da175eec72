/*
 * Runs the login screen against a local HTTP login server that is started fresh for each test and
 * stopped afterwards. submit fills in the fields, clicks the button and waits until a toast
 * appears or the logged-in flag is set. Each test then checks the toast, that flag, firstLogin and
 * the next activity started.
 */
package com.im.dianjing.yunfei;

import static com.im.dianjing.yunfei.MainActivity_loginTest.loggedIn;
import static com.im.dianjing.yunfei.MainActivity_loginTest.nextActivity;
import static com.im.dianjing.yunfei.MainActivity_loginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class LoginServerTest {
    HttpServer server;
    MainActivity_login login;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back on the next line
        // but one.
        server = LoginServer.start(0);
        login = Robolectric.setupActivity(MainActivity_login.class);
        // Replaces the activity's URL after it is created, so clicks from here on reach the local
        // server.
        login.urilogin = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php?action=login";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    // OkHttp answers on its own thread: idle the main looper until the handler has acted
    String submit(String phone, String pass) throws InterruptedException {
        type(login, phone, pass);
        login.findViewById(R.id.button).performClick();
        // At most 200 rounds of 25 ms, about 5 s, stopping early once a toast appears or the login
        // flag is set.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null && !loggedIn(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rightAccountLogsInThroughTheServer() throws Exception {
        // firstLogin is static and outlives a test, so it is reset to 0 and a 1 can only come from
        // this login.
        MainActivity_zy1.firstLogin = 0;
        assertNull(submit("13800000000", "123456"));
        assertTrue(loggedIn());
        assertEquals(1, MainActivity_zy1.firstLogin);
        assertEquals(MainActivity_zy1.class.getName(), nextActivity(login));
    }

    @Test
    public void theAccountGoesToTheServerOverHttps() {
        // A fresh activity is used because setUp replaced urilogin on login with an http address.
        assertEquals("https", Uri.parse(Robolectric.setupActivity(MainActivity_login.class).urilogin).getScheme());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertEquals("姓名或密码错误", submit("13800000000", "654321"));
        assertFalse(loggedIn());
        assertNull(nextActivity(login));
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        // With nothing listening, the POST cannot connect, so the failure toast is expected.
        server.stop(0);
        assertEquals("网络错误", submit("13800000000", "123456"));
        assertNull(nextActivity(login));
    }
}
