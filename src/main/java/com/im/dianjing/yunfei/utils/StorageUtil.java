/*
 * Reads strings from the private preferences file "test"; init must run before get, because until
 * then preferences is null.
 */
package com.im.dianjing.yunfei.utils;

import android.content.Context;
import android.content.SharedPreferences;

// 手机本地保存的账号
public class StorageUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    public static String get(String key, String def) {
        return preferences.getString(key, def);
    }
}
