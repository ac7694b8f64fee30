package com.talsavia.ptmobile2.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talsavia.ptmobile2.databinding.CommunityNineImageBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.view.LoadingDialog;

import java.util.List;

/**
 * Toasts, the loading dialog, the soft keyboard, screen sizes and the nine-image grid.
 */
public class UiUtils {

    /**
     * The handler is bound to the main looper, so its posts run on the UI thread whatever the
     * calling thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single static dialog exists app-wide, and it holds its activity until it is dismissed.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Callable from any thread (download failures are reported from the download thread); the
     * toast shows on the main thread.
     */
    public static void showToast(final String text, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The application context keeps the toast from holding an activity that may finish
                // before it shows.
                Toast.makeText(AppContext.appContext, text, duration).show();
            }
        });
    }

    /**
     * Shows the one loading dialog over the given activity, replacing any that is showing.
     */
    public static void showLoading(Activity activity, String message) {
        // The old dialog is closed first; otherwise it would stay on screen with nothing left
        // referring to it.
        dismissLoading();
        loadingDialog = new LoadingDialog(activity).setMessage(message);
        // The dialog can't be cancelled by the user, so only dismissLoading closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Shows the loading dialog over the activity in front.
     */
    public static void showAppLoading(String message) {
        showLoading(PageNavigator.getCurrentActivity(), message);
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing, so its activity is released.
        loadingDialog = null;
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline it.
        getInputMethodManager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboardForView(Activity activity, View view) {
        getInputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardActive(Activity activity) {
        // isActive is true whenever a view in the window is the input target, not only while the
        // keyboard is visible.
        return getInputMethodManager(activity).isActive();
    }

    private static InputMethodManager getInputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPxRounded(float dp) {
        // For example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * AppContext.appContext.getResources().getDisplayMetrics().density);
    }

    /**
     * The number a dimen or float resource holds, without its unit ("14sp" gives 14).
     */
    public static float getFloatResource(int resId) {
        TypedValue value = new TypedValue();
        AppContext.appContext.getResources().getValue(resId, value, true);
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // No density scaling is applied, unlike getDimension.
            return TypedValue.complexToFloat(value.data);
        }
        return value.getFloat();
    }

    /**
     * Shows up to nine images in rows of three, each a square a third of maxWidth wide less the
     * spacing; the unused cells and rows are hidden, and the grid itself when there is no image.
     */
    public static void showImageGrid(CommunityNineImageBinding binding, List<String> urls, int maxWidth, int spacing) {
        ImageView[] images = {binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4,
                binding.ivImage5, binding.ivImage6, binding.ivImage7, binding.ivImage8, binding.ivImage9};
        LinearLayout[] rows = {binding.llImage1, binding.llImage2, binding.llImage3};
        // Only the first nine urls are shown.
        int count = urls == null ? 0 : Math.min(urls.size(), images.length);
        // The remainder of the division is dropped. For example, maxWidth 990 and spacing 15 give
        // squares of 320, since 3 × 320 + 2 × 15 = 990.
        int size = (maxWidth - 2 * spacing) / 3;
        binding.rootLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int row = 0; row < rows.length; row++) {
            // Row r holds images 3r to 3r+2 and shows when count exceeds 3r, so 4 images show rows
            // 0 and 1.
            rows[row].setVisibility(row * 3 < count ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < images.length; i++) {
            ImageView image = images[i];
            if (i < count) {
                image.setVisibility(View.VISIBLE);
                // The cast needs each image's parent to be a LinearLayout row.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                params.width = size;
                params.height = size;
                // The first image of a row has no left margin, so a full row spans exactly
                // maxWidth.
                params.leftMargin = i % 3 == 0 ? 0 : spacing;
                image.setLayoutParams(params);
                Glide.with(image).load(urls.get(i)).into(image);
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }
}
