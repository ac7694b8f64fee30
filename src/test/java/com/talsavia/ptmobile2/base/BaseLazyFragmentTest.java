/*
 * Puts two BaseLazyFragment pages in a ViewPager and counts each page's view-model loads, checking
 * that a page loads when first shown and not again when the pager returns to it. PageFragment
 * passes true to the base constructor and hands its CountingViewModel to the base through
 * createViewModel. PagerActivity builds the pager with a FragmentPagerAdapter over a fixed array
 * of two pages, which the test reads back.
 */
package com.talsavia.ptmobile2.base;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.navigation.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLazyFragmentTest {

    /**
     * load counts after calling super.load, so the base class's loading still runs.
     */
    public static class CountingViewModel extends LoadingViewModel {
        int loads;

        @Override
        public void load() {
            super.load();
            loads++;
        }
    }

    public static class PageFragment extends BaseLazyFragment {
        /**
         * One view model per fragment, returned by every createViewModel call, so the counts land
         * on the fragment the test reads.
         */
        final CountingViewModel viewModel = new CountingViewModel();

        public PageFragment() {
            super(true);
        }

        @Override
        protected View createContentView(ViewGroup container) {
            return new View(container.getContext());
        }

        @Override
        protected LoadingViewModel createViewModel() {
            return viewModel;
        }
    }

    public static class PagerActivity extends FragmentActivity {
        /**
         * The adapter returns these same instances, so the test can read pages[i] after the pager
         * attaches them.
         */
        final PageFragment[] pages = {new PageFragment(), new PageFragment()};
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            // FragmentPagerAdapter adds its fragments into the container by its view id, so the
            // pager needs one.
            pager.setId(View.generateViewId());
            setContentView(pager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages[position];
                }

                @Override
                public int getCount() {
                    return pages.length;
                }
            });
        }
    }

    @Test
    public void aLazyPageLoadsOnceWhenFirstShown() {
        // The test runs with a plain Application, so it sets the holder itself before any base
        // code reads it.
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        // Idling runs the posted fragment work; the first page is shown and loads once.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, activity.pages[0].viewModel.loads);
        // The second page exists beside the first but is not shown yet.
        assertEquals(0, activity.pages[1].viewModel.loads);

        // Moving 1, 0, 1 shows page 1 for the first time and page 0 again; page 0's count must
        // stay at 1.
        activity.pager.setCurrentItem(1, false);
        activity.pager.setCurrentItem(0, false);
        activity.pager.setCurrentItem(1, false);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, activity.pages[0].viewModel.loads);
        assertEquals(1, activity.pages[1].viewModel.loads);
    }
}
