/*
 * Checks the search screens against a LocalServerRule server shared by the class. One test checks
 * that recreating SearchActivity does not stack fragments; the other checks that reloading a
 * section's result list while it is on screen still shows the section's apps.
 */
package com.talsavia.ptmobile2.ui.search;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.ActivitySearchResultBinding;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.common.AppListFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void aRecreatedSearchHoldsOneGuideAndOneResultList() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        // Recreating destroys and rebuilds the activity. If fragments restored from saved state
        // were joined by new ones added in onCreate, the counts below would exceed 1.
        controller.recreate();
        // Idling runs the pending fragment transactions before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();

        int guides = 0;
        int results = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchGuideFragment) guides++;
            if (fragment instanceof AppListFragment) results++;
        }
        assertEquals(1, guides);
        assertEquals(1, results);
    }

    @Test
    public void theAppsOfASectionShowWhenLoadedWithTheListOnTheScreen() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup(); // the sync's upgrade check runs on the current activity
        // The sync runs first so the database holds the apps of section 140 before the result
        // screen loads them.
        Screens.await(DataRepository.getInstance().emptyResult()).assertComplete();
        PageNavigator.openSearchResultBySection(140, "工具");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);

        // Loaded again with the list on the screen, as a tap on a failed load does.
        ActivitySearchResultBinding binding = DataBindingUtil.findBinding(list);
        // Calls load a second time after setup has already loaded, as a tap on a failed load does,
        // while the list is attached to the screen.
        binding.getViewModel().load();

        // waitForText returns the texts it saw, so both app names must appear in the same list.
        List<String> texts = Screens.waitForText(activity, "手柄助手");
        assertTrue(texts.toString(), texts.contains("截图工具"));
    }
}
