/*
 * Shows a consent dialog whose text links to the user agreement and privacy policy, and whose two
 * buttons report the user's choice through DialogCallback. Each constructor calls initView after
 * super returns, when the field initializers for both texts and both ClickableSpans have already
 * run, so initView can use them. Rejecting takes two presses: the first swaps in the second text
 * and relabels the button, and only the second dismisses and calls reject. OK dismisses and calls
 * success at any point. setCallback and setUrl return the dialog so calls can be chained.
 */
package com.talsavia.ptmobile2.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.navigation.PageNavigator;

public class SecretsDialog extends Dialog {
    private TextView mTvContent;
    private WebView mWebView;
    private Button mBtnOk, mBtnReject;

    private DialogCallback mDialogCallback;

    public SecretsDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public SecretsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected SecretsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_secrets);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mWebView = (WebView) findViewById(R.id.webView);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnReject = (Button) findViewById(R.id.btn_reject);

        SpannableString spannableString = new SpannableString(content1);


        // Each range starts one past the 7-character marker and ends 7 past it (exclusive), so
        // only the 6 characters of the bracketed title are linked. The marker must occur in the
        // text: if indexOf returned -1, the range would become 0 to 6 at the start of the text.
        spannableString.setSpan(clickableSpanXieYi, content1.indexOf("版《用户协议》") + 1, content1.indexOf("版《用户协议》") + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanYinSi, content1.indexOf("和《隐私政策》") + 1, content1.indexOf("和《隐私政策》") + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links are
        // drawn but do nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(spannableString);


        // Loading the URL itself and returning true keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                if (mDialogCallback != null) {
                    mDialogCallback.success();
                }
            }
        });

        mBtnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFirst is cleared only here, so the second text appears once per dialog
                // instance, and every later reject press exits.
                if (isFirst) {
                    isFirst = false;
                    SpannableString spannableString = new SpannableString(content2);

                    // Same offsets as in initView, this time with the "读《用户协议》" marker, reusing
                    // the same two span objects.
                    spannableString.setSpan(clickableSpanXieYi, content2.indexOf("读《用户协议》") + 1, content2.indexOf("读《用户协议》") + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpanYinSi, content2.indexOf("和《隐私政策》") + 1, content2.indexOf("和《隐私政策》") + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvContent.setText(spannableString);
                    mBtnReject.setText("不同意并退出");
                } else {
                    dismiss();

                    if (mDialogCallback != null) {
                        mDialogCallback.reject();
                    }
                }
            }
        });
    }

    /**
     * The callback may stay null; both buttons then only dismiss.
     */
    public SecretsDialog setCallback(DialogCallback callback) {
        mDialogCallback = callback;
        return this;
    }

    /**
     * Loads into the WebView that initView found, so this works before the dialog is shown.
     */
    public SecretsDialog setUrl(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public interface DialogCallback {
        void success();

        void reject();
    }

    /**
     * True until the first reject press; it decides whether reject shows the second text or closes
     * the dialog.
     */
    private boolean isFirst = true;

    private String content1 = "本《用户协议》及《隐私政策》将向您说明：\n" +
            "\n" +
            "1、为帮助您浏览、下载、发布、注册等功能，我们将会收集联络方式、位置、存储等敏感信息，您有权拒绝或撤回授权；\n" +
            "\n" +
            "2、未经您同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
            "\n" +
            "3、您可以访问、更新、删除您的个人信息，我们也提供注销和投诉方式。\n" +
            "\n" +
            "您可以阅读完整版《用户协议》和《隐私政策》";

    private String content2 = "星辰乐园仅会将您的信息用于提供服务，我们将保障您的信息安全和隐私，请同意后使用。\n" +
            "\n" +
            "若您不同意，很遗憾我们无法为您提供服务。\n" +
            "\n" +
            "您可通过阅读《用户协议》和《隐私政策》了解相关服务。";


    /**
     * Opens the user agreement page through PageNavigator; the same span object serves both texts.
     */
    private ClickableSpan clickableSpanXieYi = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            PageNavigator.openWebUrl("https://legal.example/user-agreement.html");
        }
    };

    /**
     * Opens the privacy policy page through PageNavigator; the same span object serves both texts.
     */
    private ClickableSpan clickableSpanYinSi = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            PageNavigator.openWebUrl("https://legal.example/privacy-policy.html");
        }
    };
}
