/*
 * Wraps one content layout chosen by a style code. init picks the ContentViewContract
 * implementation for the code, asks it for its view and adds that view as the only child; unknown
 * codes fall back to the full style. setData passes the boards straight to the chosen contract, so
 * the child decides how many boards it uses. The style is fixed at construction, since the
 * contract is chosen only in init.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

import java.util.List;

/**
 * 一定样式的GameGalleryItemView
 */

public class StyleGameGalleryItemView extends FrameLayout {

    public static final int STYLE_ICON = 1;
    public static final int STYLE_LONG_ICON = 2;
    public static final int STYLE_FULL = 3;
    public static final int STYLE_SPLIT21 = 4;
    public static final int STYLE_DETAIL = 5;
    public static final int STYLE_DETAIL_BIG = 6;
    private int mStyle;

    //帖子用样式
    public static final int POST_STYLE_TITLE = 201;
    public static final int POST_STYPE_SIMPLE_GALLERY = 202;
    public static final int POST_STYLE_DETAIL = 203;

    //专题用样式
    public static final int TOPIC_STYLE_TITLE = 301;

    private ContentViewContract mContentViewContract;

    /**
     * 接口
     */
    public interface ContentViewContract {
        // 创建GameGalleryItemView
        public View createView(Context context, ViewGroup parent);

        public void setData(List<FrontBean.Board> data);
    }

    public StyleGameGalleryItemView(@NonNull Context context, int style) {
        super(context);
        init(style);
    }

    public StyleGameGalleryItemView(@NonNull Context context, int style, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(style);
    }

    private void init(int style) {
        // The wrapper itself takes the full width and wraps its height around the content.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        switch (style) {
            case STYLE_ICON:
                mContentViewContract = new IconStyleViewContract();
                break;
            case STYLE_LONG_ICON:
                mContentViewContract = new LongIconStyleViewContract();
                break;
            case STYLE_FULL:
                mContentViewContract = new FullStyleViewContract();
                break;
            case STYLE_SPLIT21:
                mContentViewContract = new Split21StyleViewContract();
                break;
            case STYLE_DETAIL:
                mContentViewContract = new DetailStyleViewContract();
                break;
            case STYLE_DETAIL_BIG:
                mContentViewContract = new BigDetailStyleViewContract();
                break;
            case POST_STYLE_TITLE:
                mContentViewContract = new PostTitleStyleViewContract();
                break;
            case POST_STYPE_SIMPLE_GALLERY:
                mContentViewContract = new PostSimpleGalleryStyleViewContract();
                break;
            case POST_STYLE_DETAIL:
                mContentViewContract = new PostDetailStyleViewContract();
                break;
            case TOPIC_STYLE_TITLE:
                mContentViewContract = new TopicTitleStyleViewContract();
                break;
            default:
                mContentViewContract = new FullStyleViewContract();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Only the post title style gets side margins. The dimension is truncated to whole pixels,
        // so 12.5 becomes 12.
        if (style == POST_STYLE_TITLE) {
            int padding = (int) getContext().getResources().getDimension(R.dimen.game_gallery_view_item_between_space);
            lp.leftMargin = padding;
            lp.rightMargin = padding;
        }

        View view = mContentViewContract.createView(getContext(), this);
        // Params the content view already carries, such as those produced by inflating against a
        // parent, replace lp and with it the margins set above. The cast is to FrameLayout's
        // LayoutParams, because this class extends FrameLayout.
        LayoutParams contentLp = (LayoutParams) view.getLayoutParams();
        if (contentLp != null) {
            lp = contentLp;
        }
        addView(view, lp);
    }

    public void setData(List<FrontBean.Board> data) {
        // The contract's view was created in init, so contracts that bind in setData, such as
        // Split21StyleViewContract, already have their binding.
        mContentViewContract.setData(data);
    }
}
