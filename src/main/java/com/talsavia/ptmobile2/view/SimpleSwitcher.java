/*
 * A two-option switch. Tapping the left or right label makes that side current, colours the chosen
 * label colorPrimaryLight and the other colorPrimaryTint, and moves forceIcon to that side. The
 * choice is kept in mCurrentIndex, which starts at INDEX_LEFT to match the state init draws.
 * Callers read it through getCurrentIndex; no listener is told about changes.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.databinding.SimpleSwitcherBinding;

public class SimpleSwitcher extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "SimpleSwitcher";

    public static final int INDEX_LEFT = 1;
    public static final int INDEX_RIGHT = 2;

    private SimpleSwitcherBinding mBinding;
    private int mCurrentIndex = INDEX_LEFT;

    public SimpleSwitcher(Context context) {
        super(context);
        init();
    }

    public SimpleSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_simple_switcher, this, false);
        // -1, -1 means MATCH_PARENT for both sizes. Inflating without attaching and adding the
        // root here lets these params apply instead of the root's own.
        addView(mBinding.getRoot(), new LayoutParams(-1, -1));
        mBinding.leftText.setOnClickListener(this);
        mBinding.rightText.setOnClickListener(this);
        setForce(INDEX_LEFT);
    }

    /**
     * Moves the indicator through constraints, where 0 is ConstraintLayout's PARENT_ID and -1 is
     * UNSET. On the left the icon is pinned to the parent's left edge with its right constraint
     * cleared; on the right it is the reverse.
     */
    private void setForce(int index) {
        ConstraintLayout.LayoutParams lp = null;
        switch (index) {
            case INDEX_LEFT:
                mBinding.leftText.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
                mBinding.rightText.setTextColor(getResources().getColor(R.color.colorPrimaryTint));
                lp = (ConstraintLayout.LayoutParams) mBinding.forceIcon.getLayoutParams();
                lp.leftToLeft = 0;
                lp.rightToRight = -1;
                break;
            case INDEX_RIGHT:
                mBinding.leftText.setTextColor(getResources().getColor(R.color.colorPrimaryTint));
                mBinding.rightText.setTextColor(getResources().getColor(R.color.colorPrimaryLight));
                lp = (ConstraintLayout.LayoutParams) mBinding.forceIcon.getLayoutParams();
                lp.leftToLeft = -1;
                lp.rightToRight = 0;
                break;
        }
        // Setting the edited params back on the view is what makes the layout apply the new
        // constraints.
        mBinding.forceIcon.setLayoutParams(lp);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public void onClick(View view) {
        // Only the two labels carry this listener, so any view other than leftText counts as the
        // right side.
        if (view.equals(mBinding.leftText)) {
            mCurrentIndex = INDEX_LEFT;
        } else {
            mCurrentIndex = INDEX_RIGHT;
        }
        // Runs even when the side has not changed, which simply redraws the same state.
        setForce(mCurrentIndex);
    }

    public void setContent(String left, String right) {
        mBinding.leftText.setText(left);
        mBinding.rightText.setText(right);
    }

    public void setForceDrawable(Drawable forceDrawable) {
        mBinding.forceIcon.setBackground(forceDrawable);
    }
}
