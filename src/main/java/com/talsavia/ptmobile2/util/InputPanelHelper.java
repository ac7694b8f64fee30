package com.talsavia.ptmobile2.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * Switches one input field between the soft keyboard and a panel below it (the emoji panel). While
 * it switches, the content view above is held at its height so the screen does not jump.
 */
public class InputPanelHelper {

    /**
     * Milliseconds the content stays held after a switch, so the keyboard or panel can finish
     * opening first.
     */
    private static final long UNLOCK_DELAY = 200;

    private final Activity activity;
    private final InputMethodManager inputMethodManager;
    private View panel;
    private View edit;
    private View lock;
    private int lockHeight;
    private float lockWeight;
    private boolean locked;

    private InputPanelHelper(Activity activity) {
        this.activity = activity;
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputPanelHelper create(Activity activity) {
        // ADJUST_RESIZE shrinks the window while the keyboard is open, so the panel can take the
        // keyboard's place below the held content. STATE_HIDDEN keeps the keyboard closed when the
        // activity opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return new InputPanelHelper(activity);
    }

    /**
     * Binds the panel, the field it serves, the button that toggles between keyboard and panel,
     * and the content view to hold; called again when another field takes the focus.
     */
    public void attach(View panel, View edit, View toggle, View lock) {
        this.panel = panel;
        this.edit = edit;
        this.lock = lock;
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPanelShown()) {
                    // The height is held before either side changes, so the moment when both are
                    // closed can't stretch the content.
                    lockContentHeight();
                    hidePanel();
                    showKeyboard();
                    unlockContentHeightDelayed();
                } else {
                    lockContentHeight();
                    hideKeyboard();
                    showPanel();
                    unlockContentHeightDelayed();
                }
            }
        });
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
                    lockContentHeight();
                    hidePanel();
                    showKeyboard();
                    unlockContentHeightDelayed();
                }
                // Returning false leaves the touch to the field itself, so cursor placement and
                // focus still work.
                return false;
            }
        });
    }

    /**
     * True while neither the panel nor the keyboard is open, so a newly focused field may open the
     * keyboard.
     */
    public boolean shouldAutoOpen() {
        // isAcceptingText is taken as meaning the keyboard is open.
        return !isPanelShown() && !inputMethodManager.isAcceptingText();
    }

    public void autoOpen() {
        showKeyboard();
    }

    private boolean isPanelShown() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    private void showPanel() {
        panel.setVisibility(View.VISIBLE);
    }

    private void hidePanel() {
        panel.setVisibility(View.GONE);
    }

    private void showKeyboard() {
        edit.requestFocus();
        // Posting lets the focus change be processed first. A showSoftInput call made right after
        // requestFocus can be ignored.
        edit.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(edit, 0);
            }
        });
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    private void lockContentHeight() {
        ViewGroup.LayoutParams params = lock.getLayoutParams();
        // Only the first lock before an unlock records the original height and weight. Otherwise a
        // quick second switch would record the held pixel height as the original, and that height
        // would never be released.
        if (!locked) {
            lockHeight = params.height;
            if (params instanceof LinearLayout.LayoutParams) {
                lockWeight = ((LinearLayout.LayoutParams) params).weight;
            }
            locked = true;
        }
        // The height is pinned to the current measured pixels. Weight 0 stops LinearLayout from
        // sharing out leftover space, so the pinned height holds.
        params.height = lock.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 0.0F;
        }
        lock.setLayoutParams(params);
    }

    /**
     * Each switch posts its own unlock. The first one to run restores the values and clears
     * locked.
     */
    private void unlockContentHeightDelayed() {
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = lock.getLayoutParams();
                params.height = lockHeight;
                locked = false;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = lockWeight;
                }
                lock.setLayoutParams(params);
            }
        }, UNLOCK_DELAY);
    }
}
