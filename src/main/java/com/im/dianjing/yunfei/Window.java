/*
 * Makes an activity's status bar transparent; setStatusBarColor needs API level 21 or later.
 */
package com.im.dianjing.yunfei;

import android.app.Activity;
import android.graphics.Color;

public class Window {
    // 透明状态栏，内容仍在状态栏之下
    public static void touming(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
