/*
 * Checks how ObservableAdapter counts rows and picks view types. With a header layout set but no
 * header data, three items give three rows, all of the content layout. After header data arrives,
 * a header row sits at position 0 and the content shifts down by one.
 */
package com.talsavia.ptmobile2.adapter;

import android.app.Application;

import com.talsavia.ptmobile2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservableAdapterTest {

    @Test
    public void everyItemHasARowUntilTheHeaderDataArrives() {
        ObservableAdapter<String> adapter = new ObservableAdapter<>();
        adapter.setContentLayout(R.layout.layout_comment_list_item);
        adapter.setHeaderLayout(R.layout.layout_comment_top);
        adapter.setContent(Arrays.asList("a", "b", "c"));

        assertEquals(3, adapter.getItemCount());
        assertEquals(R.layout.layout_comment_list_item, adapter.getItemViewType(0));

        // Even an empty string counts as header data, so the count goes from 3 to 4 and the last
        // item moves to position 3.
        adapter.setHeader("");
        assertEquals(4, adapter.getItemCount());
        assertEquals(R.layout.layout_comment_top, adapter.getItemViewType(0));
        assertEquals(R.layout.layout_comment_list_item, adapter.getItemViewType(3));
    }
}
