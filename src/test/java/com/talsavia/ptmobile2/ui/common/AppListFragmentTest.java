/*
 * Checks that AppListFragment, placed in a bare FragmentActivity, replaces its list on each new
 * search instead of adding to it. The repository sync against the class-wide LocalServer is
 * awaited first. Each search is then reloaded, and the view's texts are polled until the expected
 * app name shows.
 */
package com.talsavia.ptmobile2.ui.common;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.Screens;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void aNewSearchReplacesTheAppsFoundBefore() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The apps found are read from the synced database.
        Screens.await(DataRepository.getInstance().emptyResult());
        AppListFragment fragment = new AppListFragment();
        // commitNow attaches the fragment at once, so its view exists before search is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.search("赛车");
        fragment.reload();
        assertTrue(waitForText(fragment, "赛车狂飙").contains("赛车狂飙"));
        fragment.search("方块");
        fragment.reload();
        List<String> texts = waitForText(fragment, "方块消消乐");
        assertTrue(texts.toString(), texts.contains("方块消消乐"));
        // The second result must not keep the first search's app, which would still show if
        // results were appended.
        assertFalse(texts.toString(), texts.contains("赛车狂飙"));
    }

    /**
     * Polls up to 100 times: each round runs the main looper's pending tasks so UI updates apply,
     * sleeps 50 ms for background work, and rebuilds the text list from the fragment's view. It
     * returns the last texts even when the text never appeared, leaving the caller's assertion to
     * report them.
     */
    private static List<String> waitForText(AppListFragment fragment, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts.clear();
            Screens.collectTexts(fragment.getView(), texts);
        }
        return texts;
    }
}
