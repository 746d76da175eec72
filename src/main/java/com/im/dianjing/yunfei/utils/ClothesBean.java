/*
 * Plain holder of two public strings, name and name1, with no logic.
 */
package com.im.dianjing.yunfei.utils;

public class ClothesBean {
    public String name;
    public String name1;
}
