package com.talsavia.ptmobile2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start commands (StoreStart, ShellStart) show of each screen: its visible text, printed,
 * and a PNG of it in target/screens; and the texts a screen test reads.
 */
public class Screens {
    /**
     * Relative to the working directory that the tests run in.
     */
    private static final File SCREENS = new File("target/screens");

    /**
     * Lets the background calls answer and the main thread run what they post, moving the main
     * thread's clock on with the real one so that delayed posts run too.
     */
    public static void runFor(long millis) throws InterruptedException {
        // A do-while loop runs at least one round, even when millis is 0; for example, runFor(50)
        // runs three 20 ms rounds, about 60 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    public static void show(String name, Activity activity) throws IOException {
        show(name, activity.getWindow().getDecorView(), activity);
    }

    public static void show(String name, View root, Activity activity) throws IOException {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The root is laid out at the full display size before drawing; with w360dp-h640dp-xhdpi
        // that is 720 × 1280 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        List<String> texts = new ArrayList<>();
        collectText(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectText(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text on a page the pager has moved off the screen is not shown.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and newlines become spaces so each text prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Runs the main thread (as runFor) until a visible view of the activity shows the text, for at
     * most five seconds; returns the texts seen last.
     */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Up to 100 rounds of runFor(50), about 5 s or more; the list is rebuilt each round, so it
        // holds only the last snapshot.
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            runFor(50);
            texts.clear();
            collectTexts(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Subscribes to a call whose answer comes on the main thread and runs that thread (as runFor)
     * until the call ends, for at most thirty seconds; returns what it saw.
     */
    public static <T> TestObserver<T> await(Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        long end = System.currentTimeMillis() + 30000;
        // The 30 s limit is wall-clock time; on timeout the observer comes back unterminated, and
        // the caller must check it.
        while (!observer.isTerminated() && System.currentTimeMillis() < end) {
            runFor(20);
        }
        return observer;
    }

    /** Every text of the views that are visible, whether on the screen or not. */
    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Unlike collectText, this keeps empty texts and texts of views off the screen.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first visible view that shows the text, or the row around it that takes clicks. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the nearest clickable ancestor; if there is none, the click lands on the
        // topmost view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first visible view under view that shows the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts; children are searched depth-first in
        // order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
