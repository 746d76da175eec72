/*
 * Registration screen opened from the login screen; it sets only its title and no content view.
 */
package com.im.dianjing.yunfei;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_zc extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
    }
}
