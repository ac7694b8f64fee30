/*
 * Static helpers that read a string, or a dimension in whole pixels, from the resources of
 * AppContext.appContext.
 */
package com.talsavia.ptmobile2.util;

/**
 * Reads resources through the application context.
 */
public class ResUtils {

    public static String getString(int resId) {
        return AppContext.appContext.getResources().getString(resId);
    }

    public static int getDimensionPixelSize2(int resId) {
        return AppContext.appContext.getResources().getDimensionPixelSize(resId);
    }
}
