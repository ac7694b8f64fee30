/*
 * Follows an update of an installed game through the app manager: it is found on the updatable
 * tab, downloaded, listed on the downloaded tab, and then deleted there. The device is put on wifi
 * and given an older installed version of the game before the data sync, since the lists are read
 * from that data. The helpers find a laid-out row by the text it contains and a single button
 * inside it; each wait is a bounded poll.
 */
package com.talsavia.ptmobile2.ui.download;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void anUpdateIsDownloadedAndItsPackageDeletedFromTheDownloadedPage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // On wifi, so the download starts without asking.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // 赛车狂飙 is installed at version code 100; the store has 102.
        PackageInfo racer = new PackageInfo();
        // The package name must match the store's entry for this game.
        racer.packageName = "com.example.game.racer";
        racer.versionCode = 100;
        racer.versionName = "1.0.0";
        // The installed package is given an ApplicationInfo with the same package name.
        racer.applicationInfo = new ApplicationInfo();
        racer.applicationInfo.packageName = racer.packageName;
        shadowOf(app.getPackageManager()).installPackage(racer);
        // The apps are read from the data synced from a screen (as the splash does).
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Wait for the sync, which the app lists are read from.
        Screens.await(DataRepository.getInstance().emptyResult()).assertComplete();

        // The app manager is started from the application, so its intent is read from the
        // application's shadow.
        PageNavigator.openAppManager();
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The lists are fetched once; the same views are searched after each tab switch.
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        RecyclerView downloaded = (RecyclerView) activity.findViewById(R.id.downloaded_list);
        RecyclerView updatable = (RecyclerView) activity.findViewById(R.id.updatable_list);

        // The tab at index 3 is selected before the updatable list is searched.
        tabs.getTabAt(3).select();
        Screens.waitForText(activity, "赛车狂飙");
        // Updating starts the download without a prompt, because the network is wifi.
        buttonInRow(updatable, "赛车狂飙", "更新").performClick();

        // Once downloaded, the package is listed under downloaded; deleting it removes the row and the file.
        tabs.getTabAt(1).select();
        // A longer bound of 200 rounds than the other waits, since a whole package is downloaded.
        for (int i = 0; i < 200 && findRow(downloaded, "赛车狂飙") == null; i++) {
            Screens.runFor(50);
        }
        // The downloaded file is named after the package and lies in downloadDir.
        File apk = new File(AppManager.downloadDir, "com.example.game.racer.apk");
        assertTrue(apk.exists());
        // Deleting removes both the row and the file, which are checked below.
        buttonInRow(downloaded, "赛车狂飙", "删除").performClick();
        for (int i = 0; i < 100 && findRow(downloaded, "赛车狂飙") != null; i++) {
            Screens.runFor(50);
        }

        assertNull(findRow(downloaded, "赛车狂飙"));
        assertFalse(apk.exists());
    }

    /** The row of the list that shows the title. */
    private static View findRow(RecyclerView list, String title) {
        // Only the rows laid out now are searched; rows outside the visible area are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches text that contains the title, ignoring case, so a row
            // with a longer title that contains it also matches.
            list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View buttonInRow(RecyclerView list, String title, String button) {
        View row = findRow(list, title);
        assertNotNull("no row " + title, row);
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the row must show the button's text; otherwise the assertion fails.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
