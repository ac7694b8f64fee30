/*
 * Confirmation dialog for deleting a community post. The OK button asks CommunityModel to delete
 * the post whose id was set with setPostId, and on success it dismisses itself and calls the
 * optional callback. The reject button only dismisses. Callers must call setPostId before the user
 * taps OK, because the id is otherwise 0.
 */
package com.talsavia.ptmobile2.view;

import io.reactivex.functions.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.community.CommunityModel;

public class PostDeleteDialog extends Dialog {
    private Button mBtnOk;
    private Button mBtnReject;
    private int mPostId;
    private DialogCallback mDialogCallback;
    /**
     * Kept so the failure toast inside the subscription callback has a context.
     */
    private Context mContext;

    public PostDeleteDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PostDeleteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected PostDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        // Colour 0 is fully transparent, so only the dialog layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_post_delete);
        mBtnReject = findViewById(R.id.btn_reject);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new subscription, and the dialog stays open until a result
                // arrives.
                CommunityModel.getInstance().deletePost(mPostId)
                        .subscribe(new Consumer<FrontBean.BaseResponse>() {
                            @Override
                            public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                                // The dialog closes only on success, and the callback is optional
                                // and checked for null.
                                dismiss();
                                if (mDialogCallback != null)
                                    mDialogCallback.success();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable o) throws Exception {
                                // On failure the dialog stays open and shows a toast, so the user
                                // can tap OK again.
                                Toast.makeText(mContext, "删除失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        mBtnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Adds nothing to Dialog.dismiss.
        super.dismiss();
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public PostDeleteDialog setCallback(DialogCallback callback) {
        mDialogCallback = callback;
        return this;
    }

    public void setPostId(int postId) {
        mPostId = postId;
    }

    /**
     * Called once for each successful deletion, after the dialog has been dismissed.
     */
    public interface DialogCallback {
        void success();
    }
}
