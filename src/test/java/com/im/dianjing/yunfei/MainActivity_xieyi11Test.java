/*
 * Checks that the agreement screen's list holds exactly one row, whose tv_name shows the agreement
 * title and whose tv_name1 text opens with the first rule heading.
 */
package com.im.dianjing.yunfei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_xieyi11Test {
    @Test
    public void showsTheUserAgreement() {
        ListView list = Robolectric.setupActivity(MainActivity_xieyi11.class).findViewById(R.id.list1);
        assertEquals(1, list.getCount());
        // Passing a null convertView makes the adapter build a fresh row, which is never attached
        // to the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("哈哈电竞平台用户协议", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_name1)).getText().toString().startsWith("1.使用规则"));
    }
}
