/*
 * Robolectric tests of ImageLoader2: an empty URL must show the placeholder drawable, and
 * highlighting must color only the leading mention of a text.
 */
package com.talsavia.ptmobile2.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void anEmptyUrlShowsThePlaceholder() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader2.loadImage(view, "", 6);
        // shadowOf reports the resource id the drawable was created from, so the test compares ids
        // instead of drawables.
        assertEquals(R.drawable.placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onlyTheMentionIsColored() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ImageLoader2.setHighlightText(view, "@Tom: nice game", Color.RED);
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one colored span is expected, and it must cover "@Tom" but not the colon or the
        // text after it.
        assertEquals(1, spans.length);
        assertEquals("@Tom", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }
}
