/*
 * Opens app 1's screenshot gallery from its detail screen, moves to the next picture and saves the
 * one shown. The detail is reached through AppDetailActivityTest.open(), and the gallery is built
 * from the intent the detail starts. Saving goes through a long press and a dialog; the test waits
 * for a toast, then checks its text and that the download folder holds one more file. The helpers
 * find the page the pager shows, count the folder's files and find the first visible view of a
 * type.
 */
package com.talsavia.ptmobile2.ui.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.ui.detail.AppDetailActivity;
import com.talsavia.ptmobile2.ui.detail.AppDetailActivityTest;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.view.ImageGallery;
import com.talsavia.ptmobile2.view.SimpleImageGalleryView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void opensAtTheTappedScreenshotAndSavesTheOneShown() throws InterruptedException {
        // The shared helper syncs the data before opening the detail; the other class's @Before
        // does not run here.
        AppDetailActivity detail = AppDetailActivityTest.open(1);
        // Wait until the detail has drawn its content, screenshots included.
        Screens.waitForText(detail, "游戏介绍");
        // The first visible gallery of this type is the screenshot strip. Its child 1 holds the
        // second screenshot, whose first child is the tapped view.
        SimpleImageGalleryView screenshots = find(detail.getWindow().getDecorView(), SimpleImageGalleryView.class);
        ((ViewGroup) screenshots.getChildAt(1)).getChildAt(0).performClick();

        // The detail starts the gallery, so its intent is read from the detail's shadow.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        ImageGallery gallery = activity.findViewById(R.id.ig_image_gallery);
        // App 1 has four screenshots.
        assertEquals(4, gallery.getAdapter().getCount());
        // The gallery opens at index 1, the tapped screenshot.
        assertEquals(1, gallery.getCurrentItem());
        // DPAD_RIGHT moves the pager one page forward.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Lets the page scroll settle before the position is read.
        Screens.runFor(500);
        assertEquals(2, gallery.getCurrentItem());

        File folder = new File(FileUtil.storageRoot + "ptgame/img/download/");
        // Count the folder's files before saving, so that earlier saves do not matter.
        int saved = count(folder);
        // Long-pressing the shown page opens the dialog with the save action.
        shown(gallery).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_download).performClick();
        // Poll until any toast shows, for at most 100 rounds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.runFor(50);
        }
        // The toast names the folder the picture was saved to.
        assertEquals("图片已保存到" + folder.getPath() + "/文件夹下", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, count(folder));
    }

    private static int count(File folder) {
        // list() returns null when the folder does not exist yet; that counts as no files.
        String[] names = folder.list();
        return names == null ? 0 : names.length;
    }

    /** The page the pager shows. */
    private static View shown(ImageGallery gallery) {
        // The page shown is the one whose left edge matches the pager's scroll offset.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            if (gallery.getChildAt(i).getLeft() == gallery.getScrollX()) {
                return gallery.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        List<View> views = new ArrayList<>();
        views.add(view);
        // Breadth first: the list grows as it is walked, so views nearer the root are checked
        // first.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // Only the view's own visibility is checked, not that of its ancestors.
            if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    views.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
