/*
 * Checks that PageNavigator starts screens from the activity on top of its static stack and writes
 * extras that its own getters read back. Two Robolectric activities are pushed, the started
 * intents are read from the top one's shadow, and both activities are removed again at the end so
 * they do not stay on the stack.
 */
package com.talsavia.ptmobile2.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageNavigatorTest {

    @Test
    public void opensTheScreenWithTheExtrasItsReaderReads() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.addActivity(below);
        PageNavigator.addActivity(current);

        // Opens the search result screen by section, with only a section id and a title given.
        PageNavigator.openSearchResultBySection(12, "动作");
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals("com.talsavia.ptmobile2.ui.search.SearchResultActivity", intent.getComponent().getClassName());
        // Extras that were not set come back as the getters' defaults: -1 for the topic id and
        // null for the keyword.
        assertEquals(12, PageNavigator.getSectionId(intent));
        assertEquals(-1, PageNavigator.getTopicId(intent));
        assertEquals("动作", PageNavigator.getTitle(intent));
        assertNull(PageNavigator.getKeyWord(intent));

        PageNavigator.openGameGift(5);
        // getNextStartedActivity hands out started intents in order, so this reads the one that
        // openGameGift started from the same current activity.
        assertEquals(5, PageNavigator.getAppId(shadowOf(current).getNextStartedActivity()));

        // Finishing the current screen leaves the one below it current.
        PageNavigator.finishCurrentActivity();
        assertTrue(current.isFinishing());
        // The test removes the finished activity from the stack itself before checking which
        // activity is current.
        PageNavigator.removeActivity(current);
        assertEquals(below, PageNavigator.getCurrentActivity());
        PageNavigator.removeActivity(below);
    }
}
