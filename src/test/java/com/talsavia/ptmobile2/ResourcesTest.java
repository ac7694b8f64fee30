/*
 * Confirms the generated R class works under Robolectric: a support-library layout inflates to a
 * TextView, and app_name read through its R field and through getIdentifier gives the same string,
 * so the IDs in R match the merged resources.
 */
package com.talsavia.ptmobile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void generatedRInflatesALayoutAndReadsTheAppName() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.support_simple_spinner_dropdown_item, null);
        assertTrue(view instanceof TextView);
        assertEquals(context.getString(R.string.app_name),
                context.getResources().getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName())));
    }
}
