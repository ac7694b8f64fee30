// Stand-in for the rich-text editor of XRichText (com.sendtion.xrichtext), not served by any registry: a
// scrolling column of text fields and images. An image goes in at the cursor of the last focused field
// (splitting its text) or at a given index; each image has a delete button; buildEditData() lists the pieces
// in order, each a text or an image path.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;
    private OnFocusChange mOnFocusChange;
    private OnRtImageDeleteListener mOnRtImageDeleteListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLastFocusEdit = createEditText("");
        mAllLayout.addView(mLastFocusEdit);
    }

    public interface OnFocusChange {
        void onFocusChange(EditText editText);
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    /** One piece of the edited content: a text, or an image's local path. */
    public static class EditData {
        public String text;
        public String imagePath;
    }

    public void setOnFocusChange(OnFocusChange onFocusChange) {
        mOnFocusChange = onFocusChange;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        mOnRtImageDeleteListener = listener;
    }

    public EditText getLastFocusEditText() {
        return mLastFocusEdit;
    }

    /** The index after the last piece, where insertText/insertImage append. */
    public int getLastIndex() {
        return mAllLayout.getChildCount();
    }

    public void clearContent() {
        mAllLayout.removeAllViews();
    }

    public void insertText(int index, CharSequence text) {
        EditText editText = createEditText(text);
        mAllLayout.addView(editText, index);
        mLastFocusEdit = editText;
    }

    public void insertImage(int index, String imagePath) {
        mAllLayout.addView(createImageView(imagePath, getWidth()), index);
    }

    /**
     * Inserts an image at the cursor of the last focused field: the text after the cursor moves to a new field
     * below the image, which takes the focus. width is the width the image is drawn at.
     */
    public void insertImage(String imagePath, int width) {
        String text = mLastFocusEdit.getText().toString();
        int cursor = mLastFocusEdit.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        int index = mAllLayout.indexOfChild(mLastFocusEdit);
        if (index < 0) {
            mAllLayout.addView(createImageView(imagePath, width));
            insertText(getLastIndex(), "");
        } else if (cursor == 0 && text.length() > 0) {
            mAllLayout.addView(createImageView(imagePath, width), index);
        } else {
            mLastFocusEdit.setText(text.substring(0, cursor));
            mAllLayout.addView(createImageView(imagePath, width), index + 1);
            insertText(index + 2, text.substring(cursor));
        }
        mLastFocusEdit.requestFocus();
        mLastFocusEdit.setSelection(0);
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.text = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    private EditText createEditText(CharSequence text) {
        final EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setText(text);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLastFocusEdit = editText;
                    if (mOnFocusChange != null) {
                        mOnFocusChange.onFocusChange(editText);
                    }
                }
            }
        });
        return editText;
    }

    private View createImageView(final String imagePath, int width) {
        final FrameLayout imageLayout = new FrameLayout(getContext());
        imageLayout.setTag(imagePath);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (width > 0 && bounds.outWidth > 0) {
            height = width * bounds.outHeight / bounds.outWidth;
        }
        imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Glide.with(getContext()).load(imagePath).into(imageView);
        ImageView deleteButton = new ImageView(getContext());
        deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imageLayout.addView(deleteButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an image here leaves the text fields above and below it as two separate
                // pieces, whereas the library's editor also merges those two fields into one.
                mAllLayout.removeView(imageLayout);
                if (mOnRtImageDeleteListener != null) {
                    mOnRtImageDeleteListener.onRtImageDelete(imagePath);
                }
            }
        });
        imageLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageLayout;
    }
}
