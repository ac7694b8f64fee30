/*
 * Search screen whose action bar holds the keyword input, switching between a guide fragment (hot
 * words and history) and a result fragment that share one container. onCreate sets the layout,
 * then setupActionBar wires the bar, builds a shared SearchHistoryViewModel, adds both fragments
 * and shows the guide. bindListeners then attaches the button, text and key handlers. search fills
 * and shows the result fragment, and emptying the input brings the guide back through showGuide.
 * setupActionBar must run first because it assigns searchInput and searchButton, which showGuide
 * and bindListeners use.
 */
package com.talsavia.ptmobile2.ui.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivitySearchBinding;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.ui.common.AppListFragment;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    private EditText searchInput;
    private ImageView searchButton;
    private SearchHistoryViewModel viewModel;
    private SearchGuideFragment guideFragment;
    private AppListFragment resultFragment;

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the other display flags, so only
        // the inflated custom view is shown.
        actionBar.setCustomView(R.layout.actionbar_title_search);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View customView = actionBar.getCustomView();
        TextView leftText = (TextView) customView.findViewById(R.id.leftText);
        leftText.setText("");
        searchButton = (ImageView) customView.findViewById(R.id.iv_search);
        searchInput = (EditText) customView.findViewById(R.id.et_keyword);
        customView.findViewById(R.id.ll_back_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        // One instance is handed to the guide fragment, so keywords saved here and from guide taps
        // go to the same history store.
        viewModel = new SearchHistoryViewModel(this);
        guideFragment = new SearchGuideFragment();
        guideFragment.setViewModel(viewModel);
        guideFragment.setListener(new SearchGuideFragment.OnKeywordSelectedListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                search(keyword);
            }
        });
        resultFragment = new AppListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the restored fragments give way to the fresh ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof SearchGuideFragment || restored instanceof AppListFragment) {
                transaction.remove(restored);
            }
        }
        // Both fragments sit in the same container and are later toggled with show and hide rather
        // than replaced, so each keeps its state.
        transaction.add(R.id.content, guideFragment, SearchGuideFragment.class.getSimpleName());
        transaction.add(R.id.content, resultFragment, AppListFragment.class.getSimpleName());
        transaction.commit();
        // commit only schedules the transaction, so this show/hide queues behind the add. The
        // refreshHistory it triggers can therefore run before the guide's view exists, which
        // refreshHistory tolerates by checking its binding.
        showGuide();
    }

    private void search(String keyword) {
        UmengEventTracker.getInstance().trackSearch(keyword);
        // Setting non-empty text fires onTextChanged without reopening the guide, and the
        // selection puts the cursor after the last character.
        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
        // The keyword is handed to the result fragment before reload is asked for.
        resultFragment.search(keyword);
        resultFragment.reload();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(resultFragment);
        transaction.hide(guideFragment);
        transaction.commit();
        hideKeyboard();
    }

    private void showGuide() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(guideFragment);
        transaction.hide(resultFragment);
        transaction.commit();
        // Re-reads the store so keywords saved since the guide was last shown appear in the tags.
        guideFragment.refreshHistory();
        searchInput.requestFocus();
        showKeyboard();
    }

    private void bindListeners() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchInput.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword.trim());
                    // Typed searches are saved here; keywords picked in the guide are saved by the
                    // guide fragment itself.
                    viewModel.saveKeyword(keyword.trim());
                } else {
                    Toast.makeText(SearchActivity.this, "", Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit that leaves the field empty, such as deleting the last character,
                // switches back to the guide.
                if (searchInput.getText().length() == 0) {
                    showGuide();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers, so one Enter press clicks once rather than twice.
                // Returning false still lets the field process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchButton.performClick();
                }
                return false;
            }
        });
        Handler handler = new Handler();
        // The Handler is created on the main thread during onCreate. It requests the keyboard a
        // second time 200 ms after the request made in showGuide.
        handler.postDelayed(new Runnable() {
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method manager reports itself active.
        boolean active = imm.isActive();
        if (active) {
            imm.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even without an explicit user request.
        imm.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setupActionBar();
        bindListeners();
    }
}
