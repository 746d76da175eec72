/*
 * Home screen opened after login. The static firstLogin is set through isFirstLogin, and the login
 * tests read it directly, so it does not belong to any one instance.
 */
package com.im.dianjing.yunfei;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_zy1 extends AppCompatActivity {
    static int firstLogin;

    // 登录成功时记下是否首次登录
    public static void isFirstLogin(int first) {
        firstLogin = first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("首页");
    }
}
