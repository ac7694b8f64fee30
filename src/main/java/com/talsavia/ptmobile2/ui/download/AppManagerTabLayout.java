package com.talsavia.ptmobile2.ui.download;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab strip of the app manager screen (downloading, downloaded, installed, updatable).
 */
public class AppManagerTabLayout extends TabLayout {
    /**
     * TabLayout's three constructors, so this can be built in code or inflated from XML, with or
     * without a style.
     */
    public AppManagerTabLayout(Context context) {
        super(context);
    }

    public AppManagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppManagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
