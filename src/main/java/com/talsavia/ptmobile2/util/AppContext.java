package com.talsavia.ptmobile2.util;

import android.content.Context;

/**
 * Holds the application context for the util and model classes. The Application sets it in
 * onCreate, before any of them is used.
 */
public class AppContext {

    public static Context appContext;
}
