/*
 * Button whose background and text colour follow the state label passed to setStateText.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.talsavia.ptmobile2.R;

public class MultiStateButton extends AppCompatButton {
    public MultiStateButton(Context context) {
        super(context);
    }

    public MultiStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text must be non-null. The literal "安装" gets the install background with
     * primary-coloured text, "暂停" and "继续" share the pause background, every other label gets the
     * normal background, and all labels except the install one use white text.
     */
    public void setStateText(String text) {
        if (text.equals("安装")) {
            setBackgroundResource(R.drawable.putao_style_bg_state_install);
            setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            if (text.equals("暂停") || text.equals("继续")) {
                setBackgroundResource(R.drawable.putao_style_bg_state_pause);
            } else {
                setBackgroundResource(R.drawable.putao_style_bg_state_normal);
            }
            setTextColor(getResources().getColor(R.color.colorWhite));
        }
        setText(text);
    }
}
