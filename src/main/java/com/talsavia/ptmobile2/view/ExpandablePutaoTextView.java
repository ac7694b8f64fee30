package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text view that shows its text folded to a few lines; a tap unfolds it and a second tap folds it
 * again.
 */
public class ExpandablePutaoTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public ExpandablePutaoTextView(Context context) {
        this(context, null);
    }

    public ExpandablePutaoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePutaoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ellipsis appears only while maxLines cuts the text.
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        // The view handles its own clicks; setting another OnClickListener replaces this one and
        // ends the toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
