package com.talsavia.ptmobile2.ui.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.talsavia.ptmobile2.base.BaseActivity;

/**
 * The web screen: one WebFragment2 showing the url of the intent, with the page's title. Pages of
 * the forum run in login mode, so the user's forum login is applied.
 */
public class WebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    private static final String FORUM_HOST = "bbs.board.example";

    private WebFragment2 webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);

        String url = getIntent().getStringExtra(EXTRA_URL);
        webFragment = WebFragment2.newInstance(url).setLoginMode(FORUM_HOST.equalsIgnoreCase(Uri.parse(url).getHost()));
        webFragment.setTitleCallback(new WebFragment2.TitleCallback() {
            @Override
            public void onTitleReceived(String title) {
                setTitle(title);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(container.getId(), webFragment).commit();
    }

    /**
     * Back goes back in the page's history first; on the first page it closes the screen.
     */
    @Override
    public void onBackPressed() {
        webFragment.goBack();
    }
}
